/*
 * Runs the member learning tab. initView wires each entry view to a throttled click handler. Most
 * handlers first check that the user is not in a formal exam, then post a request and open the
 * matching practice screen when the server replies with flag "success". getUserExamNumData runs
 * from onResumeAction and when tab position 1 is selected. It fills the practice-count and score
 * labels and sets is_question_status, which getExamFinalStatus later sends as questionStatus. The
 * special-exercise entry goes through a lazily built dialog whose two buttons choose the flag
 * passed to initExamData. All results arrive through BaseRequestCallBack callbacks and are parsed
 * with Gson.
 */
package com.telvadex.learningshian.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.base.BaseApplication;
import com.telvadex.learningshian.base.BaseRequestCallBack;
import com.telvadex.learningshian.base.BaseRequestParams;
import com.telvadex.learningshian.base.UserInfoMode;
import com.telvadex.learningshian.base.XHttpUtils;
import com.telvadex.learningshian.bean.exam.ExamInfoBean;
import com.telvadex.learningshian.bean.exam.ExamStatus;
import com.telvadex.learningshian.bean.exam.OrderPracticeBean;
import com.telvadex.learningshian.bean.exam.UserExamNumBean;
import com.telvadex.learningshian.fragments.base.BaseMainChildFragment;
import com.telvadex.learningshian.fragments.event.MainTabSelectedEvent;
import com.telvadex.learningshian.tools.ToastUtils;
import com.telvadex.learningshian.tools.Utils;
import com.telvadex.learningshian.tools.commonutils.AppDateMgr;
import com.telvadex.learningshian.tools.project.NavigationUtil;
import com.telvadex.learningshian.widgets.dialogs.exam.SelectSpecialExercisesTypeDialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class MemberLearningFragment extends BaseMainChildFragment {
    //===============================================================
    //                          属性
    //===============================================================

    //============顺序练习
    LinearLayout sequentialPracticeLl;
    //============专项练习
    LinearLayout specialExercisesLl;
    //============错题本
    LinearLayout errorExerciseLl;
    //============困题攻坚
    LinearLayout puzzleConqueringLl;
    //============模拟考试
    LinearLayout mockExamRl;
    //============我的记录
    TextView showExamRecordTv;
    //============最新成绩
    TextView latestScoreTv;
    //============考试时间
    TextView startFormExamTimeTv;
    //========正式考试按钮
    Button formExamBtn;

    /**
     * Set to 0 when the last count response had practiceCount at least questionCount, and to 1
     * otherwise. It keeps its default 0 until a success count response arrives, so a formal-exam
     * request sent before then reports 0.
     */
    private int is_question_status;
    /**
     * Built on the first call to showSelectPracticeTypeDialog and reused afterwards, so its two
     * listeners are attached only once.
     */
    private SelectSpecialExercisesTypeDialog mSelectTypeDialog;

    //===============================================================
    //                         构造方法
    //===============================================================

    public static MemberLearningFragment newInstance() {
        Bundle args = new Bundle();
        MemberLearningFragment fragment = new MemberLearningFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_learning;
    }

    /**
     * throttleFirst lets the first click through and drops further clicks inside the window, which
     * is 1 s for the practice entries and 3 s for the formal exam button. A quick double tap
     * therefore cannot send two requests or open two screens.
     */
    @Override
    protected void initView() {
        //============顺序练习
        RxView.clicks(sequentialPracticeLl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //判断用户是不是在考试中
                        if (BaseApplication.checkIsInFormExam(getContext()))
                            return;
                        // Sequential practice goes through initExamData, which opens the practice
                        // screen only when the server returns a non-empty question list.
                        initExamData(Utils.SequentialPracticeFlag);
                    }
                });

        //===========专项练习
        RxView.clicks(specialExercisesLl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //判断用户是不是在考试中
                        if (BaseApplication.checkIsInFormExam(getContext()))
                            return;
                        // No request is sent here; the button pressed in the dialog decides which
                        // flag initExamData receives.
                        showSelectPracticeTypeDialog();
                    }
                });

        //===========困题攻坚
        RxView.clicks(puzzleConqueringLl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //判断用户是不是在考试中
                        if (BaseApplication.checkIsInFormExam(getContext()))
                            return;
                        // getExamData gets the literal "hard" and turns it into a screen flag only
                        // after a success reply.
                        getExamData("hard");
                    }
                });

        //===========错题本
        RxView.clicks(errorExerciseLl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //判断用户是不是在考试中
                        if (BaseApplication.checkIsInFormExam(getContext()))
                            return;
                        // The literal "error" is mapped to the error-exercise screen flag inside
                        // getExamData.
                        getExamData("error");
                    }
                });

        //===========模拟考试
        RxView.clicks(mockExamRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //判断用户是不是在考试中
                        if (BaseApplication.checkIsInFormExam(getContext()))
                            return;
                        // The mock exam opens its screen directly, without any request or server
                        // check.
                        NavigationUtil.goExamInfoActivity(getContext());
                    }
                });

        //===========正式考试
        RxView.clicks(formExamBtn)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //判断用户是否上传过头像照片
                       if (Utils.isStrCanUse(UserInfoMode.getHeaderImageUrl(getContext()))){
                           // Unlike the other entries, this button does not run the in-exam check;
                           // it requires a usable header image URL instead. It then asks for the
                           // exam status with type 1, so a status "0" reply opens the exam screen.
                           getExamFinalStatus(1);
                       }else {
                           ToastUtils.show(getContext(), "您未上传过头像照片,不能参加考试！");
                       }
                    }
                });

    }

    @Override
    protected void onResumeAction() {
        // startTime is parsed and reformatted with YYYYMMDD_FORMAT; when it is not usable, the
        // label keeps whatever text it already had.
        if (Utils.isStrCanUse(BaseApplication.startTime)) {
            startFormExamTimeTv.setText("考试时间" + "  " +
                    AppDateMgr.date2String(AppDateMgr.string2Date(BaseApplication.startTime), AppDateMgr.YYYYMMDD_FORMAT));
        }

        //获取已经做题的数目及最新的考试成绩
        getUserExamNumData();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    //===============================================================
    //                       监听
    //===============================================================
    @Subscribe
    public void onTabSelectedEvent(MainTabSelectedEvent event) {
        // Only tab position 1 triggers a refresh. During a formal exam the refresh is skipped
        // silently, using the check variant that shows no toast.
        if (event.position != 1)
            return;
        //重新获取数据

        //判断是否在考试中
        if(BaseApplication.checkIsInFormExamWithoutToast(getContext()))
            return;

        //获取已经做题的数目及最新的考试成绩
        getUserExamNumData();
    }

    //===============================================================
    //                       网络请求
    //===============================================================
    /**
     * 获取已经做题的数目及最新的考试成绩
     */
    public void getUserExamNumData() {
        // The user is identified by idCard, industryId, postId and userId, all read from
        // UserInfoMode.
        Map<String, Object> map = new HashMap<>();
        map.put("idCard", UserInfoMode.getUserIdCard(getContext()));
        map.put("industryId", UserInfoMode.getIndustryId(getContext()));
        map.put("postId", UserInfoMode.getPostId(getContext()));
        map.put("userId", UserInfoMode.getUserId(getContext()));
        BaseRequestParams requestParams = new BaseRequestParams(Utils.UserNumUrl, getContext(), map);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String responseStr) {
                Gson gson = new Gson();
                UserExamNumBean bean = gson.fromJson(responseStr, UserExamNumBean.class);
                if ("success".equals(bean.getFlag())) {
                    // Shown as practised over total, e.g. 120 and 300 give "120 / 300".
                    showExamRecordTv.setText(bean.getResult().getPracticeCount() + " / " + bean.getResult().getQuestionCount());
                    latestScoreTv.setText(bean.getResult().getScore() + "");
                    // Example: 300 / 300 sets is_question_status to 0, while 299 / 300 sets it to
                    // 1. A non-success flag leaves both labels and the status unchanged.
                    if (bean.getResult().getPracticeCount() >= bean.getResult().getQuestionCount()) {
                        is_question_status = 0;
                    } else {
                        is_question_status = 1;
                    }

                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures only reach the base handler; the labels keep their previous values.
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 获取正式考试的状态
     *
     * @param type 1: 直接进入考试页面  其他值: 只是判断状态
     */
    private void getExamFinalStatus(final int type) {
        // Sends userId, userHours and the is_question_status from the last count refresh.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserInfoMode.getUserId(getContext()));
        map.put("userHours", UserInfoMode.getHours(getContext()));
        map.put("questionStatus", is_question_status);
        BaseRequestParams requestParams = new BaseRequestParams(Utils.UserExamurl, getContext(), map);
        // The loading dialog appears only for type 1. onError also dismisses it only for type 1,
        // while successEnd dismisses it for every type.
        if (type == 1)
            showLoadingDialog("正在为您获取正式考试数据...");
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String responseStr) {
                dissLoadingDialog();
                try {
                    Gson gson = new Gson();
                    ExamStatus examBatch = gson.fromJson(responseStr, ExamStatus.class);
                    // A null flag or result throws here and is handled by the catch below. Status
                    // "0" stores batch, length time and pass score in UserInfoMode before any
                    // navigation; for types other than 1 the values are stored and no screen
                    // opens.
                    if (examBatch.getFlag().equals("success")) {
                        if ("0".equals(examBatch.getResult().getStatus())) {
                            UserInfoMode.setBatch(getContext(), examBatch.getResult().getBatch());
                            UserInfoMode.setExamTime(getContext(), examBatch.getResult().getLengthTime());
                            UserInfoMode.setPassScore(getContext(), examBatch.getResult().getPassScore());
                        } else if (type != 1) {
                            //无法考试 (type 1 tells it below)
                            if (Utils.isStrCanUse(examBatch.getMessage()))
                                ToastUtils.show(getContext(), examBatch.getMessage());
                        }
                        // For a non-zero status the server message is shown by exactly one branch:
                        // the else-if above for other types, or this block for type 1.
                        if (type == 1) {    //直接进入考试
                            if ("0".equals(examBatch.getResult().getStatus())) {
                                NavigationUtil.goExamInfo2Activity(getContext());
                            } else {
                                //无法考试
                                if (Utils.isStrCanUse(examBatch.getMessage()))
                                    ToastUtils.show(getContext(), examBatch.getMessage());
                            }
                        }
                    } else {
                        // A non-success flag shows the server message when it has one. The generic
                        // errorGetExamData text is used only for type 1.
                        if (Utils.isStrCanUse(examBatch.getMessage()))
                            ToastUtils.show(getContext(), examBatch.getMessage());
                        else {
                            if (type == 1)
                                ToastUtils.show(getContext(), getResources().getString(R.string.errorGetExamData));
                        }
                    }
                } catch (Exception e) {
                    // Parse failures and null fields end up here, and only type 1 reports them to
                    // the user.
                    if (type == 1)
                        ToastUtils.show(getContext(), getResources().getString(R.string.errorGetExamData));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // For other types a network failure is silent beyond the base handler.
                if (type == 1) {
                    dissLoadingDialog();
                    ToastUtils.show(getContext(), "获取正式考试数据失败，请稍后重试！");
                }
            }
        });
    }

    /**
     * 获取顺序练习数据/专项练习
     *
     * @param examType SequentialPracticeFlag: 顺序练习，PublicKnowledgeFlag: 公共知识，ProfessionalknowledgeFlag: 专业知识
     */
    private void initExamData(final String examType) {
        // type1 is fixed at "0" and examType goes in type2. The request asks for currentPage "1"
        // with pageNum "40".
        Map<String, Object> map = new HashMap<>();
        map.put("industryId", UserInfoMode.getIndustryId(getContext()));
        map.put("postId", UserInfoMode.getPostId(getContext()));
        map.put("type1", "0");
        map.put("type2", examType);
        map.put("idCard", UserInfoMode.getUserIdCard(getContext()));
        map.put("currentPage", "1");
        map.put("pageNum", "40");
        BaseRequestParams requestParams = new BaseRequestParams(Utils.QuestionDataListUrl, getContext(), map);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String responseStr) {
                try {
                    Gson gson = new Gson();
                    OrderPracticeBean orderPractice = gson.fromJson(responseStr, OrderPracticeBean.class);
                    if ("success".equals(orderPractice.getFlag())) {
                        // Only whether the returned list is non-empty is checked; the questions
                        // themselves are not passed on, and the opened screen receives only a
                        // flag. An examType that matches none of the three branches opens nothing
                        // and shows nothing.
                        if (Utils.isListCanUse(orderPractice.getResult().getDataList())) {
                            //说明查询数据成功,可以进行答题了
                            if (examType.equals(Utils.PublicKnowledgeFlag)) { //公共知识
                                NavigationUtil.goOrderPracticeActivity(getContext(), Utils.PublicKnowledgeFlag);
                            } else if (examType.equals(Utils.ProfessionalknowledgeFlag)) {  //专业知识
                                NavigationUtil.goOrderPracticeActivity(getContext(), Utils.ProfessionalknowledgeFlag);
                            } else if (examType.equals("")) {  //顺序练习
                                NavigationUtil.goOrderPracticeActivity(getContext(), Utils.SequentialPracticeFlag);
                            }
                        } else {
                            // An empty list, a non-success flag and a parse failure all show the
                            // same noItembank message.
                            ToastUtils.show(getContext(), getResources().getString(R.string.noItembank));
                        }
                    } else {
                        ToastUtils.show(getContext(), getResources().getString(R.string.noItembank));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ToastUtils.show(getContext(), getResources().getString(R.string.noItembank));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure shows nothing here beyond the base handler.
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 获取难题攻坚/错题本数据
     *
     * @param examType "hard": 困题攻坚，"error": 错题本，"unOrder": 乱序练习
     */
    private void getExamData(final String examType) {
        // Unlike initExamData, no type or paging fields are sent, so the same request serves every
        // examType and only the reply flag matters.
        Map<String, Object> map = new HashMap<>();
        map.put("industryId", UserInfoMode.getIndustryId(getContext()));
        map.put("postId", UserInfoMode.getPostId(getContext()));
        map.put("idCard", UserInfoMode.getUserIdCard(getContext()));
        BaseRequestParams requestParams = new BaseRequestParams(Utils.QuestionListUrl, getContext(), map);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String responseStr) {
                try {
                    Gson gson = new Gson();
                    ExamInfoBean errorExerciseBean = gson.fromJson(responseStr, ExamInfoBean.class);
                    // On success examType picks the screen: "error" opens ErrorExerciseFlag,
                    // "hard" opens PuzzleConqueringFlag and "unOrder" opens UnOrderExerciseFlag.
                    // Any other value does nothing. On failure the server message is shown as it
                    // is.
                    if (errorExerciseBean.getFlag().equals("success")) { //获取数据成功
                        if ("error".equals(examType)) {
                            NavigationUtil.goOtherExamActivity(getContext(), Utils.ErrorExerciseFlag);
                        } else if ("hard".equals(examType)) {
                            NavigationUtil.goOtherExamActivity(getContext(), Utils.PuzzleConqueringFlag);
                        } else if ("unOrder".equals(examType)) {
                            NavigationUtil.goOtherExamActivity(getContext(), Utils.UnOrderExerciseFlag);
                        }
                    } else {
                        ToastUtils.show(getContext(), errorExerciseBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A null flag or a parse failure falls back to the noItembank message.
                    ToastUtils.show(getContext(), getResources().getString(R.string.noItembank));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    //===============================================================
    //                       特殊练习选择等级
    //===============================================================
    //显示选择类型
    private void showSelectPracticeTypeDialog() {
        // Later calls skip the build and only show the existing dialog again. The confirm button
        // maps to public knowledge and the cancel button to professional knowledge.
        if (mSelectTypeDialog == null)
            mSelectTypeDialog = SelectSpecialExercisesTypeDialog.Builder(getContext())
                    .setOnConfirmClickListener(new SelectSpecialExercisesTypeDialog.onConfirmClickListener() {
                        @Override
                        public void onClick(View v) {
                            /**
                             * 公共知识
                             */
                            dissSelectPracticeTypeDialog();
                            // The dialog is closed before the request, so it is gone whichever
                            // screen or toast follows.
                            initExamData(Utils.PublicKnowledgeFlag);
                        }
                    })
                    .setOnCancelClickListener(new SelectSpecialExercisesTypeDialog.onCancelClickListener() {
                        @Override
                        public void onClick(View v) {
                            /**
                             * 专业知识
                             */
                            dissSelectPracticeTypeDialog();
                            initExamData(Utils.ProfessionalknowledgeFlag);
                        }
                    })
                    .build();
        mSelectTypeDialog.shown();
    }

    //关闭选择类型
    private void dissSelectPracticeTypeDialog() {
        // The null check covers a call made before the dialog exists, and isShowing avoids
        // dismissing a dialog that is already hidden.
        if (null != mSelectTypeDialog && mSelectTypeDialog.isShowing()) {
            mSelectTypeDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
