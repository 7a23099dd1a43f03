/*
 * Process-wide setup and shared helpers: initialises the xUtils and utilcode libraries, keeps the
 * formal-exam period in static fields, and reports whether the present moment falls inside it,
 * with or without a toast.
 */
package com.telvadex.learningshian.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.telvadex.learningshian.MainActivity;
import com.telvadex.learningshian.tools.ToastUtils;
import com.telvadex.learningshian.tools.Utils;
import com.telvadex.learningshian.tools.commonutils.AppDateMgr;

import org.xutils.x;

import java.util.Date;

public class BaseApplication extends Application {
    /**
     * Formal-exam period ("yyyy-MM-dd HH:mm:ss"), set from the login answer.
     */
    public static String startTime;
    /**
     * Shared by the whole process, and both bounds must be set for the exam check to apply.
     */
    public static String endTime;

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        com.blankj.utilcode.util.Utils.init(this);
    }

    /**
     * 判断当前是否在正式考试期间，是则提示功能关闭
     */
    public static boolean checkIsInFormExam(Context context) {
        if (checkIsInFormExamWithoutToast(context)) {
            ToastUtils.show(context, "考试开放期间，功能暂时关闭！");
            return true;
        }
        return false;
    }

    public static boolean checkIsInFormExamWithoutToast(Context context) {
        // If either bound is unset, there is no exam period and features stay open.
        if (!Utils.isStrCanUse(startTime) || !Utils.isStrCanUse(endTime)) {
            return false;
        }
        Date now = new Date();
        // Both bounds are inclusive: a moment equal to startTime or endTime counts as inside.
        return !now.before(AppDateMgr.string2Date(startTime)) && !now.after(AppDateMgr.string2Date(endTime));
    }

    /**
     * 关闭登录注册页面，进入首页
     */
    public static void killLoginAndRegisterActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK only works together with NEW_TASK, and the pair drops every activity in the
        // task, so MainActivity becomes its only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
