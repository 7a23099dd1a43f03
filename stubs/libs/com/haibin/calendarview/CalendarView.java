// Stand-in for haibin CalendarView (com.haibin.calendarview), written for this project.
// Shows the current month as a title and a grid of day cells (TextViews whose text is the day number, weeks
// start on Sunday). Tapping a cell selects it and calls onCalendarSelect(day, true). The year never changes here.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {
    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearChangeListener;
    private TextView mSelectedCell;

    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub; the library calls it for a tap on a day outside the set
         * range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        /**
         * Stored but never called in this stub; the library calls it when the year shown changes.
         */
        void onYearChange(int year);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        final int year = getCurYear(), month = getCurMonth(), today = getCurDay();
        TextView title = cell(year + "年" + month + "月");
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));
        LinearLayout row = newRow();
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView head = cell(name);
            head.setTextColor(Color.parseColor("#999999"));
            row.addView(head, new LayoutParams(0, dp(32), 1));
        }
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < blanks + days || i % 7 != 0; i++) {
            if (i % 7 == 0) row = newRow();
            final int day = i - blanks + 1;
            final TextView c = cell(day >= 1 && day <= days ? String.valueOf(day) : "");
            row.addView(c, new LayoutParams(0, dp(40), 1));
            if (day < 1 || day > days) continue;
            c.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(c);
                    if (mSelectListener != null) mSelectListener.onCalendarSelect(new Calendar(year, month, day), true);
                }
            });
            if (day == today) select(c);
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        t.setTextColor(Color.parseColor("#333333"));
        return t;
    }

    private void select(TextView c) {
        if (mSelectedCell != null) {
            mSelectedCell.setBackgroundColor(Color.TRANSPARENT);
            mSelectedCell.setTextColor(Color.parseColor("#333333"));
        }
        mSelectedCell = c;
        c.setBackgroundColor(Color.parseColor("#7B79FF"));
        c.setTextColor(Color.WHITE);
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }
}
