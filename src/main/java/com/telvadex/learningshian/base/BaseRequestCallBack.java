/*
 * Adapts xUtils' string callback to one abstract success method; subclasses get no signal on
 * failure, cancel or finish, because those only log or do nothing.
 */
package com.telvadex.learningshian.base;

import android.util.Log;

import org.xutils.common.Callback;

/**
 * The answer's text goes to successEnd; failures are logged.
 */
public abstract class BaseRequestCallBack implements Callback.CommonCallback<String> {
    public abstract void successEnd(String result);

    @Override
    public void onSuccess(String result) {
        successEnd(result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Only this log shows why a request failed.
        Log.e("BaseRequestCallBack", "request failed", ex);
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
