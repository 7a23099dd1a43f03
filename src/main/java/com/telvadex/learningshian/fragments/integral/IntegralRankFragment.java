/*
 * Shows one ranking list. It builds an empty adapter, posts the user id and the page's type to the
 * ranking URL, and fills the list when the answer arrives. The RecyclerView is the whole view. The
 * data list exists only inside onCreateView, so each new view starts empty and sends a fresh
 * request.
 */
package com.telvadex.learningshian.fragments.integral;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.base.BaseRequestCallBack;
import com.telvadex.learningshian.base.BaseRequestParams;
import com.telvadex.learningshian.base.UserInfoMode;
import com.telvadex.learningshian.base.XHttpUtils;
import com.telvadex.learningshian.fragments.integral.bean.IntegralRankBean;
import com.telvadex.learningshian.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分排名的一页：type "1" 本企业、"2" 本区县的用户，按学时从高到低
 */
public class IntegralRankFragment extends Fragment {

    /**
     * The type goes into the arguments, which Android restores when it recreates the fragment, so
     * it survives rotation.
     */
    public static IntegralRankFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        IntegralRankFragment fragment = new IntegralRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Final so the adapter and the request callback share one list; the adapter shows its
        // empty view until rows are added to it.
        final List<IntegralRankBean.ResultBean> dataList = new ArrayList<>();
        final BaseQuickAdapter<IntegralRankBean.ResultBean, BaseViewHolder> adapter = new BaseQuickAdapter<IntegralRankBean.ResultBean, BaseViewHolder>(R.layout.item_integral_rank, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, IntegralRankBean.ResultBean item) {
                // The int sum runs before the string is joined: row 0 gives 0 + 1 = 1, then "1".
                // Hours get the 学时 suffix, so "12" shows as "12学时".
                helper.setText(R.id.rankNumTv, helper.getLayoutPosition() + 1 + "")
                        .setText(R.id.rankNameTv, item.getUserName())
                        .setText(R.id.rankEntTv, item.getEntName())
                        .setText(R.id.rankHoursTv, item.getHours() + "学时");
            }
        };
        // Shown whenever dataList is empty: while the request is still running, and when the
        // answer has no rows.
        adapter.setEmptyView(inflater.inflate(R.layout.common_nodata_layout, null));
        // The cast needs the root of fragment_common_learning to be a RecyclerView;
        // CommonLearningFragment uses the same layout.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_common_learning, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserInfoMode.getUserId(getContext()));
        map.put("type", getArguments().getString("type"));
        XHttpUtils.getInstance().doHttpPost(new BaseRequestParams(Utils.IntegralRankUrl, getContext(), map), new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                IntegralRankBean bean = new Gson().fromJson(result, IntegralRankBean.class);
                // A flag other than "success", or a null or empty result, leaves the list empty,
                // so the empty view stays.
                if ("success".equals(bean.getFlag()) && Utils.isListCanUse(bean.getResult())) {
                    dataList.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                }
            }
        });
        return recyclerView;
    }
}
