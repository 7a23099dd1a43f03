/*
 * Builds five ImageViews in a row in the constructor. A click sets mRating to that star's
 * position, redraws every star through showRating and reports the new value to the listener, if
 * one is set. The star images are drawn from a Path rather than from resources.
 */
package com.telvadex.learningshian.widgets.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 五角星评分控件：五颗星横排，点第 n 颗星评分即为 n，并回调 onRatingChange(n)。
 * It starts at 3 stars, the rating MakeComplaintsActivity's default score 6 (= 3 x 2) stands for.
 */
public class CustomRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private ImageView[] mStars = new ImageView[STAR_COUNT];
    /**
     * Always 1 to 5: it starts at 3 and is then set to the clicked position.
     */
    private int mRating = 3;
    private OnRatingChangeListener onRatingChangeListener;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = dp2px(24);
        for (int i = 0; i < STAR_COUNT; i++) {
            // The anonymous listener can only capture a final local, so each star keeps its own
            // value: star 1 reports 1, star 5 reports 5.
            final int rating = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the star that is already chosen still calls the listener again with
                    // the same value.
                    mRating = rating;
                    showRating();
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(mRating);
                    }
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            // Margins go only between stars: four gaps of 8dp and none after the last star.
            if (i < STAR_COUNT - 1) {
                params.rightMargin = dp2px(8);
            }
            mStars[i] = star;
            addView(star, params);
        }
        // Paints the initial 3 stars. This runs after every mStars slot is filled, because
        // showRating reads all five.
        showRating();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    //前 mRating 颗星为亮色，其余为灰色
    private void showRating() {
        for (int i = 0; i < STAR_COUNT; i++) {
            mStars[i].setImageDrawable(starDrawable(i < mRating ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD")));
        }
    }

    private ShapeDrawable starDrawable(int color) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            // The ten vertices alternate between outer radius 50 and inner radius 20, 36 degrees
            // apart, starting straight up at -90 degrees.
            double radius = i % 2 == 0 ? 50 : 20;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = (float) (50 + radius * Math.cos(angle));
            // A centre y of 55 instead of 50 balances the shape in the 100 box: the top tip sits
            // at y 5 and the two lower tips at about 95.4.
            float y = (float) (55 + radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 100, 100));
        // ImageView draws nothing for a drawable of size 0 (a ShapeDrawable's default)
        drawable.setIntrinsicWidth(100);
        drawable.setIntrinsicHeight(100);
        drawable.getPaint().setColor(color);
        drawable.getPaint().setAntiAlias(true);
        return drawable;
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel: 8dp at density 1.33 gives 10.64 + 0.5, so 11 px instead of
        // the truncated 10.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnRatingChangeListener {
        /**
         * The value passed is always a whole number from 1 to 5, given as a float.
         */
        void onRatingChange(float ratingCount);
    }
}
