package com.telvadex.learningshian.activitys.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.base.BaseActivity;
import com.telvadex.learningshian.base.BaseApplication;
import com.telvadex.learningshian.base.BaseBean;
import com.telvadex.learningshian.base.BaseRequestCallBack;
import com.telvadex.learningshian.base.BaseRequestParams;
import com.telvadex.learningshian.base.UserInfoMode;
import com.telvadex.learningshian.base.XHttpUtils;
import com.telvadex.learningshian.bean.AreaListBean;
import com.telvadex.learningshian.bean.user.AreaDataBean;
import com.telvadex.learningshian.bean.user.DeleteImageBean;
import com.telvadex.learningshian.bean.user.LoginBean;
import com.telvadex.learningshian.bean.user.PostDataBean;
import com.telvadex.learningshian.bean.user.RegisterResultBean;
import com.telvadex.learningshian.bean.user.UpImageBean;
import com.telvadex.learningshian.bean.user.VertifyEntBean;
import com.telvadex.learningshian.tools.BitmapUtils;
import com.telvadex.learningshian.tools.GlideLoderUtil;
import com.telvadex.learningshian.tools.SharePreferenceUtil;
import com.telvadex.learningshian.tools.StatusBarUtil;
import com.telvadex.learningshian.tools.ToastUtils;
import com.telvadex.learningshian.tools.Utils;
import com.telvadex.learningshian.tools.project.HeaderImageUtil;
import com.telvadex.learningshian.tools.project.IdentificationUtil;
import com.telvadex.learningshian.widgets.dialogs.user.ChoosePicUpTypeDialog;
import com.telvadex.learningshian.widgets.dialogs.user.RadioSelectDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.xutils.common.util.KeyValue;

import butterknife.BindView;
import butterknife.OnClick;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import static com.telvadex.learningshian.tools.Utils.LOGIN_IN_FLAG;
import static com.telvadex.learningshian.tools.Utils.isStrCanUse;

//完善用户信息
public class CompleteInfoActivity extends BaseActivity {


