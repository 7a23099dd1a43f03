/*
 * Shows one certificate, passed as the "data" extra, as a multi-line text. The text lists the
 * holder's name, ID card, enterprise, industry, post, exam score, exam time and certificate
 * number. The page has a white status bar and the common title.
 */
package com.telvadex.learningshian.activitys.course;

import android.graphics.Color;
import android.widget.TextView;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.base.BaseActivity;
import com.telvadex.learningshian.bean.user.UserCertificateBean;
import com.telvadex.learningshian.tools.StatusBarUtil;

/**
 * 我的证书：显示传入的证书数据（extra "data"）
 */
public class MyCertificateActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_certificate;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColorNoTranslucent(mcontext, Color.WHITE);
        StatusBarUtil.setLightMode(mcontext);
        setCommonTitle("我的证书");
        // The extra must hold a UserCertificateBean.ResultBean. If the caller passes none, data is
        // null and the first getter below throws.
        UserCertificateBean.ResultBean data = (UserCertificateBean.ResultBean) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.certificateTv)).setText("姓名：" + data.getUserName()
                + "\n身份证号：" + data.getIdCard()
                + "\n企业：" + data.getEntName()
                + "\n行业：" + data.getIndustryName()
                + "\n岗位：" + data.getPostName()
                + "\n考试成绩：" + data.getScore()
                + "\n考试时间：" + data.getExamTime()
                + "\n证书编号：" + data.getCertNo());
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void onResumeAction() {
    }
}
