/*
 * The constructor looks up the pager and banner fields and nine entry views, and gives each entry
 * a DebouncingOnClickListener that forwards to target.onIntentSt. The entry views are kept in
 * fields so that unbind can detach their listeners. unbind may run only once.
 */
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

public class MainPageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as cleared.
     */
    private MainPageFragment target;

    /**
     * These views are held only so that unbind can remove their listeners, because the fragment
     * itself keeps no field for them.
     */
    private View homeLy1View;
    private View homeLy2View;
    private View homeLy3View;
    private View homeLy4View;
    private View homeLy5View;
    private View homeLy6View;
    private View homeLy7View;
    private View homeLy8View;
    private View homeLy9View;

    @UiThread
    public MainPageFragment_ViewBinding(final MainPageFragment target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
        // findRequiredView throws if the id is absent. The description names the bound method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.home_ly_1, "method 'onIntentSt'");
        homeLy1View = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click's
        // re-enable has run. A fast double tap therefore does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so that onIntentSt can switch on its id.
                target.onIntentSt(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ly_2, "method 'onIntentSt'");
        homeLy2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIntentSt(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ly_3, "method 'onIntentSt'");
        homeLy3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIntentSt(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ly_4, "method 'onIntentSt'");
        homeLy4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIntentSt(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ly_5, "method 'onIntentSt'");
        homeLy5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIntentSt(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ly_6, "method 'onIntentSt'");
        homeLy6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIntentSt(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ly_7, "method 'onIntentSt'");
        homeLy7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIntentSt(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ly_8, "method 'onIntentSt'");
        homeLy8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIntentSt(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ly_9, "method 'onIntentSt'");
        homeLy9View = view;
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
        // A second call fails here, before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mMZBanner = null;

        // The listeners are anonymous classes that capture target. Removing them means the views
        // stop referencing the fragment after unbind.
        homeLy1View.setOnClickListener(null);
        homeLy1View = null;
        homeLy2View.setOnClickListener(null);
        homeLy2View = null;
        homeLy3View.setOnClickListener(null);
        homeLy3View = null;
        homeLy4View.setOnClickListener(null);
        homeLy4View = null;
        homeLy5View.setOnClickListener(null);
        homeLy5View = null;
        homeLy6View.setOnClickListener(null);
        homeLy6View = null;
        homeLy7View.setOnClickListener(null);
        homeLy7View = null;
        homeLy8View.setOnClickListener(null);
        homeLy8View = null;
        homeLy9View.setOnClickListener(null);
        homeLy9View = null;
    }
}
