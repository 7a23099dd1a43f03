/*
 * Mirrors the plain list answer, but each item adds hours, a page count and the user's reading
 * page to every inherited field.
 */
package com.telvadex.learningshian.fragments.thematicEducation.bean;

import com.telvadex.learningshian.base.BaseBean;
import java.util.List;

/**
 * Answer of Utils.DailyInformationListUrl for the study-hour tasks: items also carry hours, pages and the user's page.
 */
public class CommonLearningListPdfDataBean extends BaseBean {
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
         * As a subclass it can be handed to CommonLearningAdapter.showItem, which draws the shared
         * fields.
         */
        public static class ListBean extends CommonLearningListDataBean.ResultBean.ListBean {
            private String hours;
            /**
             * An int, unlike totalPages, and the only field with a setter, so the reading page can
             * be changed locally; when unset it reads 0.
             */
            private int pageNum;
            private String totalPages;

            public String getHours() {
                return hours;
            }

            public int getPageNum() {
                return pageNum;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public String getTotalPages() {
                return totalPages;
            }
        }
    }
}
