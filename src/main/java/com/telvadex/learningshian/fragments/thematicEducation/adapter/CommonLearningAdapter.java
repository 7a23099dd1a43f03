/*
 * Renders a study item's title, source, publish time and read count into item_common_learning. The
 * drawing lives in showItem so the PDF list can reuse it.
 */
package com.telvadex.learningshian.fragments.thematicEducation.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.fragments.thematicEducation.bean.CommonLearningListDataBean;

import java.util.List;

/**
 * 学习资料列表：标题、来源、发布时间、阅读次数
 */
public class CommonLearningAdapter extends BaseQuickAdapter<CommonLearningListDataBean.ResultBean.ListBean, BaseViewHolder> {
    public CommonLearningAdapter(Context context, List<CommonLearningListDataBean.ResultBean.ListBean> data) {
        super(R.layout.item_common_learning, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonLearningListDataBean.ResultBean.ListBean item) {
        showItem(helper, item);
    }

    /**
     * Static and package-visible so CommonLearningPdfAdapter can draw its items the same way,
     * since its ListBean extends this one; a null times shows as "阅读 null".
     */
    static void showItem(BaseViewHolder helper, CommonLearningListDataBean.ResultBean.ListBean item) {
        helper.setText(R.id.titleTv, item.getTitle())
                .setText(R.id.sourceTv, item.getSource())
                .setText(R.id.publishTimeTv, item.getPublishTime())
                .setText(R.id.timesTv, "阅读 " + item.getTimes());
    }
}
