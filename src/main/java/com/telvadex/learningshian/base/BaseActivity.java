/*
 * Base for the app's screens that fixes the creation order: window setup, layout, view binding,
 * then subclass view setup, with a hook on every resume. It also owns one reusable blocking
 * loading dialog per screen, plus helpers for a shared title bar and a one-button result dialog.
 */
package com.telvadex.learningshian.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvadex.learningshian.R;

/**
 * Sets the layout, binds the views, then initView(); onResume runs onResumeAction().
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds this activity itself, set first in onCreate so every later step can use it as a
     * Context.
     */
    protected Activity mcontext;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mcontext = this;
        // initWindow runs before setContentView, after which some window features can no longer be
        // requested.
        initWindow();
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the annotated views are looked up in the
        // inflated layout, and initView then sees bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first one right after onCreate.
        onResumeAction();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initWindow();

    protected abstract void onResumeAction();

    /**
     * 标题栏：标题文字，返回键关闭页面
     */
    protected void setCommonTitle(String title) {
        ((TextView) findViewById(R.id.titleTextTv)).setText(title);
        findViewById(R.id.finishActivityRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    protected void showLoadingDialog(String msg) {
        // Created once and reused with a new message each time; not cancelable, so only
        // dissLoadingDialog hides it, not the back key.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.show();
    }

    protected void dissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 结果对话框（练习、考试结束），finish 为 true 时确定后关闭页面
     */
    protected void showResultDialog(String message, final boolean finish) {
        // With finish true the dialog cannot be cancelled, so pressing the button is the only way
        // out and it closes the screen.
        new AlertDialog.Builder(this).setMessage(message).setCancelable(!finish)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (finish)
                            finish();
                    }
                }).show();
    }
}
