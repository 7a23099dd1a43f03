package com.telvadex.learningshian.activitys.exam;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 模拟考试 (skeleton, filled by the learning-tab issue)
 */
public class MockExamActivity extends BaseActivity {
    TextView titleText;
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
    ViewPager viewPager;
    TextView rightNumTv;
    TextView rongNumTv;
    LinearLayout linSub;

    public boolean isExamFinish;
    private Map<Integer, String> mapAnswer = new HashMap<>();
    private Map<Integer, Integer> mapEveryItemScore = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mock_exam;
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

    public Map<Integer, Integer> getMapEveryItemScore() {
        return mapEveryItemScore;
    }
}
