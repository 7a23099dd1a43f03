/*
 * Wraps one answer's questions under result.dataList, used alike for a practice page and an exam
 * paper.
 */
package com.telvadex.learningshian.bean.exam;

import com.telvadex.learningshian.base.BaseBean;
import java.util.List;

/**
 * Answer of Utils.QuestionDataListUrl: a page of questions or an exam paper.
 */
public class OrderPracticeBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Keeps the server's order, and stays null if never filled.
         */
        private List<QuestionBean> dataList;

        public List<QuestionBean> getDataList() {
            return dataList;
        }
    }
}
