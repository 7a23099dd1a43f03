/*
 * Choices for the registration form: industries and top-level posts, each entry an id with its
 * display name.
 */
package com.telvadex.learningshian.bean.user;

import com.telvadex.learningshian.base.BaseBean;
import java.util.List;

/**
 * Answer of Utils.RegisterUrl: the industries and the top-level posts.
 */
public class AreaDataBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Each list stays null if never filled, so check for null before iterating.
         */
        private List<IndustryListBean> industryList;
        private List<PostListBean> postList;

        public List<IndustryListBean> getIndustryList() {
            return industryList;
        }

        public List<PostListBean> getPostList() {
            return postList;
        }

        /**
         * The id identifies the choice and industryName is its label.
         */
        public static class IndustryListBean {
            private String id;
            private String industryName;

            public String getId() {
                return id;
            }

            public String getIndustryName() {
                return industryName;
            }
        }
        /**
         * A separate type with its own id, so post ids and industry ids do not mix.
         */
        public static class PostListBean {
            private String id;
            private String postName;

            public String getId() {
                return id;
            }

            public String getPostName() {
                return postName;
            }
        }
    }
}