    @BindView(R.id.login_name_et)
    EditText loginNameEt;
    /**
     * Holds free text that vertifEnt sends as the lookup parameter; any edit clears both region
     * codes and hides the address layout through the watcher added in initView.
     */
    @BindView(R.id.ent_name_et)
    EditText entNameEt;
    /**
     * Shows the chosen industry name only; the id that is checked and sent is kept separately in
     * selectedIndustryId.
     */
    @BindView(R.id.selected_industry_tv)
    TextView selectedIndustryTv;
    @BindView(R.id.selected_post_tv)
    TextView selectedPostTv;
    /**
     * Cleared, together with selectPostId2, whenever a new first-level post is confirmed.
     */
    @BindView(R.id.selected_post_tv2)
    TextView selectedPostTv2;
    @BindView(R.id.selected_education_tv)
    TextView selectedEducationTv;
    /**
     * A watcher on this field starts vertifyIdCard each time the trimmed text reaches exactly 18
     * characters.
     */
    @BindView(R.id.id_card_et)
    EditText idCardEt;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.select_education_layout)
    LinearLayout selectEducationLayout;
    @BindView(R.id.select_post_layout)
    LinearLayout selectPostLayout;
    @BindView(R.id.select_post_layout2)
    LinearLayout selectPostLayout2;
    /**
     * After a successful upload this shows the local cropped file, drawn as a circle, not the path
     * the server returned.
     */
    @BindView(R.id.userHeaderImage)
    ImageView userHeaderImage;
    @BindView(R.id.imageChangeTv)
    TextView imageChangeTv;
    @BindView(R.id.select_industry_layout)
    LinearLayout selectIndustryLayout;
    /**
     * Tapping this label fetches the county list anew and opens the county dialog from the reply.
     */
    @BindView(R.id.selectedCityTv)
    TextView selectedCityTv;
    @BindView(R.id.selectCityLayout)
    LinearLayout selectCityLayout;
    /**
     * Tapping this label opens the town dialog over area_list2, which is filled only after a
     * county has been confirmed.
     */
    @BindView(R.id.selectedTownTv)
    TextView selectedTownTv;
    @BindView(R.id.selectTownLayout)
    LinearLayout selectTownLayout;
    /**
     * Made visible only when the enterprise lookup returns no region codes; its visibility also
     * decides the type that ent passes to subData.
     */
    @BindView(R.id.ly_address)
    LinearLayout ly_address;

    /**
     * Closes the screen through the shared click handler without saving anything.
     */
    @BindView(R.id.back)
    RelativeLayout back;
    //逻辑数据
    private String userPhone;//登录手机号
    /**
     * Read, together with userPhone, from the starting Intent in initView; both are sent in the
     * registration request and again in the login request.
     */
    private String userPassword;//登录密码

    /**
     * Filled by initIndestryAndPostData through addAll without clearing; that method is called
     * only from initView, so the list holds one response.
     */
    private List<AreaDataBean.ResultBean.IndustryListBean> industryLists = new ArrayList<>();//行业
    /**
     * Filled from the same response as industryLists and under the same rule.
     */
    private List<AreaDataBean.ResultBean.PostListBean> postLists = new ArrayList<>();//职务

    /**
     * Second-level posts for the current selectPostId; getSecondPostData clears it and refills it
     * on each first-level choice.
     */
    private List<PostDataBean.ResultBean> postDataLists = new ArrayList<>();//二级职务
    /**
     * County-level areas, cleared and refilled on each tap of the county label when the reply flag
     * is "true".
     */
    private List<AreaListBean.AreaListBeans> area_list = new ArrayList<>();//区域
    /**
     * Town-level areas for the confirmed county, cleared and refilled by initAreaListListData2.
     */
    private List<AreaListBean.AreaListBeans> area_list2 = new ArrayList<>();//镇区域

    /**
     * Stored as a string so that it matches the ids handed to the dialog, which are built with ""
     * + id.
     */
    private String selectedIndustryId;//已选观的行业id
    /**
     * selectPostId2 is reset to "" whenever selectPostId changes, so a sub-post never outlives the
     * post it belongs to.
     */
    private String selectPostId, selectPostId2;//已选择的职务id
    /**
     * One of "3", "2" or "1" as paired with the education names in onViewClicked, or null until
     * the user has chosen.
     */
    private String selectEducationId;//已选学历id
    /**
     * A new dialog is built on each open; the fields keep the current instance so that its own
     * confirm and cancel listeners can dismiss it.
     */
    private RadioSelectDialog indestrySelectDialog = null;//选择行业的dialog
    private RadioSelectDialog postSelectDialog = null;//选择职位的dialog
    private RadioSelectDialog secondPostSelectDialog = null;//二级职位
    private RadioSelectDialog educationSelectDialog = null;//选择学历的dialog
    private RadioSelectDialog areaSelectDialog1 = null;//选择区域的dialog
    private RadioSelectDialog areaSelectDialog2 = null;//选择镇区域的dialog
    /**
     * Reset to false at the start of every verification, and set to true only by a "true" answer
     * for the exact text still in the field.
     */
    private boolean isIdCardCanUse = false;//身份证是否可以使用
    /**
     * The reason shown by the submit checks when the card is not usable; a server message replaces
     * it when vertifyIdCard gets one.
     */
    private String idCardErrorMsg = "当前身份证号不可用，请重新输入";
    /**
     * Built on the first tap of the photo area and reused for every later tap.
     */
    private ChoosePicUpTypeDialog mimageDialog = null;//选择图片的dialog
    /**
     * County code, sent as countyCode; it comes from the lookup reply or the county dialog and
     * becomes "" after any edit of the enterprise text.
     */
    private String selectCityId;//所在地区
    /**
     * Town code, sent as townCode; it is cleared when the enterprise text changes or a different
     * county is confirmed.
     */
    private String selectTownId;//镇区域id
    /**
     * Server path of the upload before the latest one; deleteImage gets it after a newer upload
     * succeeds and sets it to null once the server confirms the deletion.
     */
    private String headerImageURL = null;//上个人脸图片路径
    /**
     * Server path of the latest successful upload; the submit checks require it and subData sends
     * it as imgPath.
     */
    private String headerImageNewURL = null;//最新上传照片的路径
    // 返回的查询信息
    private String entId;
    /**
     * Left empty: this screen needs no window setup before its layout is set.
     */
    @Override
    protected void initWindow() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_info;
    }

    /**
     * Reads the Intent extras and the image folder, starts the industry and post download, then
     * wires the ID watcher, the throttled submit button and the enterprise watcher.
     */
    @Override
    protected void initView() {
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.WHITE);
        StatusBarUtil.setLightMode(mcontext);
         //初始化登录手机号和密码
        userPhone = getIntent().getStringExtra("userPhone");
        // getStringExtra returns null for a missing extra, and subData and startLogin both use
        // these two values.
        userPassword = getIntent().getStringExtra("userPassword");
        //初始化图片存储的路径
        imageStorePath = HeaderImageUtil.getFileStore(mcontext);
        // Runs once per screen; if it fails, the industry and post selectors only show their "no
        // data" toasts until the screen is opened again.
        initIndestryAndPostData();
        //身份证号
        idCardEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed length 18 starts a request, and every later edit that keeps 18
                // characters, such as replacing one digit, starts another. Other lengths send
                // nothing; the submit checks reject them by length before isIdCardCanUse is read.
                if (s.toString().trim().length() == 18) {//身份证到了18位 可以验证身份证可用性
                    vertifyIdCard();
                }
            }
        });
        // throttleFirst lets the first click through and drops further clicks for 2 seconds, so a
        // double tap starts only one lookup or save.
        RxView.clicks(btnLogin).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Which path runs depends on whether both region codes are already known. If
                // either is empty, vertifEnt looks up the enterprise first, and its response may
                // fill both codes from the server. If both are set, they came from that lookup or
                // were picked by hand in the address layout, which vertifEnt only shows when the
                // server returned no codes, so the form is submitted directly.
                if(StringUtils.isEmpty(selectTownId)||StringUtils.isEmpty(selectCityId)){
                    vertifEnt();
                }else {
                    ent();
                }
            }
        });

        // This watcher keeps the region codes tied to the enterprise text currently in the field.
        entNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change, even of one character, drops both region codes, so the next submit
                // takes the vertifEnt path and looks the new enterprise up again.
                selectCityId="";
                selectTownId="";
                // The hand-picked region is hidden and its labels cleared as well, so ent sends
                // type "1" again unless a new lookup shows the layout.
                if(ly_address.getVisibility()==View.VISIBLE){
                    ly_address.setVisibility(View.GONE);
                    selectedCityTv.setText("");
                    selectedTownTv.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Validates the form for a submission whose region is known. The checks run in the same order
     * as in vertifEnt, and the first failure shows its toast and stops.
     */
    private void ent() {
        if (!isStrCanUse(loginNameEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入姓名！");
            return;
        }
        if (!isStrCanUse(entNameEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入企业名称/统一社会信用代码/注册号！");
            return;
        }
        if (!isStrCanUse(selectedIndustryId)) {
            ToastUtils.show(mcontext, "请选择所属行业！");
            return;
        }
        if (!isStrCanUse(selectEducationId)) {
            ToastUtils.show(mcontext, "请选择学历！");
            return;
        }
        if (!isStrCanUse(selectPostId)) {
            ToastUtils.show(mcontext, "请选择职务！");
            return;
        }
        if (!isStrCanUse(idCardEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入身份证号！");
            return;
        }
        // Measured on the trimmed text, the same way the watcher measures it before starting
        // verification.
        if (idCardEt.getText().toString().trim().length() != 18) {
            ToastUtils.show(mcontext, "请输入18位身份证号！");
            return;
        }
        // Because vertifyIdCard resets this flag and ignores stale answers, a true value means the
        // server accepted exactly the number now in the field.
        if (!isIdCardCanUse) {
            if (isStrCanUse(idCardErrorMsg)) {
                ToastUtils.show(mcontext, idCardErrorMsg);
            } else {
                ToastUtils.show(mcontext, "当前身份证号无法使用，请重新输入！");
            }
            return;
        }
        // headerImageNewURL is only set when subImageDate gets a "success" reply, so a picked but
        // never uploaded photo does not pass this check.
        if (!isStrCanUse(headerImageNewURL)) {
            ToastUtils.show(mcontext, "请上传个人头像！");
            return;
        }
        // Type "2" when the address layout shows the region picked by hand, "1" when it came from
        // the lookup (a submission that the server refused, sent again).
        subData(ly_address.getVisibility() == View.VISIBLE ? "2" : "1");
    }

    @Override
    protected void onResumeAction() {
        // The returned flag is not used here; the call serves only to request permissions that are
        // missing, once: closing the permission dialog resumes the screen.
        if (!permissionsAsked)
            checkForOpenOrGetPermision();
    }

    /**
     * 检查存储与相机权限
     *
     * @return 是否已持有全部权限
     */
    private boolean checkForOpenOrGetPermision() {
        // Starts as true and becomes false only when a request is sent; the answer arrives later
        // in onRequestPermissionsResult, so false means "asked now", not "denied".
        boolean hasPermissions = true;
        // If any of the three permissions is missing, all three are requested together.
        if (ContextCompat.checkSelfPermission(mcontext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mcontext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mcontext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            hasPermissions = false;
            // Set before the request so that the onResumeAction that follows the system dialog
            // does not ask again; nothing resets it, so this instance asks at most once.
            permissionsAsked = true;
            // The request code STORAGE_PERMISSIONS is how onRequestPermissionsResult recognises
            // the answer to this request.
            ActivityCompat.requestPermissions(CompleteInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, STORAGE_PERMISSIONS);
        }
        return hasPermissions;//已经持有权限，进行正常业务处理
    }

    //权限回调的请求码
    private static final int STORAGE_PERMISSIONS = 4;
    /**
     * Guards onResumeAction so that the permission request is made at most once per activity
     * instance.
     */
    private boolean permissionsAsked = false;

    /**
     * ButterKnife routes clicks on the listed ids here. Each selector case builds a fresh
     * RadioSelectDialog from the current list, so a list that the network refreshed is picked up
     * on the next open.
     */
    @OnClick({R.id.back, R.id.select_education_layout, R.id.select_industry_layout, R.id.select_post_layout, R.id.select_post_layout2, R.id.selectedCityTv, R.id.selectedTownTv, R.id.subHeaderImageRl})
    public void onViewClicked(View view) {
        // Parallel lists: the name at index i is shown for the id at index i, and the dialog hands
        // back both as one pair.
        List<String> itemNameList;
        List<String> itemIdList;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_education_layout://选择学历
                itemNameList = new ArrayList<>();
                itemIdList = new ArrayList<>();
                // Names and ids pair by position: the first name added here goes with "3", the
                // second with "2" and the third with "1". The chosen id is what subData sends as
                // education.
                itemNameList.add("大学及以上");
                itemNameList.add("高中及中专");
                itemNameList.add("初中及以下");
                //id
                itemIdList.add("3");
                itemIdList.add("2");
                itemIdList.add("1");
                // setCheckItemId passes the current selection so that a reopened dialog starts
                // from it; on the first open the value is still null.
                educationSelectDialog = RadioSelectDialog.Builder(mcontext)
                        .setTitleText("请选择学历")//dialog提示信息
                        .setItemId(itemIdList)//全部学历id
                        .setItemName(itemNameList)//全部学历名字
                        .setCheckItemId(selectEducationId)//已选择学历的id
                        .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(String itemId, String itemName) {
                                // The confirm listener closes its own dialog before storing the
                                // choice; the checks guard against a dialog that is already gone.
                                if (educationSelectDialog != null && educationSelectDialog.isShowing()) {
                                    educationSelectDialog.dismiss();
                                }
                                // The label and the id are updated together, so the text shown
                                // always matches the id that will be sent.
                                selectedEducationTv.setText(itemName);
                                selectEducationId = itemId;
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
            case R.id.select_industry_layout://选择行业
                // Empty until initIndestryAndPostData succeeds; a tap before then only shows the
                // toast.
                if (industryLists != null && industryLists.size() > 0) {
                    itemNameList = new ArrayList<>();
                    itemIdList = new ArrayList<>();
                    // Ids are turned into strings with "" + so that they compare with
                    // selectedIndustryId; for example id 7 becomes "7".
                    for (int i = 0; i < industryLists.size(); i++) {
                        //名字
                        itemNameList.add(industryLists.get(i).getIndustryName());
                        //id
                        itemIdList.add("" + industryLists.get(i).getId());
                    }
                    indestrySelectDialog = RadioSelectDialog.Builder(mcontext)
                            .setTitleText("请选择行业")//dialog提示信息
                            .setItemId(itemIdList)//全部行业id
                            .setItemName(itemNameList)//全部行业名字
                            .setCheckItemId(selectedIndustryId)//已选择的行业id
                            .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(String itemId, String itemName) {
                                    if (indestrySelectDialog != null && indestrySelectDialog.isShowing()) {
                                        indestrySelectDialog.dismiss();
                                    }
                                    selectedIndustryTv.setText(itemName);
                                    selectedIndustryId = itemId;
                                }
                            })
                            .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick(View view) {
                                    if (indestrySelectDialog != null && indestrySelectDialog.isShowing()) {
                                        indestrySelectDialog.dismiss();
                                    }
                                }
                            }).build();
                    indestrySelectDialog.shown();
                } else {
                    ToastUtils.show(mcontext, "暂无行业数据");
                }

                break;
            case R.id.select_post_layout://选择职务
                // Filled from the same response as the industries, so both selectors become usable
                // at the same moment.
                if (postLists != null && postLists.size() > 0) {
                    itemNameList = new ArrayList<>();
                    itemIdList = new ArrayList<>();
                    // Built in the same way as the industry items: post names with their ids as
                    // strings, paired by position.
                    for (int i = 0; i < postLists.size(); i++) {
                        //名字
                        itemNameList.add(postLists.get(i).getPostName());
                        //id
                        itemIdList.add("" + postLists.get(i).getId());
                    }
                    postSelectDialog = RadioSelectDialog.Builder(mcontext)
                            .setTitleText("请选择职务")//dialog提示信息
                            .setItemId(itemIdList)//全部职务id
                            .setItemName(itemNameList)//全部职务名字
                            .setCheckItemId(selectPostId)//已选择的职务id
                            .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(String itemId, String itemName) {
                                    if (postSelectDialog != null && postSelectDialog.isShowing()) {
                                        postSelectDialog.dismiss();
                                    }
                                    selectedPostTv.setText(itemName);
                                    selectPostId = itemId;
                                    // The previous sub-post belongs to the old post, so its id and
                                    // label are cleared before the new sub-post list is requested.
                                    selectPostId2 = "";//将二级职务的id清空
                                    selectedPostTv2.setText("");//将二级职务的显示清空
                                    // Must come after selectPostId is assigned, because
                                    // getSecondPostData sends that field as parentId.
                                    getSecondPostData();//选择完上级职务后调用接口获取当前职务下的二级职务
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
            case R.id.select_post_layout2://二级职务
                // Sub-posts are only offered once a first-level post is chosen; an empty list
                // means the reply for that post held none or did not succeed.
                if (isStrCanUse(selectPostId)) {
                    if (postDataLists != null && postDataLists.size() > 0) {
                        itemNameList = new ArrayList<>();
                        itemIdList = new ArrayList<>();
                        for (int i = 0; i < postDataLists.size(); i++) {
                            //名字
                            itemNameList.add(postDataLists.get(i).getPostName());
                            //id
                            itemIdList.add("" + postDataLists.get(i).getId());
                        }
                        secondPostSelectDialog = RadioSelectDialog.Builder(mcontext)
                                .setTitleText("请选择职务")//dialog提示信息
                                .setItemId(itemIdList)//全部职务id
                                .setItemName(itemNameList)//全部职务名字
                                .setCheckItemId(selectPostId2)//已选择的职务id
                                .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onClick(String itemId, String itemName) {
                                        if (secondPostSelectDialog != null && secondPostSelectDialog.isShowing()) {
                                            secondPostSelectDialog.dismiss();
                                        }
                                        selectPostId2 = itemId;
                                        selectedPostTv2.setText(itemName);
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
            // No cached county list is used: every tap sends a request, and the dialog opens only
            // when the reply flag is "true".
            case R.id.selectedCityTv:
                initAreaListListData1();
                break;
            case R.id.selectedTownTv:
                // No request is made here; the dialog is built from area_list2 as it stands, which
                // stays empty until a county has been confirmed.
                List<String> areaItemNameList = new ArrayList<>();
                List<String> areaItemIdList = new ArrayList<>();
                for (int i = 0; i < area_list2.size(); i++) {
                    // add(i, …) on a list that grows from size 0 appends in order, so names and
                    // codes stay paired by index.
                    areaItemNameList.add(i, area_list2.get(i).getAreaName());
                    areaItemIdList.add(i, area_list2.get(i).getAreaCode() + "");
                }
                areaSelectDialog2 = RadioSelectDialog.Builder(mcontext)
                        .setTitleText("请选择区域")//dialog提示信息
                        .setItemId(areaItemIdList)//全部地区id
                        .setItemName(areaItemNameList)//全部地区名字
                        .setCheckItemId(selectTownId)//已选择的地区Id
                        .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(String itemId, String itemName) {
                                if (areaSelectDialog2 != null && areaSelectDialog2.isShowing()) {
                                    areaSelectDialog2.dismiss();
                                }
                                selectedTownTv.setText(itemName);
                                // Only the town code changes; the county code chosen before is
                                // kept.
                                selectTownId = itemId;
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
            case R.id.subHeaderImageRl://选择图片
                // The dialog is created on the first tap only, and later taps reuse the same
                // instance.
                if (mimageDialog == null) {
                    initSelectDialog();
                }
                mimageDialog.show();
                break;
        }
    }

    /**
     * 重写这个方法来比较权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the answer to the request made in checkForOpenOrGetPermision is handled here; other
        // request codes go straight to super.
        if (requestCode == STORAGE_PERMISSIONS) {
            // Only the first entry, READ_EXTERNAL_STORAGE, decides whether the toast is shown; an
            // interrupted request has none.
            if (grantResults.length > 0 && !(grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                ToastUtils.show(mcontext, "请开启应用拍照权限");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 初始化行业和职务
     */
    private void initIndestryAndPostData() {
        // The request body is empty: one reply carries both the industry list and the post list.
        Map<String, Object> requestBodyMap = new HashMap<>();
        BaseRequestParams requestParams = new BaseRequestParams(Utils.RegisterUrl, mcontext, requestBodyMap);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                AreaDataBean areaBean = new Gson().fromJson(result, AreaDataBean.class);
                // The lists are filled only when the flag is "success"; a missing or empty list is
                // skipped, leaving its selector with the "no data" toast.
                if (areaBean.getFlag().equals("success")) {
                    if (areaBean.getResult().getIndustryList() != null &&
                            areaBean.getResult().getIndustryList().size() > 0) {
                        // Appends without clearing, which holds one reply because this method is
                        // called only from initView.
                        industryLists.addAll(areaBean.getResult().getIndustryList());
                    }
                    if (areaBean.getResult().getPostList() != null &&
                            areaBean.getResult().getPostList().size() > 0) {
                        postLists.addAll(areaBean.getResult().getPostList());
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
     * 选择了上级职务后调用接口获取二级职务
     */
    private void getSecondPostData() {
        Map<String, Object> requestBodyMap = new HashMap<>();
        // Sends the first-level post id that the caller has just stored.
        requestBodyMap.put("parentId", selectPostId);
        BaseRequestParams requestParams = new BaseRequestParams(Utils.GetPostByPidUrl, mcontext, requestBodyMap);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                // Cleared before parsing, so a reply that does not succeed leaves no sub-posts
                // from the previous post.
                postDataLists.clear();
                PostDataBean postData = new Gson().fromJson(result, PostDataBean.class);
                if (postData.getFlag().equals("success")) {
                    if (postData.getResult() != null && postData.getResult().size() > 0) {
                        postDataLists.addAll(postData.getResult());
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
     * 验证身份证号是否可用
     */
    private void vertifyIdCard() {
        // Reset before sending, so a submit made while the request is still running fails the card
        // check.
        isIdCardCanUse = false;
        // Kept final so that the callback can compare it with the field text when the answer
        // arrives.
        final String idCard = idCardEt.getText().toString().trim();
        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("idCard", idCard);
        BaseRequestParams requestParams = new BaseRequestParams(Utils.IdCardRepUrl, mcontext, requestBodyMap);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                // An answer for a number edited since then decides nothing; the new number's does.
                if (!idCard.equals(idCardEt.getText().toString().trim()))
                    return;
                BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                // This endpoint signals acceptance with the string "true", unlike the industry and
                // post endpoint, which uses "success".
                if (baseBean.getFlag().equals("true")) {//可用
                    ToastUtils.show(mcontext, "当前身份证号可用");
                    isIdCardCanUse = true;
                } else {//不可用
                    isIdCardCanUse = false;
                    if (isStrCanUse(baseBean.getMessage())) {
                        ToastUtils.show(mcontext, baseBean.getMessage());
                        // The server's reason is kept so that later submit attempts repeat it
                        // instead of the default text.
                        idCardErrorMsg = baseBean.getMessage();
                    } else {
                        ToastUtils.show(mcontext, "当前身份证号不可用，请重新输入！");
                        idCardErrorMsg = "当前身份证号不可用，请重新输入！";
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request counts as "not usable", with the default reason for the submit
                // checks.
                isIdCardCanUse = false;
                idCardErrorMsg = "当前身份证号不可用，请重新输入！";
            }
        });
    }
    /**
     * Runs the same field checks as ent, then posts the enterprise text for lookup. On "true" it
     * stores entId and the county and town codes from the reply; if both codes are present it goes
     * on to subData("1") with the loading dialog still up, otherwise it shows the address layout
     * and asks for a region, so the next click goes through ent.
     */
    private void vertifEnt() {
        if (!isStrCanUse(loginNameEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入姓名！");
            return;
        }
        if (!isStrCanUse(entNameEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入企业名称/统一社会信用代码/注册号！");
            return;
        }
        if (!isStrCanUse(selectedIndustryId)) {
            ToastUtils.show(mcontext, "请选择所属行业！");
            return;
        }
        if (!isStrCanUse(selectEducationId)) {
            ToastUtils.show(mcontext, "请选择学历！");
            return;
        }
        if (!isStrCanUse(selectPostId)) {
            ToastUtils.show(mcontext, "请选择职务！");
            return;
        }
        if (!isStrCanUse(idCardEt.getText().toString().trim())) {
            ToastUtils.show(mcontext, "请输入身份证号！");
            return;
        }
        if (idCardEt.getText().toString().trim().length() != 18) {
            ToastUtils.show(mcontext, "请输入18位身份证号！");
            return;
        }
        if (!isIdCardCanUse) {
            if (isStrCanUse(idCardErrorMsg)) {
                ToastUtils.show(mcontext, idCardErrorMsg);
            } else {
                ToastUtils.show(mcontext, "当前身份证号无法使用，请重新输入！");
            }
            return;
        }
        if (!isStrCanUse(headerImageNewURL)) {
            ToastUtils.show(mcontext, "请上传个人头像！");
            return;
        }
        Map<String, Object> requestBodyMap = new HashMap<>();
        // The text is sent untrimmed, unlike the name and ID card values.
        requestBodyMap.put("parameter", entNameEt.getText().toString());
        BaseRequestParams requestParams = new BaseRequestParams(Utils.RepletEntUrl, mcontext, requestBodyMap);
        // This loading dialog stays up while a successful lookup chains into subData, which
        // dismisses it; every path that does not chain dismisses it here.
        showLoadingDialog("注册信息提交中，请稍后...");
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
               VertifyEntBean vertifyEntBean = new Gson().fromJson(result, VertifyEntBean.class);
                if (vertifyEntBean.getFlag().equals("true")) {//可用
                    // entId is assigned only here, so every save, including one made through ent,
                    // uses the value from the latest successful lookup.
                    entId = vertifyEntBean.getEntId();
                    selectCityId=vertifyEntBean.getComCounty();
                    selectTownId=vertifyEntBean.getComTown();
                   // Both codes are needed; if either is missing the user picks both by hand, and
                   // a picked county clears the town again.
                   if( StringUtils.isEmpty(selectTownId)||StringUtils.isEmpty(selectCityId)){
                       ly_address.setVisibility(View.VISIBLE);
                       com.blankj.utilcode.util.ToastUtils.showShort("请选择地区");
                       dissLoadingDialog();
                   }else {
                       // Type "1" marks a region that came from the lookup rather than from the
                       // dialogs.
                       subData("1");
                   }
                } else {//不可用
                    // A refused lookup stops here; the server's message is shown only when it has
                    // one.
                    dissLoadingDialog();
                    if (isStrCanUse(vertifyEntBean.getMsg())) {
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
    /**
     * 注册
     */
    private void subData(String type) {
        // Opens no loading dialog of its own; it dismisses whichever one is showing when the reply
        // arrives.
        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("userName", loginNameEt.getText().toString().trim());
        // Every value is trimmed, so each one must be non-null here; the submit checks cover name,
        // industry, post, education, ID card and image path, and the region codes come from the
        // lookup or the dialogs.
        requestBodyMap.put("password", userPassword.trim());
        // selectCityId is sent under the key countyCode.
        requestBodyMap.put("countyCode", selectCityId.trim());
        requestBodyMap.put("townCode", selectTownId.trim());
        requestBodyMap.put("industryId", selectedIndustryId.trim());
        requestBodyMap.put("postId", selectPostId.trim());
        requestBodyMap.put("sublevelPostId", selectPostId2.trim());
        requestBodyMap.put("phone", userPhone.trim());
        requestBodyMap.put("entId", entId.trim());
        requestBodyMap.put("idCard", idCardEt.getText().toString().trim());
        requestBodyMap.put("imgPath", headerImageNewURL.trim());
        requestBodyMap.put("education", selectEducationId.trim());
        // "1" for a region taken from the lookup, "2" for one picked in the address layout.
        requestBodyMap.put("type", type);
        BaseRequestParams requestParams = new BaseRequestParams(Utils.UserSaveUrl, mcontext, requestBodyMap);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                dissLoadingDialog();
                // A reply that cannot be read is told as a failed save; the loading dialog has
                // already been dismissed.
                try {
                    RegisterResultBean resultBean = new Gson().fromJson(result, RegisterResultBean.class);
                    // Only "success" moves on to logging in; any other flag leaves the user on
                    // this screen with the server message, if there is one.
                    if (resultBean.getFlag().equals("success")) {
                        if (isStrCanUse(resultBean.getMessage())) {
                            ToastUtils.show(mcontext, resultBean.getMessage());
                        }
                        // Signs the new account in with the Intent's phone and password, so no
                        // separate login screen is needed.
                        startLogin();
                    } else {
                        if (isStrCanUse(resultBean.getMessage())) {
                            ToastUtils.show(mcontext, resultBean.getMessage());
                        }
                    }
                } catch (Exception e) {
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
     * 登陆
     */
    private void startLogin() {
        //请求login接口登陆
        Map<String, Object> requestBodyMap = new HashMap<>();
        // The phone number is the login name.
        requestBodyMap.put("loginName", userPhone);
        requestBodyMap.put("password", userPassword);
        // The device identifier goes with the credentials in the login request.
        requestBodyMap.put("deviceNo", IdentificationUtil.getUniqueIdentification());
        BaseRequestParams requestParams = new BaseRequestParams(Utils.LoginUrl, mcontext, requestBodyMap);
        // Shown after subData has dismissed its own dialog, so at most one loading dialog is up at
        // a time.
        showLoadingDialog("登录中...");
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                // Dismissed before parsing, so no error below can leave the dialog open.
                dissLoadingDialog();
                try {
                    LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
                    if (loginBean.getFlag().equals("success")) {
                        // The review state defaults to "0" when the reply has none.
                        if (isStrCanUse(loginBean.getResult().getState())) {//设置最后一次的审核状态
                            UserInfoMode.setChangeInfoState(mcontext, loginBean.getResult().getState());
                        } else {
                            UserInfoMode.setChangeInfoState(mcontext, "0");
                        }
                        //设置不退出登陆的标签
                        UserInfoMode.setLoginOut(mcontext, LOGIN_IN_FLAG);
                        //设置手机号和密码
                        UserInfoMode.setLoginName(mcontext, userPhone);
                        // From here on the stored profile comes from the login reply, not from the
                        // form, so server-side values such as names and codes win over what was
                        // typed.
                        UserInfoMode.setLoginPassword(mcontext, userPassword);
                        //保存userid
                        UserInfoMode.setUserId(mcontext, "" + loginBean.getResult().getEntUser().getId());
                        //保存用户名称
                        UserInfoMode.setUserName(mcontext, loginBean.getResult().getEntUser().getUserName());
                        //保存教育程度
                        UserInfoMode.setEducationId(mcontext, loginBean.getResult().getEntUser().getEducation());
                        //保存用户状态
                        UserInfoMode.setStateId(mcontext, loginBean.getResult().getEntUser().getState());
                        //保存二级职务id
                        UserInfoMode.setSublevelPostId(mcontext, loginBean.getResult().getEntUser().getSublevelPostId());
                        //保存二级职务name
                        UserInfoMode.setSublevelPostName(mcontext, loginBean.getResult().getEntUser().getSublevelPostName());
                        //保存用户身份证号
                        UserInfoMode.setUserIdCard(mcontext, loginBean.getResult().getEntUser().getIdCard());
                        //保存用户手机号
                        UserInfoMode.setUserPhone(mcontext, loginBean.getResult().getEntUser().getPhone());
                        //保存企业id
                        UserInfoMode.setEntId(mcontext, loginBean.getResult().getEntUser().getEntId());
                        //保存企业名字
                        UserInfoMode.setEntName(mcontext, loginBean.getResult().getEntUser().getEntName());
                        //保存所选择的地区code
                        UserInfoMode.setCountyCode(mcontext, loginBean.getResult().getEntUser().getCountyCode());
                        //保存所选择的地区name
                        UserInfoMode.setCountyName(mcontext, loginBean.getResult().getEntUser().getCountyName());
                        //保存所选择的地区code
                        UserInfoMode.setTownCode(mcontext, loginBean.getResult().getEntUser().getTownCode());
                        //保存所选择的地区name
                        UserInfoMode.setTownName(mcontext, loginBean.getResult().getEntUser().getTownName());
                        //保存行业id
                        UserInfoMode.setIndustryId(mcontext, "" + loginBean.getResult().getEntUser().getIndustryId());
                        //保存行业名字
                        UserInfoMode.setIndustryName(mcontext, loginBean.getResult().getEntUser().getIndustryName());
                        //保存职务id
                        UserInfoMode.setPostId(mcontext, "" + loginBean.getResult().getEntUser().getPostId());
                        //保存职务名字
                        UserInfoMode.setPostName(mcontext, loginBean.getResult().getEntUser().getPostName());
                        //保存头像
                        UserInfoMode.setHeaderImageUrl(mcontext, loginBean.getResult().getEntUser().getImgPath());
                        //保存用户角色
                        UserInfoMode.setUserRole(mcontext, loginBean.getResult().getEntUser().getUserRole());
                        //保存用户状态
                        UserInfoMode.setStatus(mcontext, loginBean.getResult().getEntUser().getStatus());
                        //保存用户自增字段
                        UserInfoMode.setService(mcontext, loginBean.getResult().getEntUser().getService());
                        //保存课程开始时间
                        UserInfoMode.setServiceStartTime(mcontext, loginBean.getResult().getEntUser().getServiceStartTime());
                        //保存课程结束时间
                        UserInfoMode.setServiceEndTime(mcontext, loginBean.getResult().getEntUser().getServiceEndTime());
                        //保存课程总学时
                        UserInfoMode.setHours(mcontext, loginBean.getResult().getEntUser().getHours());
                        //保存课程已修学时
                        UserInfoMode.setPassHours(mcontext, loginBean.getResult().getEntUser().getPassHours());
                        //保存用户更新状态
                        UserInfoMode.setDbUpdate(mcontext, loginBean.getResult().getEntUser().getIsUpdate());
                        //保存考试状态
                        UserInfoMode.setTrain(mcontext, loginBean.getResult().getTrain());
                        //保存线上课程状态
                        UserInfoMode.setIsUse(mcontext, loginBean.getResult().getIsUse());
                        //保存头像用于人证列表
                        String imagePath = UserInfoMode.getTouXiangPath(mcontext);
                        // The photo is downloaded when no local path is stored yet (this branch)
                        // or when the stored one differs from the server's (else branch). The
                        // server path is what gets stored, so the comparison matches on the next
                        // login.
                        if (!isStrCanUse(imagePath)) {
                            // The image URL is FeedbackImgUrl, then "=", then the server image
                            // path. The load runs asynchronously and may finish after this screen
                            // has been closed below.
                            Glide.with(CompleteInfoActivity.this).asBitmap()
                                    .load(Utils.FeedbackImgUrl + "=" + loginBean.getResult().getEntUser().getImgPath())
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                             // 保存头像在本地
                                            String imagePath = BitmapUtils.saveToSystemGallery(resource, getApplicationContext());
                                            // 保存头像的base64编码
                                            String imageString = BitmapUtils.imageToBase64(imagePath);
                                            // Replaces the "image_base64" entry that subImageDate
                                            // also writes, now with the photo downloaded from the
                                            // server.
                                            SharePreferenceUtil.setSharedStringData(getApplicationContext(), "image_base64", imageString);
                                            // Recording the server path marks this photo as
                                            // downloaded, which the check above reads on the next
                                            // login.
                                            UserInfoMode.setTouXiangPath(getApplicationContext(), loginBean.getResult().getEntUser().getImgPath());
                                        }

                                        @Override
                                        public void onLoadCleared(Drawable placeholder) {

                                        }
                                    });


                        } else {
                            // Downloads again only when the server path has changed since the last
                            // stored one.
                            if (!imagePath.equals(loginBean.getResult().getEntUser().getImgPath())) {
                                Glide.with(CompleteInfoActivity.this).asBitmap()
                                        .load(Utils.FeedbackImgUrl + "=" + loginBean.getResult().getEntUser().getImgPath())
                                        .into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                                // 保存头像在本地
                                                String imagePath = BitmapUtils.saveToSystemGallery(resource, getApplicationContext());
                                                // 保存头像的base64编码
                                                String imageString = BitmapUtils.imageToBase64(imagePath);
                                                SharePreferenceUtil.setSharedStringData(getApplicationContext(), "image_base64", imageString);
                                                UserInfoMode.setTouXiangPath(getApplicationContext(), loginBean.getResult().getEntUser().getImgPath());
                                            }

                                            @Override
                                            public void onLoadCleared(Drawable placeholder) {

                                            }
                                        });
                            }
                        }
                        //保存截止日期
                        if (isStrCanUse(loginBean.getResult().getStartTime())) {
                            // Both times are copied only when startTime is usable; endTime is
                            // taken as it is then.
                            BaseApplication.startTime = loginBean.getResult().getStartTime();
                            BaseApplication.endTime = loginBean.getResult().getEndTime();
                        }
                        //关闭登陆和注册页面，跳转到首页
                        BaseApplication.killLoginAndRegisterActivity(mcontext);
                    } else {// 登录失败
                        // For example, a server message "X" gives the toast "登录失败：X"; with no
                        // message the toast is the bare prefix.
                        String msg = "登录失败";
                        if (isStrCanUse(loginBean.getMessage())) {
                            msg += "：" + loginBean.getMessage();
                            ToastUtils.show(mcontext, msg);
                        } else {
                            ToastUtils.show(mcontext, msg);
                        }
                    }
                } catch (Exception e) {// 登录异常
                    // Any exception while parsing or storing lands here, including one from a
                    // reply that has no result or no user inside it.
                    ToastUtils.show(mcontext, "登录异常，请联系管理员！");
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
     * 初始化选择图片的dialog
     */
    private void initSelectDialog() {
        // Index 0 opens the gallery, index 1 the camera; both results come back through
        // onActivityResult.
        mimageDialog = new ChoosePicUpTypeDialog(mcontext, new ChoosePicUpTypeDialog.OnChoseClick() {
            @Override
            public void doAfterChose(int index) {
                if (index == 0) {
                    // ACTION_PICK limited to images; the result is matched by Grelly_REQUEST_CODE.
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, Grelly_REQUEST_CODE);
                } else if (index == 1) {
                    // The camera returns no data for a file it wrote, so the target path is kept
                    // in a field and read back in onActivityResult.
                    mTempPhotoPath = HeaderImageUtil.getPhotoImageFilePath(mcontext);
                    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    /* 判断版本是否在7.0以上 */
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //如果在Android7.0以上,使用FileProvider获取Uri
                        getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        uri = FileProvider.getUriForFile(mcontext, mcontext.getApplicationContext().getPackageName() + ".fileProvider", new File(mTempPhotoPath));
                        getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(new File(mTempPhotoPath));
                    }
                    // Asks for JPEG output and sets the target Uri chosen above as the place where
                    // the photo is written.
                    getImageByCamera.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    mcontext.startActivityForResult(getImageByCamera, CAMERA_REQUEST_CODE);
                }
            }
        });
    }

    /**
     * The two codes here must differ from each other and from UCrop.REQUEST_CROP, because
     * onActivityResult tells results apart by code alone.
     */
    private static final int CAMERA_REQUEST_CODE = 1;//相机选择图片的标签
    public static final int Grelly_REQUEST_CODE = 0;//相册选择图片的标签
    /**
     * Target Uri for the camera photo, either a content Uri or a file Uri depending on the Android
     * version.
     */
    private Uri uri;//图片选择和输出的路径
    private String mTempPhotoPath;  // 相机图片的路径
    private String imageStorePath;  // 工程里保存图片的文件夹路径
    /**
     * File that UCrop writes the cropped image to; luBanImage sets it just before the crop starts.
     */
    private String cropImagePath;   // 注册时裁剪过图片的文件路径

    /**
     * Three results chain here: a gallery or camera result leads to luBanImage, which starts
     * UCrop, and a successful crop result uploads the file through subImageDate.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Grelly_REQUEST_CODE) {
            if (data != null) {//点击返回，data可能为null
                if (data.getData() != null) {
                    Uri imageUri = data.getData();
                    // Luban works on files, so the picked content Uri is turned into a file path
                    // first.
                    final String filePath = HeaderImageUtil.getRealFilePath(mcontext, imageUri);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            luBanImage(filePath);//压缩图片
                        }
                    });
                }
            }
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            // The camera branch requires RESULT_OK because a cancelled capture leaves no file at
            // mTempPhotoPath.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    luBanImage(mTempPhotoPath);//压缩图片
                }
            });
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {//剪切图片成功
            // UCrop.getOutput returns the target Uri that luBanImage gave to UCrop, which is then
            // converted back into a file path for the upload.
            final Uri resultUri = UCrop.getOutput(data);
            subImageDate(HeaderImageUtil.getRealFilePath(mcontext, resultUri));//上传裁剪后的图片
        } else if (resultCode == UCrop.RESULT_ERROR) { //剪切图片失败
            // Prefers the library's error message and falls back to a fixed text when there is no
            // error or no message.
            final Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                if (isStrCanUse(cropError.getMessage())) {
                    ToastUtils.show(mcontext, cropError.getMessage());
                } else {
                    ToastUtils.show(mcontext, "图片裁剪失败");
                }
            } else {
                ToastUtils.show(mcontext, "图片裁剪失败");
            }
        }
    }

    /**
     * 压缩图片并剪切
     *
     * @param imgPath 待压缩图片的路径
     */
    private void luBanImage(String imgPath) {
        //压缩
        Luban.with(this).load(new File(imgPath)).ignoreBy(100).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                if (path.toLowerCase().endsWith(".gif")) {
                    ToastUtils.show(mcontext, "请不要选择gif动图！");
                }
                // Returning false tells Luban not to compress this path: GIFs and empty paths are
                // left out. ignoreBy(100) likewise leaves files under 100 KB uncompressed.
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // Shown while compressing; onSuccess and onError both dismiss it.
                showLoadingDialog("图片加载中...");
            }

            @Override
            public void onSuccess(File file) {
                // Dismissed first, so the UCrop screen does not open behind a loading dialog.
                dissLoadingDialog();
                if (file.exists() && !file.isDirectory()) {
                    //1 图片源 2 目标资源；
                    cropImagePath = HeaderImageUtil.getCropImageFilePath(mcontext);
                    // Each crop gets a new target path from HeaderImageUtil, and that path is
                    // remembered in cropImagePath.
                    File targetFile = new File(cropImagePath);
                    // 剪切文件的保存路径
                    UCrop uCrop = UCrop.of(Uri.fromFile(file), Uri.fromFile(targetFile));
                    // Options for the crop screen: the allowed gestures, the toolbar and status
                    // bar colours and the title.
                    UCrop.Options options = new UCrop.Options();
                    //设置允许用户调整裁剪框、缩放和旋转图像
                    options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
                    //设置裁剪的标题颜色和图标的颜色
                    options.setToolbarColor(Color.parseColor("#5C66FF"));
                    options.setToolbarTitle("图片裁剪");
                    options.setToolbarWidgetColor(Color.WHITE);
                    //状态栏颜色设置
                    options.setStatusBarColor(Color.parseColor("#5C66FF"));
                    //设置是否让用户可以任意裁剪
                    options.setFreeStyleCropEnabled(true);
                    // withAspectRatio(9, 9) below starts the frame as a square (9 / 9 = 1), while
                    // free-style cropping lets the user drag it to another shape.
                    uCrop.withOptions(options);
                    //设置裁剪框的宽高比
                    uCrop.withAspectRatio(9, 9);
                    // 启动剪切
                    uCrop.start(mcontext, UCrop.REQUEST_CROP);
                } else {
                    // A missing file or a directory ends the flow here; the user has to pick or
                    // take the photo again.
                    ToastUtils.show(mcontext, "图片上传优化失败，请重新上传！");
                }
            }

            @Override
            public void onError(Throwable e) {
                dissLoadingDialog();
                ToastUtils.show(mcontext, "图片上传优化失败，请重新上传！");
            }
        }).launch();
    }

    /**
     * 裁剪后图片路径进行图片上传
     */
    private void subImageDate(final String imagePath) {
        // The map stays empty; the file travels in the multipart body set below.
        Map<String, Object> requestBodyMap = new HashMap<>();
        BaseRequestParams requestParams = new BaseRequestParams(Utils.ImgUploadUrl, mcontext, requestBodyMap);
        // The request is sent as multipart, with the body replaced by the one built below.
        requestParams.setMultipart(true);
        requestParams.setAsJsonContent(true);
        // A single part whose key is "imgFile" and whose value is the cropped file.
        List body = new ArrayList();
        body.add(new KeyValue("imgFile", new File(imagePath)));
        // UTF-8 is the character set used for the multipart text fields.
        org.xutils.http.body.MultipartBody multipartBody = new org.xutils.http.body.MultipartBody(body, "UTF-8");
        requestParams.setRequestBody(multipartBody);
        showLoadingDialog("头像上传中...");
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                dissLoadingDialog();
                try {
                    UpImageBean imageBean = new Gson().fromJson(result, UpImageBean.class);
                    // Comparing from the literal side sends a null flag to the else branch instead
                    // of throwing.
                    if ("success".equals(imageBean.getFlag())) {
                        // Shifts the previous server path into headerImageURL before the new one
                        // replaces it. After uploads A then B, headerImageURL is A and
                        // headerImageNewURL is B, and A is deleted; on the first upload nothing
                        // moves.
                        if (headerImageNewURL != null) {
                            headerImageURL = headerImageNewURL;
                        }
                        headerImageNewURL = imageBean.getPath();
                        // The local file is shown, which spares a download of the image just sent.
                        GlideLoderUtil.loadUrlWithCircle(mcontext, imagePath, userHeaderImage, R.drawable.head_image);
                        //删除上一个图片
                        deleteImage(headerImageURL);
                        // 保存头像的base64编码
                        String imageString = BitmapUtils.imageToBase64(imagePath);
                        // Stores the Base64 text of the cropped file under "image_base64", the
                        // same key that startLogin later fills from the server photo.
                        SharePreferenceUtil.setSharedStringData(getApplicationContext(), "image_base64", imageString);
                    } else {
                        if (isStrCanUse(imageBean.getMsg())) {
                            ToastUtils.show(mcontext, imageBean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.show(mcontext, "人脸图像上传失败！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Dismisses the loading dialog and tells the user before the base class handles
                // the error.
                dissLoadingDialog();
                ToastUtils.show(mcontext, "人脸图像上传失败！");
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 删除图片
     *
     * @param imgUrl 要删除的图片地址
     */
    private void deleteImage(String imgUrl) {
        // Nothing waits on this request; its only effect here is clearing headerImageURL once the
        // server confirms, and unreadable replies are ignored.
        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("imgUrl", imgUrl);
        BaseRequestParams requestParams = new BaseRequestParams(Utils.DelImgUrl, mcontext, requestBodyMap);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                try {
                    DeleteImageBean imageBean = new Gson().fromJson(result, DeleteImageBean.class);
                    if (imageBean.getFlag().equals("true")) {
                        // Cleared so that the same path is not sent for deletion again.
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
     * Fetches the first-level area list, rebuilds area_list and opens the county dialog from it.
     * Confirming a county clears the town, stores the county code and requests that county's
     * towns.
     */
    private void initAreaListListData1() {
        Map<String, Object> requestBodyMap = new HashMap<>();
        // A fixed parent code for the first-level list; the town request sends the chosen county
        // code in its place.
        requestBodyMap.put("code", "371300000");
        BaseRequestParams requestParams = new BaseRequestParams(Utils.AreaList, mcontext, requestBodyMap);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                AreaListBean areaListBean = new Gson().fromJson(result, AreaListBean.class);
                if (areaListBean.getFlag().equals("true")) {
                    // Cleared only for a "true" reply; with any other flag the previous list stays
                    // and no dialog opens.
                    area_list.clear();
                    // A null or empty list leaves area_list empty, and the dialog then opens with
                    // no items.
                    if (areaListBean.getAreaList()!=null&&areaListBean.getAreaList().size()>0){
                        area_list.addAll(areaListBean.getAreaList());
                    }
                    List<String> areaItemNameList = new ArrayList<>();
                    List<String> areaItemIdList = new ArrayList<>();
                    for (int i = 0; i < area_list.size(); i++) {
                        areaItemNameList.add(i, area_list.get(i).getAreaName());
                        areaItemIdList.add(i, area_list.get(i).getAreaCode() + "");
                    }
                    areaSelectDialog1 = RadioSelectDialog.Builder(mcontext)
                            .setTitleText("请选择区域")//dialog提示信息
                            .setItemId(areaItemIdList)//全部地区id
                            .setItemName(areaItemNameList)//全部地区名字
                            .setCheckItemId(selectCityId)//已选择的地区Id
                            .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(String itemId, String itemName) {
                                    if (areaSelectDialog1 != null && areaSelectDialog1.isShowing()) {
                                        areaSelectDialog1.dismiss();
                                    }
                                    selectedCityTv.setText(itemName);
                                    // The town belongs to the previous county, so its label and
                                    // code are cleared before the new county is stored.
                                    selectedTownTv.setText("");
                                    selectTownId = "";
                                    selectCityId = itemId;
                                    // Uses the code assigned just above, so the town list always
                                    // matches the confirmed county.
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
     * Requests the areas under the given county code and replaces area_list2, which the town
     * dialog reads on its next open.
     */
    private void initAreaListListData2(String selectId) {
        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("code", selectId);
        BaseRequestParams requestParams = new BaseRequestParams(Utils.AreaList, mcontext, requestBodyMap);
        XHttpUtils.getInstance().doHttpPost(requestParams, new BaseRequestCallBack() {
            @Override
            public void successEnd(String result) {
                AreaListBean areaListBean = new Gson().fromJson(result, AreaListBean.class);
                if (areaListBean.getFlag().equals("true")) {
                    // Replaced only on a "true" reply; with any other flag area_list2 keeps the
                    // previous county's towns.
                    area_list2.clear();
                    if (areaListBean.getAreaList()!=null&&areaListBean.getAreaList().size()>0){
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
}
