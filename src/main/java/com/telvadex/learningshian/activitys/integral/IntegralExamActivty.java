package com.telvadex.learningshian.activitys.integral;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.base.BaseActivity;
import com.telvadex.learningshian.widgets.customview.ControlLeftSlidingViewpager;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分考试 (skeleton, filled by the unopened-screens issue)
 */
public class IntegralExamActivty extends BaseActivity {
    LinearLayout maskLayer;
    LinearLayout linRight;
    LinearLayout linRong;
    TextView currentNum;
    TextView totalNum;
    LinearLayout showExamDetail;
    RelativeLayout toolLayout;
    LinearLayout recyclerLinearlayout;
    RecyclerView examRecoderRecycler;
    RelativeLayout toolLayer;
    ControlLeftSlidingViewpager viewPager;
    TextView rightNumTv;
    TextView rongNumTv;
    TextView titleTextTv;
    RelativeLayout finishActivityRl;

    private Map<Integer, String> mapAnswer = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_exam;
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

    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    public Map<Integer, String> getMapAnswer() {
        return mapAnswer;
    }
}
