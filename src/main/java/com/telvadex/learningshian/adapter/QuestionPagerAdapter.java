/*
 * Pages through a question list fetched from the server, one view per question, and records taps
 * as answers in a map owned by the caller. load posts the user's profile and paper type, attaches
 * this adapter to the ViewPager once the list arrives, and keeps a page counter in step. A tap
 * goes through choose to answer, which stores the answer, notifies the listener and rebinds just
 * that page; showResult makes every page rebind. submit sends the stored answers keyed by question
 * id for server scoring. Until load succeeds the list is empty, so getCount is 0 and get throws.
 */
package com.telvadex.learningshian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.base.BaseRequestCallBack;
import com.telvadex.learningshian.base.BaseRequestParams;
import com.telvadex.learningshian.base.UserInfoMode;
import com.telvadex.learningshian.base.XHttpUtils;
import com.telvadex.learningshian.bean.exam.OrderPracticeBean;
import com.telvadex.learningshian.bean.exam.QuestionBean;
import com.telvadex.learningshian.tools.ToastUtils;
import com.telvadex.learningshian.tools.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 所有答题页面共用：每题一页（item_question_page），点选项作答，答案记入 answers（键为题号 position + 1）。
 * 练习模式答完即标出对错并显示答案解析（多选题点“确认答案”后才算答）；考试模式只记答案，showResult() 后标出对错。
 */
public class QuestionPagerAdapter extends PagerAdapter {
    /**
     * Called after an answer has been stored, with the zero-based page position and the answer
     * letters.
     */
    public interface OnAnswerListener {
        void onAnswer(int position, String answer);
    }

    private Context mContext;
    private List<QuestionBean> mList = new ArrayList<>();
    /**
     * The caller's map, written directly. Keys are question numbers starting at 1; values are
     * option letters such as "A" or "AC".
     */
    private Map<Integer, String> mAnswers;
    //练习中多选题确认前的选择
    private Map<Integer, String> mChosen = new HashMap<>();
    /**
     * True gives immediate marking and the confirm step for multiple choice; false records answers
     * silently until showResult.
     */
    private boolean mPractice;
    /**
     * Never cleared once set, so a shown result lasts for this adapter's lifetime.
     */
    private boolean mShowResult;
    private OnAnswerListener mListener;

    public QuestionPagerAdapter(Context context, Map<Integer, String> answers, boolean practice, OnAnswerListener listener) {
        mContext = context;
        mAnswers = answers;
        mPractice = practice;
        mListener = listener;
    }

