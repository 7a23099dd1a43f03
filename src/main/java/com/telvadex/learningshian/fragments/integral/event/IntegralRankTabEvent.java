package com.telvadex.learningshian.fragments.integral.event;

/**
 * The ranking page now shown: 1 enterprise, 2 city.
 */
public class IntegralRankTabEvent {
    private int positon;

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }
}
