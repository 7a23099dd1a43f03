/*
 * Robolectric tests that drive the learning tab and the practice, mock, formal and points exam
 * screens against a StubServer, with a logged-in demo user. Each test starts screens itself, waits
 * through TestSupport.waitUntil for asynchronous loads, and checks texts, toasts, dialogs and
 * colours. The private helpers build on one another: open starts a screen and waits for its
 * question count, tap turns the pager and clicks option letters, and page, option and fill locate
 * views by question index.
 */
package com.telvadex.learningshian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvadex.learningshian.activitys.exam.FormalExamActivity;
import com.telvadex.learningshian.activitys.exam.MockExamActivity;
import com.telvadex.learningshian.activitys.exam.OrderPracticeActivity;
import com.telvadex.learningshian.activitys.exam.OtherExamActivity;
import com.telvadex.learningshian.activitys.integral.IntegralExamActivty;
import com.telvadex.learningshian.adapter.QuestionPagerAdapter;
import com.telvadex.learningshian.base.BaseApplication;
import com.telvadex.learningshian.base.UserInfoMode;
import com.telvadex.learningshian.bean.exam.QuestionBean;
import com.telvadex.learningshian.fragments.bottombar.BottomBar;
import com.telvadex.learningshian.fragments.event.LearningTimeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** Learning tab and the question screens, points exam included. */
@RunWith(RobolectricTestRunner.class)
public class LearningTest {
    /**
     * Application context used for the UserInfoMode calls.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Written by onLearningTimeEvent while this instance is registered on EventBus; only
     * pointsExamGrantsHours registers it.
     */
    private String totalHours;
    /**
     * Kept so the formal exam test can move the server's exam window.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Runs before every test, so each one starts with the server from TestSupport and a
        // logged-in demo user.
        server = TestSupport.server();
        TestSupport.loginDemoUser(app);
    }

    @Subscribe
    public void onLearningTimeEvent(LearningTimeEvent event) {
        totalHours = event.getTotalHours();
    }

    // ---- helpers: the learning tab of the main screen, screens started by it, pages, dialogs

    private MainActivity tab() {
        // setup() runs the activity up to resumed; the bottom bar's second child is the learning
        // tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        return main;
    }

    //ButterKnife ignores clicks until the main looper has run
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the activity to finish, because the tests expect the positive button to close the
     * screen.
     */
    private static void ok(AlertDialog d, Activity a) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(a::isFinishing);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls check consecutive
     * starts. The flag comparison treats a missing extra as null.
     */
    private static Intent started(Activity a, Class<?> screen, String flag) {
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(flag, intent.getStringExtra("flag"));
        return intent;
    }

