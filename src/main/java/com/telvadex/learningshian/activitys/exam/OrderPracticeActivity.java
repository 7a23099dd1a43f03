/*
 * Runs a practice session chosen by the "flag" extra. A QuestionPagerAdapter in practice mode
 * loads the questions, marks each one as soon as it is answered, and reports the answer here. Each
 * answer raises the right or wrong counter on screen and is posted to the save-answer service. The
 * answer sheet is a second pager of number grids with a dot indicator. It is rebuilt each time it
 * opens, so answered numbers are current. The type buttons jump to the first question of a type.
 */
package com.telvadex.learningshian.activitys.exam;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.adapter.QuestionPagerAdapter;
import com.telvadex.learningshian.base.BaseActivity;
import com.telvadex.learningshian.base.BaseRequestCallBack;
import com.telvadex.learningshian.base.BaseRequestParams;
import com.telvadex.learningshian.base.UserInfoMode;
import com.telvadex.learningshian.base.XHttpUtils;
import com.telvadex.learningshian.tools.Utils;
import com.telvadex.learningshian.widgets.customview.CustomCircleView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 顺序练习 / 专项练习（公共知识、专业知识）：extra "flag" 为练习类型。答题即判对错、计数并提交服务器；
 * 类型按钮跳到该类型第一题；答题卡每页 30 个题号，点题号跳转；结束练习显示对错题数。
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

    /**
     * Numbers per answer-sheet page: five rows of the six-column grid.
     */
    private static final int SHEET_PAGE_SIZE = 30;
    /**
     * Shared with the adapter, which fills it under question numbers starting at 1.
     */
    private Map<Integer, String> mapAnswer = new HashMap<>();
    private QuestionPagerAdapter adapter;
    /**
     * The counters live only for this screen: they are shown in finishNum and unfinishNum and in
     * the closing dialog, and are never sent anywhere.
     */
    private int rightNum;
    private int wrongNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_practice;
    }

    @Override
    protected void initView() {
        String flag = getIntent().getStringExtra("flag");
        // The flag's index in the list of six Utils flags selects the title at the same index. A
        // flag missing from the list gives index -1 and throws.
        titleTextTv.setText(new String[]{"顺序练习", "公共知识", "专业知识", "错题本", "困题攻坚", "乱序练习"}[Arrays.asList(
                Utils.SequentialPracticeFlag, Utils.PublicKnowledgeFlag, Utils.ProfessionalknowledgeFlag,
                Utils.ErrorExerciseFlag, Utils.PuzzleConqueringFlag, Utils.UnOrderExerciseFlag).indexOf(flag)]);
        // Practice mode lets the adapter mark a page as soon as it is answered. Marked pages
        // accept no more taps, so this listener fires at most once per question.
        adapter = new QuestionPagerAdapter(this, mapAnswer, true, new QuestionPagerAdapter.OnAnswerListener() {
            @Override
            public void onAnswer(int position, String answer) {
                // isRight checks the same answer the adapter has just stored, so the counter
                // agrees with the page's marking.
                if (adapter.get(position).isRight(answer))
                    finishNum.setText(++rightNum + "");
                else
                    unfinishNum.setText(++wrongNum + "");
                //记录答题（练习数、错题本、困题攻坚由此而来）
                Map<String, Object> map = new HashMap<>();
                // Every answer is posted with the user id and the question's server id, whether it
                // was right or wrong.
                map.put("userId", UserInfoMode.getUserId(mcontext));
                map.put("questionId", adapter.get(position).getId());
                map.put("answer", answer);
                // The reply is ignored: a failed save leaves the local counters unchanged.
                XHttpUtils.getInstance().doHttpPost(new BaseRequestParams(Utils.SaveAnswerUrl, mcontext, map), new BaseRequestCallBack() {
                    @Override
                    public void successEnd(String result) {
                    }
                });
            }
        });
        // Type1 "0" asks for practice questions, and flag goes along as type2.
        adapter.load("0", flag, viewPager, currentNum, totalNum);
        // Swiping the sheet pager moves the highlighted dot to the new page.
        numViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void onResumeAction() {
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.radioTypeBtn:
                showFirstOfType("1");
                break;
            case R.id.mulityTypeBtn:
                showFirstOfType("2");
                break;
            case R.id.judgeypeBtn:
                showFirstOfType("3");
                break;
            case R.id.show_ExamDetail:
                showAnswerSheet(recyclerLayout.getVisibility() != View.VISIBLE);
                break;
            case R.id.mask_layer:
                showAnswerSheet(false);
                break;
            case R.id.subData:
                showResultDialog("本次练习答对 " + rightNum + " 题，答错 " + wrongNum + " 题", true);
                break;
        }
    }

    /**
     * Scans in pager order and stops at the first match; if no question has that type, the page
     * does not move. The types "1", "2" and "3" are the ones the adapter labels single choice,
     * multiple choice and judgement.
     */
    private void showFirstOfType(String type) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (type.equals(adapter.get(i).getType())) {
                viewPager.setCurrentItem(i);
                return;
            }
        }
    }

    //答题卡：已答题号蓝色，未答灰色
    private void showAnswerSheet(boolean show) {
        maskLayer.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // Hiding skips the rebuild, so the sheet pager keeps its old adapter until the next
        // opening.
        if (!show)
            return;
        // A new adapter on every opening recreates all the grids, which picks up answers given
        // since the sheet was last shown.
        numViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Ceiling division: 61 questions give (61 + 29) / 30 = 3 pages, the last holding
                // one number; 0 questions give 0 pages.
                return (adapter.getCount() + SHEET_PAGE_SIZE - 1) / SHEET_PAGE_SIZE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                GridLayout grid = new GridLayout(mcontext);
                grid.setColumnCount(6);
                // Page 2 covers indices 60 to 89, cut off at the question count.
                for (int i = page * SHEET_PAGE_SIZE; i < Math.min(adapter.getCount(), (page + 1) * SHEET_PAGE_SIZE); i++) {
                    // The listener needs a final value, so each cell keeps its own copy of the
                    // index.
                    final int position = i;
                    View cell = getLayoutInflater().inflate(R.layout.title_number_item_layout, grid, false);
                    CustomCircleView num = cell.findViewById(R.id.num_text);
                    // Whether a question counts as answered is checked by question number i + 1,
                    // the key the adapter stores answers under.
                    int color = Color.parseColor(mapAnswer.containsKey(i + 1) ? "#7B79FF" : "#999999");
                    num.setBackColor(color);
                    num.setBackColor2(mapAnswer.containsKey(i + 1) ? color : Color.WHITE);
                    num.setTitleColor(mapAnswer.containsKey(i + 1) ? Color.WHITE : color);
                    num.setTitleText(i + 1 + "");
                    cell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewPager.setCurrentItem(position);
                            showAnswerSheet(false);
                        }
                    });
                    grid.addView(cell);
                }
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Opens on the sheet page that holds the current question: index 45 is on page 45 / 30 =
        // 1.
        numViewPager.setCurrentItem(viewPager.getCurrentItem() / SHEET_PAGE_SIZE);
        // One dot per sheet page. The dots are rebuilt together with the pager, so their count
        // always matches the pages.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < numViewPager.getAdapter().getCount(); i++) {
            TextView dot = new TextView(this);
            dot.setText(" ● ");
            indicatorLayout.addView(dot);
        }
        showIndicator(numViewPager.getCurrentItem());
    }

    /**
     * Highlights the dot at index page and greys the rest; a page number beyond the dots
     * highlights none.
     */
    private void showIndicator(int page) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((TextView) indicatorLayout.getChildAt(i)).setTextColor(Color.parseColor(i == page ? "#7B79FF" : "#999999"));
        }
    }
}
