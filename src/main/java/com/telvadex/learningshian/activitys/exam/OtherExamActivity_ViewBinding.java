/*
 * Binds the exam screen's views into the fields of an OtherExamActivity and wires six of them to
 * its single onViewClicked handler. The constructor looks up each view by id under a root view,
 * failing with an IllegalStateException if one is missing or of the wrong type. It keeps the
 * clickable views in private fields of its own. unbind later clears every activity field it set
 * and detaches those click listeners, so it can run only once per binding.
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

public class OtherExamActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private OtherExamActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity's field, so unbind can still
   * remove its listener after the activity fields have been nulled.
   */
  private View backView;

  private View radioTypeBtnView;

  private View mulityTypeBtnView;

  private View judgeypeBtnView;

  private View maskLayerView;

  private View showExamDetailView;

  public OtherExamActivity_ViewBinding(OtherExamActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public OtherExamActivity_ViewBinding(final OtherExamActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextTv = Utils.findRequiredViewAsType(source, R.id.titleTextTv, "field 'titleTextTv'", TextView.class);
    // The description string names the field and method and only feeds the error message thrown
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is still
    // pending, so a fast double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the same method with the clicked view, so any per-button
        // behaviour has to come from checking that view's id.
        target.onViewClicked(clicked);
      }
    });
    target.subData = Utils.findRequiredViewAsType(source, R.id.subData, "field 'subData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.radioTypeBtn, "field 'radioTypeBtn' and method 'onViewClicked'");
    target.radioTypeBtn = Utils.castView(view, R.id.radioTypeBtn, "field 'radioTypeBtn'", Button.class);
    radioTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mulityTypeBtn, "field 'mulityTypeBtn' and method 'onViewClicked'");
    target.mulityTypeBtn = Utils.castView(view, R.id.mulityTypeBtn, "field 'mulityTypeBtn'", Button.class);
    mulityTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.judgeypeBtn, "field 'judgeypeBtn' and method 'onViewClicked'");
    target.judgeypeBtn = Utils.castView(view, R.id.judgeypeBtn, "field 'judgeypeBtn'", Button.class);
    judgeypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mask_layer, "field 'maskLayer' and method 'onViewClicked'");
    target.maskLayer = Utils.castView(view, R.id.mask_layer, "field 'maskLayer'", LinearLayout.class);
    maskLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.finishNum = Utils.findRequiredViewAsType(source, R.id.finish_num, "field 'finishNum'", TextView.class);
    target.linRight = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    target.unfinishNum = Utils.findRequiredViewAsType(source, R.id.unfinish_num, "field 'unfinishNum'", TextView.class);
    target.linRong = Utils.findRequiredViewAsType(source, R.id.lin_rong, "field 'linRong'", LinearLayout.class);
    target.currentNum = Utils.findRequiredViewAsType(source, R.id.current_num, "field 'currentNum'", TextView.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'totalNum'", TextView.class);
    // The layout id show_ExamDetail and the field showExamDetail are spelled differently, so
    // renaming either side means changing this lookup too.
    view = Utils.findRequiredView(source, R.id.show_ExamDetail, "field 'showExamDetail' and method 'onViewClicked'");
    target.showExamDetail = Utils.castView(view, R.id.show_ExamDetail, "field 'showExamDetail'", LinearLayout.class);
    showExamDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolLayout = Utils.findRequiredViewAsType(source, R.id.tool_layout, "field 'toolLayout'", RelativeLayout.class);
    target.numViewPager = Utils.findRequiredViewAsType(source, R.id.exam_recoderNum_viewPager, "field 'numViewPager'", ViewPager.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicatorLayout, "field 'indicatorLayout'", LinearLayout.class);
    target.recyclerLayout = Utils.findRequiredViewAsType(source, R.id.recyclerLayout, "field 'recyclerLayout'", LinearLayout.class);
    target.toolLayer = Utils.findRequiredViewAsType(source, R.id.tool_layer, "field 'toolLayer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OtherExamActivity target = this.target;
    // Clearing target before the rest of the work makes a second call fail fast instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextTv = null;
    target.back = null;
    target.subData = null;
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
    target.indicatorLayout = null;
    target.recyclerLayout = null;
    target.toolLayer = null;

    // The anonymous listeners capture target, so removing them keeps a view that outlives the
    // activity from holding on to it.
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
  }
}
