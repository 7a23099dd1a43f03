/*
 * Shows the installed app's version name, prefixed with "V", under a white status bar and the
 * common title.
 */
package com.telvadex.learningshian.activitys.user;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.widget.TextView;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.base.BaseActivity;
import com.telvadex.learningshian.tools.StatusBarUtil;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutUsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.WHITE);
        StatusBarUtil.setLightMode(mcontext);
        setCommonTitle("关于我们");
        // If the lookup of the app's own package fails, the exception is swallowed and the version
        // text stays as the layout sets it.
        try {
            // Flag 0 requests only the basic package info, which is enough for versionName.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.versionTv)).setText("版本号：V" + version);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void onResumeAction() {
    }
}
