/*
 * Binds the views of VertifyRealNameActivity's layout to the activity's fields and sends clicks on
 * fourteen of them to the single target.onViewClicked method, then undoes both in unbind. The
 * constructor looks up each view by resource id, casts it to the field's type and assigns it
 * straight into the activity. For every clickable view it also keeps its own reference, so that
 * unbind can detach the listener later. One instance binds once and may be unbound once, because a
 * second unbind throws.
 */
package com.telvadex.learningshian.activitys.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvadex.learningshian.R;

public class VertifyRealNameActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null from construction until unbind, and null
   * afterwards is what marks the bindings as cleared.
   */
  private VertifyRealNameActivity target;

  /**
   * Each of these fields holds the view that received a click listener, separate from the
   * activity's typed field. This lets unbind remove the listener even after it has nulled the
   * activity's references.
   */
  private View imageChangeClickView;
  private View entNameChangeClickView;
  private View idCardChangeClickView;
  private View industryChangeClickView;
  private View postChangeClickView;
  private View areaChangeClickView1;
  private View areaChangeClickView2;
  private View logoutClickView;
  private View userNameChangeClickView;
  private View postChangeClickView2;
  private View educationChangeClickView;
  private View stateChangeClickView;
  private View selectedCityClickView;
  private View selectedTownClickView;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set, because every lookup below is required and fails if its id is not found under that root.
   */
  public VertifyRealNameActivity_ViewBinding(VertifyRealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted strings name the field, and the method where there is one, and are only used to
   * describe a lookup or cast that fails. The activity is passed in as final because each
   * anonymous listener below captures it.
   */
  public VertifyRealNameActivity_ViewBinding(final VertifyRealNameActivity target, View source) {
    this.target = target;

    target.userHeaderImage = Utils.findRequiredViewAsType(source, R.id.userHeaderImage, "field 'userHeaderImage'", ImageView.class);
    View view;
    // Finds the view and casts it in two steps because the same untyped view is used twice. It is
    // cast into the activity's TextView field and also kept in imageChangeClickView, where it
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.imageChangeTv, "field 'imageChangeTv' and method 'onViewClicked'");
    target.imageChangeTv = Utils.castView(view, R.id.imageChangeTv, "field 'imageChangeTv'", TextView.class);
    imageChangeClickView = view;
    // Every clickable view gets its own debouncing listener, and all of them forward to the same
    // onViewClicked. That method therefore has to tell the sources apart, for example by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // nameEt and nameChangeTv are only assigned, with no listener. So a tap on nameChangeTv is not
    // routed to onViewClicked, unlike the other *ChangeTv views.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.nameChangeTv = Utils.findRequiredViewAsType(source, R.id.nameChangeTv, "field 'nameChangeTv'", TextView.class);
    target.entNameEt = Utils.findRequiredViewAsType(source, R.id.entNameEt, "field 'entNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.entNameChangeTv, "field 'entNameChangeTv' and method 'onViewClicked'");
    target.entNameChangeTv = Utils.castView(view, R.id.entNameChangeTv, "field 'entNameChangeTv'", TextView.class);
    entNameChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each pair below follows the same order: first the EditText is bound, then its change
    // TextView is bound and made clickable.
    target.idCardEt = Utils.findRequiredViewAsType(source, R.id.idCardEt, "field 'idCardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.idCardChangeTv, "field 'idCardChangeTv' and method 'onViewClicked'");
    target.idCardChangeTv = Utils.castView(view, R.id.idCardChangeTv, "field 'idCardChangeTv'", TextView.class);
    idCardChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.industryEt = Utils.findRequiredViewAsType(source, R.id.industryEt, "field 'industryEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.industryChangeTv, "field 'industryChangeTv' and method 'onViewClicked'");
    target.industryChangeTv = Utils.castView(view, R.id.industryChangeTv, "field 'industryChangeTv'", TextView.class);
    industryChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.postEt = Utils.findRequiredViewAsType(source, R.id.postEt, "field 'postEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.postChangeTv, "field 'postChangeTv' and method 'onViewClicked'");
    target.postChangeTv = Utils.castView(view, R.id.postChangeTv, "field 'postChangeTv'", TextView.class);
    postChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two area rows repeat the pattern with the suffixes 1 and 2. Each suffix has its own
    // stored click view, areaChangeClickView1 or areaChangeClickView2, and unbind has to clear
    // both of them.
    target.areaEt1 = Utils.findRequiredViewAsType(source, R.id.areaEt1, "field 'areaEt1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.areaChangeTv1, "field 'areaChangeTv1' and method 'onViewClicked'");
    target.areaChangeTv1 = Utils.castView(view, R.id.areaChangeTv1, "field 'areaChangeTv1'", TextView.class);
    areaChangeClickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.areaEt2 = Utils.findRequiredViewAsType(source, R.id.areaEt2, "field 'areaEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.areaChangeTv2, "field 'areaChangeTv2' and method 'onViewClicked'");
    target.areaChangeTv2 = Utils.castView(view, R.id.areaChangeTv2, "field 'areaChangeTv2'", TextView.class);
    areaChangeClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // logoutBtn is cast to Button rather than TextView, but its clicks still go to the same
    // onViewClicked as the text views.
    view = Utils.findRequiredView(source, R.id.logoutBtn, "field 'logoutBtn' and method 'onViewClicked'");
    target.logoutBtn = Utils.castView(view, R.id.logoutBtn, "field 'logoutBtn'", Button.class);
    logoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.userNameEt, "field 'userNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.userNameChangeTv, "field 'userNameChangeTv' and method 'onViewClicked'");
    target.userNameChangeTv = Utils.castView(view, R.id.userNameChangeTv, "field 'userNameChangeTv'", TextView.class);
    userNameChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // postEt2 and postChangeTv2 form a second post row. Its click view is kept in
    // postChangeClickView2, which is separate from postChangeClickView.
    target.postEt2 = Utils.findRequiredViewAsType(source, R.id.postEt2, "field 'postEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.postChangeTv2, "field 'postChangeTv2' and method 'onViewClicked'");
    target.postChangeTv2 = Utils.castView(view, R.id.postChangeTv2, "field 'postChangeTv2'", TextView.class);
    postChangeClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.educationEt = Utils.findRequiredViewAsType(source, R.id.educationEt, "field 'educationEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.educationChangeTv, "field 'educationChangeTv' and method 'onViewClicked'");
    target.educationChangeTv = Utils.castView(view, R.id.educationChangeTv, "field 'educationChangeTv'", TextView.class);
    educationChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stateEt = Utils.findRequiredViewAsType(source, R.id.stateEt, "field 'stateEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.stateChangeTv, "field 'stateChangeTv' and method 'onViewClicked'");
    target.stateChangeTv = Utils.castView(view, R.id.stateChangeTv, "field 'stateChangeTv'", TextView.class);
    stateChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ly_address is bound as a plain field with no listener.
    target.ly_address = Utils.findRequiredViewAsType(source, R.id.ly_address, "field 'ly_address'", LinearLayout.class);
    // The city and town selectors are the last two clickable views. Like the others, they forward
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.selectedCityTv, "field 'selectedCityTv' and method 'onViewClicked'");
    target.selectedCityTv = Utils.castView(view, R.id.selectedCityTv, "field 'selectedCityTv'", TextView.class);
    selectedCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectedTownTv, "field 'selectedTownTv' and method 'onViewClicked'");
    target.selectedTownTv = Utils.castView(view, R.id.selectedTownTv, "field 'selectedTownTv'", TextView.class);
    selectedTownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then nulled before anything else is cleared. A repeated
    // call therefore finds null and throws instead of clearing twice.
    VertifyRealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is set back to null here, 28 in all. Any
    // field added to the constructor must also be added to this list.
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
    target.logoutBtn = null;
    target.userNameEt = null;
    target.userNameChangeTv = null;
    target.postEt2 = null;
    target.postChangeTv2 = null;
    target.educationEt = null;
    target.educationChangeTv = null;
    target.stateEt = null;
    target.stateChangeTv = null;
    target.ly_address = null;
    target.selectedCityTv = null;
    target.selectedTownTv = null;

    // Each stored view has its listener removed before the reference is dropped. The listeners
    // capture the activity, so leaving them attached would keep it reachable through the view
    // tree. These calls assume the constructor ran to completion, since every stored view is
    // dereferenced without a null check.
    imageChangeClickView.setOnClickListener(null);
    imageChangeClickView = null;
    entNameChangeClickView.setOnClickListener(null);
    entNameChangeClickView = null;
    idCardChangeClickView.setOnClickListener(null);
    idCardChangeClickView = null;
    industryChangeClickView.setOnClickListener(null);
    industryChangeClickView = null;
    postChangeClickView.setOnClickListener(null);
    postChangeClickView = null;
    areaChangeClickView1.setOnClickListener(null);
    areaChangeClickView1 = null;
    areaChangeClickView2.setOnClickListener(null);
    areaChangeClickView2 = null;
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
    userNameChangeClickView.setOnClickListener(null);
    userNameChangeClickView = null;
    postChangeClickView2.setOnClickListener(null);
    postChangeClickView2 = null;
    educationChangeClickView.setOnClickListener(null);
    educationChangeClickView = null;
    stateChangeClickView.setOnClickListener(null);
    stateChangeClickView = null;
    selectedCityClickView.setOnClickListener(null);
    selectedCityClickView = null;
    selectedTownClickView.setOnClickListener(null);
    selectedTownClickView = null;
  }
}
