package com.telvadex.learningshian.activitys.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.base.BaseActivity;

/**
 * 个人信息 / 设置 (skeleton, filled by the mine-tab issue)
 */
public class ChangeUserInfoActivity extends BaseActivity {
    TextView logoutBtn;
    ImageView userHeaderImage;
    TextView imageChangeTv;
    EditText nameEt;
    TextView nameChangeTv;
    EditText entNameEt;
    TextView entNameChangeTv;
    EditText idCardEt;
    TextView idCardChangeTv;
    EditText industryEt;
    TextView industryChangeTv;
    EditText postEt;
    TextView postChangeTv;
    EditText areaEt1;
    TextView areaChangeTv1;
    EditText areaEt2;
    TextView areaChangeTv2;
    Button changeInfoBtn;
    EditText postEt2;
    TextView postChangeTv2;
    EditText educationEt;
    TextView educationChangeTv;
    EditText stateEt;
    TextView stateChangeTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_user_info;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void onResumeAction() {
    }

    void onViewClicked(View view) {
    }
}
