package com.telvadex.learningshian.fragments.event;

/**
 * Asks the main screen to switch to the tab at positon.
 */
public class ChangeTableEvent {
    private int positon;

    public ChangeTableEvent(int positon) {
        this.positon = positon;
    }

    public int getPositon() {
        return positon;
    }
}
