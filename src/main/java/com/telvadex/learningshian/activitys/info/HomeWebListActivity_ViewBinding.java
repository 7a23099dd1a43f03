/*
 * Binds HomeWebListActivity's views by id: the recycler and the refresh layout go into the
 * activity's fields, and finishActivityRl gets a click listener that calls onFinish. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set; a missing view makes the required-view lookups throw. unbind reverses each step and may
 * run only once.
 */
package com.telvadex.learningshian.activitys.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvadex.learningshian.R;

public class HomeWebListActivity_ViewBinding implements Unbinder {
  private HomeWebListActivity target;

  private View finishActivityRlView;

  @UiThread
  public HomeWebListActivity_ViewBinding(HomeWebListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWebListActivity_ViewBinding(final HomeWebListActivity target, View source) {
    this.target = target;

    View view;
    target.listItemRecycler = Utils.findRequiredViewAsType(source, R.id.list_item_recycler, "field 'listItemRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.finishActivityRl, "method 'onFinish'");
    finishActivityRlView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls onFinish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWebListActivity target = this.target;
    // target is cleared by the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItemRecycler = null;
    target.mRefreshLayout = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // at the activity.
    finishActivityRlView.setOnClickListener(null);
    finishActivityRlView = null;
  }
}
