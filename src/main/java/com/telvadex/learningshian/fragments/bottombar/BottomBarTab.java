/*
 * Builds a vertical tab from a 24dp icon and a 12sp title, and swaps the icon resource and the
 * title colour whenever its selected state changes.
 */
package com.telvadex.learningshian.fragments.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部导航栏的一个标签：图标在上，标题在下。
 * Selected shows the selected icon and a #7B79FF title; unselected shows the default icon and a
 * #999999 title.
 */
public class BottomBarTab extends LinearLayout {
    private ImageView mIcon;
    private TextView mTitle;
    private int mSelectedIconRes;
    private int mDefaultIconRes;

    public BottomBarTab(Context context, int selectedIconRes, int defaultIconRes, String title) {
        super(context);
        this.mSelectedIconRes = selectedIconRes;
        this.mDefaultIconRes = defaultIconRes;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Sizes are given in dp and turned into pixels by dp2px, so the tab keeps the same
        // physical size at every screen density.
        setPadding(0, dp2px(5), 0, dp2px(5));

        //图标
        mIcon = new ImageView(context);
        addView(mIcon, new LayoutParams(dp2px(24), dp2px(24)));

        //标题
        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp2px(2);
        addView(mTitle, titleParams);

        // Called last because setSelected uses mIcon and mTitle; it shows the default icon and the
        // grey title.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        // Calling super keeps the View's own selected state, which isSelected and drawable
        // selectors read, in step with the icon and colour.
        super.setSelected(selected);
        if (selected) {
            mIcon.setImageResource(mSelectedIconRes);
            mTitle.setTextColor(Color.parseColor("#7B79FF"));
        } else {
            mIcon.setImageResource(mDefaultIconRes);
            mTitle.setTextColor(Color.parseColor("#999999"));
        }
    }

    private int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 5dp at density 1.5 gives 7.5 +
        // 0.5 = 8, cast to 8 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
