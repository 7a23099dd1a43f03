/*
 * Builds a single-choice list at construction time: one RadioButton for each entry of the
 * Builder's itemName list, with the entry whose id equals checkItemId checked. Confirm maps the
 * checked button back to its list index through the group's child order, then passes the id and
 * name at that index. itemId and itemName are parallel lists, so both must hold the same entries
 * in the same order.
 */
package com.telvadex.learningshian.widgets.dialogs.user;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvadex.learningshian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表 dialog：标题、单选项（名字和 id 按下标对应）、取消 / 确定。
 * 确定 with an item checked reports its id and name; 取消 reports the click. Neither closes the
 * dialog: the callers dismiss it in their listeners.
 */
public class RadioSelectDialog extends Dialog {
    /**
     * Kept in a field because the confirm handler reads the checked button at click time.
     */
    private RadioGroup radioGroup;

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    private RadioSelectDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_radio_select);
        ((TextView) findViewById(R.id.dialogTitleTv)).setText(builder.titleText);
        radioGroup = findViewById(R.id.dialogRadioGroup);
        // 10dp converted to pixels once and applied to all four sides of every button.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());
        // The loop follows itemName. itemId is read at the same index, so it must be at least as
        // long.
        for (int i = 0; i < builder.itemName.size(); i++) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setText(builder.itemName.get(i));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            radioButton.setTextColor(Color.parseColor("#333333"));
            radioButton.setPadding(padding, padding, padding, padding);
            radioGroup.addView(radioButton, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //已选择的项
            if (builder.checkItemId != null && builder.checkItemId.equals(builder.itemId.get(i))) {
                // This runs after addView because RadioGroup gives a button without an id a
                // generated one as the button is added; before that, getId() would be NO_ID. If
                // several ids equal checkItemId, the last match stays checked.
                radioGroup.check(radioButton.getId());
            }
        }
        findViewById(R.id.dialogCancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.onCancelClickListener != null) {
                    builder.onCancelClickListener.onCancelClick(v);
                }
            }
        });
        findViewById(R.id.dialogConfirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked the id is -1 (NO_ID) and findViewById returns null, so
                // confirm does nothing.
                View checked = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                if (checked == null || builder.onConfirmClickListener == null) {
                    return;
                }
                // The child index equals the list index only while the group holds just the
                // buttons added above, in order. Checking the third button gives itemId.get(2) and
                // itemName.get(2).
                int index = radioGroup.indexOfChild(checked);
                builder.onConfirmClickListener.onClick(builder.itemId.get(index), builder.itemName.get(index));
            }
        });
    }

    public void shown() {
        show();
    }

    public static class Builder {
        private Context context;
        private String titleText = "";
        /**
         * Both lists are empty by default, which builds a dialog with no options where confirm
         * does nothing.
         */
        private List<String> itemId = new ArrayList<>();
        private List<String> itemName = new ArrayList<>();
        /**
         * Null means no option is preselected; otherwise it is compared with equals against the
         * itemId entries.
         */
        private String checkItemId;
        private OnConfirmClickListener onConfirmClickListener;
        private OnCancelClickListener onCancelClickListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setItemId(List<String> itemId) {
            // Keeps the caller's list itself. The list is read when build() runs and again on each
            // confirm.
            this.itemId = itemId;
            return this;
        }

        public Builder setItemName(List<String> itemName) {
            this.itemName = itemName;
            return this;
        }

        public Builder setCheckItemId(String checkItemId) {
            this.checkItemId = checkItemId;
            return this;
        }

        public Builder setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
            this.onConfirmClickListener = onConfirmClickListener;
            return this;
        }

        public Builder setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
            this.onCancelClickListener = onCancelClickListener;
            return this;
        }

        public RadioSelectDialog build() {
            return new RadioSelectDialog(this);
        }
    }

    public interface OnConfirmClickListener {
        void onClick(String itemId, String itemName);
    }

    public interface OnCancelClickListener {
        void onCancelClick(View view);
    }
}
