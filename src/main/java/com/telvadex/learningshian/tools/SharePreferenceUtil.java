/*
 * Stores strings in one private preferences file. apply updates memory at once and writes to disk
 * in the background, so a read right after a write sees the new value.
 */
package com.telvadex.learningshian.tools;

import android.content.Context;

/**
 * The app's one preferences file. A value never stored reads as "".
 */
public class SharePreferenceUtil {
    private static final String FILE_NAME = "learningshian";

    public static void setSharedStringData(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Removes every key in the file, so all later reads return the empty default.
     */
    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
