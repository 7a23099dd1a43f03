/*
 * Looks up the six views of the score query screen under a root view and stores them in the
 * activity's fields, failing with an IllegalStateException if an id is missing or has the wrong
 * type. unbind nulls those fields and may run only once.
 */
package com.telvadex.learningshian.activitys.exam;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvadex.learningshian.R;

public class ScoreQueryActivity_ViewBinding implements Unbinder {
  private ScoreQueryActivity target;

  public ScoreQueryActivity_ViewBinding(ScoreQueryActivity target) {
    // Searches the window's decor view, so all six ids must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreQueryActivity_ViewBinding(ScoreQueryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.currentSelectDayTv = Utils.findRequiredViewAsType(source, R.id.currentSelectDayTv, "field 'currentSelectDayTv'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodataLayout, "field 'nodataLayout'", LinearLayout.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
  }

  @Override
  public void unbind() {
    ScoreQueryActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.currentSelectDayTv = null;
    target.calendarView = null;
    target.nodataLayout = null;
    target.calendarLayout = null;
  }
}
