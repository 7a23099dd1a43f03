/*
 * Title-less dialog showing the number held in Utils.PhoneNum. Cancel only dismisses, while the
 * call button runs the optional confirm listener from the Builder and then dismisses.
 */
package com.telvadex.learningshian.widgets.dialogs.user;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.tools.Utils;

/**
 * 拨打客服电话 dialog：显示客服号码，“取消”关闭，“拨打”回调后关闭。
 */
public class CallUpDialog extends Dialog {

    /**
     * Entry point for the Builder, whose constructor is private; build() creates the dialog with
     * the stored listener.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    private CallUpDialog(final Builder builder) {
        super(builder.context);
        // Has to precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_call_up);
        ((TextView) findViewById(R.id.dialogPhoneTv)).setText(Utils.PhoneNum);
        findViewById(R.id.dialogCancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialogConfirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs while the dialog is still showing. dismiss follows even when
                // no listener is set, so this button always closes the dialog.
                if (builder.onConfirmClickListener != null) {
                    builder.onConfirmClickListener.onClick();
                }
                dismiss();
            }
        });
    }

    public void shown() {
        show();
    }

    public static class Builder {
        private Context context;
        /**
         * Null unless set, which leaves the call button as a plain close.
         */
        private OnConfirmClickListener onConfirmClickListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
            this.onConfirmClickListener = onConfirmClickListener;
            return this;
        }

        public CallUpDialog build() {
            return new CallUpDialog(this);
        }
    }

    public interface OnConfirmClickListener {
        void onClick();
    }
}
