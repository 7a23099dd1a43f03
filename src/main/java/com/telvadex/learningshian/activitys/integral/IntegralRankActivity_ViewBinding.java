/*
 * Assigns the six view fields of IntegralRankActivity by resource id from the given root and nulls
 * them again on unbind. No click listeners are attached here, since the activity wires its own
 * buttons. Each lookup is required, so a missing id or a view of the wrong class fails at
 * construction.
 */
package com.telvadex.learningshian.activitys.integral;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvadex.learningshian.R;

public class IntegralRankActivity_ViewBinding implements Unbinder {
  private IntegralRankActivity target;

  public IntegralRankActivity_ViewBinding(IntegralRankActivity target) {
    // Looks views up from the window's decor view, which covers the whole content layout of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralRankActivity_ViewBinding(IntegralRankActivity target, View source) {
    this.target = target;

    target.integralRankDateTv = Utils.findRequiredViewAsType(source, R.id.integralRankDateTv, "field 'integralRankDateTv'", TextView.class);
    target.entRankBtn = Utils.findRequiredViewAsType(source, R.id.entRankBtn, "field 'entRankBtn'", Button.class);
    target.cityRankBtn = Utils.findRequiredViewAsType(source, R.id.cityRankBtn, "field 'cityRankBtn'", Button.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The lookup uses R.id.viewpager, which is a different id from the R.id.viewPager used by the
    // exam screen's binding.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    IntegralRankActivity target = this.target;
    // Once target is cleared below, any further unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralRankDateTv = null;
    target.entRankBtn = null;
    target.cityRankBtn = null;
    target.appbar = null;
    target.mViewPager = null;
    target.mainContent = null;
  }
}
