/*
 * Drives MainActivity's home tab under Robolectric, with TestSupport.server() called and a fresh
 * MainActivity built before each test. Screens opened from it are checked through open(), which
 * asserts the next started activity's class and builds that screen from the same Intent. list()
 * waits until a RecyclerView shows real rows. PdfTaskTest reuses both helpers. The list test feeds
 * synthetic drags from drag() into the SmartRefreshLayout to page forward, and calls autoRefresh()
 * to reload.
 */
package com.telvadex.learningshian.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvadex.learningshian.MainActivity;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.TestSupport;
import com.telvadex.learningshian.activitys.info.HomeWebListActivity;
import com.telvadex.learningshian.activitys.info.WebviewActivity;
import com.telvadex.learningshian.fragments.thematicEducation.adapter.CommonLearningAdapter;
import com.telvadex.learningshian.pdf.PdfActivity;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Home tab: banner, the list entries, the article page, the home page list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.server();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Waits for at least one laid-out child and more than one adapter item, so a list whose only
     * item is an empty view does not count as loaded.
     */
    public static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        TestSupport.waitUntil(() -> rv.getChildCount() > 0 && rv.getAdapter().getItemCount() > 1);
        return rv;
    }

    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
        // next start. If nothing was started it gives null, and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the caught Intent passes its extras, such as the title and type, on to the
        // new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void bannerShowsFivePagesAndCycles() {
        MZBannerView banner = main.findViewById(R.id.banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(5, pager.getAdapter().getCount());
        // This advances the main looper's clock by 3000 ms, in which the banner's timed switch
        // must step exactly once, from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void entryListPagesRefreshesAndOpensArticle() {
        main.findViewById(R.id.home_ly_2).performClick();
        HomeWebListActivity screen = open(main, HomeWebListActivity.class);
        assertEquals("行业管理", ((TextView) screen.findViewById(R.id.titleTextTv)).getText().toString());
        RecyclerView rv = list(screen, R.id.list_item_recycler);
        // The first page of this list holds exactly 10 rows.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(((TextView) rv.getChildAt(0).findViewById(R.id.timesTv)).getText().toString().matches("阅读 \\d+"));

        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        // The list is scrolled to its last row so it can no longer scroll down. The refresh layout
        // only treats an upward pull as load-more in that state.
        rv.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        // drag(..., -600) is an upward pull that asks for the next page. That page adds 2 rows,
        // giving 12.
        drag(refresh, -600);
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 12);
        drag(refresh, -600);   // page 3 is empty: the list stays, the page steps back
        // After the page steps back, a second pull must still leave 12 rows once 500 ms of looper
        // time has run.
        drag(refresh, -600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(12, rv.getAdapter().getItemCount());
        // A refresh must reload only the first page, so the count drops from 12 back to 10.
        refresh.autoRefresh();
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 10);

        View row = rv.getChildAt(0);
        // The row's title is kept so it can be compared with the article screen's title bar.
        String title = ((TextView) row.findViewById(R.id.titleTv)).getText().toString();
        row.performClick();
        WebviewActivity article = open(screen, WebviewActivity.class);
        assertEquals(title, ((TextView) article.findViewById(R.id.titleTextTv)).getText().toString());
        // The clicked row's URL comes from the adapter data at the row's adapter position.
        // Robolectric's WebView shadow records the last URL loaded, which must be exactly that
        // one.
        String url = ((CommonLearningAdapter) rv.getAdapter()).getData().get(rv.getChildAdapterPosition(row)).getUrl();
        assertTrue(url.contains("/article/"));
        assertEquals(url, shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Sends a full gesture starting at (100, 700): five moves 10 ms apart, each a fifth of dy
     * further, then the up event at 60 ms. For dy = -600 the moves reach y 580, 460, 340, 220 and
     * 100. It then idles the main looper so posted work runs.
     */
    static void drag(View view, int dy) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 700, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 100, 700 + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, 100, 700 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyTypeShowsNoDataView() {
        // Builds the list screen directly with type "9", which must come back with no rows, so the
        // list shows its empty view.
        Intent intent = new Intent(main, HomeWebListActivity.class).putExtra("title", "空").putExtra("type", "9");
        HomeWebListActivity screen = Robolectric.buildActivity(HomeWebListActivity.class, intent).setup().get();
        RecyclerView rv = screen.findViewById(R.id.list_item_recycler);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Exactly one child means the adapter shows only the empty view.
        TestSupport.waitUntil(() -> rv.getChildCount() == 1);
        // The path is row 0, which is the FrameLayout the adapter wraps around the empty view,
        // then the empty view itself, then that view's first child, the TextView.
        assertEquals("暂无数据", ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) rv.getChildAt(0)).getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void recommendAndHomeListOpenThePdfReader() {
        main.findViewById(R.id.home_ly_9).performClick();
        HomeWebListActivity screen = open(main, HomeWebListActivity.class);
        assertEquals("推荐看点", ((TextView) screen.findViewById(R.id.titleTextTv)).getText().toString());
        list(screen, R.id.list_item_recycler).getChildAt(0).performClick();
        // This row starts the reader with a plain start, not for a result, and passes type "0".
        Intent pdf = shadowOf(screen).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("0", pdf.getStringExtra("type"));

        // The home page's own list is used here. Its second row (index 1) must point at pdf/2.pdf.
        list(main, R.id.recyclerView).getChildAt(1).performClick();
        pdf = shadowOf(main).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("url").endsWith("pdf/2.pdf"));
    }
}