    private static <T extends Activity> T open(Class<T> screen, String flag, int total) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("flag", flag);
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        // The total count showing means the question list has loaded, which every later helper
        // relies on.
        TestSupport.waitUntil(() -> text(a, R.id.total_num).equals(total + ""));
        return a;
    }

    private static QuestionBean question(Activity a, int i) {
        return ((QuestionPagerAdapter) ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter()).get(i);
    }

    private static View page(Activity a, int i) {
        ViewGroup pager = a.findViewById(R.id.viewPager);
        for (int c = 0; c < pager.getChildCount(); c++) {
            // Pager children are not in page order, so a page is found by its title prefix: i = 4
            // looks for "5、". Only pages the ViewPager keeps attached can be found.
            if (text(pager.getChildAt(c), R.id.questionTitleTv).startsWith(i + 1 + "、")) return pager.getChildAt(c);
        }
        throw new AssertionError("no page " + (i + 1));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static TextView option(Activity a, int i, char letter) {
        // letter - 'A' gives the option's child index, so 'D' gives 3.
        return (TextView) ((ViewGroup) page(a, i).findViewById(R.id.optionsLl)).getChildAt(letter - 'A');
    }

    private static void tap(Activity a, int i, String letters) {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(i);
        // setCurrentItem comes first so the page is attached before page() looks for it. An empty
        // letters string only moves the pager.
        for (char c : letters.toCharArray()) option(a, i, c).performClick();
    }

    //第一个不在答案中的选项：必错
    private static String wrong(QuestionBean q) {
        // For answer "ABC" this returns "D"; for "B" it returns "A".
        for (char c = 'A'; ; c++) if (q.getAnswer().indexOf(c) < 0) return c + "";
    }

    private static AlertDialog dialog() {
        // Waits until the newest dialog is a showing AlertDialog, because result dialogs appear
        // only after asynchronous work.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static int fill(ViewGroup sheet, int i) {
        // Reads the private fill Paint of the CustomCircleView in sheet cell i by reflection,
        // since the view has no getter for it.
        return ((Paint) ReflectionHelpers.getField(sheet.getChildAt(i).findViewById(R.id.num_text), "mFillPaint")).getColor();
    }

    // ---- counts, score, exam date; switching to the tab refreshes them

    @Test
    public void tabShowsCountsScoreDateAndRefreshes() {
        // An exam window in the future leaves practice open and supplies the date shown on the
        // tab.
        BaseApplication.startTime = "2030-06-01 09:00:00";
        BaseApplication.endTime = "2030-06-30 18:00:00";
        MainActivity main = tab();
        // The record reads 0 / 18 before any practice. The one answer given below makes it 1 / 18
        // once the tab is reselected.
        TestSupport.waitUntil(() -> text(main, R.id.showExamRecordTv).equals("0 / 18"));
        assertEquals("暂无", text(main, R.id.latestScoreTv));
        assertEquals("考试时间  2030-06-01", text(main, R.id.startFormExamTimeTv));

        main.findViewById(R.id.sequentialPracticeLl).performClick();
        OrderPracticeActivity practice = Robolectric.buildActivity(OrderPracticeActivity.class,
                started(main, OrderPracticeActivity.class, "")).setup().get();
        TestSupport.waitUntil(() -> text(practice, R.id.total_num).equals("18"));
        tap(practice, 0, "B");
        click(practice, R.id.back);
        assertTrue(practice.isFinishing());

        BottomBar bar = main.findViewById(R.id.bottomBar);
        bar.getChildAt(0).performClick();
        bar.getChildAt(1).performClick();
        TestSupport.waitUntil(() -> text(main, R.id.showExamRecordTv).equals("1 / 18"));
    }

    // ---- sequential and special practice check the bank and open the practice screen

    @Test
    public void sequentialAndSpecialPracticeOpenWithTheirFlags() throws Exception {
        MainActivity main = tab();
        main.findViewById(R.id.sequentialPracticeLl).performClick();
        started(main, OrderPracticeActivity.class, "");

        main.findViewById(R.id.specialExercisesLl).performClick();
        // Confirm is the public-knowledge choice, which opens practice with flag "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirmBtn).performClick();
        started(main, OrderPracticeActivity.class, "1");

        UserInfoMode.setIndustryId(app, "3"); // no professional questions in this industry
        Thread.sleep(1100); // the entry takes one click a second
        main.findViewById(R.id.specialExercisesLl).performClick();
        // Cancel is the professional choice; here it only shows a toast and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCancelBtn).performClick();
        TestSupport.waitUntil(() -> "暂无题库数据！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---- error book and hard questions load the user's sets

    @Test
    public void errorBookAndHardQuestionsLoadTheirSets() {
        MainActivity main = tab();
        main.findViewById(R.id.errorExerciseLl).performClick();
        started(main, OtherExamActivity.class, "error");
        main.findViewById(R.id.puzzleConqueringLl).performClick();
        started(main, OtherExamActivity.class, "hard");

        // The error book starts empty, and the hard set holds 3 questions.
        open(OtherExamActivity.class, "error", 0);
        OtherExamActivity hard = open(OtherExamActivity.class, "hard", 3);
        assertEquals("困题攻坚", text(hard, R.id.titleTextTv));
        assertEquals("11", question(hard, 0).getId()); // most often wrong first
        // unfinish_num counts wrong answers. A is not question 11's answer, which the dialog's "0
        // right, 1 wrong" confirms.
        tap(hard, 0, "A");
        assertEquals("1", text(hard, R.id.unfinish_num));
        click(hard, R.id.subData);
        AlertDialog end = dialog();
        assertEquals("本次练习答对 0 题，答错 1 题", message(end));
        ok(end, hard);

        // Lets the main looper finish the hand-in before the error book is reloaded; it now holds
        // question 11.
        shadowOf(Looper.getMainLooper()).idle();
        OtherExamActivity error = open(OtherExamActivity.class, "error", 1);
        assertEquals("11", question(error, 0).getId());
        assertEquals("乱序练习", text(open(OtherExamActivity.class, "unOrder", 18), R.id.titleTextTv));
    }

    // ---- practice screen: marking, counters, position, type buttons, answer sheet

    @Test
    public void practiceMarksCountsJumpsAndShowsTheSheet() {
        OrderPracticeActivity a = open(OrderPracticeActivity.class, "", 18);
        assertEquals("1", text(a, R.id.current_num));
        // Each type button jumps to the first question of its type: multiple choice starts at 5,
        // judgment at 7 and single choice at 1.
        click(a, R.id.mulityTypeBtn);
        assertEquals("5", text(a, R.id.current_num));
        click(a, R.id.judgeypeBtn);
        assertEquals("7", text(a, R.id.current_num));
        click(a, R.id.radioTypeBtn);
        assertEquals("1", text(a, R.id.current_num));

        tap(a, 0, "A"); // right at once, the answer shown, the page locked
        assertEquals("1", text(a, R.id.finish_num));
        assertEquals(View.VISIBLE, page(a, 0).findViewById(R.id.questionAnswerTv).getVisibility());
        // A second tap on a locked page changes nothing: still one done and none wrong.
        tap(a, 0, "B");
        assertEquals("1", text(a, R.id.finish_num));
        assertEquals("0", text(a, R.id.unfinish_num));

        click(a, R.id.show_ExamDetail);
        assertEquals(View.VISIBLE, a.findViewById(R.id.mask_layer).getVisibility());
        // The sheet's first pager page holds one cell per question, 18 here. Cell 0 is filled
        // #7B79FF because it is answered, and cell 1 is white.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) a.findViewById(R.id.exam_recoderNum_viewPager)).getChildAt(0);
        assertEquals(18, sheet.getChildCount());
        assertEquals(Color.parseColor("#7B79FF"), fill(sheet, 0)); // answered
        assertEquals(Color.WHITE, fill(sheet, 1));
        // Tapping cell 9 jumps to question 10 and hides the sheet.
        sheet.getChildAt(9).performClick();
        assertEquals("10", text(a, R.id.current_num));
        assertEquals(View.GONE, a.findViewById(R.id.recyclerLayout).getVisibility());
        click(a, R.id.show_ExamDetail);
        // The sheet is reopened, then a tap on the mask closes it.
        click(a, R.id.mask_layer);
        assertEquals(View.GONE, a.findViewById(R.id.mask_layer).getVisibility());
    }

    // ---- rule: a multiple-choice answer counts once confirmed, letters in order, marked right / wrong

    @Test
    public void multipleChoiceIsMarkedOnConfirm() {
        OrderPracticeActivity a = open(OrderPracticeActivity.class, "", 18);
        tap(a, 4, "AD"); // question 5, answer ABC
        // Before confirming, a picked option is highlighted but nothing is counted.
        assertEquals(Color.parseColor("#7B79FF"), option(a, 4, 'D').getCurrentTextColor());
        assertEquals("0", text(a, R.id.unfinish_num));
        page(a, 4).findViewById(R.id.questionConfirmBtn).performClick();
        assertEquals("1", text(a, R.id.unfinish_num));
        // After confirm, the missed correct letter C turns green and the wrong pick D turns red.
        assertEquals(Color.parseColor("#27AE60"), option(a, 4, 'C').getCurrentTextColor());
        assertEquals(Color.parseColor("#FD5741"), option(a, 4, 'D').getCurrentTextColor());
        assertTrue(text(page(a, 4), R.id.questionAnswerTv).startsWith("正确答案：ABC"));

        tap(a, 5, "DCACB"); // question 6, answer ABD: C taken back, order does not matter
        page(a, 5).findViewById(R.id.questionConfirmBtn).performClick();
        // ABD matches, so finish_num becomes 1 and the confirm button hides.
        assertEquals("1", text(a, R.id.finish_num));
        assertEquals(View.GONE, page(a, 5).findViewById(R.id.questionConfirmBtn).getVisibility());
    }

    // ---- mock exam from the tab; rule: the sheet is coloured by score after submitting

    @Test
    public void mockExamScoresAndColoursTheSheet() {
        MainActivity main = tab();
        main.findViewById(R.id.mockExamRl).performClick();
        MockExamActivity a = Robolectric.buildActivity(MockExamActivity.class,
                started(main, MockExamActivity.class, null)).setup().get();
        TestSupport.waitUntil(() -> text(a, R.id.total_num).equals("10"));
        // The exam has 10 questions worth 10 points each: question 1 is answered right, question 2
        // wrong, and the rest are left unanswered.
        tap(a, 0, question(a, 0).getAnswer());
        tap(a, 1, wrong(question(a, 1)));
        // getMapAnswer and getMapEveryItemScore are keyed from 1, so key 1 is question index 0.
        assertEquals(question(a, 0).getAnswer(), a.getMapAnswer().get(1));
        // Empty letters only move to the last question before submitting.
        tap(a, 9, "");
        click(a, R.id.lin_sub);

        assertTrue(a.isExamFinish);
        assertEquals(10, (int) a.getMapEveryItemScore().get(1));
        assertEquals(0, (int) a.getMapEveryItemScore().get(2));
        assertEquals("1", text(a, R.id.rightNumTv));
        // Unanswered questions count as wrong: 1 wrong plus 8 unanswered gives 9.
        assertEquals("9", text(a, R.id.rongNumTv));
        assertEquals("本次模拟考试得分：10分\n答对 1 题，答错 9 题", message(dialog()));
        ViewGroup sheet = a.findViewById(R.id.exam_recoder_recycler);
        TestSupport.waitUntil(() -> sheet.getChildCount() == 10);
        // Sheet colours after scoring are #7B79FF for right, #F82D2D for wrong and white for
        // unanswered.
        assertEquals(Color.parseColor("#7B79FF"), fill(sheet, 0));
        assertEquals(Color.parseColor("#F82D2D"), fill(sheet, 1));
        assertEquals(Color.WHITE, fill(sheet, 2));
    }

    // ---- formal exam: head image, exam status, timed paper handed in and kept by the server

    @Test
    public void formalExamNeedsHeadImageAndIsHandedInWhenTimeIsUp() {
        tab().findViewById(R.id.formExamBtn).performClick();
        // Without a head image URL the formal exam is refused.
        assertEquals("您未上传过头像照片,不能参加考试！", ShadowToast.getTextOfLatestToast());

        UserInfoMode.setHeaderImageUrl(app, "/upload/1.jpg");
        tab().findViewById(R.id.formExamBtn).performClick();
        // With a head image set, the server's default window still refuses the exam with a
        // not-started toast.
        TestSupport.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("考试尚未开始"));

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        // A window from one hour ago to one hour ahead opens the exam now.
        server.setExamWindow(f.format(new Date(now - 3600000)), f.format(new Date(now + 3600000)));
        MainActivity main = tab();
        main.findViewById(R.id.formExamBtn).performClick();
        Intent intent = started(main, FormalExamActivity.class, null);
        // Opening the exam stores its time as "60"; the clock advance below goes one minute past
        // it.
        assertEquals("60", UserInfoMode.getExamTime(app));

        FormalExamActivity a = Robolectric.buildActivity(FormalExamActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> text(a, R.id.total_num).equals("10"));
        assertTrue(text(a, R.id.titleTextTv).startsWith("正式考试 "));
        tap(a, 0, question(a, 0).getAnswer());
        // Moving the clock 61 minutes runs out the time and hands the paper in without a click.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(61));
        AlertDialog result = dialog();
        // One right answer earns 10 points, below the pass mark of 60.
        assertEquals("本次考试得分：10分（及格分 60分）\n很遗憾，考试未通过！", message(result));
        assertEquals("9", text(a, R.id.rongNumTv));
        ok(result, a);

        MainActivity after = tab();
        // A fresh tab shows the score the server kept.
        TestSupport.waitUntil(() -> text(after, R.id.latestScoreTv).equals("10"));
    }

    // ---- practising is refused during the exam period

    @Test
    public void practiceIsRefusedDuringTheExamPeriod() {
        // A window around the present puts the app in the exam period.
        BaseApplication.startTime = "2020-01-01 00:00:00";
        BaseApplication.endTime = "2099-01-01 00:00:00";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int toasts = ShadowToast.shownToastCount();
        for (int id : new int[]{R.id.sequentialPracticeLl, R.id.specialExercisesLl, R.id.errorExerciseLl,
                R.id.puzzleConqueringLl, R.id.mockExamRl}) {
            main.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Each of the five entries shows its own toast, and none of them opens a screen or a
        // dialog.
        assertEquals(toasts + 5, ShadowToast.shownToastCount());
        assertEquals("考试开放期间，功能暂时关闭！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ---- points exam (started by the host): sheet, hand in, hours granted and posted

    @Test
    public void pointsExamGrantsHours() {
        // Registers so that onLearningTimeEvent records the hours the exam posts.
        EventBus.getDefault().register(this);
        // Opened with no flag; the paper has 10 questions.
        IntegralExamActivty a = open(IntegralExamActivty.class, null, 10);
        tap(a, 0, question(a, 0).getAnswer());
        click(a, R.id.show_ExamDetail);
        ViewGroup sheet = a.findViewById(R.id.exam_recoder_recycler);
        TestSupport.waitUntil(() -> sheet.getChildCount() == 10);
        // Cell 2 jumps to question 3.
        sheet.getChildAt(2).performClick();
        assertEquals("3", text(a, R.id.current_num));
        click(a, R.id.examCompeleteTv);
        AlertDialog result = dialog();
        // One right answer grants 0.2 hours, both in the dialog and in the posted event.
        assertEquals("答对 1 题，答错 9 题\n获得学时 0.2", message(result));
        assertEquals("0.2", totalHours);
        ok(result, a);
        // Unregisters so that events from later tests don't reach this instance.
        EventBus.getDefault().unregister(this);
    }
}
