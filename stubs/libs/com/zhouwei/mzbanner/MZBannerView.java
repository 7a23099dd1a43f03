// Stand-in for MZBanner (com.zhouwei.mzbanner), written for this project.
// A FrameLayout holding a ViewPager (its child 0). setPages() makes one page per data item (a new holder each);
// start() after setPages() cycles the pages every 3 s on the main looper while the view is attached; before it, start() does nothing.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView extends FrameLayout {
    private static final long DELAY = 3000;
    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mStarted, mAttached;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            int count = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
            // Past the last page this scrolls back to page 0 across every page in between, whereas
            // MZBanner's looping adapter moves on to a copy of the first page with no backward
            // sweep.
            if (count > 0) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            schedule();
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPages(List<?> datas, final MZHolderCreator<? extends MZViewHolder> creator) {
        final List<Object> pages = new ArrayList<Object>(datas);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MZViewHolder holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        schedule();
    }

    /** Starts cycling the pages set; with none set yet there is nothing to cycle and it does nothing. */
    public void start() {
        if (mViewPager.getAdapter() == null) return;
        mStarted = true;
        schedule();
    }

    private void schedule() {
        mHandler.removeCallbacks(mNext);
        if (mStarted && mAttached && mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 0) {
            mHandler.postDelayed(mNext, DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
