/*
 * Builds a three-tab screen in which each tab carries a custom title-and-indicator view and is
 * paired with a ViewPager filled by CustomFragmentPagerAdapter from the parallel title and type
 * arrays. All setup happens in onLazyInitView, since initView is empty. A tab listener and a page
 * listener keep the tabs and the pager in step, each checking positions so that one switch does
 * not bounce back. The default EventBus registration made during setup is removed in onDestroy.
 */
package com.telvadex.learningshian.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.fragments.base.BaseMainChildFragment;
import com.telvadex.learningshian.widgets.customview.CustomFragmentPagerAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程选择页面（选择课程类型）
 *
 */
public class CourseSelectionFragment extends BaseMainChildFragment {
    @BindView(R.id.searchCourseRl)
    RelativeLayout searchCourseRl;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.courseViewPage)
    ViewPager courseViewPage;

    private CustomFragmentPagerAdapter myPagerAdapter;
    private String selectedCourseType = null;
    /**
     * Index i here pairs with mTypes[i] in the adapter, so both arrays must keep the same length
     * and order; tab 0 is "19", tab 1 is "18" and tab 2 is "20".
     */
    private final String[] mTitles = {"企业负责人", "安全管理人员", "一线员工"};
    private String[] mTypes={"19","18","20"};


    /**
     * fragment初始化工作
     */
    public static CourseSelectionFragment newInstance() {

        Bundle bundle = new Bundle();

        CourseSelectionFragment fragment = new CourseSelectionFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_selection;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The check is needed because greenrobot EventBus throws if an already registered
        // subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LayoutInflater inflater = (LayoutInflater) _mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < mTitles.length; i++) {
            // Inflated with a null parent, so layout params on the root of item_tablayout are not
            // applied until TabLayout adds the view.
            View indicator_view = inflater.inflate(R.layout.item_tablayout, null);
            TextView textView = indicator_view.findViewById(R.id.tabTextTv);
            LinearLayout indicatorLl = indicator_view.findViewById(R.id.tabIndicatorLl);
            textView.setText(mTitles[i]);
            // TabLayout selects the first tab that is added, but the listener is attached only
            // after the loop, so that first selection never reaches onTabSelected. The selected
            // style for tab 0 has to be applied here by hand.
            if (i == 0) {
                // The single-argument setTextAppearance exists only from API 23 (M), so older
                // devices need the overload that takes a Context.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextAppearance(R.style.TabSelectTextAppearance);
                } else {
                    textView.setTextAppearance(_mActivity, R.style.TabSelectTextAppearance);
                }
                indicatorLl.setVisibility(View.VISIBLE);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextAppearance(R.style.TabUnSelectTextAppearance);
                } else {
                    textView.setTextAppearance(_mActivity, R.style.TabUnSelectTextAppearance);
                }
                indicatorLl.setVisibility(View.GONE);
            }
            // The tag records the tab's index, from 0 to 2.
            tabLayout.addTab(tabLayout.newTab().setCustomView(indicator_view).setTag(i));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tabTextTv);
                LinearLayout indicatorLl = tab.getCustomView().findViewById(R.id.tabIndicatorLl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextAppearance(R.style.TabSelectTextAppearance);
                } else {
                    textView.setTextAppearance(_mActivity, R.style.TabSelectTextAppearance);
                }
                indicatorLl.setVisibility(View.VISIBLE);
                // When the change started from a swipe, onPageSelected has already moved the
                // pager. The check stops a second setCurrentItem call for the same page.
                if (courseViewPage.getCurrentItem() != tabLayout.getSelectedTabPosition()) {
                    courseViewPage.setCurrentItem(tabLayout.getSelectedTabPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tabTextTv);
                LinearLayout indicatorLl = tab.getCustomView().findViewById(R.id.tabIndicatorLl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextAppearance(R.style.TabUnSelectTextAppearance);
                } else {
                    textView.setTextAppearance(_mActivity, R.style.TabUnSelectTextAppearance);
                }
                indicatorLl.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Uses the child fragment manager because the pages are nested inside this fragment.
        myPagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager(), mTitles,mTypes);
        courseViewPage.setAdapter(myPagerAdapter);
        // With three pages, a limit of 2 keeps every page alive on either side of the current one,
        // so switching tabs never recreates a page.
        courseViewPage.setOffscreenPageLimit(2);
        courseViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reverse guard. For example, swiping to page 2 selects tab 2. Its onTabSelected
                // then finds getCurrentItem() equal to 2 and does not set the pager again.
                if (position != tabLayout.getSelectedTabPosition()) {
                    tabLayout.getTabAt(position).select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResumeAction() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so that a fragment whose lazy init never ran, and so was never registered, can
        // be destroyed without an unregister error.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
