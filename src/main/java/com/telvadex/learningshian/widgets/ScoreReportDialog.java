/*
 * Shows one exam's score and time in a title-less dialog. Values are collected on a Builder,
 * build() hands it to the private constructor, and the constructor inflates and fills the views
 * right there.
 */
package com.telvadex.learningshian.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telvadex.learningshian.R;

/**
 * 成绩详情 dialog：显示一次考试的分数和考试时间，点“确定”关闭。
 */
public class ScoreReportDialog extends Dialog {

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    private ScoreReportDialog(Builder builder) {
        super(builder.context);
        // Has to come before setContentView; Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_score_report);
        TextView scoreTv = findViewById(R.id.dialogScoreTv);
        TextView timeTv = findViewById(R.id.dialogTimeTv);
        // setExamScore("85") shows "85分". With no score set, the empty default shows just "分".
        scoreTv.setText(builder.examScore + "分");
        timeTv.setText("考试时间：" + builder.examTime);
        findViewById(R.id.dialogConfirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
         * Empty defaults keep "null" out of the labels when a setter is skipped.
         */
        private String examScore = "";
        private String examTime = "";

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setExamScore(String examScore) {
            this.examScore = examScore;
            return this;
        }

        public Builder setExamTime(String examTime) {
            this.examTime = examTime;
            return this;
        }

        public ScoreReportDialog build() {
            return new ScoreReportDialog(this);
        }
    }
}
