/*
 * Drives an exam screen. loadPaper fetches a paper into a QuestionPagerAdapter in exam mode, and
 * the adapter records each tapped answer in mapAnswer by question number. The answer sheet is a
 * six-column grid of numbers whose cell adapter subclasses replace; tapping a number moves the
 * pager and hides the sheet. submit scores locally, fills mapEveryItemScore and reveals right and
 * wrong on every page. submitToServer lets the server score and passes a successful result to the
 * onScored hook. initView uses titleText and viewPager at once, so the bound fields must already
 * be set when it runs.
 */
package com.telvadex.learningshian.activitys.exam;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.adapter.QuestionPagerAdapter;
import com.telvadex.learningshian.adapter.examnavigation.MockExamNavigationAdapter;
import com.telvadex.learningshian.base.BaseActivity;
import com.telvadex.learningshian.base.BaseRequestCallBack;
import com.telvadex.learningshian.bean.exam.QuestionBean;
import com.telvadex.learningshian.bean.exam.SubmitExamBean;
import com.telvadex.learningshian.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模拟考试：题库中抽一套试卷，答案记入 getMapAnswer()；交卷时逐题判分记入 getMapEveryItemScore()，
 * 答题卡按对错着色（MockExamNavigationAdapter），显示对错题数和得分。视图字段公开：积分考试（另一包）的绑定也要设置它们。
 */
public class MockExamActivity extends BaseActivity {
    public TextView titleText;
    public LinearLayout maskLayer;
    public LinearLayout linRight;
    public LinearLayout linRong;
    public TextView currentNum;
    public TextView totalNum;
    public LinearLayout showExamDetail;
    public RelativeLayout toolLayout;
    public LinearLayout recyclerLinearlayout;
    public RecyclerView examRecoderRecycler;
    public RelativeLayout toolLayer;
    public ViewPager viewPager;
    public TextView rightNumTv;
    public TextView rongNumTv;
    public LinearLayout linSub;

    /**
     * Becomes true in submit or a subclass's onScored and is never set back to false here.
     */
    public boolean isExamFinish;
    /**
     * Keyed by question number starting at 1. The adapter receives this same map and writes into
     * it directly.
     */
    private Map<Integer, String> mapAnswer = new HashMap<>();
    /**
     * Points per question after a local submit, keyed by question number from 1; a wrong or
     * unanswered question gets 0.
     */
    private Map<Integer, Integer> mapEveryItemScore = new HashMap<>();
    /**
     * Replaced by every loadPaper call; it is protected so subclasses can reach the loaded
     * questions.
     */
    protected QuestionPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mock_exam;
    }

    @Override
    protected void initView() {
        titleText.setText("模拟考试");
        loadPaper("1");
    }

    //type1 "1" 模拟试卷，"2" 正式试卷
    protected void loadPaper(String type1) {
        // Passing mapAnswer shares it with the adapter, so taps show up here without copying. Exam
        // mode with no listener means nothing is marked or counted while answering.
        adapter = new QuestionPagerAdapter(this, mapAnswer, false, null);
        adapter.load(type1, "", viewPager, currentNum, totalNum);
        // Six columns match the cell width of screen width / 6 that showAnswerSheet gives the cell
        // adapter.
        examRecoderRecycler.setLayoutManager(new GridLayoutManager(this, 6));
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void onResumeAction() {
    }

    protected void onViewClicked(View view) {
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
            case R.id.lin_sub:
                submit();
                break;
        }
    }

    /**
     * Builds a fresh number list and cell adapter on every call, even when hiding, so the grid
     * always reflects the current paper. An empty paper gives an empty grid.
     */
    private void showAnswerSheet(boolean show) {
        maskLayer.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerLinearlayout.setVisibility(show ? View.VISIBLE : View.GONE);
        List<String> numbers = new ArrayList<>();
        for (int i = 1; i <= adapter.getCount(); i++) {
            numbers.add(i + "");
        }
        // On a screen 1080 pixels wide each cell gets 180 pixels; integer division drops any
        // remainder.
        examRecoderRecycler.setAdapter(getNavigationAdapter(getResources().getDisplayMetrics().widthPixels / 6, numbers));
    }

    /**
     * Subclasses override this to supply their own cell adapter. Each version routes a tapped
     * cell's position to showQuestion.
     */
    protected RecyclerView.Adapter getNavigationAdapter(int width, List<String> numbers) {
        return new MockExamNavigationAdapter(this, width, numbers, new MockExamNavigationAdapter.OnItemClick() {
            @Override
            public void onNumItemClick(int position) {
                showQuestion(position);
            }
        });
    }

    protected void showQuestion(int position) {
        viewPager.setCurrentItem(position);
        showAnswerSheet(false);
    }

    //交卷：逐题判分，答题卡按对错着色并显示
    protected void submit() {
        // Each question is checked with QuestionBean.isRight against the answer stored under
        // number i + 1. An unanswered question passes null.
        int right = 0;
        int score = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            QuestionBean question = adapter.get(i);
            boolean isRight = question.isRight(mapAnswer.get(i + 1));
            // For example, a 2-point question answered right stores 2 under its number and adds 2
            // to score; a wrong one stores 0 and adds nothing.
            mapEveryItemScore.put(i + 1, isRight ? question.getScore() : 0);
            score += isRight ? question.getScore() : 0;
            right += isRight ? 1 : 0;
        }
        isExamFinish = true;
        // showResult redraws every page with right and wrong marked and removes the option taps,
        // so the paper can no longer be changed.
        adapter.showResult();
        rightNumTv.setText(right + "");
        rongNumTv.setText(adapter.getCount() - right + "");
        showAnswerSheet(true);
        showResultDialog("本次模拟考试得分：" + score + "分\n答对 " + right + " 题，答错 " + (adapter.getCount() - right) + " 题", false);
    }

    //服务器判分的交卷（testType "0" 正式考试，"2" 积分考试）：显示对错题数，再交给 onScored
    protected void submitToServer(String testType) {
        // The adapter builds the request from mapAnswer; only the reply is handled here.
        adapter.submit(testType, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                SubmitExamBean bean = new Gson().fromJson(result, SubmitExamBean.class);
                // A reply whose flag is not "success" only shows its message. The counts stay as
                // they were and onScored is not called.
                if (!"success".equals(bean.getFlag())) {
                    ToastUtils.show(mcontext, bean.getMessage());
                    return;
                }
                rightNumTv.setText(bean.getRightNum() + "");
                rongNumTv.setText(bean.getWrongNum() + "");
                onScored(bean);
            }
        });
    }

    /**
     * Empty hook for subclasses. It is called only after a successful server scoring, once the
     * right and wrong counts are already shown.
     */
    protected void onScored(SubmitExamBean bean) {
    }

    /**
     * Zero-based index of the visible question.
     */
    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    public Map<Integer, String> getMapAnswer() {
        return mapAnswer;
    }

    /**
     * Empty until submit has run.
     */
    public Map<Integer, Integer> getMapEveryItemScore() {
        return mapEveryItemScore;
    }
}
