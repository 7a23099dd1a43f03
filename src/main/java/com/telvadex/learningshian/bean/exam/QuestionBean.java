/*
 * Holds a question with its options and reference answer, and grades a choice by exact text match.
 */
package com.telvadex.learningshian.bean.exam;

import java.util.List;

/**
 * One question: type "1" single choice, "2" multiple choice, "3" judge; answer holds the option letters.
 */
public class QuestionBean {
    private String id;
    private String title;
    private String type;
    private List<String> options;
    private String answer;
    private int score;
    private String analysis;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public int getScore() {
        return score;
    }

    public String getAnalysis() {
        return analysis;
    }

    //答案字母按顺序排列（如 "AC"），与标准答案一致才算答对
    public boolean isRight(String chosen) {
        // Exact, case-sensitive and order-sensitive: with answer "AC", a choice of "CA" or "ac" is
        // wrong; a null choice gives false, and a null answer throws NullPointerException.
        return answer.equals(chosen);
    }
}
