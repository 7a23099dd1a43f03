/*
 * dispatchTouchEvent runs first for every event and updates mLeftmostX. Then onInterceptTouchEvent
 * and onTouchEvent pass ViewPager a copy moved to that x instead of the real event.
 */
package com.telvadex.learningshian.widgets.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 只能向后翻页的 ViewPager：手指向右滑（回到上一页）被拒绝，向左滑（下一页）和 setCurrentItem 照常。
 * The pager only ever sees the finger at the leftmost x reached since it went down, so a drag can
 * move the pages forward but never back.
 */
public class ControlLeftSlidingViewpager extends ViewPager {
    /**
     * Reset to the touch point on ACTION_DOWN, and afterwards only ever lowered.
     */
    private float mLeftmostX;

    public ControlLeftSlidingViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // For a press at 300 that moves to 200 and then back to 260, the pager sees 300, 200, 200.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN || ev.getX() < mLeftmostX) {
            mLeftmostX = ev.getX();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MotionEvent event = leftmostEvent(ev);
        boolean result = super.onInterceptTouchEvent(event);
        // The copy comes from the MotionEvent pool and has to be recycled here. The original event
        // stays untouched for the rest of dispatch.
        event.recycle();
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MotionEvent event = leftmostEvent(ev);
        boolean result = super.onTouchEvent(event);
        event.recycle();
        return result;
    }

    //复制事件，x 换成按下后到过的最左位置
    private MotionEvent leftmostEvent(MotionEvent ev) {
        MotionEvent event = MotionEvent.obtain(ev);
        event.offsetLocation(mLeftmostX - ev.getX(), 0);
        return event;
    }
}
