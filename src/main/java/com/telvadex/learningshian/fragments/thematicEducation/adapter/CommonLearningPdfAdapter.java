/*
 * Draws the shared fields through CommonLearningAdapter.showItem, then fills in and reveals the
 * hours and page views of the same item layout.
 */
package com.telvadex.learningshian.fragments.thematicEducation.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.fragments.thematicEducation.bean.CommonLearningListPdfDataBean;

import java.util.List;

/**
 * 学时任务列表：学习资料的内容，加上学时和已读到的页数
 */
public class CommonLearningPdfAdapter extends BaseQuickAdapter<CommonLearningListPdfDataBean.ResultBean.ListBean, BaseViewHolder> {
    public CommonLearningPdfAdapter(Context context, List<CommonLearningListPdfDataBean.ResultBean.ListBean> data) {
        super(R.layout.item_common_learning, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonLearningListPdfDataBean.ResultBean.ListBean item) {
        CommonLearningAdapter.showItem(helper, item);
        // Both views are made visible only here, so the plain adapter leaves them as the layout
        // sets them. Example: pageNum 3 and totalPages "12" show "已读 3/12 页".
        helper.setText(R.id.hoursTv, "学时 " + item.getHours())
                .setText(R.id.pageTv, "已读 " + item.getPageNum() + "/" + item.getTotalPages() + " 页")
                .setVisible(R.id.hoursTv, true)
                .setVisible(R.id.pageTv, true);
    }
}
