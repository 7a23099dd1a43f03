package com.telvadex.learningshian.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvadex.learningshian.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Binds two view fields and the nine clickable entries, all routed to onIntentSt. unbind undoes
 * both.
 */
public class MainPageFragment_ViewBinding implements Unbinder {
    private MainPageFragment target;

    /**
     * Each clickable view is kept in its own field so that unbind can remove the listener it set.
     */
    private View view2131296639;
    private View view2131296640;
    private View view2131296641;
    private View view2131296642;
    private View view2131296643;
    private View view2131296644;
    private View view2131296645;
    private View view2131296646;
    private View view2131296647;

    @UiThread
    public MainPageFragment_ViewBinding(final MainPageFragment target, View source) {
        this.target = target;

        View view;
        // Both fields are required. A missing id or wrong view type throws here, during view
        // creation.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
        // findRequiredView throws if the id is absent, so the layout must contain all nine
        // entries.
        view = Utils.findRequiredView(source, R.id.home_ly_1, "method 'onIntentSt'");
        view2131296639 = view;
        // The debouncing listener drops further clicks until the main thread has finished handling
        // the current one, so a double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed so that onIntentSt can branch on its id.
                target.onIntentSt(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ly_2, "method 'onIntentSt'");
        view2131296640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIntentSt(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ly_3, "method 'onIntentSt'");
        view2131296641 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIntentSt(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ly_4, "method 'onIntentSt'");
        view2131296642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIntentSt(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ly_5, "method 'onIntentSt'");
        view2131296643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIntentSt(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ly_6, "method 'onIntentSt'");
        view2131296644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIntentSt(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ly_7, "method 'onIntentSt'");
        view2131296645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIntentSt(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ly_8, "method 'onIntentSt'");
        view2131296646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIntentSt(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ly_9, "method 'onIntentSt'");
        view2131296647 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIntentSt(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainPageFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mMZBanner = null;

        // Each listener is removed before its field is nulled, so the views stop calling back into
        // the fragment once the bindings are cleared.
        view2131296639.setOnClickListener(null);
        view2131296639 = null;
        view2131296640.setOnClickListener(null);
        view2131296640 = null;
        view2131296641.setOnClickListener(null);
        view2131296641 = null;
        view2131296642.setOnClickListener(null);
        view2131296642 = null;
        view2131296643.setOnClickListener(null);
        view2131296643 = null;
        view2131296644.setOnClickListener(null);
        view2131296644 = null;
        view2131296645.setOnClickListener(null);
        view2131296645 = null;
        view2131296646.setOnClickListener(null);
        view2131296646 = null;
        view2131296647.setOnClickListener(null);
        view2131296647 = null;
    }
}
