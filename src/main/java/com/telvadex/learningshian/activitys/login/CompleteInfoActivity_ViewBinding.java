/*
 * Binds the profile-completion form of CompleteInfoActivity: text inputs, rows for city, town,
 * industry, post, education and a second post, a header image and a button. Eight views get
 * debounced click listeners, and all of them forward to the activity's one onViewClicked method,
 * which must tell them apart by view id. Each clickable view is also kept in a private field so
 * unbind can detach its listener. Every lookup is required, so the layout must contain all these
 * ids with the expected classes.
 */
package com.telvadex.learningshian.activitys.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvadex.learningshian.R;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
  private CompleteInfoActivity target;

  /**
   * Each of these eight fields holds a view that has a listener. They are kept apart from the
   * activity's typed fields because one of them, subHeaderImageRl, has no activity field at all.
   */
  private View backView;

  private View selectedCityTvView;

  private View selectedTownTvView;

  private View selectIndustryLayoutView;

  private View selectPostLayoutView;

  private View selectEducationLayoutView;

  private View selectPostLayout2View;

  private View subHeaderImageRlView;

  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    // Resolves every id against the decor view, so this constructor needs the activity's layout to
    // be inflated already.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, and castView then checks that it is a RelativeLayout
    // before assigning it. A wrong type fails with the field named in the description string.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.entNameEt = Utils.findRequiredViewAsType(source, R.id.entNameEt, "field 'entNameEt'", EditText.class);
    // Here the city and town text views are clickable themselves, while industry, post and
    // education take clicks on their enclosing layouts; onViewClicked has to expect both kinds of
    // id.
    view = Utils.findRequiredView(source, R.id.selectedCityTv, "field 'selectedCityTv' and method 'onViewClicked'");
    target.selectedCityTv = Utils.castView(view, R.id.selectedCityTv, "field 'selectedCityTv'", TextView.class);
    selectedCityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectedTownTv, "field 'selectedTownTv' and method 'onViewClicked'");
    target.selectedTownTv = Utils.castView(view, R.id.selectedTownTv, "field 'selectedTownTv'", TextView.class);
    selectedTownTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The city and town container layouts are bound without listeners, so only taps landing on the
    // text views inside them reach the handler.
    target.selectCityLayout = Utils.findRequiredViewAsType(source, R.id.select_city_layout, "field 'selectCityLayout'", LinearLayout.class);
    target.selectTownLayout = Utils.findRequiredViewAsType(source, R.id.select_town_layout, "field 'selectTownLayout'", LinearLayout.class);
    target.selectedIndustryTv = Utils.findRequiredViewAsType(source, R.id.selectedIndustryTv, "field 'selectedIndustryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_industry_layout, "field 'selectIndustryLayout' and method 'onViewClicked'");
    target.selectIndustryLayout = Utils.castView(view, R.id.select_industry_layout, "field 'selectIndustryLayout'", LinearLayout.class);
    selectIndustryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectedPostTv = Utils.findRequiredViewAsType(source, R.id.selectedPostTv, "field 'selectedPostTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_post_layout, "field 'selectPostLayout' and method 'onViewClicked'");
    target.selectPostLayout = Utils.castView(view, R.id.select_post_layout, "field 'selectPostLayout'", LinearLayout.class);
    selectPostLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idCardEt = Utils.findRequiredViewAsType(source, R.id.idCardEt, "field 'idCardEt'", EditText.class);
    // btnLogin is bound as a field only; it gets no listener from this class.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.loginNameEt = Utils.findRequiredViewAsType(source, R.id.loginNameEt, "field 'loginNameEt'", EditText.class);
    target.userHeaderImage = Utils.findRequiredViewAsType(source, R.id.userHeaderImage, "field 'userHeaderImage'", ImageView.class);
    target.imageChangeTv = Utils.findRequiredViewAsType(source, R.id.imageChangeTv, "field 'imageChangeTv'", TextView.class);
    target.selectedEducationTv = Utils.findRequiredViewAsType(source, R.id.selectedEducationTv, "field 'selectedEducationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_education_layout, "field 'selectEducationLayout' and method 'onViewClicked'");
    target.selectEducationLayout = Utils.castView(view, R.id.select_education_layout, "field 'selectEducationLayout'", LinearLayout.class);
    selectEducationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectedPostTv2 = Utils.findRequiredViewAsType(source, R.id.selectedPostTv2, "field 'selectedPostTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_post_layout2, "field 'selectPostLayout2' and method 'onViewClicked'");
    target.selectPostLayout2 = Utils.castView(view, R.id.select_post_layout2, "field 'selectPostLayout2'", LinearLayout.class);
    selectPostLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ly_address = Utils.findRequiredViewAsType(source, R.id.ly_address, "field 'ly_address'", LinearLayout.class);
    // subHeaderImageRl is bound only for its click, so no activity field is assigned and unbind
    // clears nothing for it beyond this listener.
    view = Utils.findRequiredView(source, R.id.subHeaderImageRl, "method 'onViewClicked'");
    subHeaderImageRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteInfoActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.entNameEt = null;
    target.selectedCityTv = null;
    target.selectedTownTv = null;
    target.selectCityLayout = null;
    target.selectTownLayout = null;
    target.selectedIndustryTv = null;
    target.selectIndustryLayout = null;
    target.selectedPostTv = null;
    target.selectPostLayout = null;
    target.idCardEt = null;
    target.btnLogin = null;
    target.loginNameEt = null;
    target.userHeaderImage = null;
    target.imageChangeTv = null;
    target.selectedEducationTv = null;
    target.selectEducationLayout = null;
    target.selectedPostTv2 = null;
    target.selectPostLayout2 = null;
    target.ly_address = null;

    // Listeners are removed through this object's own view references, which are still set after
    // the activity fields have been nulled above.
    backView.setOnClickListener(null);
    backView = null;
    selectedCityTvView.setOnClickListener(null);
    selectedCityTvView = null;
    selectedTownTvView.setOnClickListener(null);
    selectedTownTvView = null;
    selectIndustryLayoutView.setOnClickListener(null);
    selectIndustryLayoutView = null;
    selectPostLayoutView.setOnClickListener(null);
    selectPostLayoutView = null;
    selectEducationLayoutView.setOnClickListener(null);
    selectEducationLayoutView = null;
    selectPostLayout2View.setOnClickListener(null);
    selectPostLayout2View = null;
    subHeaderImageRlView.setOnClickListener(null);
    subHeaderImageRlView = null;
  }
}
