package com.telvadex.learningshian.activitys.exam;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.base.BaseActivity;

/**
 * 顺序练习 / 专项练习 (skeleton, filled by the learning-tab issue)
 */
public class OrderPracticeActivity extends BaseActivity {
    TextView titleTextTv;
    RelativeLayout back;
    Button radioTypeBtn;
    Button mulityTypeBtn;
    Button judgeypeBtn;
    ViewPager viewPager;
    LinearLayout maskLayer;
    TextView finishNum;
    LinearLayout linRight;
    TextView unfinishNum;
    LinearLayout linRong;
    TextView currentNum;
    TextView totalNum;
    LinearLayout showExamDetail;
    RelativeLayout toolLayout;
    ViewPager numViewPager;
    LinearLayout recyclerLayout;
    RelativeLayout toolLayer;
    LinearLayout indicatorLayout;
    RelativeLayout subData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_practice;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void onResumeAction() {
    }

    void onViewClicked(View view) {
    }
}
