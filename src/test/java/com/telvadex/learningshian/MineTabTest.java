/*
 * Robolectric tests of the entries on the Mine tab, each started from PersonalInformationFragment
 * inside MainActivity. setUp logs the demo user in, builds MainActivity, switches to the third
 * bottom-bar tab and keeps that tab's root view once its data has loaded. tap clicks an entry and
 * returns the intent it started, and open builds the target screen from that intent. post talks to
 * the stub server directly, so tests can seed state (exam scores, a face image) or read it back
 * (user, feedback) without going through the app. pick drives a radio-choice dialog, and
 * uploadImage answers the gallery or camera request and then the UCrop step. Results are checked
 * in views, in toasts, in stored login data and in the server's copy of the user.
 */
package com.telvadex.learningshian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvadex.learningshian.activitys.course.MyCertificateActivity;
import com.telvadex.learningshian.activitys.exam.ScoreQueryActivity;
import com.telvadex.learningshian.activitys.info.WebviewActivity;
import com.telvadex.learningshian.activitys.login.CompleteInfoActivityTest;
import com.telvadex.learningshian.activitys.user.AboutUsActivity;
import com.telvadex.learningshian.activitys.user.ChangeUserInfoActivity;
import com.telvadex.learningshian.activitys.user.MakeComplaintsActivity;
import com.telvadex.learningshian.activitys.user.VertifyRealNameActivity;
import com.telvadex.learningshian.base.BaseApplication;
import com.telvadex.learningshian.base.UserInfoMode;
import com.telvadex.learningshian.fragments.PersonalInformationFragment;
import com.telvadex.learningshian.fragments.bottombar.BottomBar;
import com.telvadex.learningshian.fragments.event.LearningTimeEvent;
import com.telvadex.learningshian.tools.Utils;
import com.telvadex.learningshian.tools.project.HeaderImageUtil;
import com.yalantis.ucrop.UCropActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.*;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** The Mine tab's entries, each started from PersonalInformationFragment in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * The Robolectric application, used to read stored login data through UserInfoMode and to find
     * the cache and head-image folders.
     */
    final Context APP = RuntimeEnvironment.getApplication();
    /**
     * Kept as a controller so tests can recreate, pause and resume the main activity.
     */
    ActivityController<MainActivity> main;
    /**
     * The Mine tab's root view taken in setUp. After main.recreate it belongs to the old fragment,
     * so that test looks the fragment up again.
     */
    View mine;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.loginDemoUser(APP);
        // Storage and camera are granted up front so the picture flows start activities instead of
        // asking for permissions; the permission test denies the camera again itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomBar) main.get().findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        mine = fragment(main.get()).getView();
        // A "/" in the finished-topics count, e.g. "0/18", shows that the header data has arrived.
        TestSupport.waitUntil(() -> text(mine, R.id.finishTopicNumTv).contains("/"));
    }

    /**
     * Same lookup as in MainActivityTest, but it returns null instead of failing when the tab is
     * absent.
     */
    static Fragment fragment(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments())
            if (f instanceof PersonalInformationFragment) return f;
        return null;
    }

    /** The texts of the views, joined by "|". */
    static String text(Object root, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            // Activity, Dialog and View each have their own findViewById; any other root is cast
            // to View. An id that is not found gives a NullPointerException when its text is read.
            Object v = root instanceof Activity ? ((Activity) root).findViewById(id) : root instanceof Dialog
                    ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
            // The separator goes only between entries: texts "x" and "y" give "x|y".
            b.append(b.length() > 0 ? "|" : "").append(((TextView) v).getText());
        }
        return b.toString();
    }

    static String fields(JsonObject o, String... keys) {
        StringBuilder b = new StringBuilder();
        // Numbers in the server's JSON come back as strings, e.g. entId 2 gives "2". A key missing
        // from the object makes get return null and throws.
        for (String k : keys) b.append(b.length() > 0 ? "|" : "").append(o.get(k).getAsString());
        return b.toString();
    }

    /**
     * Sets the text directly with no key events; text watchers still fire, as the ID-card check in
     * the real-name test relies on.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the test reads its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the Mine tab's entry and returns the intent it started. */
    Intent tap(int id) {
        mine.findViewById(id).performClick();
        // Waits for a recorded start and then consumes it, so the next tap finds an empty queue.
        TestSupport.waitUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        return shadowOf(main.get()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // Checks that the intent targets the expected screen before building it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(a).getNextStartedActivityForResult() != null) ; // (plain starts are listed there too)
        return a;
    }

    static void toast(String text) {
        // Polls only the latest toast, so an older toast with the same text still counts while it
        // remains the latest.
        TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens a RadioSelectDialog with the view id (waiting for its data) and confirms item i. */
    static void pick(Activity a, int id, int i) {
        // The previous dialog is remembered so the wait below ends only when a new one appears,
        // which may need server data first.
        Dialog before = ShadowDialog.getLatestDialog();
        click(a, id);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        Dialog d = ShadowDialog.getLatestDialog();
        ((RadioButton) ((RadioGroup) d.findViewById(R.id.dialogRadioGroup)).getChildAt(i)).performClick();
        d.findViewById(R.id.dialogConfirmBtn).performClick();
        long end = System.currentTimeMillis() + 300; // lets a request the choice made (sub-posts, towns) answer
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }

    static String post(String path, String form) throws Exception {
        // Requests go straight to the stub server's base URL, bypassing the app.
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.ensureStarted().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        // The "\\A" delimiter makes Scanner return the whole body as one token.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** The server's copy of the demo user. */
    static JsonObject user() throws Exception {
        // userId 1 is the demo user logged in by setUp; only its entUser object is returned.
        return new Gson().fromJson(post("entUserNav", "userId=1"), JsonObject.class).getAsJsonObject("entUser");
    }

    /** A formal-exam score of the demo user, today: n right answers, 10 points each. */
    static void score(int n) throws Exception {
        // Each entry is a key-value fragment. For n = 2 the body is {"0":"","1":"A","3":"A"}. An n
        // above 10 runs past the array.
        String[] right = {"1\":\"A", "3\":\"A", "8\":\"A", "9\":\"A", "10\":\"A", "18\":\"A", "19\":\"A", "20\":\"A", "2\":\"B", "7\":\"B"};
        // Starts with a "0" entry so that every appended answer can begin with a comma.
        StringBuilder a = new StringBuilder("{\"0\":\"\"");
        for (int i = 0; i < n; i++) a.append(",\"").append(right[i]).append('"');
        // The answers JSON is percent-encoded with Uri.encode so it survives as one form value.
        post("submitExam", "userId=1&testType=0&answers=" + Uri.encode(a + "}"));
    }

    /** Answers the started picture activity (gallery or camera) with a real JPEG, then crops and uploads it. */
    void uploadImage(Activity a) throws Exception {
        // Because open drained the queue, the first for-result start is the gallery or camera
        // request.
        ShadowActivity.IntentForResult pickOrShoot = shadowOf(a).getNextStartedActivityForResult();
        // Only the camera request carries EXTRA_OUTPUT; null here means the gallery was chosen.
        Uri out = pickOrShoot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes where its FileProvider uri points (the head-image folder), the gallery hands over a file
        File jpg = out == null ? new File(APP.getCacheDir(), "face.jpg") : new File(HeaderImageUtil.getFileStore(APP), out.getLastPathSegment());
        // A fresh 300x300 TYPE_INT_RGB image is all black, which the header test later checks at
        // its centre pixel.
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        // The camera result carries no data because the picture is already at the output uri; the
        // gallery result carries the file's uri.
        Intent data = out == null ? new Intent().setData(Uri.fromFile(jpg)) : null;
        shadowOf(a).receiveResult(pickOrShoot.intent, Activity.RESULT_OK, data);
        // The activity answers the picture by starting the crop screen for a result.
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        // A real UCropActivity is built from the crop intent, and its result code and intent are
        // handed back to the activity, which then uploads.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        cropper.findViewById(android.R.id.button1).performClick();
        shadowOf(a).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        toast("图片上传成功！");
    }

    @Test
    public void headerShowsStoredProfileCountsAndLearningTime() {
        // Expected header: enterprise, greeting with the name, industry and post, learning hours
        // out of 20, and finished topics out of 18.
        assertEquals("临沂市兰山区味美餐饮有限公司|Hi~，张三|餐饮服务、一线员工|0/20|0/18",
                text(mine, R.id.entNameTv, R.id.userNameTv, R.id.showInfoTv, R.id.integralTotalTv, R.id.finishTopicNumTv));
        // A LearningTimeEvent updates the shown hours and also the stored hours.
        EventBus.getDefault().post(new LearningTimeEvent("3.5"));
        assertEquals("3.5/20", text(mine, R.id.integralTotalTv));
        assertEquals("3.5", UserInfoMode.getHours(APP));
        Fragment before = fragment(main.get());
        main.recreate(); // the tab's view is rebuilt: the fragment it had leaves the bus
        assertFalse(EventBus.getDefault().isRegistered(before));
        EventBus.getDefault().post(new LearningTimeEvent("4"));
        // Only the new fragment is still on the bus, so the second event shows in its freshly
        // built view.
        assertEquals("4/20", text(fragment(main.get()).getView(), R.id.integralTotalTv));
    }

    @Test
    public void certificateOnlyAfterAPass() throws Exception {
        // Before any exam is passed, the entry only toasts and starts nothing.
        mine.findViewById(R.id.ly_my_certificate).performClick();
        toast("您还未通过考试，暂无证书");
        // Seven right answers at 10 points each give the 70 expected on the certificate.
        score(7);
        Thread.sleep(1100); // the entry drops taps for a second
        MyCertificateActivity a = open(tap(R.id.ly_my_certificate), MyCertificateActivity.class);
        String shown = text(a, R.id.certificateTv);
        assertTrue(shown, shown.startsWith("姓名：张三\n身份证号：371302199001011234") && shown.contains("考试成绩：70"));
    }

    @Test
    public void simpleEntriesMembershipAboutContactManual() {
        // Membership is not open yet: a toast and no screen.
        mine.findViewById(R.id.openMembershipBtn).performClick();
        assertEquals("暂未开放！", ShadowToast.getTextOfLatestToast());
        AboutUsActivity about = open(tap(R.id.aboutUsLl), AboutUsActivity.class);
        assertEquals("关于我们|版本号：V1.0", text(about, R.id.titleTextTv, R.id.versionTv));

        mine.findViewById(R.id.contactUsLl).performClick();
        // The contact entry opens a dialog showing Utils.PhoneNum; confirming it starts
        // ACTION_DIAL with a tel: uri.
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals(Utils.PhoneNum, text(call, R.id.dialogPhoneTv));
        call.findViewById(R.id.dialogConfirmBtn).performClick();
        Intent dial = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + Utils.PhoneNum, dial.getData().toString());

        // The manual entry opens WebviewActivity, which loads Utils.OperationInstructions.
        WebviewActivity manual = open(tap(R.id.operation), WebviewActivity.class);
        assertEquals("使用手册", text(manual, R.id.titleTextTv));
        assertEquals(Utils.OperationInstructions, shadowOf((WebView) manual.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void guardedEntriesAreRefusedDuringTheExamPeriod() {
        // The same exam window as in MainActivityTest, covering today.
        BaseApplication.startTime = "2020-01-01 00:00:00";
        BaseApplication.endTime = "2099-01-01 00:00:00";
        for (int id : new int[]{R.id.settingDetailIv, R.id.userInfoLayout, R.id.scoreSearchRl, R.id.realNameLl, R.id.makeComplaintsLl}) {
            // The reset makes each entry's assertion see its own toast, not the one left by the
            // previous entry.
            ShadowToast.reset();
            mine.findViewById(id).performClick();
            assertEquals("考试开放期间，功能暂时关闭！", ShadowToast.getTextOfLatestToast());
            // A null next start shows that the refused entry opened no screen.
            assertNull(shadowOf(main.get()).getNextStartedActivity());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeUserInfoEditsPicksUploadsSavesAndTheHeaderFollows() throws Exception {
        ChangeUserInfoActivity a = open(tap(R.id.userInfoLayout), ChangeUserInfoActivity.class);
        // The town field is filled last, after the county's towns arrive, so it marks the form as
        // loaded.
        TestSupport.waitUntil(() -> text(a, R.id.areaEt2).equals("兰山街道"));
        assertEquals("张三|371302199001011234|餐饮服务|厨师|兰山区|高中及中专|在岗", text(a, R.id.nameEt, R.id.idCardEt,
                R.id.industryEt, R.id.postEt2, R.id.areaEt1, R.id.educationEt, R.id.stateEt));

        a.findViewById(R.id.nameChangeTv).performClick();
        // The name field becomes editable only after its change control is tapped.
        assertTrue(a.findViewById(R.id.nameEt).isEnabled());
        type(a, R.id.nameEt, "张小三");
        click(a, R.id.entNameChangeTv); // looked up on saving: its county and town are the ones picked below
        type(a, R.id.entNameEt, "临沂鲁南食品加工有限公司");
        pick(a, R.id.industryChangeTv, 1);
        pick(a, R.id.postChangeTv, 2);
        pick(a, R.id.postChangeTv2, 1);
        pick(a, R.id.areaChangeTv1, 1);
        pick(a, R.id.areaChangeTv2, 1);
        pick(a, R.id.educationChangeTv, 0);
        pick(a, R.id.stateChangeTv, 2);
        // Each confirmed choice shows in its field; postEt2 lists the sub-posts of the post picked
        // just before.
        assertEquals("食品生产|一线员工|服务员|罗庄区|休假", text(a, R.id.industryEt, R.id.postEt, R.id.postEt2, R.id.areaEt1, R.id.stateEt));

        // Saving is refused until a face image is uploaded, here through the album.
        click(a, R.id.changeInfoBtn);
        toast("请上传人脸图像！");
        click(a, R.id.ly_select_pop);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogAlbumTv).performClick();
        uploadImage(a);
        click(a, R.id.changeInfoBtn);
        toast("保存成功");
        assertTrue(a.isFinishing());
        // The server's copy holds the new name, the enterprise found by its name, the picked
        // codes, and an image path equal to the header URL stored locally after the upload.
        assertEquals("张小三|2|2|3|32|371311000|371311002|3|3|" + UserInfoMode.getHeaderImageUrl(APP), fields(user(), "userName",
                "entId", "industryId", "postId", "sublevelPostId", "countyCode", "townCode", "education", "state", "imgPath"));
        // Pausing and resuming makes the tab read the stored profile again.
        main.pause().resume();
        assertEquals("Hi~，张小三|食品生产、一线员工", text(mine, R.id.userNameTv, R.id.showInfoTv));
        TestSupport.waitUntil(() -> { // the uploaded (black) picture replaces the placeholder
            Drawable d = ((ImageView) mine.findViewById(R.id.userHeaderImage)).getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(d.getIntrinsicWidth() / 2, d.getIntrinsicHeight() / 2) == Color.BLACK;
        });
    }

    @Test
    public void changeUserInfoBackAndLogout() {
        ChangeUserInfoActivity a = open(tap(R.id.userInfoLayout), ChangeUserInfoActivity.class);
        // Back finishes the screen without saving.
        click(a, R.id.back);
        assertTrue(a.isFinishing());
        // The settings icon opens the same screen; its logout clears the stored user id and name
        // to empty strings.
        a = open(tap(R.id.settingDetailIv), ChangeUserInfoActivity.class);
        click(a, R.id.logoutBtn);
        assertTrue(a.isFinishing());
        assertEquals("", UserInfoMode.getUserId(APP));
        assertEquals("", UserInfoMode.getUserName(APP));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void realNameVerificationChecksTheIdCardUploadsByCameraAndSavesTheLookedUpArea() throws Exception {
        Intent intent = tap(R.id.realNameLl);
        VertifyRealNameActivity a = open(intent, VertifyRealNameActivity.class);
        TestSupport.waitUntil(() -> text(a, R.id.userNameEt).equals("张三"));
        // On this screen nameEt shows the login phone number.
        assertEquals("13800000001|临沂市兰山区味美餐饮有限公司|一线员工|厨师|高中及中专|在岗",
                text(a, R.id.nameEt, R.id.entNameEt, R.id.postEt, R.id.postEt2, R.id.educationEt, R.id.stateEt));
        click(a, R.id.idCardChangeTv);
        TextView idCard = a.findViewById(R.id.idCardEt);
        idCard.setText("371302199202021236"); // user 2's
        // The check runs on the text change alone, without any tap.
        toast("该身份证号已被注册！");
        // The save button checks the picture before the ID card: first it is refused for the
        // missing image, then, after the camera upload, for the taken number.
        click(a, R.id.logoutBtn);
        toast("请上传人脸图像！");
        click(a, R.id.imageChangeTv);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCameraTv).performClick();
        uploadImage(a);
        click(a, R.id.logoutBtn);
        toast("该身份证号已被注册！");
        idCard.setText("371302199001011235");
        // A free number passes the live check.
        toast("当前身份证号可用");
        click(a, R.id.entNameChangeTv);
        type(a, R.id.entNameEt, "临沂鲁南食品加工有限公司");
        click(a, R.id.logoutBtn);
        toast("保存成功");
        String saved = UserInfoMode.getHeaderImageUrl(APP);
        // The enterprise looked up by name brings entId 2 and its county and town codes.
        assertEquals("2|371311000|371311002|371302199001011235|" + saved,
                fields(user(), "entId", "countyCode", "townCode", "idCard", "imgPath"));

        // Reopens the same screen and uploads a new picture without saving. After 500 ms the saved
        // image must still be served with HTTP 200.
        VertifyRealNameActivity b = open(intent, VertifyRealNameActivity.class); // opened again
        TestSupport.waitUntil(() -> text(b, R.id.userNameEt).equals("张三"));
        click(b, R.id.imageChangeTv);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogAlbumTv).performClick();
        uploadImage(b); // and not saved: the saved picture stays on the server
        long end = System.currentTimeMillis() + 500;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(200, ((HttpURLConnection) new URL(Utils.FeedbackImgUrl + "=" + saved).openConnection()).getResponseCode());
    }

    @Test
    public void realNameVerificationAsksOnceForPermissions() {
        // Only the camera is denied; the screen asks for permissions as it is set up.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<VertifyRealNameActivity> c = Robolectric.buildActivity(VertifyRealNameActivity.class, tap(R.id.realNameLl)).setup();
        CompleteInfoActivityTest.deny(shadowOf(c.get()));
        // Once the denial is passed to the activity through CompleteInfoActivityTest.deny, a toast
        // asks for camera permission.
        toast("请开启应用拍照权限");
        c.pause().resume(); // as the permission dialog closes: no new request
        assertNull(shadowOf(c.get()).getNextStartedActivityForResult());
        // Request code 4 with empty arrays must not throw.
        c.get().onRequestPermissionsResult(4, new String[0], new int[0]); // an interrupted request
    }

    @Test
    public void realNameVerificationAsksForTheAreaWhenTheEnterpriseHasNoneThenSaves() throws Exception {
        // Seeding a face image lets saving go past the picture check.
        post("userSave", "id=1&imgPath=/upload/face.jpg");
        VertifyRealNameActivity a = open(tap(R.id.realNameLl), VertifyRealNameActivity.class);
        TestSupport.waitUntil(() -> text(a, R.id.userNameEt).equals("张三"));
        click(a, R.id.entNameChangeTv);
        type(a, R.id.entNameEt, "沂南县好味道小吃店");
        click(a, R.id.logoutBtn);
        // The enterprise entered here has no area, so saving reveals ly_address and waits for a
        // county and a town.
        TestSupport.waitUntil(() -> a.findViewById(R.id.ly_address).getVisibility() == View.VISIBLE);
        pick(a, R.id.selectedCityTv, 3);
        pick(a, R.id.selectedTownTv, 1);
        click(a, R.id.logoutBtn);
        toast("保存成功");
        // The save then succeeds with entId 4 and the picked county and town codes.
        assertEquals("4|371321000|371321002", fields(user(), "entId", "countyCode", "townCode"));
    }

    @Test
    public void complaintChecksInOrderThenSendsContentTagsAndStars() throws Exception {
        Intent intent = tap(R.id.makeComplaintsLl);
        // The cases follow the order of the checks: empty content, content under 20 characters,
        // then a 10-digit phone number, each with the toast expected.
        String[][] cases = {{"", "123", "请输入吐槽内容"}, {"太短了", "123", "字数少于20字"},
                {"一二三四五六七八九十一二三四五六七八九十", "1380000000", "请输入联系方式"}};
        for (String[] c : cases) { // a new screen each time: the button takes one tap in 5 s
            MakeComplaintsActivity a = open(intent, MakeComplaintsActivity.class);
            assertEquals("13800000001", text(a, R.id.phoneEt));
            type(a, R.id.complaintContentEt, c[0]);
            type(a, R.id.phoneEt, c[1]);
            a.findViewById(R.id.subComplaintBtn).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        MakeComplaintsActivity a = open(intent, MakeComplaintsActivity.class);
        type(a, R.id.complaintContentEt, cases[2][0]);
        // Tag 6 is tapped twice and so toggles off, leaving only the texts of tags 1 and 3 in the
        // stored content. The fifth star gives score 10.
        for (int id : new int[]{R.id.quickComplaintBtn1, R.id.quickComplaintBtn3, R.id.quickComplaintBtn6, R.id.quickComplaintBtn6})
            a.findViewById(id).performClick();
        ((ViewGroup) a.findViewById(R.id.ratingBar)).getChildAt(4).performClick();
        a.findViewById(R.id.subComplaintBtn).performClick();
        toast("我们已收到您的吐槽了！");
        a = open(intent, MakeComplaintsActivity.class);
        type(a, R.id.complaintContentEt, cases[2][0] + "。");
        // The reset makes the wait below match this submission's toast rather than the first
        // one's.
        ShadowToast.reset();
        a.findViewById(R.id.subComplaintBtn).performClick();
        toast("我们已收到您的吐槽了！");
        assertEquals("[{loginName=13800000001, score=10, content=" + cases[2][0] + "  点赞人脸识别、查询便捷、, phoneNumer=13800000001},"
                        + " {loginName=13800000001, score=6, content=" + cases[2][0] + "。  考试便捷、点赞人脸识别、, phoneNumer=13800000001}]",
                new Gson().fromJson(post("_stub/feedback", "").replaceAll(",\"createTime\":\"[^\"]*\"", ""), List.class).toString());
    }

    @Test
    public void scoreQueryListsTodayPagesShowsAReportAndAnEmptyDay() throws Exception {
        // Eleven results today; newest first means the 50-point one tops the list, and the first
        // page holds 10 items.
        for (int n = 0; n < 10; n++) score(8);
        score(5); // newest first
        ScoreQueryActivity a = open(tap(R.id.scoreSearchRl), ScoreQueryActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        layout(rv);
        // 50 points is shown as failing and 80 as passing.
        assertEquals("50分|不合格", text(rv.getChildAt(0), R.id.examScoreTv, R.id.examResultTv));
        assertEquals("80分|合格", text(rv.getChildAt(1), R.id.examScoreTv, R.id.examResultTv));
        String time = text(rv.getChildAt(0), R.id.examTimeTv);
        assertTrue(time, time.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        // Tapping an item opens a dialog with its score and time.
        rv.getChildAt(0).performClick();
        assertEquals("50分|考试时间：" + time, text(ShadowDialog.getLatestDialog(), R.id.dialogScoreTv, R.id.dialogTimeTv));

        // Scrolling to the last item lets an upward pull trigger loading more.
        rv.scrollToPosition(9);
        layout(rv);
        View refresh = a.findViewById(R.id.refreshLayout);
        Runnable pullUp = () -> {
            layout(rv);
            // Down at y 600, move to 100, up at 100: an upward drag of 500 px on the refresh
            // layout.
            for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}})
                refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        };
        String url = Utils.ScoreListListUrl;
        Utils.ScoreListListUrl = "http://127.0.0.1:1/scoreList"; // this load-more fails: the next asks for page 2 again
        pullUp.run();
        // The URL is restored before the next pull so the retry reaches the server.
        Utils.ScoreListListUrl = url;
        TestSupport.waitUntil(() -> {
            if (rv.getAdapter().getItemCount() == 11) return true;
            pullUp.run(); // taken once the failed one has finished
            return false;
        });

        String day = new SimpleDateFormat("d").format(new Date());
        // Any other day of the month (day 2 if today is the 1st) has no results, so the empty
        // layout shows and the list clears.
        find(a.findViewById(R.id.calendarView), day.equals("1") ? "2" : "1").performClick();
        TestSupport.waitUntil(() -> a.findViewById(R.id.nodataLayout).getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());
        // Going back to today reloads the first page of 10.
        find(a.findViewById(R.id.calendarView), day).performClick();
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 10);
    }

    static void layout(View v) {
        // A fixed 480x600 layout makes the RecyclerView create child views that getChildAt can
        // return.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 600);
    }

    static View find(View v, String text) {
        // A depth-first search that returns the first TextView whose text equals the argument
        // exactly, or null when none does.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
