/*
 * Runs the real-name verification screen. It loads the saved profile and the industry and post
 * lists from the server. The user can then edit name, enterprise, ID card, industry, two-level
 * post, education, county, town and a face image, and the whole form is posted to the save
 * endpoint. Pickers write their choice into the select*Id fields, and those fields, the edit texts
 * and headerImageNewURL are what ent(), vertifEnt() and subData() read. The face image goes from
 * the chooser dialog to the gallery or camera, then Luban compression, uCrop and upload, and the
 * returned server path becomes headerImageNewURL. A successful save copies the values into
 * UserInfoMode and closes the screen; since every reply arrives in a callback, fields can still be
 * empty when the user taps.
 */
package com.telvadex.learningshian.activitys.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.base.BaseActivity;
import com.telvadex.learningshian.base.BaseBean;
import com.telvadex.learningshian.base.BaseRequestCallBack;
import com.telvadex.learningshian.base.BaseRequestParams;
import com.telvadex.learningshian.base.UserInfoMode;
import com.telvadex.learningshian.base.XHttpUtils;
import com.telvadex.learningshian.bean.AreaListBean;
import com.telvadex.learningshian.bean.user.AreaDataBean;
import com.telvadex.learningshian.bean.user.DeleteImageBean;
import com.telvadex.learningshian.bean.user.EntInfoBean;
import com.telvadex.learningshian.bean.user.PostDataBean;
import com.telvadex.learningshian.bean.user.UpImageBean;
import com.telvadex.learningshian.bean.user.VertifyEntBean;
import com.telvadex.learningshian.tools.BitmapUtils;
import com.telvadex.learningshian.tools.GlideLoderUtil;
import com.telvadex.learningshian.tools.SharePreferenceUtil;
import com.telvadex.learningshian.tools.StatusBarUtil;
import com.telvadex.learningshian.tools.ToastUtils;
import com.telvadex.learningshian.tools.Utils;
import com.telvadex.learningshian.tools.project.HeaderImageUtil;
import com.telvadex.learningshian.widgets.dialogs.user.ChoosePicUpTypeDialog;
import com.telvadex.learningshian.widgets.dialogs.user.RadioSelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.KeyValue;
import org.xutils.http.body.MultipartBody;

