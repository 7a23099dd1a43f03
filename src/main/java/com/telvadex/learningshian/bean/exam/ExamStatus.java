/*
 * Wraps whether the user may take the exam, together with that exam's settings.
 */
package com.telvadex.learningshian.bean.exam;

import com.telvadex.learningshian.base.BaseBean;

/**
 * Answer of Utils.UserExamurl: status "0" means the formal exam can be taken now.
 */
public class ExamStatus extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String status;
        private String batch;
        /**
         * lengthTime and passScore arrive as strings, unlike ExamHositoryBean's int passScore, so
         * parse them before any arithmetic.
         */
        private String lengthTime;
        private String passScore;

        public String getStatus() {
            return status;
        }

        public String getBatch() {
            return batch;
        }

        public String getLengthTime() {
            return lengthTime;
        }

        public String getPassScore() {
            return passScore;
        }
    }
}
