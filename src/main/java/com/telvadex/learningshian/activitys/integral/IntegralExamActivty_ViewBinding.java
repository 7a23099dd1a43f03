/*
 * Binds the views of an IntegralExamActivty to its fields by resource id and sends clicks on four
 * views to its single onViewClicked handler, then undoes both on unbind. Every lookup is required,
 * so the constructor fails if an id is absent or a view has the wrong class. The layout must
 * already be in place when it runs. Views with listeners are also kept in this object's own fields
 * so unbind can detach them. Unbind clears the target first, so it works once and throws on any
 * later call.
 */
package com.telvadex.learningshian.activitys.integral;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.widgets.customview.ControlLeftSlidingViewpager;

public class IntegralExamActivty_ViewBinding implements Unbinder {
  private IntegralExamActivty target;

  /**
   * Kept only so unbind can remove this view's listener; the activity's maskLayer field is cleared
   * separately.
   */
  private View maskLayerView;

  private View showExamDetailView;

  private View finishActivityRlView;

  private View examCompeleteTvView;

  public IntegralExamActivty_ViewBinding(IntegralExamActivty target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content
    // hierarchy is reachable; before the content view is set, the required lookups would fail.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralExamActivty_ViewBinding(final IntegralExamActivty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mask_layer, "field 'maskLayer' and method 'onViewClicked'");
    target.maskLayer = Utils.castView(view, R.id.mask_layer, "field 'maskLayer'", LinearLayout.class);
    maskLayerView = view;
    // The debouncing listener drops clicks that follow each other too quickly, so a double tap
    // reaches onViewClicked once; the handler gets the clicked view and must tell sources apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linRight = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'linRight'", LinearLayout.class);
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
    target.recyclerLinearlayout = Utils.findRequiredViewAsType(source, R.id.recyclerLayout, "field 'recyclerLinearlayout'", LinearLayout.class);
    target.examRecoderRecycler = Utils.findRequiredViewAsType(source, R.id.exam_recoder_recycler, "field 'examRecoderRecycler'", RecyclerView.class);
    target.toolLayer = Utils.findRequiredViewAsType(source, R.id.tool_layer, "field 'toolLayer'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ControlLeftSlidingViewpager.class);
    target.rightNumTv = Utils.findRequiredViewAsType(source, R.id.rightNumTv, "field 'rightNumTv'", TextView.class);
    target.rongNumTv = Utils.findRequiredViewAsType(source, R.id.rongNumTv, "field 'rongNumTv'", TextView.class);
    target.titleTextTv = Utils.findRequiredViewAsType(source, R.id.titleTextTv, "field 'titleTextTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finishActivityRl, "field 'finishActivityRl' and method 'onViewClicked'");
    target.finishActivityRl = Utils.castView(view, R.id.finishActivityRl, "field 'finishActivityRl'", RelativeLayout.class);
    finishActivityRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a listener but no activity field, so unbind only detaches its listener and
    // has no target field to null for it.
    view = Utils.findRequiredView(source, R.id.examCompeleteTv, "method 'onViewClicked'");
    examCompeleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralExamActivty target = this.target;
    // Reading target into a local and then clearing the field makes a second unbind hit this throw
    // instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maskLayer = null;
    target.linRight = null;
    target.linRong = null;
    target.currentNum = null;
    target.totalNum = null;
    target.showExamDetail = null;
    target.toolLayout = null;
    target.recyclerLinearlayout = null;
    target.examRecoderRecycler = null;
    target.toolLayer = null;
    target.viewPager = null;
    target.rightNumTv = null;
    target.rongNumTv = null;
    target.titleTextTv = null;
    target.finishActivityRl = null;

    // The views hold the anonymous listeners, which capture the activity, so each listener is
    // detached here before the view reference is dropped.
    maskLayerView.setOnClickListener(null);
    maskLayerView = null;
    showExamDetailView.setOnClickListener(null);
    showExamDetailView = null;
    finishActivityRlView.setOnClickListener(null);
    finishActivityRlView = null;
    examCompeleteTvView.setOnClickListener(null);
    examCompeleteTvView = null;
  }
}
