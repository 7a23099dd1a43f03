/*
 * Shows a paged, pull-to-refresh list of items from the DailyInformationListUrl endpoint and opens
 * a detail screen when a row is tapped. initView wires the refresh layout, the adapter and click
 * routing, then loads the first page. Pull-to-refresh and load-more both go through getListData,
 * which posts the page held in currentPage and merges the parsed rows into mDataList. currentPage
 * is shared state: the listeners set or advance it before each request, and handleErrorData rolls
 * it back when a later page fails or comes back empty. handleRefresh closes whichever indicator
 * started the request.
 */
package com.telvadex.learningshian.activitys.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.base.BaseActivity;
import com.telvadex.learningshian.base.BaseRequestCallBack;
import com.telvadex.learningshian.base.BaseRequestParams;
import com.telvadex.learningshian.base.UserInfoMode;
import com.telvadex.learningshian.base.XHttpUtils;
import com.telvadex.learningshian.fragments.thematicEducation.adapter.CommonLearningAdapter;
import com.telvadex.learningshian.fragments.thematicEducation.bean.CommonLearningListDataBean;
import com.telvadex.learningshian.pdf.PdfActivity;
import com.telvadex.learningshian.tools.StatusBarUtil;
import com.telvadex.learningshian.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeWebListActivity extends BaseActivity {
    /**
     * Page index sent as "currentPage"; the value 1 makes a successful reply replace the list
     * instead of extending it.
     */
    private int currentPage = 1;
    //每页多少条
    private int everyPageNumber = 10;
    CommonLearningAdapter mCommonLearningAdapter;
    /**
     * Row clicks read from this list by the clicked position; it is changed in place and never
     * reassigned.
     */
    private List<CommonLearningListDataBean.ResultBean.ListBean> mDataList = new ArrayList<>();
    private String mType;
    RecyclerView listItemRecycler;
    private LayoutInflater mLayoutInflater;
    SmartRefreshLayout mRefreshLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_web_list;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.parseColor("#FFFFFFFF"));
        StatusBarUtil.setLightMode(mcontext);

        // The "type" extra goes to the server as the list type and also picks the detail screen on
        // tap: "0" opens PdfActivity, anything else WebviewActivity.
        mType = getIntent().getStringExtra("type");
        // Concatenating with "" turns a missing title extra into the text "null" instead of
        // passing null.
        setCommonTitle(""+ getIntent().getStringExtra("title"));

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes the success handler drop the old rows before adding
                // the new ones.
                currentPage = 1;
                getListData(0);
            }
        });
        //上拉加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request is sent; if that page fails or is empty,
                // handleErrorData steps it back, e.g. 2 goes to 3 and back to 2.
                currentPage = currentPage + 1;
                getListData(1);
            }
        });

        // mType must be non-null here, since a launch without a "type" extra would throw on
        // equals.
        if(mType.equals("0")){
            mCommonLearningAdapter = new CommonLearningAdapter(getApplicationContext(), mDataList);
        }else{
            mCommonLearningAdapter = new CommonLearningAdapter(getApplicationContext(), mDataList);
        }
        mLayoutInflater = (LayoutInflater) this.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the adapter shows this view in place of rows while the list
        // is empty.
        View view = mLayoutInflater.inflate(R.layout.common_nodata_layout, null);
        mCommonLearningAdapter.setEmptyView(view);

        mCommonLearningAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if(mType.equals("0")){
                    //PDF跳转
                    Intent intent = new Intent(getApplicationContext(), PdfActivity.class);
                    // The id is turned into a string with "" so it is sent as a String extra.
                    intent.putExtra("id",""+mDataList.get(i).getId());
                    intent.putExtra("title",mDataList.get(i).getTitle());
                    intent.putExtra("times",mDataList.get(i).getTimes());
                    intent.putExtra("publish_time",mDataList.get(i).getPublishTime());
                    intent.putExtra("url",mDataList.get(i).getUrl());
                    intent.putExtra("source",mDataList.get(i).getSource());
                    intent.putExtra("img_url",mDataList.get(i).getImgUrl());
                    intent.putExtra("type","0");
                    startActivity(intent);
                }else {
                    //文献跳转
                    Intent intent = new Intent(getApplicationContext(), WebviewActivity.class);
                    intent.putExtra("id",""+mDataList.get(i).getId());
                    intent.putExtra("title",mDataList.get(i).getTitle());
                    intent.putExtra("times",mDataList.get(i).getTimes());
                    intent.putExtra("publish_time",mDataList.get(i).getPublishTime());
                    intent.putExtra("url",mDataList.get(i).getUrl());
                    intent.putExtra("source",mDataList.get(i).getSource());
                    intent.putExtra("img_url",mDataList.get(i).getImgUrl());
                    intent.putExtra("type","0");
                    startActivity(intent);
                }
            }
        });

        listItemRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        listItemRecycler.setAdapter(mCommonLearningAdapter);

        // The first load passes 0, so handleRefresh treats it like a pull-to-refresh.
        getListData(0);
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected void onResumeAction() {

    }

    public void onFinish() {
        finish();
    }

    /**
     * 获取信息列表
     */
    private void getListData(final int type) {
        // The type argument only chooses which indicator to close (0 refresh, 1 load more); the
        // page and the page size are read from the fields at call time.
        Map<String, Object> params = new HashMap<>();
        params.put("type", mType);
        params.put("currentPage", currentPage);
        params.put("pageNum", everyPageNumber);
        params.put("userId", UserInfoMode.getUserId(HomeWebListActivity.this));

        BaseRequestParams entity = new BaseRequestParams(Utils.DailyInformationListUrl, getApplicationContext(), params);
        XHttpUtils.getInstance().doHttpPost(entity, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                // The indicator is closed before parsing, so it stops whatever the reply contains.
                handleRefresh(type);
                CommonLearningListDataBean bean = new Gson().fromJson(result, CommonLearningListDataBean.class);
                // Rows are added only when the flag is "success" and the list passes
                // Utils.isListCanUse; any other reply is handled as a failed page.
                if (bean.getFlag().equals("success")) {
                    if (Utils.isListCanUse(bean.getResult().getList())) {
                        // On page 1 the old rows are dropped first, so 25 loaded rows become the
                        // 10 of the fresh first page.
                        if(currentPage==1){
                            mDataList.clear();
                            mCommonLearningAdapter.notifyDataSetChanged();
                        }
                        mDataList.addAll(bean.getResult().getList());
                        mCommonLearningAdapter.notifyDataSetChanged();
                    } else {
                        handleErrorData();
                    }
                } else {
                    handleErrorData();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Network failures take the same path as an empty page.
                handleRefresh(type);
                handleErrorData();
            }
        });
    }

    /**
     * 处理上下拉加载
     * @param type
     */
    private void handleRefresh(int type){
        // The two checks are separate, so a type other than 0 or 1 closes neither indicator; a
        // delay of 0 closes it at once.
        if(type==0){
            if(mRefreshLayout!=null){
                mRefreshLayout.finishRefresh(0);
            }
        }
        if(type==1){
            if(mRefreshLayout!=null){
                mRefreshLayout.finishLoadMore(0);
            }
        }
    }

    /**
     * 上拉加载异常
     */
    private void handleErrorData(){
        // On page 1 the list is cleared so the empty view shows; on a later page the loaded rows
        // stay and currentPage steps back, so the next load-more asks for the same page again.
        if(currentPage==1){
            mDataList.clear();
            mCommonLearningAdapter.notifyDataSetChanged();
        }else{
            currentPage = currentPage-1;
        }
    }
}
