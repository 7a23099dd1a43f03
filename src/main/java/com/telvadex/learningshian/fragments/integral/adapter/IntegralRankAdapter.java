package com.telvadex.learningshian.fragments.integral.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 积分排名的两页：企业排名、城市排名 (skeleton, filled by the unopened-screens issue)
 */
public class IntegralRankAdapter extends FragmentPagerAdapter {
    public IntegralRankAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new Fragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
