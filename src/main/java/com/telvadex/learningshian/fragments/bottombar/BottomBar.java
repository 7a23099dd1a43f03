/*
 * Lays out tabs in a row and keeps one of them highlighted, tracked by mCurrentPosition. Taps and
 * setCurrentItem both go through selectTab, which moves the highlight and then notifies the
 * listener, if one is set.
 */
package com.telvadex.learningshian.fragments.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：横向排列的 BottomBarTab，每个标签等宽。
 * The first tab added starts selected. Tapping another tab (or setCurrentItem) selects it and
 * reports onTabSelected(position, prevPosition) then onTabUnselected(prevPosition); tapping the
 * selected tab reports onTabReselected(position).
 */
public class BottomBar extends LinearLayout {
    private List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        // A tab's index is the list size when it is added, and its click handler keeps that index,
        // so tabs must be added in display order; the list is never reordered.
        final int position = mTabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position);
            }
        });
        tab.setSelected(position == mCurrentPosition);
        mTabs.add(tab);
        // Width 0 with weight 1 splits the bar's width evenly, so with four tabs each one gets a
        // quarter.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.mListener = onTabSelectedListener;
    }

    /**
     * 选中某个标签，和点击该标签的效果相同
     */
    public void setCurrentItem(int position) {
        selectTab(position);
    }

    private void selectTab(int position) {
        // Choosing the current position changes nothing on screen and only reports a reselect.
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        // position must be a valid index or List.get throws. Example: current 0, tap 2: tab 0 is
        // cleared, tab 2 is highlighted, mCurrentPosition becomes 2, then onTabSelected(2, 0) and
        // onTabUnselected(0) run.
        int prevPosition = mCurrentPosition;
        mTabs.get(prevPosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        // Updated before the listener runs, so a listener that calls setCurrentItem already sees
        // the new position.
        mCurrentPosition = position;
        if (mListener != null) {
            mListener.onTabSelected(position, prevPosition);
            mListener.onTabUnselected(prevPosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prevPosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
