/*
 * Shows a web page in a WebView. The title bar text comes from the "title" extra and the address
 * from the "url" extra.
 */
package com.telvadex.learningshian.activitys.info;

import android.graphics.Color;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.base.BaseActivity;
import com.telvadex.learningshian.tools.StatusBarUtil;

/**
 * 网页详情：标题栏显示 extra "title"，页面加载 extra "url"
 */
public class WebviewActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.WHITE);
        StatusBarUtil.setLightMode(mcontext);
        setCommonTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // JavaScript is enabled so that pages which depend on scripts can run.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void onResumeAction() {
    }
}