    /**
     * 取题并显示：type1 "0" 练习（type2 为练习类型），"1" 模拟试卷，"2" 正式试卷，"3" 积分考试试卷；currentNum / totalNum 显示 当前 / 总数
     */
    public void load(String type1, String type2, final ViewPager viewPager, final TextView currentNum, final TextView totalNum) {
        // The request carries the user's industry, post, ID card, user id and batch, together with
        // both type codes.
        Map<String, Object> map = new HashMap<>();
        map.put("industryId", UserInfoMode.getIndustryId(mContext));
        map.put("postId", UserInfoMode.getPostId(mContext));
        map.put("idCard", UserInfoMode.getUserIdCard(mContext));
        map.put("userId", UserInfoMode.getUserId(mContext));
        map.put("type1", type1);
        map.put("type2", type2);
        map.put("batch", UserInfoMode.getBatch(mContext));
        XHttpUtils.getInstance().doHttpPost(new BaseRequestParams(Utils.QuestionDataListUrl, mContext, map), new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                // The questions arrive asynchronously; until then the pager has no adapter from
                // this call.
                OrderPracticeBean bean = new Gson().fromJson(result, OrderPracticeBean.class);
                // A failed fetch leaves the list and the pager as they were and only shows the
                // error string.
                if (!"success".equals(bean.getFlag())) {
                    ToastUtils.show(mContext, mContext.getString(R.string.errorGetExamData));
                    return;
                }
                mList = bean.getResult().getDataList();
                // The list is replaced before setAdapter, so the pager's first count and pages
                // come from the new questions.
                viewPager.setAdapter(QuestionPagerAdapter.this);
                totalNum.setText(mList.size() + "");
                // An empty paper shows 0 of 0; otherwise the pager starts on the first question.
                currentNum.setText(mList.isEmpty() ? "0" : "1");
            }
        });
        // Keeps the label one-based: page 0 shows 1.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentNum.setText(position + 1 + "");
            }
        });
    }

    /**
     * 交卷，服务器判分：testType "0" 正式考试（带批次），"2" 积分考试；answers 为 {"题目id":"答案"}
     */
    public void submit(String testType, BaseRequestCallBack callBack) {
        // Only answered questions are sent. The map key i + 1 is turned into that question's
        // server id.
        Map<String, String> answers = new HashMap<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mAnswers.containsKey(i + 1))
                answers.put(mList.get(i).getId(), mAnswers.get(i + 1));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserInfoMode.getUserId(mContext));
        map.put("idCard", UserInfoMode.getUserIdCard(mContext));
        map.put("testType", testType);
        // Only the formal exam sends the stored batch; other types send an empty one.
        map.put("batch", "0".equals(testType) ? UserInfoMode.getBatch(mContext) : "");
        // The answers go as one JSON object string, for example {"q1":"B","q2":"AC"} for questions
        // with ids q1 and q2.
        map.put("answers", new Gson().toJson(answers));
        // The caller's callback handles the reply; nothing in the adapter changes on success.
        XHttpUtils.getInstance().doHttpPost(new BaseRequestParams(Utils.SubmitExamUrl, mContext, map), callBack);
    }

    /**
     * Zero-based; throws for a position outside the loaded list.
     */
    public QuestionBean get(int position) {
        return mList.get(position);
    }

    //交卷后每题标出对错，不能再答
    public void showResult() {
        mShowResult = true;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and recreate
        // all live pages instead of reusing them, which is how showResult redraws.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page is inflated fresh. Later changes come from choose and answer rebinding it, or
        // from a full rebuild.
        View page = LayoutInflater.from(mContext).inflate(R.layout.item_question_page, container, false);
        bind(page, position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void bind(final View page, final int position) {
        // The stored answer is read by number position + 1. The type label below maps "1", "2",
        // "3" to array index 0 to 2, so any other type throws.
        QuestionBean q = mList.get(position);
        String answer = mAnswers.get(position + 1);
        //练习中答过的题、交卷后的题：正确选项绿色，选错的红色
        boolean marked = mShowResult || mPractice && answer != null;
        // The confirm step applies only to unmarked multiple-choice (type "2") questions in
        // practice; in exam mode multiple choice writes straight to mAnswers.
        boolean confirm = mPractice && !marked && "2".equals(q.getType());
        // While confirming, ticks come from mChosen; otherwise they come from the stored answer,
        // which in exam mode is whatever the user has tapped so far.
        String chosen = confirm ? mChosen.get(position + 1) : answer;
        ((TextView) page.findViewById(R.id.questionTypeTv)).setText(new String[]{"单选题", "多选题", "判断题"}[Integer.parseInt(q.getType()) - 1]);
        ((TextView) page.findViewById(R.id.questionTitleTv)).setText(position + 1 + "、" + q.getTitle());
        LinearLayout optionsLl = page.findViewById(R.id.optionsLl);
        // Clearing first lets a page be rebound in place without duplicating its options.
        optionsLl.removeAllViews();
        for (int i = 0; i < q.getOptions().size(); i++) {
            // Options are lettered by index, so the third option is "C".
            final String letter = String.valueOf((char) ('A' + i));
            // Matching works on letter strings: a chosen value of "AC" ticks A and C.
            boolean isChosen = chosen != null && chosen.contains(letter);
            TextView option = new TextView(mContext);
            option.setText(letter + "、" + q.getOptions().get(i));
            option.setTextSize(16);
            option.setPadding(0, 24, 0, 24);
            // On a marked page a correct option's colour wins over a chosen one. On an unmarked
            // page only chosen options are highlighted and the rest use the plain colour.
            option.setTextColor(Color.parseColor(marked && q.getAnswer().contains(letter) ? "#27AE60"
                    : marked && isChosen ? "#FD5741" : isChosen ? "#7B79FF" : "#333333"));
            // Marked pages get no option taps, which is what stops further answering after a
            // practice answer or after showResult.
            if (!marked)
                option.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(page, position, letter);
                    }
                });
            optionsLl.addView(option);
        }
        View confirmBtn = page.findViewById(R.id.questionConfirmBtn);
        confirmBtn.setVisibility(confirm ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden; only a visible button can
        // receive the tap.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isStrCanUse(mChosen.get(position + 1)))
                    answer(page, position, mChosen.get(position + 1));
            }
        });
        TextView answerTv = page.findViewById(R.id.questionAnswerTv);
        answerTv.setVisibility(marked ? View.VISIBLE : View.GONE);
        answerTv.setText("正确答案：" + q.getAnswer() + "\n解析：" + q.getAnalysis());
    }

    //单选、判断：点选即答；多选：点选增减选项（字母按顺序），练习中确认后才算答
    private void choose(View page, int position, String letter) {
        // Multiple-choice letters toggle. In practice they collect in mChosen; in an exam they are
        // read from mAnswers and stored back through answer.
        if ("2".equals(mList.get(position).getType())) {
            String chosen = (mPractice ? mChosen : mAnswers).get(position + 1);
            chosen = chosen == null ? "" : chosen;
            // Toggling and sorting keeps the letters in order. With "C" chosen, tapping A gives
            // "CA", which sorts to "AC"; tapping C again then gives "A".
            char[] letters = (chosen.contains(letter) ? chosen.replace(letter, "") : chosen + letter).toCharArray();
            Arrays.sort(letters);
            // letter now holds the whole sorted set, which answer stores in exam mode.
            letter = new String(letters);
            if (mPractice) {
                mChosen.put(position + 1, letter);
                // Only this page is redrawn to show the ticks; nothing is recorded as an answer
                // yet.
                bind(page, position);
                return;
            }
        }
        // Single choice and judgement store the tapped letter directly; in exam mode a later tap
        // on the same page replaces it.
        answer(page, position, letter);
    }

    private void answer(View page, int position, String answer) {
        // The answer is stored before the listener runs, so a listener reading the shared map
        // already sees it.
        mAnswers.put(position + 1, answer);
        if (mListener != null)
            mListener.onAnswer(position, answer);
        // In practice, rebinding marks the page and removes its option taps; in exam mode it only
        // moves the highlight.
        bind(page, position);
    }
}
