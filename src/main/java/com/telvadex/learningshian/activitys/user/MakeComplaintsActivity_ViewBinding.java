/*
 * Looks up MakeComplaintsActivity's views by id under a root view, assigns them to the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, so it must run after the layout has been set. A missing view, or one of the wrong
 * type, makes findRequiredViewAsType throw with the field named in the message.
 */
package com.telvadex.learningshian.activitys.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.widgets.customview.CustomRatingBar;

/**
 * Binds MakeComplaintsActivity's ten fields. Clicks are set in its initView.
 */
public class MakeComplaintsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MakeComplaintsActivity target;

  public MakeComplaintsActivity_ViewBinding(MakeComplaintsActivity target) {
    // Delegates with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MakeComplaintsActivity_ViewBinding(MakeComplaintsActivity target, View source) {
    this.target = target;

    // The string names the field in the exception thrown when the id is absent or the view is not
    // of the given class.
    target.complaintContentEt = Utils.findRequiredViewAsType(source, R.id.complaintContentEt, "field 'complaintContentEt'", EditText.class);
    target.quickComplaintBtn1 = Utils.findRequiredViewAsType(source, R.id.quickComplaintBtn1, "field 'quickComplaintBtn1'", Button.class);
    target.quickComplaintBtn2 = Utils.findRequiredViewAsType(source, R.id.quickComplaintBtn2, "field 'quickComplaintBtn2'", Button.class);
    target.quickComplaintBtn3 = Utils.findRequiredViewAsType(source, R.id.quickComplaintBtn3, "field 'quickComplaintBtn3'", Button.class);
    target.quickComplaintBtn4 = Utils.findRequiredViewAsType(source, R.id.quickComplaintBtn4, "field 'quickComplaintBtn4'", Button.class);
    target.quickComplaintBtn5 = Utils.findRequiredViewAsType(source, R.id.quickComplaintBtn5, "field 'quickComplaintBtn5'", Button.class);
    target.quickComplaintBtn6 = Utils.findRequiredViewAsType(source, R.id.quickComplaintBtn6, "field 'quickComplaintBtn6'", Button.class);
    target.subComplaintBtn = Utils.findRequiredViewAsType(source, R.id.subComplaintBtn, "field 'subComplaintBtn'", Button.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", CustomRatingBar.class);
  }

  @Override
  public void unbind() {
    MakeComplaintsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails on any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.complaintContentEt = null;
    target.quickComplaintBtn1 = null;
    target.quickComplaintBtn2 = null;
    target.quickComplaintBtn3 = null;
    target.quickComplaintBtn4 = null;
    target.quickComplaintBtn5 = null;
    target.quickComplaintBtn6 = null;
    target.subComplaintBtn = null;
    target.phoneEt = null;
    target.ratingBar = null;
  }
}
