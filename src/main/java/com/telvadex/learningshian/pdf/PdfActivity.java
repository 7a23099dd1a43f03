/*
 * Shows a PDF downloaded from a URL in a swipeable pager and reports reading progress to the
 * server. initView reads the intent extras, starts the download through RemotePDFViewPager, sends
 * a read-count request and builds the confirm dialog. The download calls back onSuccess or
 * onFailure. On success the pager is attached at the saved page, a 10-second timer is started that
 * requests reading points, and the server is asked for an existing progress record, whose id goes
 * into the id field. The back key or the close area opens the dialog, which computes learned hours
 * from the current page; on confirm it saves page and hours, returns position and page to the
 * caller, and finishes.
 */
package com.telvadex.learningshian.pdf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.base.BaseActivity;
import com.telvadex.learningshian.base.BaseRequestCallBack;
import com.telvadex.learningshian.base.BaseRequestParams;
import com.telvadex.learningshian.base.UserInfoMode;
import com.telvadex.learningshian.base.XHttpUtils;
import com.telvadex.learningshian.fragments.event.LearningTimeEvent;
import com.telvadex.learningshian.tools.StatusBarUtil;
import com.telvadex.learningshian.tools.ToastUtils;
import com.telvadex.learningshian.tools.Utils;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：文件阅读
 */

public class PdfActivity extends BaseActivity implements DownloadFile.Listener {

    /**
     * Downloads the PDF from url and reports to this activity's Listener methods; it is placed on
     * screen only in onSuccess, or in the error path of selectPeriodTask.
     */
    RemotePDFViewPager remotePDFViewPager;

    PDFPagerAdapter adapter;

    private String url;
    /**
     * One-based page number: read from the intent, updated on every page change, sent when saving
     * and returned to the caller.
     */
    private int pageNum;

    /**
     * Id of an existing progress record found by selectPeriodTask; it is empty when none was
     * found, and savePeriodTask then leaves it out of the request.
     */
    private String id;

    /**
     * One builder is reused; showAlertDialog sets a fresh message before each create, so the
     * dialog always shows the latest hours.
     */
    private AlertDialog.Builder builder;//弹出对话框

    /**
     * Not used for display; it is handed back unchanged in the result intent.
     */
    private int position;
    private String hours;//时间积分
    private String totalPages;//总页数

    private CountDownTimer mCountDownTimer;

    RelativeLayout finishActivityRl;


    /**
     * Hours credited for this read in proportion to the page reached; it stays 0 if
     * showAlertDialog cannot parse hours or totalPages.
     */
    private double learnedHours = 0;//已经学习的积分

