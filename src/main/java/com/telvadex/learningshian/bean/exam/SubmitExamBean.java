/*
 * Result of grading a handed-in paper; the score comes from the server, not from
 * QuestionBean.isRight.
 */
package com.telvadex.learningshian.bean.exam;

import com.telvadex.learningshian.base.BaseBean;

/**
 * Answer of Utils.SubmitExamUrl: the server's score of a handed-in paper and the user's new total hours.
 */
public class SubmitExamBean extends BaseBean {
    /**
     * int fields that are never set read 0, and hours and totalHours stay null.
     */
    private int score;
    private int rightNum;
    private int wrongNum;
    private String hours;
    private String totalHours;

    public int getScore() {
        return score;
    }

    public int getRightNum() {
        return rightNum;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public String getHours() {
        return hours;
    }

    public String getTotalHours() {
        return totalHours;
    }
}
