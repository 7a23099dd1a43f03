/*
 * Connects PersonalInformationFragment's view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each id in the given root view, checks its type, and
 * writes it into the same-named field. unbind sets those fields back to null so the fragment no
 * longer holds the views. The binding keeps its target only between these two calls, and a second
 * unbind throws.
 */
package com.telvadex.learningshian.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvadex.learningshian.R;

public class PersonalInformationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null as its already-cleared
   * marker.
   */
  private PersonalInformationFragment target;

  public PersonalInformationFragment_ViewBinding(PersonalInformationFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, naming the field in
    // the message, so the layout ids and the field types have to match the fragment's
    // declarations.
    target.settingDetailIv = Utils.findRequiredViewAsType(source, R.id.settingDetailIv, "field 'settingDetailIv'", ImageView.class);
    target.entNameTv = Utils.findRequiredViewAsType(source, R.id.entNameTv, "field 'entNameTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.vipSignsIv = Utils.findRequiredViewAsType(source, R.id.vipSignsIv, "field 'vipSignsIv'", ImageView.class);
    target.showInfoTv = Utils.findRequiredViewAsType(source, R.id.showInfoTv, "field 'showInfoTv'", TextView.class);
    target.userHeaderImage = Utils.findRequiredViewAsType(source, R.id.userHeaderImage, "field 'userHeaderImage'", ImageView.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.userInfoLayout, "field 'userInfoLayout'", FrameLayout.class);
    target.integralNumLl = Utils.findRequiredViewAsType(source, R.id.integralNumLl, "field 'integralNumLl'", LinearLayout.class);
    target.integralTotalTv = Utils.findRequiredViewAsType(source, R.id.integralTotalTv, "field 'integralTotalTv'", TextView.class);
    target.practiceNumLl = Utils.findRequiredViewAsType(source, R.id.practiceNumLl, "field 'practiceNumLl'", LinearLayout.class);
    target.finishTopicNumTv = Utils.findRequiredViewAsType(source, R.id.finishTopicNumTv, "field 'finishTopicNumTv'", TextView.class);
    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.totalNumTv, "field 'totalNumTv'", TextView.class);
    target.showVipServiceTv = Utils.findRequiredViewAsType(source, R.id.showVipServiceTv, "field 'showVipServiceTv'", TextView.class);
    target.openMembershipBtn = Utils.findRequiredViewAsType(source, R.id.openMembershipBtn, "field 'openMembershipBtn'", Button.class);
    target.scoreSearchRl = Utils.findRequiredViewAsType(source, R.id.scoreSearchRl, "field 'scoreSearchRl'", LinearLayout.class);
    target.realNameLl = Utils.findRequiredViewAsType(source, R.id.realNameLl, "field 'realNameLl'", LinearLayout.class);
    target.makeComplaintsLl = Utils.findRequiredViewAsType(source, R.id.makeComplaintsLl, "field 'makeComplaintsLl'", LinearLayout.class);
    target.aboutUsLl = Utils.findRequiredViewAsType(source, R.id.aboutUsLl, "field 'aboutUsLl'", LinearLayout.class);
    target.contactUsLl = Utils.findRequiredViewAsType(source, R.id.contactUsLl, "field 'contactUsLl'", LinearLayout.class);
    target.ly_my_certificate = Utils.findRequiredViewAsType(source, R.id.ly_my_certificate, "field 'ly_my_certificate'", LinearLayout.class);
    target.operation = Utils.findRequiredViewAsType(source, R.id.operation, "field 'operation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalInformationFragment target = this.target;
    // A second call throws instead of doing nothing, because the target was already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // points at the fragment.
    this.target = null;

    // Nulling every field lets the views be collected once the fragment's view is gone, while the
    // fragment object itself may live on.
    target.settingDetailIv = null;
    target.entNameTv = null;
    target.userNameTv = null;
    target.vipSignsIv = null;
    target.showInfoTv = null;
    target.userHeaderImage = null;
    target.userInfoLayout = null;
    target.integralNumLl = null;
    target.integralTotalTv = null;
    target.practiceNumLl = null;
    target.finishTopicNumTv = null;
    target.totalNumTv = null;
    target.showVipServiceTv = null;
    target.openMembershipBtn = null;
    target.scoreSearchRl = null;
    target.realNameLl = null;
    target.makeComplaintsLl = null;
    target.aboutUsLl = null;
    target.contactUsLl = null;
    target.ly_my_certificate = null;
    target.operation = null;
  }
}
