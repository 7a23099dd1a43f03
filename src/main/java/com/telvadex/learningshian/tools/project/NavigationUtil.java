/*
 * Starts the app's screens. Every public method funnels into go, which puts a "flag" extra on the
 * intent; it is null for screens that take none, so getStringExtra("flag") reads null there.
 */
package com.telvadex.learningshian.tools.project;

import android.content.Context;
import android.content.Intent;

import com.telvadex.learningshian.activitys.exam.FormalExamActivity;
import com.telvadex.learningshian.activitys.exam.MockExamActivity;
import com.telvadex.learningshian.activitys.exam.OrderPracticeActivity;
import com.telvadex.learningshian.activitys.exam.OtherExamActivity;
import com.telvadex.learningshian.activitys.exam.ScoreQueryActivity;
import com.telvadex.learningshian.activitys.user.AboutUsActivity;
import com.telvadex.learningshian.activitys.user.ChangeUserInfoActivity;
import com.telvadex.learningshian.activitys.user.MakeComplaintsActivity;
import com.telvadex.learningshian.activitys.user.VertifyRealNameActivity;

/**
 * Opens the app's screens. The practice screens get their flag as the extra "flag".
 */
public class NavigationUtil {
    /**
     * The intent sets no FLAG_ACTIVITY_NEW_TASK, so context should be an Activity; Android
     * requires that flag when starting from other contexts.
     */
    private static void go(Context context, Class<?> screen, String flag) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    //模拟考试
    public static void goExamInfoActivity(Context context) {
        go(context, MockExamActivity.class, null);
    }

    //正式考试
    public static void goExamInfo2Activity(Context context) {
        go(context, FormalExamActivity.class, null);
    }

    /**
     * In the learning tests, the sequential practice entry opens this screen with flag "", and the
     * public-knowledge choice of special practice opens it with "1".
     */
    public static void goOrderPracticeActivity(Context context, String flag) {
        go(context, OrderPracticeActivity.class, flag);
    }

    /**
     * The tests open this screen with "error" for the error book, "hard" for hard questions and
     * "unOrder" for shuffled practice.
     */
    public static void goOtherExamActivity(Context context, String flag) {
        go(context, OtherExamActivity.class, flag);
    }

    public static void goChangeUserInfoActivity(Context context) {
        go(context, ChangeUserInfoActivity.class, null);
    }

    public static void goScoreQueryActivity(Context context) {
        go(context, ScoreQueryActivity.class, null);
    }

    public static void goVertifyRealNameActivity(Context context) {
        go(context, VertifyRealNameActivity.class, null);
    }

    public static void goMakeComplaintsActivity(Context context) {
        go(context, MakeComplaintsActivity.class, null);
    }

    public static void goAboutUsActivity(Context context) {
        go(context, AboutUsActivity.class, null);
    }
}
