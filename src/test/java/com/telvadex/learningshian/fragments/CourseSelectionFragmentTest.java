/*
 * Checks with Robolectric that the course selection fragment's three tabs and its view pager stay
 * in step, hosted in a bare FragmentActivity after TestSupport.server() runs before each test.
 * tabs() reads every tab's look and selection into one string, and firstTitle() reads the first
 * list row of a page through the fragment's child fragment manager. The test first checks the tabs
 * before loading, then waits until all three pages have rows. It then moves the page once by a tab
 * click and once through the pager, checking the tabs after each move.
 */
package com.telvadex.learningshian.fragments;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.TestSupport;
import com.telvadex.learningshian.fragments.thematicEducation.bean.CommonLearningListDataBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseSelectionFragmentTest {
    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * Looks up the page by the tag form FragmentPagerAdapter gives its fragments,
     * "android:switcher:<pager id>:<page>", and treats the page's root view as the RecyclerView.
     * The page must already be attached, or findFragmentByTag gives null and the call throws. It
     * returns "" while the adapter holds no data, so waitUntil can keep polling.
     */
    private static String firstTitle(CourseSelectionFragment f, int page) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.courseViewPage + ":" + page).getView()).getAdapter();
        return adapter.getData().isEmpty() ? "" : ((CommonLearningListDataBean.ResultBean.ListBean) adapter.getData().get(0)).getTitle();
    }

    /** Tab i's title, and "*" if it shows the selected look (colorPrimary, 16sp, indicator) or "" the unselected one. */
    private static String tabs(TabLayout tabLayout, ViewPager pager) {
        // "#" records TabLayout's own selection and "*" the drawn look, so a tab that is selected
        // but styled wrong shows as "#" alone. Example: "page 0: 企业负责人#* 安全管理人员 一线员工".
        StringBuilder s = new StringBuilder("page " + pager.getCurrentItem() + ":");
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View v = tabLayout.getTabAt(i).getCustomView();
            TextView tv = v.findViewById(R.id.tabTextTv);
            // The selected look is recognised only by this exact text colour; any other colour
            // counts as unselected.
            boolean on = tv.getCurrentTextColor() == 0xFF7B79FF;
            // getTextSize is in pixels, so the expected sp value is multiplied by scaledDensity.
            // At a scaledDensity of 1.0 that is 16 px selected and 14 px otherwise, with 0.1 of
            // slack for float rounding.
            assertEquals((on ? 16 : 14) * tv.getResources().getDisplayMetrics().scaledDensity, tv.getTextSize(), 0.1f);
            assertEquals(on ? View.VISIBLE : View.GONE, v.findViewById(R.id.tabIndicatorLl).getVisibility());
            s.append(" ").append(tv.getText()).append(tabLayout.getTabAt(i).isSelected() ? "#" : "").append(on ? "*" : "");
        }
        return s.toString();
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        // setup() drives the host through create, start and resume, so commitNow below can attach
        // the fragment and its views right away.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CourseSelectionFragment f = CourseSelectionFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        TabLayout tabLayout = host.findViewById(R.id.tablayout);
        ViewPager pager = host.findViewById(R.id.courseViewPage);
        assertEquals("page 0: 企业负责人#* 安全管理人员 一线员工", tabs(tabLayout, pager));
        // The pages load their lists asynchronously, so the titles are only read once all three
        // pages have a first row.
        TestSupport.waitUntil(() -> !firstTitle(f, 0).isEmpty() && !firstTitle(f, 1).isEmpty() && !firstTitle(f, 2).isEmpty());
        assertEquals("企业负责人食品安全主体责任课程", firstTitle(f, 0));
        assertEquals("食品安全管理人员履职课程", firstTitle(f, 1));
        assertEquals("一线员工卫生操作课程", firstTitle(f, 2));

        ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("page 2: 企业负责人 安全管理人员 一线员工#*", tabs(tabLayout, pager));
        // This is the reverse direction: changing the pager directly must move both the selection
        // and the look to tab 1.
        pager.setCurrentItem(1);
        assertEquals("page 1: 企业负责人 安全管理人员#* 一线员工", tabs(tabLayout, pager));
        host.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
    }
}
