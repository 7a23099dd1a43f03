/*
 * Pager adapter that takes its page count and titles from titles, and builds each page's fragment
 * from the type at the same index. types therefore needs at least as many entries as titles.
 */
package com.telvadex.learningshian.widgets.customview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telvadex.learningshian.fragments.thematicEducation.CommonLearningFragment;

/**
 * 课程选择页的 ViewPager 适配器：第 i 页是 types[i] 类型的学习列表，标题为 titles[i]。
 */
public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] mTitles;
    private String[] mTypes;

    public CustomFragmentPagerAdapter(FragmentManager fm, String[] titles, String[] types) {
        super(fm);
        this.mTitles = titles;
        this.mTypes = types;
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
        // position yet.
        return CommonLearningFragment.newInstance(mTypes[i]);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
