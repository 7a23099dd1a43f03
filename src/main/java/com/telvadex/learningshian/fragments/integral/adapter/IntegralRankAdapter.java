/*
 * Feeds a ViewPager two ranking pages; getItem makes a new fragment only when the pager has none
 * for that position.
 */
package com.telvadex.learningshian.fragments.integral.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telvadex.learningshian.fragments.integral.IntegralRankFragment;

/**
 * 积分排名的两页：企业排名（type "1"）、区县排名（type "2"）
 */
public class IntegralRankAdapter extends FragmentPagerAdapter {
    public IntegralRankAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // position + 1 is summed before the string is added: page 0 gives "1" and page 1 gives
        // "2".
        return IntegralRankFragment.newInstance(position + 1 + "");
    }

    @Override
    public int getCount() {
        return 2;
    }
}
