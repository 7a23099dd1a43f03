/*
 * Shows the signed-in user's profile tab and routes its action rows to other screens. On each
 * resume, onResumeAction fills the company, greeting, industry and post text and the avatar from
 * values held by UserInfoMode, then posts a request for practice counts. initView registers the
 * fragment with EventBus, shows the stored learning hours, and attaches a throttled click stream
 * to each row; several rows return early while BaseApplication.checkIsInFormExam reports true.
 * LearningTimeEvent posts replace the hours display and write the new total back to storage.
 * initView and onResumeAction use the view fields directly, so they rely on
 * PersonalInformationFragment_ViewBinding having filled them first.
 */
package com.telvadex.learningshian.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.activitys.course.MyCertificateActivity;
import com.telvadex.learningshian.activitys.info.WebviewActivity;
import com.telvadex.learningshian.activitys.user.ChangeUserInfoActivity;
import com.telvadex.learningshian.base.BaseApplication;
import com.telvadex.learningshian.base.BaseRequestCallBack;
import com.telvadex.learningshian.base.BaseRequestParams;
import com.telvadex.learningshian.base.UserInfoMode;
import com.telvadex.learningshian.base.XHttpUtils;
import com.telvadex.learningshian.bean.exam.UserExamNumBean;
import com.telvadex.learningshian.bean.user.UserCertificateBean;
import com.telvadex.learningshian.fragments.base.BaseMainChildFragment;
import com.telvadex.learningshian.fragments.event.LearningTimeEvent;
import com.telvadex.learningshian.tools.GlideLoderUtil;
import com.telvadex.learningshian.tools.ToastUtils;
import com.telvadex.learningshian.tools.Utils;
import com.telvadex.learningshian.tools.project.NavigationUtil;
import com.telvadex.learningshian.widgets.dialogs.user.CallUpDialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description 个人信息
 */
public class PersonalInformationFragment extends BaseMainChildFragment {
    public static final int INTEGRALACTVITY_REQUESTCODE4 = 4;
    public static final int INTEGRALACTVITY_RESPONSECODE4 = 4;

    public static final String FRAGMENT_TAG4 = "fragment4";
    Unbinder unbinder;
    /**
     * View fields are assigned by PersonalInformationFragment_ViewBinding from the layout ids of
     * the same name and set back to null by its unbind, so they hold views only between those two
     * calls.
     */
    ImageView settingDetailIv;
    TextView entNameTv;
    TextView userNameTv;
    ImageView vipSignsIv;
    TextView showInfoTv;
    ImageView userHeaderImage;
    FrameLayout userInfoLayout;
    LinearLayout integralNumLl;
    TextView integralTotalTv;
    LinearLayout practiceNumLl;
    TextView finishTopicNumTv;
    TextView totalNumTv;
    TextView showVipServiceTv;
    Button openMembershipBtn;
    LinearLayout scoreSearchRl;
    LinearLayout realNameLl;
    LinearLayout makeComplaintsLl;
    LinearLayout aboutUsLl;
    LinearLayout contactUsLl;
    LinearLayout ly_my_certificate;
    LinearLayout operation;

    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads the
     * arguments, so callers pass no data.
     */
    public static PersonalInformationFragment newInstance() {
        Bundle args = new Bundle();

        PersonalInformationFragment fragment = new PersonalInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // The layout inflated for this tab must contain every id that
        // PersonalInformationFragment_ViewBinding looks up, because each of those lookups is
        // required.
        return R.layout.third_tab_fragment;
    }

