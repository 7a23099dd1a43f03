/*
 * Follows a PDF reading task from the home entry through the reader and back under Robolectric.
 * Reading to the fifth of 20 pages and pressing back must show a dialog crediting 0.5 hours, post
 * a LearningTimeEvent that this test instance catches through EventBus, and finish with result
 * code 1. Delivering that result to the list must update the row to 5/20 pages. The second test
 * opens the reader from hand-built extras. It checks the credit toast after ten seconds, and that
 * a missing PDF only closes the loading dialog. The test subscribes to EventBus only around the
 * back press.
 */
package com.telvadex.learningshian.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import com.telvadex.learningshian.MainActivity;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.TestSupport;
import com.telvadex.learningshian.activitys.info.HomeWebPdfListActivity;
import com.telvadex.learningshian.base.UserInfoMode;
import com.telvadex.learningshian.fragments.event.LearningTimeEvent;
import com.telvadex.learningshian.home.HomeTabTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * 学时任务: the PDF task list, the reader, the learned hours and the reading credit.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfTaskTest {
    /**
     * Filled by onLearningTimeEvent, and stays null if no event arrives while the test is
     * registered.
     */
    private String totalHours;

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * EventBus calls this in its default mode, on the posting thread, and only between register
     * and unregister.
     */
    @Subscribe
    public void onLearningTimeEvent(LearningTimeEvent event) {
        totalHours = event.getTotalHours();
    }

    private static ViewPager pager(PdfActivity reader) {
        // The reader's pager gets its adapter only once the PDF has loaded. The field is read
        // directly, so it must stay visible to this package.
        TestSupport.waitUntil(() -> reader.remotePDFViewPager.getAdapter() != null);
        return reader.remotePDFViewPager;
    }

    @Test
    public void readPagesSaveHoursAndShowPageInList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.loginDemoUser(main);
        main.findViewById(R.id.home_ly_1).performClick();
        HomeWebPdfListActivity list = HomeTabTest.open(main, HomeWebPdfListActivity.class);
        RecyclerView rv = HomeTabTest.list(list, R.id.list_item_recycler);
        // Before reading, the row shows the task's 2 hours and 0 of 20 pages read.
        assertEquals("学时 2", ((TextView) rv.getChildAt(0).findViewById(R.id.hoursTv)).getText().toString());
        assertEquals("已读 0/20 页", ((TextView) rv.getChildAt(0).findViewById(R.id.pageTv)).getText().toString());

        rv.getChildAt(0).performClick();
        // The row starts the reader for a result. The request intent is kept so that same request
        // can be answered later.
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        PdfActivity reader = Robolectric.buildActivity(PdfActivity.class, request).setup().get();
        ViewPager pager = pager(reader);
        assertEquals(20, pager.getAdapter().getCount());
        // The pager is zero-based, so item 4 is page 5, which later shows as "已读 5/20 页".
        pager.setCurrentItem(4);

        // Registering only now makes sure the event caught is the one from this back press.
        EventBus.getDefault().register(this);
        // Back does not close the reader straight away. It shows a confirm dialog with the hours
        // credited.
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("本次阅读记录更新学时任务为：0.5", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(reader::isFinishing);
        EventBus.getDefault().unregister(this);
        assertEquals("0.5", totalHours);
        // The result code is 1, not RESULT_OK, which is -1.
        assertEquals(1, shadowOf(reader).getResultCode());

        // Hands the reader's result back to the list as the system would. Idling the looper lets
        // the list redraw the row.
        shadowOf(list).receiveResult(request, 1, shadowOf(reader).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已读 5/20 页", ((TextView) rv.getChildAt(0).findViewById(R.id.pageTv)).getText().toString());
    }

    @Test
    public void readingCreditAfterTenSecondsAndFailedDownload() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.loginDemoUser(main);
        // pageNum is an int extra, while hours and totalPages are string extras. pageNum 2 must
        // open the pager at zero-based item 1.
        Intent intent = new Intent(main, PdfActivity.class).putExtra("id", "2").putExtra("type", "0")
                .putExtra("url", stubserver.StubServer.ensureStarted().baseUrl() + "pdf/2.pdf").putExtra("pageNum", 2)
                .putExtra("hours", "1").putExtra("totalPages", "2");
        PdfActivity reader = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        assertEquals(1, pager(reader).getCurrentItem());
        // Ten seconds of looper time on one page must earn the reading credit, announced in a
        // toast that mentions 0.5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("0.5"));

        // Reuses the same extras and changes only the URL, pointing it at a file StubServer does
        // not serve.
        intent.putExtra("url", stubserver.StubServer.ensureStarted().baseUrl() + "pdf/404.pdf");
        PdfActivity broken = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog shown during setup must close when the download fails, while the
        // reader stays open.
        TestSupport.waitUntil(() -> !loading.isShowing());
        assertFalse(broken.isFinishing());
    }
}
