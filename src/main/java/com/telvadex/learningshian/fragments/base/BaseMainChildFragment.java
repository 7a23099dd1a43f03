/*
 * Gives every main-screen child page the same lifecycle. The view is built and bound, and the
 * subclass fills it in initView. The page stays subscribed to the activity-scoped event bus
 * exactly as long as its view exists. A lazily built, non-cancelable progress dialog is shared for
 * subclass use.
 */
package com.telvadex.learningshian.fragments.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvadex.learningshian.fragments.event.MainTabSelectedEvent;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * Inflates getLayoutId(), binds the views, then initView(); listens on the activity's event bus
 * for tab changes while the view exists; onResume runs onResumeAction().
 */
public abstract class BaseMainChildFragment extends SupportFragment {
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Runs after binding so subclasses can use their bound views, and runs again each time the
        // view is recreated.
        initView();
        // The check avoids a second registration, which greenrobot EventBus rejects by throwing.
        if (!EventBusActivityScope.getDefault(_mActivity).isRegistered(this)) {
            EventBusActivityScope.getDefault(_mActivity).register(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeAction();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a recreated view registers afresh
        // without receiving each event twice.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
        mUnbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void onResumeAction();

    /**
     * 主页底部标签切换，需要时子页面重写
     */
    @Subscribe
    public void onTabSelectedEvent(MainTabSelectedEvent event) {
    }

    protected void showLoadingDialog(String msg) {
        // Built once and reused; setCancelable(false) stops the back key from closing it, so
        // dissLoadingDialog has to be called to hide it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(_mActivity);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.show();
    }

    protected void dissLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
