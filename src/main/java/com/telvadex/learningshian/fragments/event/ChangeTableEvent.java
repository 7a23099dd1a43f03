/*
 * Carries one tab position, which is never checked here, so the receiver must give it meaning.
 */
package com.telvadex.learningshian.fragments.event;

/**
 * Asks the main screen to switch to the tab at position.
 */
public class ChangeTableEvent {
    private int position;

    public ChangeTableEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
