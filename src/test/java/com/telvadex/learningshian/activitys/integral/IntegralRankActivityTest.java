/*
 * Robolectric test of the integral ranking screen. It logs in the demo user, builds the activity
 * and waits until both ViewPager pages have rows from StubServer. It reads the four text fields of
 * each row, then drives the two tab buttons and the pager. Finally it checks the buttons' colours,
 * the current page and the tab events posted on EventBus.
 */
package com.telvadex.learningshian.activitys.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.TestSupport;
import com.telvadex.learningshian.fragments.integral.event.IntegralRankTabEvent;
import com.telvadex.learningshian.tools.commonutils.AppDateMgr;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IntegralRankActivityTest {
    public static class Tabs {
        public final List<Integer> got = new ArrayList<>();

        @Subscribe
        public void on(IntegralRankTabEvent event) {
            got.add(event.getPosition());
        }
    }

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * A FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>", and
     * the fragment's root view is the RecyclerView. Measuring and laying it out at 720x1280 makes
     * it bind rows for what fits. Each row becomes "num name enterprise hours;", and a missing
     * view adds "". So contains(";") means at least one row has been bound.
     */
    private static String rows(IntegralRankActivity a, int page) {
        RecyclerView rv = (RecyclerView) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page).getView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            for (int id : new int[]{R.id.rankNumTv, R.id.rankNameTv, R.id.rankEntTv, R.id.rankHoursTv}) {
                TextView tv = rv.getChildAt(i).findViewById(id);
                s.append(tv == null ? "" : tv.getText() + (id == R.id.rankHoursTv ? ";" : " "));
            }
        }
        return s.toString();
    }

    /**
     * The selected button has white text on a #FD5741 fill; the other has the inverse. Both
     * backgrounds must be GradientDrawables or the casts throw.
     */
    private static void assertSelected(Button on, Button off) {
        assertEquals(Color.WHITE, on.getCurrentTextColor());
        assertEquals(Color.parseColor("#FD5741"), off.getCurrentTextColor());
        assertEquals(Color.parseColor("#FD5741"), ((GradientDrawable) on.getBackground()).getColor().getDefaultColor());
        assertEquals(Color.WHITE, ((GradientDrawable) off.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void ranksByHoursAndSwitchesPagesBothWays() {
        TestSupport.loginDemoUser(RuntimeEnvironment.getApplication());
        Tabs tabs = new Tabs();
        EventBus.getDefault().register(tabs);
        ActivityController<IntegralRankActivity> controller = Robolectric.buildActivity(IntegralRankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralRankActivity.class)).setup();
        IntegralRankActivity a = controller.get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        Button ent = a.findViewById(R.id.entRankBtn), city = a.findViewById(R.id.cityRankBtn);
        assertTrue(((TextView) a.findViewById(R.id.integralRankDateTv)).getText().toString()
                .startsWith(AppDateMgr.date2String(new Date(), AppDateMgr.YYYYMMDD_FORMAT)));
        TestSupport.waitUntil(() -> rows(a, 0).contains(";") && rows(a, 1).contains(";"));
        // Rows are ordered by hours, highest first (12.5, 6, 0), and numbered from 1. Page 0 has
        // two rows and page 1 has three.
        assertEquals("1 李四 临沂市兰山区味美餐饮有限公司 12.5学时;2 张三 临沂市兰山区味美餐饮有限公司 0学时;", rows(a, 0));
        assertEquals("1 李四 临沂市兰山区味美餐饮有限公司 12.5学时;2 王五 沂南县好味道小吃店 6学时;3 张三 临沂市兰山区味美餐饮有限公司 0学时;", rows(a, 1));

        city.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertSelected(city, ent);
        // A pause and resume must not move the pager back to page 0.
        controller.pause().resume();
        assertEquals(1, pager.getCurrentItem());
        // Changing the page directly, not through a button, must also swap the button colours.
        pager.setCurrentItem(0);
        assertSelected(ent, city);
        ent.performClick();
        city.performClick();
        assertEquals(1, pager.getCurrentItem());
        EventBus.getDefault().unregister(tabs);
        // The positions posted are 2 for the city click, 1 for setCurrentItem(0) and 2 for the
        // last city click. The enterprise click on the page already shown posts nothing, and
        // neither does pause/resume.
        assertEquals("[2, 1, 2]", tabs.got.toString());
    }
}
