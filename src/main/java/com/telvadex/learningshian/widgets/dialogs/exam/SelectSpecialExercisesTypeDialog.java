/*
 * Title-less dialog with two choice buttons. A Builder collects the two listeners, and build()
 * creates the dialog, whose constructor wires each button to its matching listener.
 */
package com.telvadex.learningshian.widgets.dialogs.exam;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.telvadex.learningshian.R;

/**
 * 专项练习类型选择 dialog：确认按钮为“公共知识”，取消按钮为“专业知识”。
 * The buttons only report the click; the caller closes the dialog itself.
 */
public class SelectSpecialExercisesTypeDialog extends Dialog {

    /**
     * The only way to get a Builder, because the Builder's constructor is private.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    private SelectSpecialExercisesTypeDialog(final Builder builder) {
        super(builder.context);
        // Requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_special_exercises_type);
        //公共知识
        findViewById(R.id.dialogConfirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are read from the builder at click time, so a null listener makes the
                // button do nothing. In the learning tests, confirm leads to practice with flag
                // "1". Cancel, in an industry without professional questions, only shows a toast.
                if (builder.onConfirmClickListener != null) {
                    builder.onConfirmClickListener.onClick(v);
                }
            }
        });
        //专业知识
        findViewById(R.id.dialogCancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like confirm, this leaves the dialog showing.
                if (builder.onCancelClickListener != null) {
                    builder.onCancelClickListener.onClick(v);
                }
            }
        });
    }

    public void shown() {
        show();
    }

    public static class Builder {
        private Context context;
        private onConfirmClickListener onConfirmClickListener;
        private onCancelClickListener onCancelClickListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setOnConfirmClickListener(onConfirmClickListener onConfirmClickListener) {
            this.onConfirmClickListener = onConfirmClickListener;
            return this;
        }

        public Builder setOnCancelClickListener(onCancelClickListener onCancelClickListener) {
            this.onCancelClickListener = onCancelClickListener;
            return this;
        }

        public SelectSpecialExercisesTypeDialog build() {
            return new SelectSpecialExercisesTypeDialog(this);
        }
    }

    public interface onConfirmClickListener {
        void onClick(View v);
    }

    public interface onCancelClickListener {
        void onClick(View v);
    }
}
