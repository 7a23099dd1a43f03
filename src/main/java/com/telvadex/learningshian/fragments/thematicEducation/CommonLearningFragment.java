/*
 * Lists study items of one type. It reads the type from the arguments, loads the first page from
 * DailyInformationListUrl, and opens the tapped item in the matching activity. mDataList is
 * created with the fragment and shared by each adapter and by the request callback. It therefore
 * outlives a recreated view, and each successful load replaces its contents.
 */
package com.telvadex.learningshian.fragments.thematicEducation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.activitys.info.WebviewActivity;
import com.telvadex.learningshian.base.BaseRequestCallBack;
import com.telvadex.learningshian.base.BaseRequestParams;
import com.telvadex.learningshian.base.UserInfoMode;
import com.telvadex.learningshian.base.XHttpUtils;
import com.telvadex.learningshian.fragments.thematicEducation.adapter.CommonLearningAdapter;
import com.telvadex.learningshian.fragments.thematicEducation.bean.CommonLearningListDataBean;
import com.telvadex.learningshian.pdf.PdfActivity;
import com.telvadex.learningshian.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习资料列表的第一页（类型 "0" 为学时任务的文件，打开 PdfActivity；其他类型打开网页）
 */
public class CommonLearningFragment extends Fragment {
    /**
     * Owned by the fragment rather than by the view; every new adapter is handed this same list.
     */
    private List<CommonLearningListDataBean.ResultBean.ListBean> mDataList = new ArrayList<>();
    private CommonLearningAdapter mAdapter;
    /**
     * Read from the arguments in onCreateView; it picks both the request's type and the activity a
     * tap opens.
     */
    private String mType;

    public static CommonLearningFragment newInstance() {
        // With no argument, the type defaults to "0".
        return newInstance("0");
    }

    public static CommonLearningFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        CommonLearningFragment fragment = new CommonLearningFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both factories store "type", so it is set here before the click handler and getListData
        // read it.
        mType = getArguments().getString("type");
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_common_learning, container, false);
        mAdapter = new CommonLearningAdapter(getContext(), mDataList);
        mAdapter.setEmptyView(inflater.inflate(R.layout.common_nodata_layout, null));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The chosen activity gets the same four extras. id is joined to "" so it is
                // passed as a String, and a null id arrives as "null".
                Intent intent = new Intent(getContext(), mType.equals("0") ? PdfActivity.class : WebviewActivity.class);
                intent.putExtra("id", "" + mDataList.get(i).getId());
                intent.putExtra("title", mDataList.get(i).getTitle());
                intent.putExtra("url", mDataList.get(i).getUrl());
                intent.putExtra("type", mType);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Runs each time the view is built, so coming back to the page reloads the list.
        getListData();
        return recyclerView;
    }

    private void getListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", mType);
        // Asks for currentPage 1 with pageNum 10; no other page is requested from this class.
        map.put("currentPage", 1);
        map.put("pageNum", 10);
        map.put("userId", UserInfoMode.getUserId(getContext()));
        BaseRequestParams params = new BaseRequestParams(Utils.DailyInformationListUrl, getContext(), map);
        XHttpUtils.getInstance().doHttpPost(params, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                CommonLearningListDataBean bean = new Gson().fromJson(result, CommonLearningListDataBean.class);
                // Rows are replaced only on "success" with a non-empty list; otherwise the earlier
                // rows, or the empty view, stay.
                if ("success".equals(bean.getFlag()) && Utils.isListCanUse(bean.getResult().getList())) {
                    // Clearing first stops a reload from appending duplicates to the shared list.
                    mDataList.clear();
                    mDataList.addAll(bean.getResult().getList());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
