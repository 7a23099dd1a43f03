// Stand-in for haibin CalendarView (com.haibin.calendarview), written for this project: a vertical LinearLayout
// around the CalendarView (and the content below it). It only keeps the expanded / shrunk state: shrink() clears
// the flag and the month grid stays as it is, so every day of the month can still be picked.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean mExpand = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void shrink() {
        mExpand = false;
    }
}
