// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written for this project.
// Wraps one content child. A vertical drag down while the content cannot scroll up runs the refresh listener,
// a drag up while it cannot scroll down runs the load-more listener (both on release). finish* clears the flags.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing, mLoading;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    /** 1 = pulling down (refresh), -1 = pulling up (load more), 0 = no pull. */
    private int mDragDir;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Runs the refresh listener now, unless a refresh or load-more is still unfinished. */
    public void autoRefresh() {
        if (mRefreshListener == null || mRefreshing || mLoading) return;
        mRefreshing = true;
        mRefreshListener.onRefresh(this);
    }

    @Override
    public void finishRefresh(int delayed) {
        mRefreshing = false;
    }

    @Override
    public void finishLoadMore(int delayed) {
        mLoading = false;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View c = content();
        int w = getPaddingLeft() + getPaddingRight(), h = getPaddingTop() + getPaddingBottom();
        if (c != null) {
            measureChild(c, widthMeasureSpec, heightMeasureSpec);
            w += c.getMeasuredWidth();
            h += c.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View c = content();
        if (c != null) {
            c.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + c.getMeasuredWidth(), getPaddingTop() + c.getMeasuredHeight());
        }
    }

    /** Direction of a pull the content cannot take itself, or 0. */
    private int pullDirection(MotionEvent e) {
        float dy = e.getY() - mDownY, dx = e.getX() - mDownX;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx) || mRefreshing || mLoading) return 0;
        View c = content();
        if (dy > 0 && mRefreshListener != null && (c == null || !c.canScrollVertically(-1))) return 1;
        if (dy < 0 && mLoadMoreListener != null && (c == null || !c.canScrollVertically(1))) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownY = e.getY();
            mDragDir = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mDragDir == 0) {
            mDragDir = pullDirection(e);
        }
        return mDragDir != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View c = content();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mDragDir = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDir == 0) mDragDir = pullDirection(e);
                if (mDragDir != 0 && c != null) c.setTranslationY((e.getY() - mDownY) / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (c != null) c.setTranslationY(0);
                int dir = mDragDir;
                float dy = e.getY() - mDownY;
                mDragDir = 0;
                if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Any pull past touch slop is enough here. The library only refreshes once the
                    // pull passes its header's trigger height.
                    if (dir == 1 && dy > mTouchSlop) {
                        autoRefresh();
                    } else if (dir == -1 && -dy > mTouchSlop && !mRefreshing && !mLoading) {
                        mLoading = true;
                        mLoadMoreListener.onLoadMore(this);
                    }
                }
                return true;
        }
        return super.onTouchEvent(e);
    }
}
