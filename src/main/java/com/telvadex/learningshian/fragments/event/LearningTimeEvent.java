/*
 * Carries the new total as a String, set once in the constructor and never changed.
 */
package com.telvadex.learningshian.fragments.event;

/**
 * The user's new total of learning hours.
 */
public class LearningTimeEvent {
    private String totalHours;

    public LearningTimeEvent(String totalHours) {
        this.totalHours = totalHours;
    }

    public String getTotalHours() {
        return totalHours;
    }
}
