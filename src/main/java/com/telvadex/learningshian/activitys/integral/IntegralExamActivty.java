package com.telvadex.learningshian.activitys.integral;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.adapter.QuestionPagerAdapter;
import com.telvadex.learningshian.adapter.examnavigation.IntegralTitleNumberAdapter;
import com.telvadex.learningshian.base.BaseActivity;
import com.telvadex.learningshian.base.BaseRequestCallBack;
import com.telvadex.learningshian.bean.exam.SubmitExamBean;
import com.telvadex.learningshian.fragments.event.LearningTimeEvent;
import com.telvadex.learningshian.tools.ToastUtils;
import com.telvadex.learningshian.widgets.customview.ControlLeftSlidingViewpager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分考试：一套积分考试试卷，只能向后翻页；交卷（examCompeleteTv）由服务器判分并按答对比例给学时，
 * 新的总学时以 LearningTimeEvent 通知。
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
    private QuestionPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_exam;
    }

    @Override
    protected void initView() {
        titleTextTv.setText("积分考试");
        adapter = new QuestionPagerAdapter(this, mapAnswer, false, null);
        adapter.load("3", "", viewPager, currentNum, totalNum);
        examRecoderRecycler.setLayoutManager(new GridLayoutManager(this, 6));
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void onResumeAction() {
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finishActivityRl:
                finish();
                break;
            case R.id.show_ExamDetail:
                showAnswerSheet(recyclerLinearlayout.getVisibility() != View.VISIBLE);
                break;
            case R.id.mask_layer:
                showAnswerSheet(false);
                break;
            case R.id.examCompeleteTv:
                adapter.submit("2", new BaseRequestCallBack() {
                    @Override
                    public void successEnd(String result) {
                        SubmitExamBean bean = new Gson().fromJson(result, SubmitExamBean.class);
                        if (!"success".equals(bean.getFlag())) {
                            ToastUtils.show(mcontext, bean.getMessage());
                            return;
                        }
                        rightNumTv.setText(bean.getRightNum() + "");
                        rongNumTv.setText(bean.getWrongNum() + "");
                        EventBus.getDefault().post(new LearningTimeEvent(bean.getTotalHours()));
                        showResultDialog("答对 " + bean.getRightNum() + " 题，答错 " + bean.getWrongNum() + " 题\n获得学时 " + bean.getHours(), true);
                    }
                });
                break;
        }
    }

    private void showAnswerSheet(boolean show) {
        maskLayer.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerLinearlayout.setVisibility(show ? View.VISIBLE : View.GONE);
        List<String> numbers = new ArrayList<>();
        for (int i = 1; i <= adapter.getCount(); i++) {
            numbers.add(i + "");
        }
        examRecoderRecycler.setAdapter(new IntegralTitleNumberAdapter(this, getResources().getDisplayMetrics().widthPixels / 6, numbers,
                new IntegralTitleNumberAdapter.OnItemClick() {
                    @Override
                    public void onNumItemClick(int position) {
                        viewPager.setCurrentItem(position);
                        showAnswerSheet(false);
                    }
                }));
    }

    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    public Map<Integer, String> getMapAnswer() {
        return mapAnswer;
    }
}
