/*
 * Finds the views of the ordered-practice screen by resource id and assigns them to fields of the
 * given OrderPracticeActivity. Seven of them get debouncing click listeners: back, three
 * question-type buttons, mask layer, detail toggle and submit. Every listener calls the single
 * target.onViewClicked(View) with the view that was tapped. The activity must switch on that
 * view's id. Lookups happen once in the constructor, in source order. unbind() reverses this: it
 * nulls the activity's fields, then detaches and forgets each listener view, and a second unbind()
 * throws.
 */
package com.telvadex.learningshian.activitys.exam;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvadex.learningshian.R;

public class OrderPracticeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind() is detected and rejected.
   */
  private OrderPracticeActivity target;

  /**
   * Each of these seven holds a view with an attached click listener, kept only so unbind() can
   * remove the listener and release the view.
   */
  private View backView;
  private View radioTypeBtnView;
  private View mulityTypeBtnView;
  private View judgeypeBtnView;
  private View maskLayerView;
  private View showExamDetailView;
  private View subDataView;

  /**
   * Uses the activity's window decor view as the search root, which works only after the content
   * view is set, since every id below is required.
   */
  public OrderPracticeActivity_ViewBinding(OrderPracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type makes the lookup throw IllegalStateException, leaving the
   * activity partly bound and this binder's listener fields only partly set.
   */
  public OrderPracticeActivity_ViewBinding(final OrderPracticeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextTv = Utils.findRequiredViewAsType(source, R.id.titleTextTv, "field 'titleTextTv'", TextView.class);
    // Clickable views are looked up as plain View first so the same reference can both be cast
    // into the typed field and get the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The listener closes over the final target, so it keeps the activity alive for as long as the
    // view holds it, until unbind() clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three type buttons share one handler with the other clickable views, so choosing single,
    // multiple or judge questions depends on onViewClicked checking the button's id.
    view = Utils.findRequiredView(source, R.id.radioTypeBtn, "field 'radioTypeBtn' and method 'onViewClicked'");
    target.radioTypeBtn = Utils.castView(view, R.id.radioTypeBtn, "field 'radioTypeBtn'", Button.class);
    radioTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mulityTypeBtn, "field 'mulityTypeBtn' and method 'onViewClicked'");
    target.mulityTypeBtn = Utils.castView(view, R.id.mulityTypeBtn, "field 'mulityTypeBtn'", Button.class);
    mulityTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.judgeypeBtn, "field 'judgeypeBtn' and method 'onViewClicked'");
    target.judgeypeBtn = Utils.castView(view, R.id.judgeypeBtn, "field 'judgeypeBtn'", Button.class);
    judgeypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two separate ViewPagers are bound: this one from R.id.viewPager and, further down,
    // numViewPager from a different id, so they must not be swapped when editing the layout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mask_layer, "field 'maskLayer' and method 'onViewClicked'");
    target.maskLayer = Utils.castView(view, R.id.mask_layer, "field 'maskLayer'", LinearLayout.class);
    maskLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishNum = Utils.findRequiredViewAsType(source, R.id.finish_num, "field 'finishNum'", TextView.class);
    target.linRight = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    target.unfinishNum = Utils.findRequiredViewAsType(source, R.id.unfinish_num, "field 'unfinishNum'", TextView.class);
    target.linRong = Utils.findRequiredViewAsType(source, R.id.lin_rong, "field 'linRong'", LinearLayout.class);
    target.currentNum = Utils.findRequiredViewAsType(source, R.id.current_num, "field 'currentNum'", TextView.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'totalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_ExamDetail, "field 'showExamDetail' and method 'onViewClicked'");
    target.showExamDetail = Utils.castView(view, R.id.show_ExamDetail, "field 'showExamDetail'", LinearLayout.class);
    showExamDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolLayout = Utils.findRequiredViewAsType(source, R.id.tool_layout, "field 'toolLayout'", RelativeLayout.class);
    target.numViewPager = Utils.findRequiredViewAsType(source, R.id.exam_recoderNum_viewPager, "field 'numViewPager'", ViewPager.class);
    target.recyclerLayout = Utils.findRequiredViewAsType(source, R.id.recyclerLayout, "field 'recyclerLayout'", LinearLayout.class);
    target.toolLayer = Utils.findRequiredViewAsType(source, R.id.tool_layer, "field 'toolLayer'", RelativeLayout.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicatorLayout, "field 'indicatorLayout'", LinearLayout.class);
    // Bound last, so a missing subData id fails only after every earlier field and listener has
    // already been attached.
    view = Utils.findRequiredView(source, R.id.subData, "field 'subData' and method 'onViewClicked'");
    target.subData = Utils.castView(view, R.id.subData, "field 'subData'", RelativeLayout.class);
    subDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPracticeActivity target = this.target;
    // Guards against double unbinding; without it the listener fields below, already nulled by a
    // first call, would cause a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields so the binder itself stops referencing the activity,
    // even if a later step throws.
    this.target = null;

    target.titleTextTv = null;
    target.back = null;
    target.radioTypeBtn = null;
    target.mulityTypeBtn = null;
    target.judgeypeBtn = null;
    target.viewPager = null;
    target.maskLayer = null;
    target.finishNum = null;
    target.linRight = null;
    target.unfinishNum = null;
    target.linRong = null;
    target.currentNum = null;
    target.totalNum = null;
    target.showExamDetail = null;
    target.toolLayout = null;
    target.numViewPager = null;
    target.recyclerLayout = null;
    target.toolLayer = null;
    target.indicatorLayout = null;
    target.subData = null;

    // Listeners are detached as well as nulled because views can outlive the activity and would
    // otherwise keep it reachable through the captured target.
    backView.setOnClickListener(null);
    backView = null;
    radioTypeBtnView.setOnClickListener(null);
    radioTypeBtnView = null;
    mulityTypeBtnView.setOnClickListener(null);
    mulityTypeBtnView = null;
    judgeypeBtnView.setOnClickListener(null);
    judgeypeBtnView = null;
    maskLayerView.setOnClickListener(null);
    maskLayerView = null;
    showExamDetailView.setOnClickListener(null);
    showExamDetailView = null;
    subDataView.setOnClickListener(null);
    subDataView = null;
  }
}
