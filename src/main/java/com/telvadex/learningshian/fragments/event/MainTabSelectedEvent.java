/*
 * Carries the selected position in a public, non-final field that any holder can change.
 */
package com.telvadex.learningshian.fragments.event;

/**
 * A tab of the main screen was selected (MainFragment.FIRST, SECOND or FORTH).
 */
public class MainTabSelectedEvent {
    public int position;

    public MainTabSelectedEvent(int position) {
        this.position = position;
    }
}
