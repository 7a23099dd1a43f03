/*
 * Binds the four annotated view fields of CourseSelectionFragment from the given root view when it
 * is constructed, and sets them back to null in unbind.
 */
package com.telvadex.learningshian.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvadex.learningshian.R;

public class CourseSelectionFragment_ViewBinding implements Unbinder {
    private CourseSelectionFragment target;

    @UiThread
    public CourseSelectionFragment_ViewBinding(CourseSelectionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or the view has another type, so a layout change shows up at bind time.
        target.searchCourseRl = Utils.findRequiredViewAsType(source, R.id.searchCourseRl, "field 'searchCourseRl'", RelativeLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.courseViewPage = Utils.findRequiredViewAsType(source, R.id.courseViewPage, "field 'courseViewPage'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseSelectionFragment target = this.target;
        // A second unbind throws. Nulling target first means the fields are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchCourseRl = null;
        target.coordinatorLayout = null;
        target.tabLayout = null;
        target.courseViewPage = null;
    }
}
