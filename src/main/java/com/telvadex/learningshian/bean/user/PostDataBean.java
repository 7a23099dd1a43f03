/*
 * Wraps a list of sub-posts, each an id and a name held as plain Strings that have getters only.
 */
package com.telvadex.learningshian.bean.user;

import com.telvadex.learningshian.base.BaseBean;
import java.util.List;

/**
 * Answer of Utils.GetPostByPidUrl: the sub-posts of a post.
 */
public class PostDataBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * result is null when the answer lacks it, so test it, for instance with Utils.isListCanUse,
     * before use.
     */
    public static class ResultBean {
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
