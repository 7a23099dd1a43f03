/*
 * Connects the fragment's nine view fields to the views of its inflated layout by resource id and
 * releases them again. The constructor performs all the lookups, and unbind sets every field back
 * to null, after which the fragment must not use them.
 */
package com.telvadex.learningshian.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvadex.learningshian.R;

public class MemberLearningFragment_ViewBinding implements Unbinder {

  private MemberLearningFragment target;

  /**
   * Every lookup is required: findRequiredViewAsType throws if the id is missing or the view is
   * not of the given class, and the quoted field name appears in that error.
   */
  public MemberLearningFragment_ViewBinding(MemberLearningFragment target, View source) {
    this.target = target;

    target.sequentialPracticeLl = Utils.findRequiredViewAsType(source, R.id.sequentialPracticeLl, "field 'sequentialPracticeLl'", LinearLayout.class);
    target.specialExercisesLl = Utils.findRequiredViewAsType(source, R.id.specialExercisesLl, "field 'specialExercisesLl'", LinearLayout.class);
    target.errorExerciseLl = Utils.findRequiredViewAsType(source, R.id.errorExerciseLl, "field 'errorExerciseLl'", LinearLayout.class);
    target.puzzleConqueringLl = Utils.findRequiredViewAsType(source, R.id.puzzleConqueringLl, "field 'puzzleConqueringLl'", LinearLayout.class);
    target.mockExamRl = Utils.findRequiredViewAsType(source, R.id.mockExamRl, "field 'mockExamRl'", LinearLayout.class);
    target.showExamRecordTv = Utils.findRequiredViewAsType(source, R.id.showExamRecordTv, "field 'showExamRecordTv'", TextView.class);
    target.latestScoreTv = Utils.findRequiredViewAsType(source, R.id.latestScoreTv, "field 'latestScoreTv'", TextView.class);
    target.formExamBtn = Utils.findRequiredViewAsType(source, R.id.formExamBtn, "field 'formExamBtn'", Button.class);
    target.startFormExamTimeTv = Utils.findRequiredViewAsType(source, R.id.startFormExamTimeTv, "field 'startFormExamTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberLearningFragment target = this.target;
    // Because target is cleared first, a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sequentialPracticeLl = null;
    target.specialExercisesLl = null;
    target.errorExerciseLl = null;
    target.puzzleConqueringLl = null;
    target.mockExamRl = null;
    target.showExamRecordTv = null;
    target.latestScoreTv = null;
    target.formExamBtn = null;
    target.startFormExamTimeTv = null;
  }
}
