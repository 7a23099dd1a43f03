/*
 * Title-less dialog whose listener is passed straight to the constructor, with no Builder. The
 * album and camera clicks both go through chose.
 */
package com.telvadex.learningshian.widgets.dialogs.user;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.telvadex.learningshian.R;

/**
 * 选择头像来源 dialog：从相册选择 (0) / 拍照 (1) / 取消。
 * A choice closes the dialog, then reports its index; the same instance may be shown again.
 */
public class ChoosePicUpTypeDialog extends Dialog {
    private OnChoseClick onChoseClick;

    public ChoosePicUpTypeDialog(Context context, OnChoseClick onChoseClick) {
        super(context);
        this.onChoseClick = onChoseClick;
        // Has to precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_pic_up_type);
        //相册
        findViewById(R.id.dialogAlbumTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chose(0);
            }
        });
        //拍照
        findViewById(R.id.dialogCameraTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chose(1);
            }
        });
        findViewById(R.id.dialogCancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the listener.
                dismiss();
            }
        });
    }

    private void chose(int index) {
        // Dismissing before the callback means the listener runs with the dialog already closed.
        dismiss();
        // A null listener is allowed; a choice then only closes the dialog.
        if (onChoseClick != null) {
            onChoseClick.doAfterChose(index);
        }
    }

    public interface OnChoseClick {
        void doAfterChose(int index);
    }
}
