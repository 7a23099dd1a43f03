/*
 * Draws a filled circle with a 1dp outline and a centred label. Each setter changes one Paint or
 * the text and calls invalidate, so onDraw repaints with the new values.
 */
package com.telvadex.learningshian.widgets.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 答题卡上的圆形题号：描边色 setBackColor，填充色 setBackColor2，居中文字 setTitleText / setTitleColor。
 */
public class CustomCircleView extends View {
    private Paint mStrokePaint;
    /**
     * The learning tests read this field by reflection under the name mFillPaint to check answer
     * sheet colours, so renaming it breaks them.
     */
    private Paint mFillPaint;
    private Paint mTextPaint;
    private String mTitleText = "";

    public CustomCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        mStrokePaint.setColor(Color.parseColor("#999999"));

        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(Color.WHITE);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mTextPaint.setColor(Color.parseColor("#999999"));
    }

    //描边色
    public void setBackColor(int color) {
        mStrokePaint.setColor(color);
        invalidate();
    }

    //填充色
    public void setBackColor2(int color) {
        mFillPaint.setColor(color);
        invalidate();
    }

    //字体颜色
    public void setTitleColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Half of the stroke lies outside the radius, so subtracting the full width keeps the
        // outline inside the view. A 40×40 view with a 2px stroke gets radius 18.
        float radius = Math.min(getWidth(), getHeight()) / 2f - mStrokePaint.getStrokeWidth();
        // A view no larger than twice the stroke width draws nothing.
        if (radius <= 0) {
            return;
        }
        // The fill is drawn first so that the outline stays on top.
        canvas.drawCircle(centerX, centerY, radius, mFillPaint);
        canvas.drawCircle(centerX, centerY, radius, mStrokePaint);
        if (mTitleText != null) {
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            // ascent is negative, so this moves the baseline down by half the text height. With
            // ascent -30 and descent 8, the baseline sits 11 below centerY.
            float baseline = centerY - (fontMetrics.ascent + fontMetrics.descent) / 2f;
            canvas.drawText(mTitleText, centerX, baseline, mTextPaint);
        }
    }
}
