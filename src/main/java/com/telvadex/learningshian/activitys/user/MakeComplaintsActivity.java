/*
 * Collects user feedback and posts it to the feedback-save endpoint: a star rating, six preset
 * phrases that can be toggled, free text and a contact phone number. initView sets up the
 * listeners. Those listeners write the shared starScore and the flag/phrase fields, and
 * subComplaintsData later reads them when the user submits. Submission checks the text and phone
 * fields before sending, and the response is reported only through toasts.
 */
package com.telvadex.learningshian.activitys.user;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.base.BaseActivity;
import com.telvadex.learningshian.base.BaseBean;
import com.telvadex.learningshian.base.BaseRequestCallBack;
import com.telvadex.learningshian.base.BaseRequestParams;
import com.telvadex.learningshian.base.UserInfoMode;
import com.telvadex.learningshian.base.XHttpUtils;
import com.telvadex.learningshian.tools.StatusBarUtil;
import com.telvadex.learningshian.tools.ToastUtils;
import com.telvadex.learningshian.tools.Utils;
import com.telvadex.learningshian.widgets.customview.CustomRatingBar;

import butterknife.BindView;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MakeComplaintsActivity extends BaseActivity {

    @BindView(R.id.complaintContentEt)
    EditText complaintContentEt;
    @BindView(R.id.quickComplaintBtn1)
    Button quickComplaintBtn1;
    @BindView(R.id.quickComplaintBtn2)
    Button quickComplaintBtn2;
    @BindView(R.id.quickComplaintBtn3)
    Button quickComplaintBtn3;
    @BindView(R.id.quickComplaintBtn4)
    Button quickComplaintBtn4;
    @BindView(R.id.quickComplaintBtn5)
    Button quickComplaintBtn5;
    @BindView(R.id.quickComplaintBtn6)
    Button quickComplaintBtn6;
    @BindView(R.id.subComplaintBtn)
    Button subComplaintBtn;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.ratingBar)
    CustomRatingBar ratingBar;

    /**
     * Score sent to the server. It stays 6 unless the rating bar reports a change, and after that
     * it always equals twice the integer part of the rating.
     */
    private int starScore = 6;
    /**
     * Flag and phrase move together per button. Buttons 1 and 2 start selected with their phrases
     * filled in, so those two phrases are included unless the user deselects them. Buttons 3 to 6
     * start unselected with empty phrases.
     */
    private boolean quickComplaintFlag1 = true;
    private boolean quickComplaintFlag2 = true;
    private boolean quickComplaintFlag3 = false;
    private boolean quickComplaintFlag4 = false;
    private boolean quickComplaintFlag5 = false;
    private boolean quickComplaintFlag6 = false;
    private String quickComplaintStr1 = "考试便捷";
    private String quickComplaintStr2 = "点赞人脸识别";
    private String quickComplaintStr3 = "";
    private String quickComplaintStr4 = "";
    private String quickComplaintStr5 = "";
    private String quickComplaintStr6 = "";

    @Override
    protected void initWindow() {
    }

    @Override
    protected void onResumeAction() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_complaints;
    }

    @Override
    protected void initView() {
        //状态栏
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.WHITE);
        /**
         * 设置状态栏为亮色，字体深色
         */
        StatusBarUtil.setLightMode(mcontext);
        setCommonTitle("我要吐槽");

        // The contact field is prefilled with the login name when it is usable, so a user whose
        // login is their phone number can submit without retyping it.
        String phone = UserInfoMode.getLoginName(mcontext);
        if (Utils.isStrCanUse(phone)) {
            phoneEt.setText(phone);
        }

        //星级控件
        ratingBar.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast applies to ratingCount before the multiply. For example 3.5 stars gives
                // (int) 3.5 = 3, then 3 * 2 = 6, and 5 stars gives 10.
                starScore = (int) ratingCount * 2;
            }
        });

        //快捷吐槽按钮
        quickComplaintBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selected turns the button gray, empties its phrase and clears the flag.
                // Unselected turns it blue, restores the phrase and sets the flag.
                // getQuickComplaintFinalStr relies on the flag alone, so the two must change
                // together.
                if (quickComplaintFlag1) {
                    quickComplaintBtn1.setBackgroundResource(R.drawable.complaint_button_gray_shape);
                    quickComplaintBtn1.setTextColor(Color.parseColor("#666666"));
                    quickComplaintStr1 = "";
                    quickComplaintFlag1 = false;
                } else {
                    quickComplaintBtn1.setBackgroundResource(R.drawable.complaint_button_blue_shape);
                    quickComplaintBtn1.setTextColor(Color.WHITE);
                    quickComplaintStr1 = "考试便捷";
                    quickComplaintFlag1 = true;
                }
            }
        });
        // Same toggle for button 2. Because it starts selected, the first click deselects it.
        quickComplaintBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quickComplaintFlag2) {
                    quickComplaintBtn2.setBackgroundResource(R.drawable.complaint_button_gray_shape);
                    quickComplaintBtn2.setTextColor(Color.parseColor("#666666"));
                    quickComplaintStr2 = "";
                    quickComplaintFlag2 = false;
                } else {
                    quickComplaintBtn2.setBackgroundResource(R.drawable.complaint_button_blue_shape);
                    quickComplaintBtn2.setTextColor(Color.WHITE);
                    quickComplaintStr2 = "点赞人脸识别";
                    quickComplaintFlag2 = true;
                }
            }
        });
        // Buttons 3 to 6 start unselected, so their first click turns blue and fills in the
        // phrase, which until then was empty.
        quickComplaintBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quickComplaintFlag3) {
                    quickComplaintBtn3.setBackgroundResource(R.drawable.complaint_button_gray_shape);
                    quickComplaintBtn3.setTextColor(Color.parseColor("#666666"));
                    quickComplaintStr3 = "";
                    quickComplaintFlag3 = false;
                } else {
                    quickComplaintBtn3.setBackgroundResource(R.drawable.complaint_button_blue_shape);
                    quickComplaintBtn3.setTextColor(Color.WHITE);
                    quickComplaintStr3 = "查询便捷";
                    quickComplaintFlag3 = true;
                }
            }
        });
        quickComplaintBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quickComplaintFlag4) {
                    quickComplaintBtn4.setBackgroundResource(R.drawable.complaint_button_gray_shape);
                    quickComplaintBtn4.setTextColor(Color.parseColor("#666666"));
                    quickComplaintStr4 = "";
                    quickComplaintFlag4 = false;
                } else {
                    quickComplaintBtn4.setBackgroundResource(R.drawable.complaint_button_blue_shape);
                    quickComplaintBtn4.setTextColor(Color.WHITE);
                    quickComplaintStr4 = "一般般";
                    quickComplaintFlag4 = true;
                }
            }
        });
        quickComplaintBtn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quickComplaintFlag5) {
                    quickComplaintBtn5.setBackgroundResource(R.drawable.complaint_button_gray_shape);
                    quickComplaintBtn5.setTextColor(Color.parseColor("#666666"));
                    quickComplaintStr5 = "";
                    quickComplaintFlag5 = false;
                } else {
                    quickComplaintBtn5.setBackgroundResource(R.drawable.complaint_button_blue_shape);
                    quickComplaintBtn5.setTextColor(Color.WHITE);
                    quickComplaintStr5 = "扩展业务少";
                    quickComplaintFlag5 = true;
                }
            }
        });
        quickComplaintBtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quickComplaintFlag6) {
                    quickComplaintBtn6.setBackgroundResource(R.drawable.complaint_button_gray_shape);
                    quickComplaintBtn6.setTextColor(Color.parseColor("#666666"));
                    quickComplaintStr6 = "";
                    quickComplaintFlag6 = false;
                } else {
                    quickComplaintBtn6.setBackgroundResource(R.drawable.complaint_button_blue_shape);
                    quickComplaintBtn6.setTextColor(Color.WHITE);
                    quickComplaintStr6 = "就是不喜欢";
                    quickComplaintFlag6 = true;
                }
            }
        });

        // throttleFirst passes the first click and drops any others for the next 5 seconds, which
        // prevents duplicate posts. A click that fails validation also starts that 5-second
        // window.
        RxView.clicks(subComplaintBtn).throttleFirst(5, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                subComplaintsData();
            }
        });

    }

    private void subComplaintsData() {
        // Checks run in order (content present, content length, then phone) and stop at the first
        // failure with a toast, so the user sees one problem at a time.
        if (!Utils.isStrCanUse(complaintContentEt.getText().toString())) {
            ToastUtils.show(mcontext, "请输入吐槽内容");
            return;
        }
        // Length is measured on the untrimmed text, so leading and trailing spaces count toward
        // the 20 characters, although the trimmed text is what gets sent.
        if (complaintContentEt.getText().toString().length() < 20) {
            ToastUtils.show(mcontext, "字数少于20字");
            return;
        }
        // The phone is only required to be usable and at least 11 characters long. Its characters
        // are not checked to be digits.
        if (!Utils.isStrCanUse(phoneEt.getText().toString()) || phoneEt.getText().toString().length() < 11) {
            ToastUtils.show(mcontext, "请输入联系方式");
            return;
        }
        Map params = new HashMap<>();
        // loginName comes from the stored login, not from phoneEt, so editing the contact field
        // does not change the sender identity.
        params.put("loginName", UserInfoMode.getLoginName(mcontext));
        params.put("score", starScore + "");
        // Sends the trimmed text, two spaces, then the joined phrases. For example, "good
        // service..." with the default selection becomes "good service...  考试便捷、点赞人脸识别、".
        params.put("content", complaintContentEt.getText().toString().trim() + "  " + getQuickComplaintFinalStr());
        // The key is spelled phoneNumer, and the server side is keyed on that exact string.
        params.put("phoneNumer", phoneEt.getText().toString());

        BaseRequestParams requestParams = new BaseRequestParams(Utils.FeedbackSaveUrl, mcontext, params);

        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                // Any failure while parsing or reading the response, including a null flag, ends
                // in the generic failure toast.
                try {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    // Only the exact flag "success" counts as accepted. Any other value shows the
                    // server's message when it has one, or the generic text otherwise.
                    if (bean.getFlag().equals("success")) {
                        ToastUtils.show(mcontext, "我们已收到您的吐槽了！");
                    } else {
                        if (Utils.isStrCanUse(bean.getMessage())) {
                            ToastUtils.show(mcontext, bean.getMessage());
                        } else {
                            ToastUtils.show(mcontext, "吐槽失败，请稍后再试！");
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.show(mcontext, "吐槽失败，请稍后再试！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only the base callback handles transport errors, so the user gets no extra
                // message from this screen.
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Appends each selected phrase with a 、 after it, in button order 1 to 6, and keeps the
     * trailing separator. With no button selected the result is empty, and the content then ends
     * in the two spaces.
     */
    private String getQuickComplaintFinalStr() {
        StringBuilder res = new StringBuilder();
        if (quickComplaintFlag1) {
            res.append(quickComplaintStr1 + "、");
        }
        if (quickComplaintFlag2) {
            res.append(quickComplaintStr2 + "、");
        }
        if (quickComplaintFlag3) {
            res.append(quickComplaintStr3 + "、");
        }
        if (quickComplaintFlag4) {
            res.append(quickComplaintStr4 + "、");
        }
        if (quickComplaintFlag5) {
            res.append(quickComplaintStr5 + "、");
        }
        if (quickComplaintFlag6) {
            res.append(quickComplaintStr6 + "、");
        }
        return res.toString();
    }

}
