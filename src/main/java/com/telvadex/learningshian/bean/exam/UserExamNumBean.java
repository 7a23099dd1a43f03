/*
 * The user's progress numbers: practice count, question count and latest score.
 */
package com.telvadex.learningshian.bean.exam;

import com.telvadex.learningshian.base.BaseBean;

/**
 * Answer of Utils.UserNumUrl: practised and total questions, latest formal-exam score.
 */
public class UserExamNumBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Both counts are ints, so 30 of 120 computed as 30 / 120 gives 0; cast to double to get
         * the ratio 0.25.
         */
        private int practiceCount;
        private int questionCount;
        /**
         * Text, unlike the two counts.
         */
        private String score;

        public int getPracticeCount() {
            return practiceCount;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public String getScore() {
            return score;
        }
    }
}