    @Override
    protected void initView() {
        // Registration lets onLearningTimeEvent receive posted totals while the view exists
        // (onDestroyView unregisters). The handler runs on the posting thread and writes to a
        // view, so the event has to be posted from the main thread.
        EventBus.getDefault().register(this);//注册
        //更新学习总用时
        LogUtils.e("getHours-----" + UserInfoMode.getHours(getContext()));
        // Shows studied hours over required hours, e.g. stored values 12 and 40 give "12/40". This
        // value comes from storage at setup and is replaced whenever onLearningTimeEvent runs.
        integralTotalTv.setText(UserInfoMode.getHours(getContext()) + "/" + UserInfoMode.getPassHours(getContext()));
        /*设置图标*/
        RxView.clicks(settingDetailIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    // throttleFirst passes the first click and drops further clicks on the same
                    // view for one second, so a quick double tap starts the activity only once.
                    @Override
                    public void accept(Object o) throws Exception {
                        // While BaseApplication.checkIsInFormExam returns true the click is
                        // swallowed and nothing opens. The same guard sits on the user info, score
                        // query, real-name and complaint rows, but not on the certificate,
                        // membership, about, contact or instructions rows.
                        if (BaseApplication.checkIsInFormExam(getContext()))
                            return;
                        Intent intent = new Intent(getContext(), ChangeUserInfoActivity.class);
                        startActivity(intent);
                    }
                });
        // The certificate row does not open a screen directly: it first fetches the certificate
        // data, and getUserCertificate's callback decides between opening MyCertificateActivity
        // and showing the server message.
        RxView.clicks(ly_my_certificate).throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        getUserCertificate();
                    }
                });

        /*开通会员*/
        RxView.clicks(openMembershipBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The membership button only shows a toast; no screen is opened and no
                        // request is sent.
                        ToastUtils.show(_mActivity, "暂未开放！");
                    }
                });
        /*个人信息*/
        RxView.clicks(userInfoLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (BaseApplication.checkIsInFormExam(getContext()))
                            return;
                        // Goes through NavigationUtil with the host activity instead of starting
                        // ChangeUserInfoActivity from the fragment as the settings icon does.
                        NavigationUtil.goChangeUserInfoActivity(_mActivity);
                    }
                });

        /*成绩查询*/
        RxView.clicks(scoreSearchRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (BaseApplication.checkIsInFormExam(getContext()))
                            return;
                        NavigationUtil.goScoreQueryActivity(getContext());
                    }
                });
        /*实名认证*/
        RxView.clicks(realNameLl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (BaseApplication.checkIsInFormExam(getContext()))
                            return;
                        NavigationUtil.goVertifyRealNameActivity(getContext());
                    }
                });
        /*投诉建议*/
        RxView.clicks(makeComplaintsLl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (BaseApplication.checkIsInFormExam(getContext()))
                            return;
                        NavigationUtil.goMakeComplaintsActivity(getContext());
                    }
                });

        /* 关于我们 */
        RxView.clicks(aboutUsLl).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    // This row throttles for three seconds instead of one, so taps within that
                    // longer window are ignored.
                    @Override
                    public void accept(Object o) throws Exception {
                        NavigationUtil.goAboutUsActivity(getContext());
                    }
                });
        /* 联系我们 */
        RxView.clicks(contactUsLl).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A confirm dialog comes first, and only its confirm listener opens the
                        // dialer with Utils.PhoneNum filled in. ACTION_DIAL leaves placing the
                        // call to the user, so no call permission is needed.
                        CallUpDialog.Builder(getContext())
                                .setOnConfirmClickListener(new CallUpDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onClick() {
                                        //系统拨号
                                        Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                                                Uri.parse("tel:" + Utils.PhoneNum));
                                        startActivity(dialIntent);
                                    }
                                })
                                .build().shown();
                    }
                });

        /* 使用说明 */
        RxView.clicks(operation).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the in-app web page for the instructions, passing the address
                        // under the "url" extra and the page title under "title".
                        Intent intent = new Intent(getContext(), WebviewActivity.class);
                        intent.putExtra("url", Utils.OperationInstructions);
                        intent.putExtra("title","使用手册");
                        startActivity(intent);
                    }
                });
    }


    @Override
    protected void onResumeAction() {
        // Rereads the header values from UserInfoMode each time the tab resumes, then requests
        // fresh practice counts, so every resume costs one network request.
        entNameTv.setText(UserInfoMode.getEntName(getContext()));
        userNameTv.setText("Hi~，" + UserInfoMode.getUserName(getContext()));
        // Industry and post names are joined with an enumeration comma, e.g. industry A and post B
        // give "A、B".
        showInfoTv.setText(UserInfoMode.getIndustryName(getContext()) + "、" + UserInfoMode.getPostName(getContext()));

        // The avatar is loaded only when the stored image path passes Utils.isStrCanUse; otherwise
        // the view keeps the image set by the layout. The request address is Utils.FeedbackImgUrl,
        // an equals sign and the stored path, loaded as a circle with R.drawable.head_image as the
        // default image argument.
        if (Utils.isStrCanUse(UserInfoMode.getHeaderImageUrl(getContext()))) {
            GlideLoderUtil.loadUrlWithCircle(getContext(), Utils.FeedbackImgUrl + "=" + UserInfoMode.getHeaderImageUrl(getContext()), userHeaderImage, R.drawable.head_image);
        }
        getUserExamNumData();
    }

    /* 更改总用时 */
    @Subscribe
    public void onLearningTimeEvent(LearningTimeEvent event) {
        // The event's total replaces the display, and UserInfoMode.setHours stores it, so a later
        // initView shows it too. The pass hours are still read from storage.
        integralTotalTv.setText(event.getTotalHours() + "/" + UserInfoMode.getPassHours(getContext()));
        UserInfoMode.setHours(getContext(),event.getTotalHours());
    }

    /**
     * 获取做题比例数据
     */
    private void getUserExamNumData() {
        // The request identifies the user by id card, industry, post and user id, all read from
        // UserInfoMode at call time.
        Map<String, Object> map = new HashMap<>();
        map.put("idCard", UserInfoMode.getUserIdCard(getContext()));
        map.put("industryId", UserInfoMode.getIndustryId(getContext()));
        map.put("postId", UserInfoMode.getPostId(getContext()));
        map.put("userId", UserInfoMode.getUserId(getContext()));
        BaseRequestParams params = new BaseRequestParams(Utils.UserNumUrl, getContext(), map);
        XHttpUtils.getInstance().doHttpPost(params, new BaseRequestCallBack() {
            @Override
            public void successEnd(String bodyStr) {
                // The response is parsed with Gson. When the flag is not "success" the text is
                // left as it was; otherwise it shows practiced count over question count, e.g. 35
                // and 200 give "35/200".
                UserExamNumBean bean = new Gson().fromJson(bodyStr, UserExamNumBean.class);
                if ("success".equals(bean.getFlag())) {
                    finishTopicNumTv.setText(bean.getResult().getPracticeCount() + "/" + bean.getResult().getQuestionCount());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 获取证书
     */
    private void getUserCertificate() {
        // Only the user id is sent; the reply alone decides what the certificate click does.
        Map<String, Object> map = new HashMap<>();
        map.put("userId",UserInfoMode.getUserId(getContext()));
        BaseRequestParams params = new BaseRequestParams(Utils.UserCertificate,getContext(),map);
        XHttpUtils.getInstance().doHttpPost(params, new BaseRequestCallBack() {
            @Override
            public void successEnd(String bodyStr) {
                UserCertificateBean bean = new Gson().fromJson(bodyStr,UserCertificateBean.class);
                // On "success" the result object goes to MyCertificateActivity under the "data"
                // extra. Any other flag shows the server's message as a toast and opens nothing.
                if ("success".equals(bean.getFlag())){
                    Intent intent = new Intent(getContext(), MyCertificateActivity.class);
                    intent.putExtra("data",bean.getResult());
                    startActivity(intent);
                }else{
                    ToastUtils.show(getContext(),bean.getMessage());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // This pairs with the register in initView. Without it, a later initView would register
        // the same instance again, which EventBus rejects with an exception.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
