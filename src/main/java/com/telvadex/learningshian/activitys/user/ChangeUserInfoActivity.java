/*
 * Profile and settings screen that reuses VertifyRealNameActivity's loading, pickers and saving on
 * its own layout. initView points the parent's name, area and address fields at this layout's
 * views before the parent's setup runs, then wires the name and enterprise edit links. All clicks
 * go through one switch. Back, head image, name edit, the on-duty state picker, save and log out
 * are handled here; everything else goes to the parent.
 */
package com.telvadex.learningshian.activitys.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.tools.SharePreferenceUtil;
import com.telvadex.learningshian.widgets.dialogs.user.RadioSelectDialog;

import java.util.Arrays;

/**
 * 个人信息 / 设置: the verification screen's profile, pickers, head image and save on this screen's layout,
 * plus the state picker and log out. Its own binding sets the inherited view fields of the same names
 * (the parent's binding does not run), so initView points the parent's other fields at this layout's views.
 */
public class ChangeUserInfoActivity extends VertifyRealNameActivity {
    TextView logoutBtn;
    Button changeInfoBtn;
    /**
     * A new dialog is built on every state-picker tap. Its confirm and cancel callbacks dismiss
     * the latest one through this field.
     */
    private RadioSelectDialog stateSelectDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_user_info;
    }

    @Override
    protected void initView() {
        // The name row is the parent's userNameEt (getInfo fills nameEt, then userNameEt: the name wins),
        // the area rows its county / town pickers. The area rows are always shown: ly_address is a
        // detached stand-in whose visibility only marks a lookup that found no area (see changeInfoBtn).
        userNameEt = nameEt;
        selectedCityTv = areaEt1;
        selectedTownTv = areaEt2;
        ly_address = new LinearLayout(mcontext);
        // Starting as GONE means the first save while the enterprise field is editable runs the
        // lookup.
        ly_address.setVisibility(View.GONE);
        // The assignments above must come first: the parent's setup works through these fields, so
        // calling it earlier would leave them off this layout.
        super.initView();
        // One shared listener sends both edit links through onViewClicked.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        nameChangeTv.setOnClickListener(click);
        entNameChangeTv.setOnClickListener(click);
    }

    //标题栏是本页自己的（back）
    @Override
    protected void setCommonTitle(String title) {
    }

    /**
     * Overrides the parent's handler, so any call to onViewClicked, including the parent's own,
     * reaches this switch first.
     */
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ly_select_pop:
            case R.id.userHeaderImage://头像修改
                // Both ids are forwarded as imageChangeTv, so the parent handles them exactly like
                // a tap on that view.
                super.onViewClicked(imageChangeTv);
                break;
            case R.id.nameChangeTv://姓名修改
                // Enables, clears and focuses the name field so that the user types a replacement.
                nameEt.setEnabled(true);
                nameEt.setText("");
                nameEt.requestFocus();
                break;
            case R.id.stateChangeTv://在岗状态
                // Ids "1" to "3" pair by index with the three labels; the current selectStateId
                // opens already checked.
                stateSelectDialog = RadioSelectDialog.Builder(mcontext)
                        .setTitleText("请选择在岗状态")
                        .setItemId(Arrays.asList("1", "2", "3"))
                        .setItemName(Arrays.asList("在岗", "离职", "休假"))
                        .setCheckItemId(selectStateId)
                        .setOnConfirmClickListener(new RadioSelectDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(String selItemId, String selItemStr) {
                                stateSelectDialog.dismiss();
                                stateEt.setText(selItemStr);
                                // The picked id replaces selectStateId, so the next picker opens
                                // with it checked; stateEt shows only the label.
                                selectStateId = selItemId;
                            }
                        })
                        .setOnCancelClickListener(new RadioSelectDialog.OnCancelClickListener() {
                            @Override
                            public void onCancelClick(View view) {
                                stateSelectDialog.dismiss();
                            }
                        }).build();
                stateSelectDialog.shown();
                break;
            case R.id.changeInfoBtn://保存
                // An enterprise being edited is looked up first (its id, county and town); after a
                // lookup that found no area the picked one is saved, as on the verification screen.
                if (entNameEt.isEnabled() && ly_address.getVisibility() != View.VISIBLE) {
                    vertifEnt();
                } else {
                    // A disabled enterprise field means the enterprise is not being edited, so the
                    // save goes straight to the parent.
                    super.onViewClicked(view);
                }
                break;
            case R.id.logoutBtn://退出登录
                // Clears everything SharePreferenceUtil stores. finishAffinity then closes this
                // activity and those below it in the task that share its affinity.
                SharePreferenceUtil.clear(mcontext);
                finishAffinity();
                break;
            default:
                super.onViewClicked(view);
                break;
        }
    }
}