import butterknife.BindView;
import butterknife.OnClick;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class VertifyRealNameActivity extends BaseActivity {

    /**
     * The views are injected from activity_vertify_real_name through these ButterKnife
     * annotations; taps on the ids listed in the OnClick annotation of onViewClicked are routed
     * there.
     */
    @BindView(R.id.userNameChangeTv)
    TextView userNameChangeTv;
    @BindView(R.id.userNameEt)
    EditText userNameEt;
    @BindView(R.id.areaChangeTv1)
    TextView areaChangeTv1;
    @BindView(R.id.selectedCityTv)
    TextView selectedCityTv;
    @BindView(R.id.areaChangeTv2)
    TextView areaChangeTv2;
    @BindView(R.id.selectedTownTv)
    TextView selectedTownTv;
    @BindView(R.id.postChangeTv)
    TextView postChangeTv;
    @BindView(R.id.postChangeTv2)
    TextView postChangeTv2;
    @BindView(R.id.postEt)
    EditText postEt;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.entNameEt)
    EditText entNameEt;
    @BindView(R.id.entNameChangeTv)
    TextView entNameChangeTv;
    @BindView(R.id.userHeaderImage)
    ImageView userHeaderImage;
    @BindView(R.id.imageChangeTv)
    TextView imageChangeTv;
    @BindView(R.id.industryEt)
    EditText industryEt;
    @BindView(R.id.industryChangeTv)
    TextView industryChangeTv;
    @BindView(R.id.idCardEt)
    EditText idCardEt;
    @BindView(R.id.idCardChangeTv)
    TextView idCardChangeTv;
    @BindView(R.id.stateEt)
    EditText stateEt;
    @BindView(R.id.stateChangeTv)
    TextView stateChangeTv;
    @BindView(R.id.postEt2)
    EditText postEt2;
    @BindView(R.id.educationEt)
    EditText educationEt;
    /**
     * The address row holds selectedCityTv and selectedTownTv. Only vertifEnt() makes it visible,
     * when the enterprise lookup returns no county or town, and any edit of entNameEt hides it
     * again with both picks cleared.
     */
    @BindView(R.id.ly_address)
    LinearLayout ly_address;
    @BindView(R.id.educationChangeTv)
    TextView educationChangeTv;
    /**
     * This is the submit button: onViewClicked sends its tap to ent() or vertifEnt().
     */
    @BindView(R.id.logoutBtn)
    Button logoutBtn;
    @BindView(R.id.nameChangeTv)
    TextView nameChangeTv;
    /**
     * areaEt1 and areaEt2 show the county and town names of the saved profile from getInfo();
     * picks made in the address row appear in selectedCityTv and selectedTownTv instead.
     */
    @BindView(R.id.areaEt1)
    EditText areaEt1;
    @BindView(R.id.areaEt2)
    EditText areaEt2;

    //所属行业数据源
    private List<AreaDataBean.ResultBean.IndustryListBean> industryLists = new ArrayList<>();
    //所属岗位数据源
    private List<AreaDataBean.ResultBean.PostListBean> postLists = new ArrayList<>();
    //所属岗位获取下级岗位数据源
    private List<PostDataBean.ResultBean> postDataLists = new ArrayList<>();
    //选择一级区域数据源
    private List<AreaListBean.AreaListBeans> area_list = new ArrayList<>();
    //选择二级区域数据源
    private List<AreaListBean.AreaListBeans> area_list2 = new ArrayList<>();
    //所属行业选择对话框
    private RadioSelectDialog industrySelectDialog = null;
    //所属岗位选择对话框
    private RadioSelectDialog postSelectDialog = null;
    //所属岗位选择下级岗位选择对话框
    private RadioSelectDialog secondPostSelectDialog = null;
    //最高学历选择对话框
    private RadioSelectDialog educationSelectDialog = null;
    //所属区域选择一级对话框
    private RadioSelectDialog areaSelectDialog1 = null;
    //所属区域选择二级对话框
    private RadioSelectDialog areaSelectDialog2 = null;
    //当前选择的行业id
    private String selectedIndustryId;
    //当前选择的岗位id
    private String selectPostId;
    //当前选择的岗位id2
    private String selectPostId2;
    //当前选择的区域id
    private String selectCityId;
    //当前选择的区域id2
    private String selectTownId;
    //当前选择的学历id
    private String selectEducationId;
    //当前的在岗状态id（ChangeUserInfoActivity 可修改）
    String selectStateId;
    //身份证是否可用
    private boolean isIdCardCanUse = true;
    //身份证不可用原因
    private String idCardErrorStr = "当前身份证号不可用，请重新输入！";
    //当前身份证输入走到了哪一步
    private int currentNum = 0;
    //图片上传选择
    private ChoosePicUpTypeDialog mimageDialog = null;
    /**
     * The camera output target is a FileProvider content URI on Android 7.0 and later and a file
     * URI before that; it is set again each time the camera option is chosen.
     */
    private Uri uri;
    /**
     * The camera is told to write into this file, and onActivityResult passes it to compression
     * once the camera returns RESULT_OK.
     */
    private String mTempPhotoPath;
    private String imageStorePath;
    /**
     * The crop destination file, taken fresh from HeaderImageUtil for every compressed image.
     */
    private String cropImagePath;
    //存放当前用户头像的URL
    private String headerImageURL = null;
    //存放当前用户新头像的URL
    private String headerImageNewURL = null;
    /**
     * This is the request code for the gallery pick. The camera uses 1 and the crop uses
     * UCrop.REQUEST_CROP, and onActivityResult tells the three results apart by these values.
     */
    public static final int Grelly_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * The request code for the combined storage and camera permission request, matched again in
     * onRequestPermissionsResult.
     */
    private static final int STORAGE_PERMISSIONS = 4;
    private boolean permissionsAsked = false;
    /**
     * subData() sends these ids as entId and id. Both are filled from the profile in getInfo(),
     * and the enterprise lookup in vertifEnt() overwrites entId.
     */
    private String entId;
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vertify_real_name;
    }


    /**
     * Sets up the window and title, decides which edit links to show, and starts the list and
     * profile requests. It then attaches the ID card and enterprise name watchers. The profile
     * reply later fills the fields through setText, which these watchers also observe.
     */
    @Override
    protected void initView() {
        // Gives the screen a white status bar with dark icons. SOFT_INPUT_ADJUST_PAN pans the
        // window instead of resizing it when the keyboard opens, so the focused field stays in
        // view.
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.WHITE);
        StatusBarUtil.setLightMode(mcontext);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setCommonTitle("实名认证");
        // These are local values read from UserInfoMode. This entId hides the field of the same
        // name; the field stays unset here and is filled later by getInfo() or vertifEnt().
        String entId = UserInfoMode.getEntId(mcontext);
        String userIdCard = UserInfoMode.getUserIdCard(mcontext);

        // The post, second-level post and industry edit links are hidden only when an enterprise
        // id and an ID card are both stored and the stored change-info state is "0". Every other
        // case shows them.
        if (Utils.isStrCanUse(entId) && Utils.isStrCanUse(userIdCard)) {
            String changeInfoState = UserInfoMode.getChangeInfoState(mcontext);
            if ("0".equals(changeInfoState)) {
                postChangeTv.setVisibility(View.GONE);
                postChangeTv2.setVisibility(View.GONE);
                industryChangeTv.setVisibility(View.GONE);
            } else {
                postChangeTv.setVisibility(View.VISIBLE);
                postChangeTv2.setVisibility(View.VISIBLE);
                industryChangeTv.setVisibility(View.VISIBLE);
            }
        } else {
            postChangeTv.setVisibility(View.VISIBLE);
            postChangeTv2.setVisibility(View.VISIBLE);
            industryChangeTv.setVisibility(View.VISIBLE);
        }
        imageStorePath = HeaderImageUtil.getFileStore(mcontext);
        // Both requests run in the background. Until their replies arrive, the industry and post
        // pickers answer with a no-data toast and the form fields stay blank.
        getIndustryAndPostData();
        getInfo();
        idCardEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // currentNum counts text changes. getInfo() raises it to 1 just before it sets the
                // saved ID card, so that change is seen with currentNum at 1 and skips the server
                // check. Example: the profile load makes it 1, the setText fires this watcher with
                // 1 (skipped) and makes it 2, and later 18-character edits are checked. If the
                // profile has no ID card, the user's first edit is the one seen with 1.
                if (currentNum != 1) {
                    //输入满18位时校验身份证是否可用
                    if (s.toString().trim().length() == 18) {
                        vertifyIdCard();
                    }
                }
                currentNum++;
            }
        });

        // Any change to the enterprise name clears both area codes, including the setText calls in
        // getInfo() and in the entNameChangeTv case, and it hides the address row and empties its
        // labels when the row is open. With empty codes, the next submit goes through vertifEnt()
        // and looks the enterprise up again.
        entNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                selectCityId = "";
                selectTownId = "";
                if (ly_address.getVisibility() == View.VISIBLE) {
                    ly_address.setVisibility(View.GONE);
                    selectedCityTv.setText("");
                    selectedTownTv.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResumeAction() {
        // Asks once: closing the permission dialog resumes the screen, which must not ask again.
        if (!permissionsAsked)
            checkForOpenOrGetPermision();
    }

    private boolean checkForOpenOrGetPermision() {
        // Returns true only when all three are granted; otherwise all three are requested,
        // including any already granted.
        int storagePermission = ContextCompat.checkSelfPermission(mcontext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(mcontext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(mcontext, Manifest.permission.CAMERA);

        if (storagePermission == PackageManager.PERMISSION_GRANTED &&
                writePermission == PackageManager.PERMISSION_GRANTED &&
                cameraPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        permissionsAsked = true;
        ActivityCompat.requestPermissions(VertifyRealNameActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,}, STORAGE_PERMISSIONS);
        return false;
    }

    @OnClick({R.id.userNameChangeTv, R.id.idCardChangeTv, R.id.selectedCityTv, R.id.selectedTownTv, R.id.postChangeTv,
            R.id.postChangeTv2,R.id.educationChangeTv,
            R.id.entNameChangeTv, R.id.imageChangeTv, R.id.industryChangeTv,R.id.logoutBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userNameChangeTv://姓名修改
                // Enables the name field and empties it so the user retypes it.
                userNameEt.setEnabled(true);
                userNameEt.setText("");
                userNameEt.requestFocus();
                break;
            case R.id.idCardChangeTv://身份证号修改
                // getInfo() disables this field when the profile has an ID card. Clearing the text
                // fires the ID card watcher, which sends no check for under 18 characters, and
                // isIdCardCanUse keeps its value until an 18-character number is checked.
                idCardEt.setEnabled(true);
                idCardEt.setText("");
                idCardEt.requestFocus();
                break;
            case R.id.areaChangeTv1:
            case R.id.selectedCityTv://选择区域
                // The area list is requested anew on every tap, and the county picker opens inside
                // initAreaListListData1() only when that reply arrives.
                initAreaListListData1();
                break;
            case R.id.areaChangeTv2:
            case R.id.selectedTownTv://选择乡镇
                // area_list2 is filled only by initAreaListListData2(), for the stored county
                // (getInfo) and after a county is picked.
                // Before that, or while that request is pending, this dialog opens with no
                // entries.
                List<String> areaName2 = new ArrayList<>();
                List<String> areaCode2 = new ArrayList<>();
                // The names and codes are built as parallel lists, so index i of each describes
                // the same town.
                for (int i = 0; i < area_list2.size(); i++) {
                    areaName2.add(i, area_list2.get(i).getAreaName());
                    areaCode2.add(i, area_list2.get(i).getAreaCode() + "");
                }
                areaSelectDialog2 = RadioSelectDialog.Builder(mcontext)
                        .setTitleText("请选择区域")
                        .setItemId(areaCode2)
                        .setItemName(areaName2)
                        .setCheckItemId(selectTownId)
                        .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(String selItemId, String selItemStr) {
                                if (areaSelectDialog2 != null && areaSelectDialog2.isShowing()) {
                                    areaSelectDialog2.dismiss();
                                }
                                selectedTownTv.setText(selItemStr);
                                selectTownId = selItemId;
                            }
                        })
                        .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                            @Override
                            public void onCancelClick(View view) {
                                if (areaSelectDialog2 != null && areaSelectDialog2.isShowing()) {
                                    areaSelectDialog2.dismiss();
                                }
                            }
                        }).build();
                areaSelectDialog2.shown();
                break;
            case R.id.postChangeTv://所属岗位一级修改
                // getIndustryAndPostData() fills postLists once. If that reply has not arrived or
                // held no posts, only a toast is shown.
                if (postLists != null && postLists.size() > 0) {
                    List<String> postName = new ArrayList<>();
                    List<String> postId = new ArrayList<>();
                    for (int i = 0; i < postLists.size(); i++) {
                        postName.add(postLists.get(i).getPostName());
                        postId.add(postLists.get(i).getId() + "");
                    }
                    postSelectDialog = RadioSelectDialog.Builder(mcontext)
                            .setTitleText("请选择职务")
                            .setItemId(postId)
                            .setItemName(postName)
                            .setCheckItemId(selectPostId)
                            .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(String selItemId, String selItemStr) {
                                    if (postSelectDialog != null && postSelectDialog.isShowing()) {
                                        postSelectDialog.dismiss();
                                    }
                                    postEt.setText(selItemStr);
                                    selectPostId = selItemId;
                                    //切换了岗位需要清空二级岗位数据
                                    postEt2.setText("");
                                    selectPostId2 = "";
                                    // Requests the children of the newly chosen post;
                                    // postDataLists is replaced when that reply arrives.
                                    getSecondPostData();
                                }
                            })
                            .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick(View view) {
                                    if (postSelectDialog != null && postSelectDialog.isShowing()) {
                                        postSelectDialog.dismiss();
                                    }
                                }
                            }).build();
                    postSelectDialog.shown();
                } else {
                    ToastUtils.show(mcontext, "暂无职务数据");
                }
                break;
            case R.id.postChangeTv2://所属岗位二级修改
                // The second level needs two things: a first-level id, from getInfo() or the post
                // picker, and the child list that getSecondPostData() loaded for it.
                if (Utils.isStrCanUse(selectPostId)) {
                    if (postDataLists != null && postDataLists.size() > 0) {
                        List<String> postName = new ArrayList<>();
                        List<String> postId = new ArrayList<>();
                        for (int i = 0; i < postDataLists.size(); i++) {
                            postName.add(postDataLists.get(i).getPostName());
                            postId.add(postDataLists.get(i).getId() + "");
                        }
                        secondPostSelectDialog = RadioSelectDialog.Builder(mcontext)
                                .setTitleText("请选择职务")
                                .setItemId(postId)
                                .setItemName(postName)
                                .setCheckItemId(selectPostId2)
                                .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onClick(String selItemId, String selItemStr) {
                                        if (secondPostSelectDialog != null && secondPostSelectDialog.isShowing()) {
                                            secondPostSelectDialog.dismiss();
                                        }
                                        selectPostId2 = selItemId;
                                        postEt2.setText(selItemStr);
                                    }
                                })
                                .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                                    @Override
                                    public void onCancelClick(View view) {
                                        if (secondPostSelectDialog != null && secondPostSelectDialog.isShowing()) {
                                            secondPostSelectDialog.dismiss();
                                        }
                                    }
                                }).build();
                        secondPostSelectDialog.shown();
                    } else {
                        ToastUtils.show(mcontext, "暂无该职务数据");
                    }
                } else {
                    ToastUtils.show(mcontext, "请先选择上级职务");
                }
                break;
            case R.id.educationChangeTv://最高学历
                List<String> educationName = new ArrayList<>();
                List<String> educationId = new ArrayList<>();
                educationName.add("大学及以上");
                educationName.add("高中及中专");
                educationName.add("初中及以下");
                // The ids 3, 2 and 1 pair in order with the three labels above. getInfo() maps a
                // saved education id back to its label with the same pairs, so both places must
                // change together.
                educationId.add("3");
                educationId.add("2");
                educationId.add("1");
                educationSelectDialog = RadioSelectDialog.Builder(mcontext)
                        .setTitleText("请选择学历")
                        .setItemId(educationId)
                        .setItemName(educationName)
                        .setCheckItemId(selectEducationId)
                        .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(String selItemId, String selItemStr) {
                                if (educationSelectDialog != null && educationSelectDialog.isShowing()) {
                                    educationSelectDialog.dismiss();
                                }
                                educationEt.setText(selItemStr);
                                selectEducationId = selItemId;
                            }
                        })
                        .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                            @Override
                            public void onCancelClick(View view) {
                                if (educationSelectDialog != null && educationSelectDialog.isShowing()) {
                                    educationSelectDialog.dismiss();
                                }
                            }
                        }).build();
                educationSelectDialog.shown();
                break;
            case R.id.entNameChangeTv://企业标识
                // Clearing the enterprise name also clears both area codes through the entNameEt
                // watcher, so the next submit asks the server for the enterprise again.
                entNameEt.setEnabled(true);
                entNameEt.setText("");
                entNameEt.requestFocus();
                break;
            case R.id.industryChangeTv://所属行业修改
                if (industryLists != null && industryLists.size() > 0) {
                    List<String> industryName = new ArrayList<>();
                    List<String> industryCode = new ArrayList<>();
                    for (int i = 0; i < industryLists.size(); i++) {
                        industryName.add(industryLists.get(i).getIndustryName());
                        industryCode.add(industryLists.get(i).getId() + "");
                    }
                    industrySelectDialog = RadioSelectDialog.Builder(mcontext)
                            .setTitleText("请选择行业")
                            .setItemId(industryCode)
                            .setItemName(industryName)
                            .setCheckItemId(selectedIndustryId)
                            .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(String selItemId, String selItemStr) {
                                    if (industrySelectDialog != null && industrySelectDialog.isShowing()) {
                                        industrySelectDialog.dismiss();
                                    }
                                    industryEt.setText(selItemStr);
                                    selectedIndustryId = selItemId;
                                }
                            })
                            .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick(View view) {
                                    if (industrySelectDialog != null && industrySelectDialog.isShowing()) {
                                        industrySelectDialog.dismiss();
                                    }
                                }
                            }).build();
                    industrySelectDialog.shown();
                } else {
                    ToastUtils.show(mcontext, "暂无行业数据");
                }
                break;
            case R.id.imageChangeTv://头像修改
                // The chooser dialog is built on first use and reused afterwards.
                if (mimageDialog == null) {
                    initSelectDialog();
                }
                mimageDialog.show();
                break;
            case R.id.changeInfoBtn:
            case R.id.logoutBtn://提交
                // With both area codes set, the enterprise and its area are already known and
                // ent() runs the checks and saves. Otherwise vertifEnt() first asks the server for
                // the enterprise's county and town.
                if (StringUtils.isEmpty(selectTownId) || StringUtils.isEmpty(selectCityId)) {
                    vertifEnt();
                } else {
                    ent();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs the same checks, in the same order, as the first part of vertifEnt(), and the two lists
     * must stay in step. The first failing check shows a toast and returns, so one tap shows one
     * message; with all passed it saves, type "2" (area picked by hand).
     */
    private void ent() {
        if (!Utils.isStrCanUse(headerImageNewURL)) {
            ToastUtils.show(mcontext, "请上传人脸图像！");
            return;
        }
        if (!Utils.isStrCanUse(entNameEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入企业标识！");
            return;
        }
        if (!Utils.isStrCanUse(userNameEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入姓名！");
            return;
        }
        if (!Utils.isStrCanUse(selectedIndustryId)) {
            ToastUtils.show(mcontext, "请选择所属行业！");
            return;
        }
        if (!Utils.isStrCanUse(selectPostId)) {
            ToastUtils.show(mcontext, "请选择职务！");
            return;
        }
        if (!Utils.isStrCanUse(idCardEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入身份证号！");
            return;
        }
        if (idCardEt.getText().toString().trim().length() != 18) {
            ToastUtils.show(mcontext, "请输入18位身份证号！");
            return;
        }
        // isIdCardCanUse is false while an ID check is pending and after a failed one.
        // idCardErrorStr then holds the server's message or the default text.
        if (!isIdCardCanUse) {
            if (Utils.isStrCanUse(idCardErrorStr)) {
                ToastUtils.show(mcontext, idCardErrorStr);
            } else {
                ToastUtils.show(mcontext, "当前身份证号无法使用，请重新输入！");
            }
            return;
        }
        if (!Utils.isStrCanUse(selectEducationId)) {
            ToastUtils.show(mcontext, "请选择学历！");
            return;
        }
        // The area codes are already set on this path, so no lookup runs, and no loading dialog is
        // shown before the save request.
        subData("2");
    }

    /**
     * Loads the industry list and the first-level post list. Entries are appended without
     * clearing, so a second call would duplicate them. A reply whose flag is not "success" leaves
     * both lists as they were and shows a toast.
     */
    private void getIndustryAndPostData() {
        HashMap<String, Object> params = new HashMap<>();
        BaseRequestParams requestParams = new BaseRequestParams(Utils.RegisterUrl, mcontext, params);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                AreaDataBean bean = new Gson().fromJson(result, AreaDataBean.class);
                if (bean.getFlag().equals("success")) {
                    if (bean.getResult().getIndustryList() != null && bean.getResult().getIndustryList().size() > 0) {
                        industryLists.addAll(bean.getResult().getIndustryList());
                    }
                    if (bean.getResult().getPostList() != null && bean.getResult().getPostList().size() > 0) {
                        postLists.addAll(bean.getResult().getPostList());
                    }
                } else {
                    ToastUtils.show(mcontext, "未获取到职位行业相关数据！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Fetches the children of selectPostId. Any success response clears the list before parsing,
     * so a reply without "success" or without results leaves the second-level picker empty, and
     * that picker then shows its no-data toast.
     */
    private void getSecondPostData() {
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", selectPostId);
        BaseRequestParams requestParams = new BaseRequestParams(Utils.GetPostByPidUrl, mcontext, params);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                postDataLists.clear();
                PostDataBean bean = new Gson().fromJson(result, PostDataBean.class);
                if (bean.getFlag().equals("success")) {
                    if (bean.getResult() != null && bean.getResult().size() > 0) {
                        postDataLists.addAll(bean.getResult());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Fetches the saved profile and copies it into the form. This endpoint signals success with
     * "true", as do the ID card, enterprise, delete and area endpoints, while the list, child
     * post, upload and save endpoints use "success".
     */
    private void getInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoMode.getUserId(mcontext));
        BaseRequestParams requestParams = new BaseRequestParams(Utils.EntUserNavUrl, mcontext, params);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                EntInfoBean bean = new Gson().fromJson(result, EntInfoBean.class);
                if (bean.getFlag().equals("true")) {
                    // This is raised before the ID card setText below, so the watcher skips
                    // checking the saved number.
                    currentNum++;
                    nameEt.setText(bean.getEntUser().getLoginName());
                    if (Utils.isStrCanUse(bean.getEntUser().getEntName())) {
                        // This setText fires the entNameEt watcher, which empties selectCityId and
                        // selectTownId. Those are assigned from the profile further down, so that
                        // assignment must stay after this line.
                        entNameEt.setText(bean.getEntUser().getEntName());
                        entNameEt.setEnabled(false);
                    } else {
                        entNameEt.setEnabled(true);
                    }
                    if (Utils.isStrCanUse(bean.getEntUser().getIdCard())) {
                        idCardEt.setText(bean.getEntUser().getIdCard());
                        // A saved ID card locks the field; only the idCardChangeTv link re-enables
                        // it.
                        idCardEt.setEnabled(false);
                    } else {
                        idCardEt.setEnabled(true);
                    }
                    entId = bean.getEntUser().getEntId();
                    userId = bean.getEntUser().getId() + "";
                    userNameEt.setText(bean.getEntUser().getUserName());
                    selectedIndustryId = bean.getEntUser().getIndustryId() + "";
                    industryEt.setText(bean.getEntUser().getIndustryName());
                    selectPostId = bean.getEntUser().getPostId() + "";
                    postEt.setText(bean.getEntUser().getPostName());
                    // County and town codes set here make the next submit take ent() directly,
                    // unless the enterprise name is edited afterwards.
                    selectCityId = bean.getEntUser().getCountyCode();
                    selectTownId = bean.getEntUser().getTownCode();
                    areaEt1.setText(bean.getEntUser().getCountyName());
                    areaEt2.setText(bean.getEntUser().getTownName());
                    // The employment state is only shown here, and subData() sends it back
                    // unchanged. Values other than 1, 2 and 3 leave stateEt empty.
                    selectStateId = bean.getEntUser().getState();
                    if (Utils.isStrCanUse(bean.getEntUser().getState())) {
                        if (bean.getEntUser().getState().equals("1")) {
                            stateEt.setText("在岗");
                        } else if (bean.getEntUser().getState().equals("2")) {
                            stateEt.setText("离职");
                        } else if (bean.getEntUser().getState().equals("3")) {
                            stateEt.setText("休假");
                        }
                    }
                    if (Utils.isStrCanUse(bean.getEntUser().getEducation())) {
                        selectEducationId = bean.getEntUser().getEducation();
                        if (bean.getEntUser().getEducation().equals("1")) {
                            educationEt.setText("初中及以下");
                        } else if (bean.getEntUser().getEducation().equals("2")) {
                            educationEt.setText("高中及中专");
                        } else if (bean.getEntUser().getEducation().equals("3")) {
                            educationEt.setText("大学及以上");
                        }
                    }
                    // Both URL fields get imgPath, so a saved image passes the face-image check
                    // without a new upload. The circle avatar, though, is loaded from
                    // FeedbackImgUrl plus "=" plus the shared preference "headerImageUrl", not
                    // from imgPath.
                    if (Utils.isStrCanUse(bean.getEntUser().getImgPath())) {
                        headerImageURL = bean.getEntUser().getImgPath();
                        headerImageNewURL = bean.getEntUser().getImgPath();
                        GlideLoderUtil.loadUrlWithCircle(mcontext,
                                Utils.FeedbackImgUrl + "=" + SharePreferenceUtil.getSharedStringData(mcontext,
                                        "headerImageUrl"), userHeaderImage, R.drawable.head_image);
                    } else {
                        headerImageURL = null;
                        headerImageNewURL = null;
                    }
                    // A saved sub-level post is restored only when present; otherwise
                    // selectPostId2 stays unset and subData() sends it that way.
                    if (Utils.isStrCanUse(bean.getEntUser().getSublevelPostId())) {
                        selectPostId2 = bean.getEntUser().getSublevelPostId();
                        postEt2.setText(bean.getEntUser().getSublevelPostName());
                    }
                    // Preloads the children of the stored post, so the second-level picker works
                    // without picking the first level again; the same for the stored county's towns.
                    if (Utils.isStrCanUse(selectPostId)) {
                        getSecondPostData();
                    }
                    if (Utils.isStrCanUse(selectCityId)) {
                        initAreaListListData2(selectCityId);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Asks the server whether the ID card can be used. isIdCardCanUse drops to false at once, so a
     * submit tapped while the answer is pending stops at the ID card check with idCardErrorStr.
     * Only a "true" reply for the unchanged field sets it back to true.
     */
    private void vertifyIdCard() {
        isIdCardCanUse = false;
        // The raw, untrimmed text is both sent and used for the staleness check below.
        final String idCard = idCardEt.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("idCard", idCard);
        BaseRequestParams requestParams = new BaseRequestParams(Utils.IdCardRepUrl, mcontext, params);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                // An answer for a number edited since then decides nothing; the new number's does.
                if (!idCard.equals(idCardEt.getText().toString()))
                    return;
                BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                if (bean.getFlag().equals("true")) {
                    ToastUtils.show(mcontext, "当前身份证号可用");
                    isIdCardCanUse = true;
                } else {
                    isIdCardCanUse = false;
                    if (Utils.isStrCanUse(bean.getMessage())) {
                        ToastUtils.show(mcontext, bean.getMessage());
                        idCardErrorStr = bean.getMessage();
                    } else {
                        ToastUtils.show(mcontext, "当前身份证号不可用，请重新输入！");
                        idCardErrorStr = "当前身份证号不可用，请重新输入！";
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A transport failure marks the number unusable with the default message, whether
                // or not the field changed since the request.
                isIdCardCanUse = false;
                idCardErrorStr = "当前身份证号不可用，请重新输入！";
            }
        });
    }

    /**
     * Runs the same field checks as ent(), then looks the enterprise up by the text of entNameEt.
     * If the lookup returns both codes, the loading dialog stays up through subData(); every other
     * outcome dismisses it here.
     */
    void vertifEnt() {
        if (!Utils.isStrCanUse(headerImageNewURL)) {
            ToastUtils.show(mcontext, "请上传人脸图像！");
            return;
        }
        if (!Utils.isStrCanUse(entNameEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入企业标识！");
            return;
        }
        if (!Utils.isStrCanUse(userNameEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入姓名！");
            return;
        }
        if (!Utils.isStrCanUse(selectedIndustryId)) {
            ToastUtils.show(mcontext, "请选择所属行业！");
            return;
        }
        if (!Utils.isStrCanUse(selectPostId)) {
            ToastUtils.show(mcontext, "请选择职务！");
            return;
        }
        if (!Utils.isStrCanUse(idCardEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入身份证号！");
            return;
        }
        if (idCardEt.getText().toString().trim().length() != 18) {
            ToastUtils.show(mcontext, "请输入18位身份证号！");
            return;
        }
        if (!isIdCardCanUse) {
            if (Utils.isStrCanUse(idCardErrorStr)) {
                ToastUtils.show(mcontext, idCardErrorStr);
            } else {
                ToastUtils.show(mcontext, "当前身份证号无法使用，请重新输入！");
            }
            return;
        }
        if (!Utils.isStrCanUse(selectEducationId)) {
            ToastUtils.show(mcontext, "请选择学历！");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The name is sent untrimmed, while the emptiness check above uses the trimmed text.
        params.put("parameter", entNameEt.getText().toString());
        BaseRequestParams requestParams = new BaseRequestParams(Utils.RepletEntUrl, mcontext, params);
        showLoadingDialog("认证信息提交中，请稍后...");
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                VertifyEntBean vertifyEntBean = new Gson().fromJson(result, VertifyEntBean.class);
                if (vertifyEntBean.getFlag().equals("true")) {
                    // The lookup replaces entId and both area codes, even when it returns empty
                    // values.
                    entId = vertifyEntBean.getEntId();
                    selectCityId = vertifyEntBean.getComCounty();
                    selectTownId = vertifyEntBean.getComTown();
                    // When a code is missing, the address row is shown so the user can pick county
                    // and town. Once both are picked, the next submit goes to ent().
                    if (StringUtils.isEmpty(selectTownId) || StringUtils.isEmpty(selectCityId)) {
                        ly_address.setVisibility(View.VISIBLE);
                        com.blankj.utilcode.util.ToastUtils.showShort("请选择地区");
                        dissLoadingDialog();
                    } else {
                        // The codes came from the lookup: "1" is sent unchanged as the "type"
                        // parameter (ent() sends "2").
                        subData("1");
                    }
                } else {
                    dissLoadingDialog();
                    if (Utils.isStrCanUse(vertifyEntBean.getMsg())) {
                        ToastUtils.show(mcontext, vertifyEntBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dissLoadingDialog();
            }
        });
    }

    //图片鲁班压缩
    private void luBanImage(String filePath) {
        Luban.with(this)
                .load(new File(filePath))
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        if (path.toLowerCase().endsWith(".gif")) {
                            ToastUtils.show(mcontext, "请不要选择gif动图！");
                        }
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The result must be an existing regular file; otherwise a toast asks for
                        // another upload and no crop starts.
                        if (file.exists() && !file.isDirectory()) {
                            cropImagePath = HeaderImageUtil.getCropImageFilePath(mcontext);
                            File targetFile = new File(cropImagePath);
                            UCrop uCrop = UCrop.of(Uri.fromFile(file), Uri.fromFile(targetFile));
                            UCrop.Options options = new UCrop.Options();
                            // Scale and rotate gestures are allowed. Free-style cropping lets the
                            // user drag the frame, and the 9:9 ratio gives it a square start.
                            options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
                            options.setToolbarColor(Color.parseColor("#5C66FF"));
                            options.setToolbarTitle("图片裁剪");
                            options.setToolbarWidgetColor(Color.WHITE);
                            options.setStatusBarColor(Color.parseColor("#5C66FF"));
                            options.setFreeStyleCropEnabled(true);
                            uCrop.withOptions(options);
                            uCrop.withAspectRatio(9, 9);
                            // 69 is the value uCrop uses for UCrop.REQUEST_CROP, which
                            // onActivityResult checks before handing the cropped file to
                            // subImageDate().
                            uCrop.start(mcontext, 69);
                        } else {
                            ToastUtils.show(mcontext, "图片上传优化失败，请重新上传！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(mcontext, "图片上传优化失败，请重新上传！");
                    }
                }).launch();
    }

    //人脸上传
    private void subImageDate(final String upFilePath) {
        HashMap<String, Object> params = new HashMap<>();
        BaseRequestParams requestParams = new BaseRequestParams(Utils.ImgUploadUrl, mcontext, params);
        requestParams.setMultipart(true);
        requestParams.setAsJsonContent(true);
        List<KeyValue> fileList = new ArrayList<>();
        fileList.add(new KeyValue("imgFile", new File(upFilePath)));
        requestParams.setRequestBody(new MultipartBody(fileList, "UTF-8"));
        showLoadingDialog("人脸图像上传中...");
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                dissLoadingDialog();
                // Any exception while parsing or handling the reply ends in the upload-failed
                // toast.
                try {
                    UpImageBean upImageBean = new Gson().fromJson(result, UpImageBean.class);
                    if ("success".equals(upImageBean.getFlag())) {
                        ToastUtils.show(mcontext, "图片上传成功！");
                        // The path shown before this upload becomes headerImageURL and is sent to
                        // deleteImage(), and the new server path becomes the one submitted. The
                        // image of the saved profile is not deleted: it stays in use until a
                        // save replaces it. When headerImageNewURL is null, headerImageURL keeps
                        // its old value, and that value is what gets sent for deletion.
                        if (headerImageNewURL != null) {
                            headerImageURL = headerImageNewURL;
                        }
                        headerImageNewURL = upImageBean.getPath();
                        // The preview loads the local cropped file, not the returned server path.
                        GlideLoderUtil.loadUrlWithCircle(mcontext, upFilePath, userHeaderImage, R.drawable.head_image);
                        // Example: the stored header URL is A and the screen opened with A.
                        // Uploading B sets headerImageURL to A, which equals the stored value, so
                        // nothing is deleted. Uploading C next sets it to B, which differs, so B
                        // is deleted and C is the image submitted.
                        if (!TextUtils.equals(headerImageURL, UserInfoMode.getHeaderImageUrl(mcontext)))
                            deleteImage(headerImageURL);
                        SharePreferenceUtil.setSharedStringData(getApplicationContext(), "image_base64",
                                BitmapUtils.imageToBase64(upFilePath));
                    } else {
                        if (Utils.isStrCanUse(upImageBean.getMsg())) {
                            ToastUtils.show(mcontext, upImageBean.getMsg());
                        }
                        dissLoadingDialog();
                    }
                } catch (Exception e) {
                    dissLoadingDialog();
                    ToastUtils.show(mcontext, "人脸图像上传失败！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dissLoadingDialog();
                ToastUtils.show(mcontext, "人脸图像上传失败！");
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Asks the server to delete one image by path. A "true" flag clears headerImageURL; a parse
     * failure is swallowed and leaves it as it was.
     */
    private void deleteImage(final String imgUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("imgUrl", imgUrl);
        BaseRequestParams requestParams = new BaseRequestParams(Utils.DelImgUrl, mcontext, params);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                try {
                    DeleteImageBean bean = new Gson().fromJson(result, DeleteImageBean.class);
                    if (bean.getFlag().equals("true")) {
                        headerImageURL = null;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Sends the whole form to the save endpoint. Each value is read at call time from the
     * select*Id fields, entId, userId, selectStateId, headerImageNewURL and the trimmed name and
     * ID card texts, and an unset field goes into the map as null.
     */
    private void subData(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("countyCode", selectCityId);
        params.put("townCode", selectTownId);
        params.put("industryId", selectedIndustryId);
        params.put("postId", selectPostId);
        params.put("entId", entId);
        params.put("idCard", idCardEt.getText().toString().trim());
        params.put("id", userId);
        params.put("userName", userNameEt.getText().toString().trim());
        params.put("sublevelPostId", selectPostId2);
        params.put("education", selectEducationId);
        params.put("state", selectStateId);
        params.put("imgPath", headerImageNewURL);
        params.put("type", type);
        BaseRequestParams requestParams = new BaseRequestParams(Utils.UserSaveUrl, mcontext, params);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                // Dismissed first on every success response. A reply missing "flag" or "message"
                // keeps the screen open and is told as a failed save.
                dissLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On "success", the values just saved are written into UserInfoMode before the
                    // screen closes. The sub-level post, area codes, industry and post are written
                    // only when non-empty, so empty ones leave the stored values as they were.
                    if (jsonObject.getString("flag").equals("success")) {
                        UserInfoMode.setHeaderImageUrl(mcontext, headerImageNewURL);
                        UserInfoMode.setUserIdCard(mcontext, idCardEt.getText().toString().trim());
                        UserInfoMode.setEducationId(mcontext, selectEducationId);
                        if (Utils.isStrCanUse(selectPostId2)) {
                            UserInfoMode.setSublevelPostId(mcontext, selectPostId2);
                            UserInfoMode.setSublevelPostName(mcontext, postEt2.getText().toString());
                        }
                        UserInfoMode.setUserId(mcontext, userId);
                        UserInfoMode.setUserName(mcontext, userNameEt.getText().toString().trim());
                        UserInfoMode.setEntId(mcontext, entId);
                        UserInfoMode.setEntName(mcontext, entNameEt.getText().toString().trim());
                        if (Utils.isStrCanUse(selectCityId)) {
                            UserInfoMode.setCountyCode(mcontext, selectCityId);
                        }
                        if (Utils.isStrCanUse(selectTownId)) {
                            UserInfoMode.setTownCode(mcontext, selectTownId);
                        }
                        if (Utils.isStrCanUse(selectedIndustryId)) {
                            UserInfoMode.setIndustryId(mcontext, selectedIndustryId);
                            UserInfoMode.setIndustryName(mcontext, industryEt.getText().toString().trim());
                        }
                        if (Utils.isStrCanUse(selectPostId)) {
                            UserInfoMode.setPostId(mcontext, selectPostId);
                            UserInfoMode.setPostName(mcontext, postEt.getText().toString().trim());
                        }
                        ToastUtils.show(mcontext, jsonObject.getString("message"));
                        finish();
                    } else {
                        ToastUtils.show(mcontext, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    ToastUtils.show(mcontext, "保存失败请稍后重试");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dissLoadingDialog();
            }
        });
    }

    /**
     * Builds the chooser. Type 0 opens the gallery picker, type 1 opens the camera with its output
     * sent into a new file from HeaderImageUtil, and any other type does nothing.
     */
    private void initSelectDialog() {
        mimageDialog = new ChoosePicUpTypeDialog(mcontext, new ChoosePicUpTypeDialog.OnChoseClick() {
            @Override
            public void doAfterChose(int selectType) {
                //0为选择相册类型
                if (selectType == 0) {
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                    pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(pickIntent, Grelly_REQUEST_CODE);
                } else if (selectType == 1) {//1为选择相机类型
                    mTempPhotoPath = HeaderImageUtil.getPhotoImageFilePath(mcontext);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // From Android 7.0, a file URI handed to another app throws
                    // FileUriExposedException. So the camera gets a FileProvider content URI,
                    // whose authority (the package name plus ".fileProvider") must match the
                    // provider declared for the app.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        uri = FileProvider.getUriForFile(mcontext, mcontext.getApplicationContext().getPackageName() + ".fileProvider",
                                new File(mTempPhotoPath));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(new File(mTempPhotoPath));
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    mcontext.startActivityForResult(intent, CAMERA_REQUEST_CODE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery branch does not check resultCode. It acts only when data and its Uri are
        // present and turns the Uri into a file path for compression.
        if (requestCode == Grelly_REQUEST_CODE) {
            //表示图库
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                final String filePath = HeaderImageUtil.getRealFilePath(mcontext, uri);
                // onActivityResult already runs on the main thread, where runOnUiThread runs the
                // task at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        luBanImage(filePath);
                    }
                });
            }
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            //表示相机
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    luBanImage(mTempPhotoPath);
                }
            });
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri cropImageUri = UCrop.getOutput(data);
            String filePath = HeaderImageUtil.getRealFilePath(mcontext, cropImageUri);
            subImageDate(filePath);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Throwable throwable = UCrop.getError(data);
            if (throwable != null) {
                if (Utils.isStrCanUse(throwable.getMessage())) {
                    ToastUtils.show(mcontext, throwable.getMessage());
                } else {
                    ToastUtils.show(mcontext, "图片裁剪失败");
                }
            } else {
                ToastUtils.show(mcontext, "图片裁剪失败");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0], the read-storage result, decides the toast; the write-storage and
        // camera results are not looked at. An interrupted request has no results.
        if (requestCode == STORAGE_PERMISSIONS && grantResults.length > 0) {
            boolean storagePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!storagePermission) {
                ToastUtils.show(mcontext, "请开启应用拍照权限");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Requests the first-level area list with no areaCode and opens the county picker inside the
     * reply, replacing area_list each time. A flag other than "true" shows a toast and no picker.
     */
    private void initAreaListListData1() {
        HashMap<String, Object> params = new HashMap<>();
        BaseRequestParams requestParams = new BaseRequestParams(Utils.AreaList, mcontext, params);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                AreaListBean areaListBean = new Gson().fromJson(result, AreaListBean.class);
                if (areaListBean.getFlag().equals("true")) {
                    area_list.clear();
                    if (areaListBean.getAreaList() != null && areaListBean.getAreaList().size() > 0) {
                        area_list.addAll(areaListBean.getAreaList());
                    }
                    List<String> areaName = new ArrayList<>();
                    List<String> areaCode = new ArrayList<>();
                    for (int i = 0; i < area_list.size(); i++) {
                        areaName.add(i, area_list.get(i).getAreaName());
                        areaCode.add(i, area_list.get(i).getAreaCode() + "");
                    }
                    areaSelectDialog1 = RadioSelectDialog.Builder(mcontext)
                            .setTitleText("请选择区域")
                            .setItemId(areaCode)
                            .setItemName(areaName)
                            .setCheckItemId(selectCityId)
                            .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(String selItemId, String selItemStr) {
                                    if (areaSelectDialog1 != null && areaSelectDialog1.isShowing()) {
                                        areaSelectDialog1.dismiss();
                                    }
                                    selectedCityTv.setText(selItemStr);
                                    selectedTownTv.setText("");
                                    // The town label and code are cleared before the county
                                    // changes, so a town of the previous county is not kept. The
                                    // new county's towns are then loaded into area_list2.
                                    selectTownId = "";
                                    selectCityId = selItemId;
                                    initAreaListListData2(selectCityId);
                                }
                            })
                            .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick(View view) {
                                    if (areaSelectDialog1 != null && areaSelectDialog1.isShowing()) {
                                        areaSelectDialog1.dismiss();
                                    }
                                }
                            }).build();
                    areaSelectDialog1.shown();
                } else {
                    ToastUtils.show(mcontext, "未获取到区域相关数据！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }


    /**
     * Loads the areas under the given code into area_list2, which the town picker reads. The list
     * is replaced only on a "true" reply, so a failed request keeps the previous entries.
     */
    private void initAreaListListData2(String selectId) {
        Map<String, Object> params = new HashMap<>();
        params.put("areaCode", selectId);
        BaseRequestParams requestParams = new BaseRequestParams(Utils.AreaList, mcontext, params);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                AreaListBean areaListBean = new Gson().fromJson(result, AreaListBean.class);
                if (areaListBean.getFlag().equals("true")) {
                    area_list2.clear();
                    if (areaListBean.getAreaList() != null && areaListBean.getAreaList().size() > 0) {
                        area_list2.addAll(areaListBean.getAreaList());
                    }
                } else {
                    ToastUtils.show(mcontext, "未获取到职位行业相关数据！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Empty override; the window's soft input mode is set in initView instead.
     */
    @Override
    protected void initWindow() {
    }
}
