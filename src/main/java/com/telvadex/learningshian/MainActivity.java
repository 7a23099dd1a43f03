/*
 * Starts the app by adding MainFragment to the window's content area.
 */
package com.telvadex.learningshian;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telvadex.learningshian.fragments.MainFragment;

/**
 * The launcher: hosts MainFragment, the three-tab main screen.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding only on a fresh start stops a second MainFragment being stacked over the one
        // restored from saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, MainFragment.newInstance()).commit();
        }
    }
}
