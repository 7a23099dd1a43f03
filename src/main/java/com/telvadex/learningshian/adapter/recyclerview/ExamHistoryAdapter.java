/*
 * Binds each exam record to a list row: the score with 分 appended, the creation time as received,
 * and a pass or fail label whose colour depends on a comparison with the threshold the hosting
 * screen supplies.
 */
package com.telvadex.learningshian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.activitys.exam.ScoreQueryActivity;
import com.telvadex.learningshian.bean.exam.ExamHositoryBean;

import java.util.List;

/**
 * 考试记录：分数、时间，按 ScoreQueryActivity 的及格线显示合格 / 不合格
 */
public class ExamHistoryAdapter extends BaseQuickAdapter<ExamHositoryBean.ResultBean.ScoreListBean, BaseViewHolder> {
    /**
     * The hosting screen, asked for the pass threshold on every bind.
     */
    private ScoreQueryActivity mActivity;

    public ExamHistoryAdapter(int layoutResId, Context context, List<ExamHositoryBean.ResultBean.ScoreListBean> data) {
        super(layoutResId, data);
        // The context must be a ScoreQueryActivity, otherwise this cast throws ClassCastException.
        mActivity = (ScoreQueryActivity) context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamHositoryBean.ResultBean.ScoreListBean item) {
        // sumScore must be numeric text: "59.5" against a threshold of 60 gives false, so the row
        // shows 不合格 in the second colour, while "60" passes because the test is >=; non-numeric
        // text throws NumberFormatException.
        boolean pass = Double.parseDouble(item.getSumScore()) >= mActivity.getPassScore();
        helper.setText(R.id.examScoreTv, item.getSumScore() + "分")
                .setText(R.id.examTimeTv, item.getCreateTime())
                .setText(R.id.examResultTv, pass ? "合格" : "不合格")
                .setTextColor(R.id.examResultTv, pass ? Color.parseColor("#7B79FF") : Color.parseColor("#F82D2D"));
    }
}
