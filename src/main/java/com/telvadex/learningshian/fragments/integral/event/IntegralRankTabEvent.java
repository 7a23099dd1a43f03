/*
 * A mutable holder whose position reads 0 until setPosition is called, and 0 is neither page.
 */
package com.telvadex.learningshian.fragments.integral.event;

/**
 * The ranking page now shown: 1 enterprise, 2 city.
 */
public class IntegralRankTabEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
