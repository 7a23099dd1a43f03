/*
 * Shows a two-tab ranking screen: a dated header, two buttons acting as tabs and a ViewPager whose
 * page changes restyle the buttons and post the selected tab over EventBus. The view fields are
 * package-private and are assigned by IntegralRankActivity_ViewBinding. tabFlag holds the selected
 * tab as 1 or 2 and is shared by two sides. The button handlers read it to skip a jump to the page
 * already shown, and the page listener updates it after each page change.
 */
package com.telvadex.learningshian.activitys.integral;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.base.BaseActivity;
import com.telvadex.learningshian.fragments.integral.adapter.IntegralRankAdapter;
import com.telvadex.learningshian.fragments.integral.event.IntegralRankTabEvent;
import com.telvadex.learningshian.tools.StatusBarUtil;
import com.telvadex.learningshian.tools.commonutils.AppDateMgr;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

public class IntegralRankActivity extends BaseActivity {
    TextView integralRankDateTv;
    Button entRankBtn;
    Button cityRankBtn;
    AppBarLayout appbar;
    ViewPager mViewPager;
    CoordinatorLayout mainContent;
    /**
     * 1 while the first button is highlighted, 2 for the second; it starts at 1 to match the
     * ViewPager's first page, index 0.
     */
    private int tabFlag = 1;

    @Override
    protected void initWindow() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setLightMode(this);
        setCommonTitle("积分排名");
        // Prefixes the layout's text with today's date in AppDateMgr.YYYYMMDD_FORMAT and a space,
        // so a header text T becomes "<date> T". The date is read once, when the view is set up.
        integralRankDateTv.setText(AppDateMgr.date2String(new Date(), AppDateMgr.YYYYMMDD_FORMAT) + " " + integralRankDateTv.getText());
    }

    @Override
    protected void onResumeAction() {
        if (mViewPager.getAdapter() != null) return; // once: a new adapter would reset the page
        entRankBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when the first tab is already selected. Otherwise moving to page 0
                // triggers onPageSelected, which restyles the buttons and posts the event, so this
                // handler changes no state itself.
                if (tabFlag == 1) {
                    return;
                } else {
                    mViewPager.setCurrentItem(0);
                }
            }
        });
        cityRankBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabFlag == 2) {
                    return;
                } else {
                    mViewPager.setCurrentItem(1);
                }
            }
        });
        mViewPager.setAdapter(new IntegralRankAdapter(getSupportFragmentManager()));
        mViewPager.setOffscreenPageLimit(2);
        // A single listener is set here, so the restyling and event posting below happen only
        // through page changes, whether they come from a swipe or a button.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Maps the page index to a 1-based tab position: page 0 posts 1 and page 1 posts
                // 2, the same values tabFlag uses; any other index posts nothing and changes no
                // style.
                if (i == 0) {
                    IntegralRankTabEvent integralRankTabEvent = new IntegralRankTabEvent();
                    integralRankTabEvent.setPosition(1);
                    EventBus.getDefault().post(integralRankTabEvent);
                    setTabSelect1();
                } else if (i == 1) {
                    IntegralRankTabEvent integralRankTabEvent = new IntegralRankTabEvent();
                    integralRankTabEvent.setPosition(2);
                    EventBus.getDefault().post(integralRankTabEvent);
                    setTabSelect2();
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Highlights the first button and dims the second using the paired half-rectangle drawables,
     * then records tabFlag 1. setTabSelect2 mirrors this exactly, and the two must stay in step so
     * only one button ever looks selected.
     */
    private void setTabSelect1() {
        entRankBtn.setTextColor(Color.WHITE);
        entRankBtn.setBackgroundResource(R.drawable.integralrank_left_halfrect_orange_shape);
        cityRankBtn.setTextColor(Color.parseColor("#FD5741"));
        cityRankBtn.setBackgroundResource(R.drawable.integralrank_right_halfrect_cancel_shape);
        tabFlag = 1;
    }

    private void setTabSelect2() {
        entRankBtn.setTextColor(Color.parseColor("#FD5741"));
        entRankBtn.setBackgroundResource(R.drawable.integralrank_left_halfrect_cancel_shape);
        cityRankBtn.setTextColor(Color.WHITE);
        cityRankBtn.setBackgroundResource(R.drawable.integralrank_right_halfrect_orange_shape);
        tabFlag = 2;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_rank;
    }

}
