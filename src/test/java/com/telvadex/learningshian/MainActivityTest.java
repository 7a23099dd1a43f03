/*
 * Robolectric tests of MainActivity's bottom bar and the tab fragments it shows or hides. setUp
 * prepares the test server before each test, start builds and sets up the activity, and tab finds
 * a tab fragment among the child fragments of the first fragment in the activity's support
 * fragment manager. One test checks that the app opens on the home tab and that tapping the third
 * bar item switches to the personal tab. The other sets the static exam window in BaseApplication
 * so that it covers the current date. It then expects the app to open on the learning tab and to
 * refuse the home tab with a toast.
 */
package com.telvadex.learningshian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.telvadex.learningshian.base.BaseApplication;
import com.telvadex.learningshian.fragments.MainPageFragment;
import com.telvadex.learningshian.fragments.MemberLearningFragment;
import com.telvadex.learningshian.fragments.PersonalInformationFragment;
import com.telvadex.learningshian.fragments.bottombar.BottomBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        TestSupport.server();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitUntil(() -> true);
        return activity;
    }

    /**
     * Looks only in the child manager of the activity's first fragment, where the tabs live. When
     * no fragment matches, it throws AssertionError with the class's simple name, so a missing tab
     * fails the test with that name.
     */
    private static Fragment tab(MainActivity activity, Class<?> cls) {
        FragmentManager fm = activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        throw new AssertionError(cls.getSimpleName());
    }

    @Test
    public void opensOnHomeTabAndSwitchesToMine() {
        MainActivity activity = start();
        BottomBar bar = activity.findViewById(R.id.bottomBar);
        // The bar holds exactly three items, and the label of each item is the second child of its
        // ViewGroup.
        assertEquals(3, bar.getChildCount());
        assertEquals("我的", ((TextView) ((ViewGroup) bar.getChildAt(2)).getChildAt(1)).getText().toString());
        // Only the home tab is visible at start; the personal tab is added but hidden.
        assertFalse(tab(activity, MainPageFragment.class).isHidden());
        assertTrue(tab(activity, PersonalInformationFragment.class).isHidden());

        bar.getChildAt(2).performClick();
        assertTrue(tab(activity, MainPageFragment.class).isHidden());
        assertFalse(tab(activity, PersonalInformationFragment.class).isHidden());
    }

    @Test
    public void examPeriodOpensLearningTabAndRefusesOthers() {
        // A window from 2020 to 2099 contains the current date, so the app treats the exam period
        // as open when the activity starts.
        BaseApplication.startTime = "2020-01-01 00:00:00";
        BaseApplication.endTime = "2099-01-01 00:00:00";
        MainActivity activity = start();
        assertFalse(tab(activity, MemberLearningFragment.class).isHidden());
        assertTrue(tab(activity, MainPageFragment.class).isHidden());

        ((BottomBar) activity.findViewById(R.id.bottomBar)).getChildAt(0).performClick();
        assertEquals("考试开放期间，功能暂时关闭！", ShadowToast.getTextOfLatestToast());
        // The refused click leaves the home tab hidden, so the learning tab stays in front.
        assertTrue(tab(activity, MainPageFragment.class).isHidden());
    }
}
