/*
 * Applies status bar changes only on Android versions that support them; on older versions it does
 * nothing.
 */
package com.telvadex.learningshian.tools;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar colour and dark status-bar icons (light mode).
 */
public class StatusBarUtil {
    public static void setColorNoTranslucent(Activity activity, int color) {
        // setStatusBarColor exists from API 21, so below that the colour is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static void setLightMode(Activity activity) {
        // The light-status-bar flag exists from API 23; OR-ing it in keeps every flag already set
        // on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
