/*
 * Shows a paged list of the user's exam scores for one calendar day and opens a score dialog for a
 * tapped entry. The selected day is kept in selectStr as a zero-padded year-month-day string.
 * Picking a day calls autoRefresh, whose listener resets to page 1, while load-more raises the
 * page, and both go through getListData. Its callback parses the reply with Gson, replaces the
 * list on page 1 or appends on later pages, and records the pass score. examDatas is the same list
 * the adapter shows, so it is changed in place and followed by notifyDataSetChanged.
 */
package com.telvadex.learningshian.activitys.exam;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.adapter.recyclerview.ExamHistoryAdapter;
import com.telvadex.learningshian.base.BaseActivity;
import com.telvadex.learningshian.base.BaseRequestCallBack;
import com.telvadex.learningshian.base.BaseRequestParams;
import com.telvadex.learningshian.base.XHttpUtils;
import com.telvadex.learningshian.bean.exam.ExamHositoryBean;
import com.telvadex.learningshian.tools.SharePreferenceUtil;
import com.telvadex.learningshian.tools.StatusBarUtil;
import com.telvadex.learningshian.tools.Utils;
import com.telvadex.learningshian.widgets.ScoreReportDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreQueryActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView currentSelectDayTv;
    CalendarView calendarView;
    LinearLayout nodataLayout;
    CalendarLayout calendarLayout;
    /**
     * Passed by reference to the adapter in initAdapter; reassigning it would leave the adapter
     * showing the old list.
     */
    private List<ExamHositoryBean.ResultBean.ScoreListBean> examDatas = new ArrayList<>();
    private ExamHistoryAdapter examHistoryAdapter;
    private ScoreReportDialog scoreReportDialog;
    /**
     * Pass line taken from the latest successful non-empty page; it stays 0 until one arrives.
     */
    public int mpassScore = 0;
    /**
     * Pages start at 1. Refresh and resume reset it, load-more raises it, and an empty or failed
     * later page lowers it again.
     */
    private int currentPage = 1;
    /**
     * Saved from the refresh and load-more callbacks so the asynchronous reply can stop the right
     * indicator; each is null until its own gesture first fires.
     */
    private RefreshLayout mrefreshlayout, mloadmorelayout;
    /**
     * Date filter sent as "param"; initView sets it to today before any request is made.
     */
    private String selectStr = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_query;
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.WHITE);
        StatusBarUtil.setLightMode(mcontext);
        setCommonTitle("成绩查询");
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        // The label shows month and day unpadded, while selectStr on the next line is padded.
        currentSelectDayTv.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        selectStr = getCurrentDateStr();
        initAdapter();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mrefreshlayout = refreshlayout;
                currentPage = 1;
                // Type 0 marks a refresh reply and 1 a load-more reply; the type only chooses
                // which indicator to stop and whether a failure rolls the page back.
                getListData(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mloadmorelayout = refreshlayout;
                currentPage++;
                getListData(1);
            }
        });
    }

    @Override
    protected void onResumeAction() {
        currentPage = 1;
        // No pull-to-refresh has to have happened here, so mrefreshlayout may still be null, which
        // getListData checks before stopping the indicator.
        getListData(0);
    }

    private void getListData(final int type) {
        Map<String, Object> map = new HashMap<>();
        // Every request carries the stored user id card, the selected date and the current page;
        // testType and role are sent as fixed "0" strings.
        map.put("idCard", SharePreferenceUtil.getSharedStringData(mcontext, "userIdCard"));
        map.put("testType", "0");
        map.put("role", "0");
        map.put("param", selectStr);//查询条件
        map.put("currentPage", currentPage);
        BaseRequestParams params = new BaseRequestParams(Utils.ScoreListListUrl, mcontext, map);
        XHttpUtils.getInstance().doHttpPost(params, new BaseRequestCallBack() {
            @Override
            public void successEnd(String data) {
                // Hidden first so that a non-empty page clears an earlier empty state; only an
                // empty first page shows it again.
                nodataLayout.setVisibility(View.GONE);
                if (type == 0 && mrefreshlayout != null)
                    mrefreshlayout.finishRefresh(0);
                if (type == 1 && mloadmorelayout != null)
                    mloadmorelayout.finishLoadMore(0);

                ExamHositoryBean bean = new Gson().fromJson(data, ExamHositoryBean.class);
                // A reply whose flag is not "success" leaves both the list and the page counter
                // untouched.
                if (bean.getFlag().equals("success")) {
                    if (examHistoryAdapter == null)
                        initAdapter();
                    if (Utils.isListCanUse(bean.getResult().getScoreList())) {
                        // On the first page the old entries are cleared before appending, so a new
                        // date or a pull-to-refresh replaces the list rather than extending it.
                        if (currentPage == 1) {
                            examDatas.clear();
                            examHistoryAdapter.notifyDataSetChanged();
                        }
                        examDatas.addAll(bean.getResult().getScoreList());
                        mpassScore = bean.getResult().getPassScore();//及格线
                        examHistoryAdapter.notifyDataSetChanged();
                    } else {
                        if (currentPage == 1) {
                            examDatas.clear();
                            examHistoryAdapter.notifyDataSetChanged();
                            nodataLayout.setVisibility(View.VISIBLE);
                        } else {
                            // An empty later page means the end was passed; stepping back, for
                            // example from 3 to 2, makes the next load-more ask for page 3 again.
                            currentPage--;
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

                // Stops the indicator on failure so it does not keep spinning; a failed load-more
                // rolls the counter back, so the next one asks for the same page again.
                if (type == 0 && mrefreshlayout != null)
                    mrefreshlayout.finishRefresh(0);
                if (type == 1 && mloadmorelayout != null)
                    mloadmorelayout.finishLoadMore(0);
                if (type == 1)
                    currentPage--;

            }
        });
    }


    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        examHistoryAdapter = new ExamHistoryAdapter(R.layout.item_examhistory_layout, mcontext, examDatas);
        recyclerView.setAdapter(examHistoryAdapter);
        examHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reads examDatas by position, which stays in step with the rows because the
                // adapter shows this same list.
                scoreReportDialog = ScoreReportDialog.Builder(mcontext)
                        .setExamScore(examDatas.get(position).getSumScore() + "")
                        .setExamTime(examDatas.get(position).getCreateTime())
                        .build();
                scoreReportDialog.shown();
            }
        });
    }

    public int getPassScore() {
        return mpassScore;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        currentSelectDayTv.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
        // Pads single digits so that month 3 and day 5 become "03" and "05", the same form
        // getCurrentDateStr builds.
        String monthString = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth() + "";
        String dayString = calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay() + "";
        selectStr = calendar.getYear() + "-" + monthString + "-" + dayString;
        if (calendarLayout.isExpand()) {
            // Collapses an expanded calendar so the list below is visible again after a pick.
            calendarLayout.shrink();
        }
        // Goes through the refresh listener, which resets currentPage to 1 and loads with the new
        // selectStr.
        refreshLayout.autoRefresh();
    }

    /**
     * Builds today's date in the same padded form as onCalendarSelect; for example, month 11 and
     * day 7 give "-11-07" after the year.
     */
    private String getCurrentDateStr() {
        String dateStr = "";
        dateStr += calendarView.getCurYear() + "-";
        if (calendarView.getCurMonth() < 10) {
            dateStr += "0" + calendarView.getCurMonth() + "-";
        } else {
            dateStr += calendarView.getCurMonth() + "-";
        }
        if (calendarView.getCurDay() < 10) {
            dateStr += "0" + calendarView.getCurDay();
        } else {
            dateStr += calendarView.getCurDay();
        }
        return dateStr;
    }

    @Override
    public void onYearChange(int year) {

    }
}
