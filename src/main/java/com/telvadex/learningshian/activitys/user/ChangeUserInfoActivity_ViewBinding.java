/*
 * Connects the view fields of ChangeUserInfoActivity to views looked up by id under a root view,
 * and sends clicks on thirteen of those views to the activity's single onViewClicked handler. The
 * constructor does all the lookups, casts and listener wiring in one pass, so a missing id or
 * wrong view type fails at bind time rather than later. unbind reverses that work: it clears the
 * 24 activity fields and detaches every listener it attached. The instance is meant to be unbound
 * at most once, and the target field records whether that has happened.
 */
package com.telvadex.learningshian.activitys.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvadex.learningshian.R;

public class ChangeUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null until unbind, and unbind uses null as its marker
   * that the bindings are already cleared.
   */
  private ChangeUserInfoActivity target;

  /**
   * Every clicked view is kept here so unbind can remove its listener. back and lySelectPop get no
   * field on the activity, so these two refs are the only handle to those views.
   */
  private View logoutBtnRef;
  private View userHeaderImageRef;
  private View idCardChangeTvRef;
  private View industryChangeTvRef;
  private View postChangeTvRef;
  private View areaChangeTv1Ref;
  private View areaChangeTv2Ref;
  private View changeInfoBtnRef;
  private View postChangeTv2Ref;
  private View educationChangeTvRef;
  private View stateChangeTvRef;
  private View backRef;
  private View lySelectPopRef;

  /**
   * Searches the whole window's decor view. It must therefore run after the activity has set its
   * content view, or the required lookups below find nothing.
   */
  public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls onViewClicked on
   * it.
   */
  public ChangeUserInfoActivity_ViewBinding(final ChangeUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the library's error message when the id is absent. It
    // names both the field and the method, because this view is used for both.
    view = Utils.findRequiredView(source, R.id.logoutBtn, "field 'logoutBtn' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before assigning it, so a layout
    // change to another widget type fails here with the field named.
    target.logoutBtn = Utils.castView(view, R.id.logoutBtn, "field 'logoutBtn'", TextView.class);
    logoutBtnRef = view;
    // DebouncingOnClickListener drops a repeated click that arrives before it re-enables itself,
    // so a fast double tap on logout does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method and passes the clicked view, so the activity must
        // tell the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userHeaderImage, "field 'userHeaderImage' and method 'onViewClicked'");
    target.userHeaderImage = Utils.castView(view, R.id.userHeaderImage, "field 'userHeaderImage'", ImageView.class);
    userHeaderImageRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field and no click handler are found and type-checked in one call. No
    // ref is kept for them, because unbind has no listener to remove.
    target.imageChangeTv = Utils.findRequiredViewAsType(source, R.id.imageChangeTv, "field 'imageChangeTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.nameChangeTv = Utils.findRequiredViewAsType(source, R.id.nameChangeTv, "field 'nameChangeTv'", TextView.class);
    target.entNameEt = Utils.findRequiredViewAsType(source, R.id.entNameEt, "field 'entNameEt'", EditText.class);
    target.entNameChangeTv = Utils.findRequiredViewAsType(source, R.id.entNameChangeTv, "field 'entNameChangeTv'", TextView.class);
    target.idCardEt = Utils.findRequiredViewAsType(source, R.id.idCardEt, "field 'idCardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.idCardChangeTv, "field 'idCardChangeTv' and method 'onViewClicked'");
    target.idCardChangeTv = Utils.castView(view, R.id.idCardChangeTv, "field 'idCardChangeTv'", TextView.class);
    idCardChangeTvRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.industryEt = Utils.findRequiredViewAsType(source, R.id.industryEt, "field 'industryEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.industryChangeTv, "field 'industryChangeTv' and method 'onViewClicked'");
    target.industryChangeTv = Utils.castView(view, R.id.industryChangeTv, "field 'industryChangeTv'", TextView.class);
    industryChangeTvRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.postEt = Utils.findRequiredViewAsType(source, R.id.postEt, "field 'postEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.postChangeTv, "field 'postChangeTv' and method 'onViewClicked'");
    target.postChangeTv = Utils.castView(view, R.id.postChangeTv, "field 'postChangeTv'", TextView.class);
    postChangeTvRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.areaEt1 = Utils.findRequiredViewAsType(source, R.id.areaEt1, "field 'areaEt1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.areaChangeTv1, "field 'areaChangeTv1' and method 'onViewClicked'");
    target.areaChangeTv1 = Utils.castView(view, R.id.areaChangeTv1, "field 'areaChangeTv1'", TextView.class);
    areaChangeTv1Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.areaEt2 = Utils.findRequiredViewAsType(source, R.id.areaEt2, "field 'areaEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.areaChangeTv2, "field 'areaChangeTv2' and method 'onViewClicked'");
    target.areaChangeTv2 = Utils.castView(view, R.id.areaChangeTv2, "field 'areaChangeTv2'", TextView.class);
    areaChangeTv2Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // changeInfoBtn is cast to Button, while the other clickable fields are TextView or ImageView.
    view = Utils.findRequiredView(source, R.id.changeInfoBtn, "field 'changeInfoBtn' and method 'onViewClicked'");
    target.changeInfoBtn = Utils.castView(view, R.id.changeInfoBtn, "field 'changeInfoBtn'", Button.class);
    changeInfoBtnRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.postEt2 = Utils.findRequiredViewAsType(source, R.id.postEt2, "field 'postEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.postChangeTv2, "field 'postChangeTv2' and method 'onViewClicked'");
    target.postChangeTv2 = Utils.castView(view, R.id.postChangeTv2, "field 'postChangeTv2'", TextView.class);
    postChangeTv2Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.educationEt = Utils.findRequiredViewAsType(source, R.id.educationEt, "field 'educationEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.educationChangeTv, "field 'educationChangeTv' and method 'onViewClicked'");
    target.educationChangeTv = Utils.castView(view, R.id.educationChangeTv, "field 'educationChangeTv'", TextView.class);
    educationChangeTvRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateEt = Utils.findRequiredViewAsType(source, R.id.stateEt, "field 'stateEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.stateChangeTv, "field 'stateChangeTv' and method 'onViewClicked'");
    target.stateChangeTv = Utils.castView(view, R.id.stateChangeTv, "field 'stateChangeTv'", TextView.class);
    stateChangeTvRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back is wired for clicks only. Its description therefore mentions just the method, and
    // nothing on the activity holds it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ly_select_pop, like back, is bound only so its clicks reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ly_select_pop, "method 'onViewClicked'");
    lySelectPopRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding. After it returns, the activity's view fields are
   * null, so code that runs later must not touch them.
   */
  @Override
  public void unbind() {
    ChangeUserInfoActivity target = this.target;
    // A second call finds target already null and throws rather than failing silently on the null
    // refs below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the state is already marked unbound if a later step
    // throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree so the views can be
    // collected.
    target.logoutBtn = null;
    target.userHeaderImage = null;
    target.imageChangeTv = null;
    target.nameEt = null;
    target.nameChangeTv = null;
    target.entNameEt = null;
    target.entNameChangeTv = null;
    target.idCardEt = null;
    target.idCardChangeTv = null;
    target.industryEt = null;
    target.industryChangeTv = null;
    target.postEt = null;
    target.postChangeTv = null;
    target.areaEt1 = null;
    target.areaChangeTv1 = null;
    target.areaEt2 = null;
    target.areaChangeTv2 = null;
    target.changeInfoBtn = null;
    target.postEt2 = null;
    target.postChangeTv2 = null;
    target.educationEt = null;
    target.educationChangeTv = null;
    target.stateEt = null;
    target.stateChangeTv = null;

    // Removing each listener breaks the link from the view to the anonymous class, which captures
    // the activity. The ref is then nulled so this object no longer holds the view.
    logoutBtnRef.setOnClickListener(null);
    logoutBtnRef = null;
    userHeaderImageRef.setOnClickListener(null);
    userHeaderImageRef = null;
    idCardChangeTvRef.setOnClickListener(null);
    idCardChangeTvRef = null;
    industryChangeTvRef.setOnClickListener(null);
    industryChangeTvRef = null;
    postChangeTvRef.setOnClickListener(null);
    postChangeTvRef = null;
    areaChangeTv1Ref.setOnClickListener(null);
    areaChangeTv1Ref = null;
    areaChangeTv2Ref.setOnClickListener(null);
    areaChangeTv2Ref = null;
    changeInfoBtnRef.setOnClickListener(null);
    changeInfoBtnRef = null;
    postChangeTv2Ref.setOnClickListener(null);
    postChangeTv2Ref = null;
    educationChangeTvRef.setOnClickListener(null);
    educationChangeTvRef = null;
    stateChangeTvRef.setOnClickListener(null);
    stateChangeTvRef = null;
    // back and lySelectPop are detached the same way even though they never had a field on the
    // activity.
    backRef.setOnClickListener(null);
    backRef = null;
    lySelectPopRef.setOnClickListener(null);
    lySelectPopRef = null;
  }
}
