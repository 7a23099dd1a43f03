/*
 * Nests the items as result.list. Each item carries id, title, read times, publish time, url,
 * source and image url, all as Strings. There are no setters, so these can only be filled by
 * reflection.
 */
package com.telvadex.learningshian.fragments.thematicEducation.bean;

import com.telvadex.learningshian.base.BaseBean;
import java.util.List;

/**
 * Answer of Utils.DailyInformationListUrl: one page of study items.
 */
public class CommonLearningListDataBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Not final, so CommonLearningListPdfDataBean's ListBean extends it and inherits every
         * field; the fragment passes id, title and url on to the activity it opens.
         */
        public static class ListBean {
            private String id;
            private String title;
            private String times;
            private String publishTime;
            private String url;
            private String source;
            private String imgUrl;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTimes() {
                return times;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getUrl() {
                return url;
            }

            public String getSource() {
                return source;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
