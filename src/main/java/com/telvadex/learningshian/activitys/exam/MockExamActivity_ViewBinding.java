/*
 * Looks up the exam screen's views by resource id and stores them in fields of the given
 * MockExamActivity, so the activity can use them without its own lookups. Four views (mask layer,
 * detail toggle, submit row and the finish area) get click listeners that all call the same
 * target.onViewClicked(View), so that method has to tell them apart by the clicked view. The
 * constructor must run before the activity touches these fields. unbind() must run at most once
 * afterwards: it clears the fields, detaches the listeners and drops the activity reference.
 */
package com.telvadex.learningshian.activitys.exam;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvadex.learningshian.R;

public class MockExamActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind() sets it to null, and a null here makes any later unbind()
   * call throw.
   */
  private MockExamActivity target;

  /**
   * Only views that got a click listener are kept here, so unbind() can detach those listeners
   * later.
   */
  private View maskLayerView;
  private View showExamDetailView;
  private View linSubView;
  private View finishActivityRlView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set; otherwise the
   * first required lookup below fails.
   */
  public MockExamActivity_ViewBinding(MockExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MockExamActivity_ViewBinding(final MockExamActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view has another type; the quoted
    // text only names the field in that message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleTextTv, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mask_layer, "field 'maskLayer' and method 'onViewClicked'");
    target.maskLayer = Utils.castView(view, R.id.mask_layer, "field 'maskLayer'", LinearLayout.class);
    maskLayerView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // onViewClicked is not run twice for one double tap.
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
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rightNumTv = Utils.findRequiredViewAsType(source, R.id.rightNumTv, "field 'rightNumTv'", TextView.class);
    target.rongNumTv = Utils.findRequiredViewAsType(source, R.id.rongNumTv, "field 'rongNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sub, "field 'linSub' and method 'onViewClicked'");
    target.linSub = Utils.castView(view, R.id.lin_sub, "field 'linSub'", LinearLayout.class);
    linSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click, with no field on the activity, so the reference kept
    // here is the only way unbind() can reach it.
    view = Utils.findRequiredView(source, R.id.finishActivityRl, "method 'onViewClicked'");
    finishActivityRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MockExamActivity target = this.target;
    // A second unbind() fails here instead of calling methods on the listener views, which are
    // already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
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
    target.linSub = null;

    // Each anonymous listener holds the activity through the captured target, so it is cleared for
    // the views that may outlive the activity.
    maskLayerView.setOnClickListener(null);
    maskLayerView = null;
    showExamDetailView.setOnClickListener(null);
    showExamDetailView = null;
    linSubView.setOnClickListener(null);
    linSubView = null;
    finishActivityRlView.setOnClickListener(null);
    finishActivityRlView = null;
  }
}