    @Override
    protected void initWindow() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void onResumeAction() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.WHITE);
        StatusBarUtil.setLightMode(mcontext);
        setCommonTitle("文章详情");

        // The loading dialog stays up until the download fails, or until selectPeriodTask finishes
        // after a successful download.
        showLoadingDialog();

        url = getIntent().getStringExtra("url");
        totalPages = getIntent().getStringExtra("totalPages");
        // Defaults to 1, and 0 is also turned into 1, because the pager index is pageNum - 1 and
        // must not go negative.
        pageNum = getIntent().getIntExtra("pageNum", 1);
        if (pageNum == 0) {
            pageNum = 1;
        }
        hours = getIntent().getStringExtra("hours");
        position = getIntent().getIntExtra("position", 0);

        // Constructing the pager starts the download; this activity is passed as both the context
        // and the listener.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);

        // 开始阅读之后发送一个请求修改阅读次数
        updateReadTimes();

        // The dialog cannot be cancelled by tapping outside it, so only its two buttons close it.
        builder = new AlertDialog.Builder(this);
        builder.setTitle("提示：");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // savePeriodTask finishes the activity only when the server reports success;
                // otherwise the reader stays open.
                savePeriodTask();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // throttleFirst drops further taps within one second, so a double tap cannot open two
        // dialogs.
        RxView.clicks(finishActivityRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showAlertDialog();
                    }
                });

    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        dissLoadingDialog();
        // The adapter renders the downloaded local file, not the remote url.
        adapter = new PDFPagerAdapter(this, destinationPath);
        remotePDFViewPager.setAdapter(adapter);
        remotePDFViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // arg0 is zero-based, so swiping to the third page (index 2) gives pageNum 3.
                pageNum = arg0 + 1;
            }
        });

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = SizeUtils.dp2px(80);
        // addContentView lays the pager over the existing layout, with an 80 dp top margin.
        addContentView(remotePDFViewPager, lp);
        // Restores the saved page: pageNum 5 opens index 4.
        remotePDFViewPager.setCurrentItem(pageNum - 1);
        // 文件显示后开始计时，10秒后获取阅读积分
        countDown();

        // The record lookup runs only after the file is shown; its callback hides the loading
        // dialog.
        selectPeriodTask();
    }

    @Override
    public void onFailure(Exception e) {
        // Only the loading dialog is removed; the pager is never attached and no timer or record
        // lookup starts.
        dissLoadingDialog();
    }

    /**
     * 倒计时方法启动
     */
    private void countDown() {
        // Runs 10 seconds with one-second ticks; only onFinish sends the points request. If onStop
        // cancels it first, no points are requested, and nothing here restarts it.
        mCountDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("剩余时间", millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                getReadTaskScore();
            }
        }.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The timer is null when the download never succeeded.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * 阅读任务 -- 获取任务积分
     */
    private void getReadTaskScore() {
        Map<String, Object> map = new HashMap<>();
        // Concatenating "" sends the text "null" if the id extra is missing.
        map.put("id", getIntent().getStringExtra("id") + "");
        map.put("userId", UserInfoMode.getUserId(mcontext));

        BaseRequestParams params = new BaseRequestParams(Utils.GetPointsUrl, mcontext, map);
        XHttpUtils.getInstance().doHttpPost(params, new BaseRequestCallBack() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void successEnd(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    // A message is shown and the new total is posted only when the flag is
                    // "success"; parse errors are ignored silently.
                    if (json.getString("flag").equals("success")) {
                        ToastUtils.show(mcontext, json.getString("message"));

                        //更新学时总时长
                        EventBus.getDefault().post(new LearningTimeEvent(json.getString("totalHours")));
                    }
                } catch (JSONException e) {

                }
            }
        });
    }

    /**
     * 开始阅读之后发送一个请求修改阅读次数
     */
    private void updateReadTimes() {
        // The count request is sent only when the type extra is "0", and its response body is
        // ignored.
        if (getIntent().getStringExtra("type").equals("0")) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", getIntent().getStringExtra("id") + "");
            map.put("userId", UserInfoMode.getUserId(mcontext));
            BaseRequestParams params = new BaseRequestParams(Utils.UpdateTimesUrl, mcontext, map);
            XHttpUtils.getInstance().doHttpPost(params, new BaseRequestCallBack() {

                @Override
                public void successEnd(String s) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }
            });
        }
    }

    /**
     * 检查有没有定时器
     */
    private void selectPeriodTask() {
        Map<String, Object> map = new HashMap<>();
        map.put("dailyId", getIntent().getStringExtra("id") + "");
        map.put("userId", UserInfoMode.getUserId(mcontext));
        map.put("industryId", UserInfoMode.getIndustryId(getApplicationContext()));

        BaseRequestParams params = new BaseRequestParams(Utils.SelectPeriodTask, mcontext, map);

        XHttpUtils.getInstance().doHttpPost(params, new BaseRequestCallBack() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the pager uses a 40 dp top margin instead of the 80 dp used in
                // onSuccess.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dissLoadingDialog();
                lp.topMargin = SizeUtils.dp2px(40);
                // 已添加过的视图不能再次添加
                if (remotePDFViewPager.getParent() == null) {
                    addContentView(remotePDFViewPager, lp);
                }
            }

            @Override
            public void successEnd(String s) {

                try {
                    JSONObject json = new JSONObject(s);
                    if (json.getString("flag").equals("success")) {
                        // Sign 0 clears id and sign 1 takes it from result; any other sign leaves
                        // id as it was.
                        if (json.getInt("sign") == 0) {//当前没有定时器
                            id = "";
                        } else if (json.getInt("sign") == 1) {//已经有定时器
                            JSONObject js = json.getJSONObject("result");
                            id = js.getString("id");
                        }
                    } else {
                        id = "";
                    }
                } catch (JSONException e) {
                    id = "";
                }

                // The loading dialog is hidden whatever the JSON held.
                dissLoadingDialog();
            }
        });
    }

    /**
     * 保存定时器
     */
    private void savePeriodTask() {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();

        map.put("url", getIntent().getStringExtra("url") + "");
        map.put("userId", UserInfoMode.getUserId(mcontext));
        // pageNum is the last page selected, and learnedHours was already computed by the
        // showAlertDialog that led here.
        map.put("pageNum", pageNum);
        map.put("hours", learnedHours);
        // The id is included only when selectPeriodTask found an existing record.
        if (!StringUtils.isEmpty(id)) {
            map.put("id", id + "");
        }

        map.put("industryId", UserInfoMode.getIndustryId(getApplicationContext()));

        BaseRequestParams params = new BaseRequestParams(Utils.SavePeriodTask, mcontext, map);

        XHttpUtils.getInstance().doHttpPost(params, new BaseRequestCallBack() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dissLoadingDialog();
                ToastUtils.show(getApplicationContext(), "保存失败请稍后重试");
            }

            @Override
            public void successEnd(String s) {
                dissLoadingDialog();
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.getString("flag").equals("success")) {
                        ToastUtils.show(getApplicationContext(), "保存成功");

                        //更新学时总时长
                        EventBus.getDefault().post(new LearningTimeEvent(json.getString("hours")));

                        // Reuses the launching intent; the caller gets result code 1 with the
                        // extras position and pagerNum.
                        Intent intent = getIntent();
                        intent.putExtra("position", position);
                        intent.putExtra("pagerNum", pageNum);
                        setResult(1, intent);
                        finish();
                    } else {
                        ToastUtils.show(getApplicationContext(), "保存失败请稍后重试");
                    }
                } catch (JSONException e) {
                    ToastUtils.show(getApplicationContext(), "保存失败请稍后重试");
                }

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 显示退出对话框
            showAlertDialog();
            // Returning false without calling super keeps the back key from closing the activity;
            // leaving goes through the dialog.
            return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示弹窗
     */
    private void showAlertDialog() {
        try {
            // Example: hours "2", totalPages "10", pageNum 3 gives 3 / 10.0 * 2 = 0.6. With hours
            // "1", totalPages "7" and pageNum 3 the result is 0.428…, rounded half up to 0.43. If
            // parsing fails, the previous learnedHours is kept.
            double d_hours = Double.parseDouble(hours);
            double d_page = Double.parseDouble(totalPages);
            learnedHours = pageNum / d_page * d_hours;
            try {
                learnedHours = new BigDecimal(learnedHours).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            } catch (Exception e) {

            }
        } catch (Exception e) {

        }
        builder.setMessage("本次阅读记录更新学时任务为：" + learnedHours);
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills finishActivityRl through PdfActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
