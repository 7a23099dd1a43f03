/*
 * Robolectric tests of the form a new user completes after giving a phone number and password,
 * which arrive as extras. The tests fill text fields, answer radio-group pick dialogs and run the
 * head image flow of chooser, UCrop and upload. They check toasts, stored user data, StubServer
 * files and the start of MainActivity. setUp routes RxJava's computation scheduler to a
 * TestScheduler and tearDown restores it, so submit() can pass the button's throttle instantly.
 * Lists that load from the server after an earlier pick are polled until a dialog of the expected
 * size shows.
 */
package com.telvadex.learningshian.activitys.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvadex.learningshian.MainActivity;
import com.telvadex.learningshian.R;
import com.telvadex.learningshian.TestSupport;
import com.telvadex.learningshian.base.BaseApplication;
import com.telvadex.learningshian.base.UserInfoMode;
import com.telvadex.learningshian.tools.SharePreferenceUtil;
import com.telvadex.learningshian.tools.Utils;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompleteInfoActivityTest {
    /**
     * deny() answers these three in this same order.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private final TestScheduler clock = new TestScheduler(); // the submit button's 2 s throttle
    /**
     * JUnit makes a new instance per test, so clock, app and the screen fields start fresh for
     * each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<CompleteInfoActivity> c;
    private CompleteInfoActivity a;
    private ShadowActivity sa;

    @Before
    public void setUp() {
        TestSupport.server();
        // Every request for the computation scheduler returns clock. It is installed before open()
        // so any throttle set up while the activity is built runs on it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * With granted false the screen asks for the permissions when it opens, which the second test
     * asserts.
     */
    private void open(boolean granted) {
        if (granted) shadowOf(app).grantPermissions(PERMISSIONS);
        Intent intent = new Intent(app, CompleteInfoActivity.class).putExtra("userPhone", "13900000009").putExtra("userPassword", "654321");
        c = Robolectric.buildActivity(CompleteInfoActivity.class, intent).setup();
        a = c.get();
        sa = shadowOf(a);
    }

    /** Answers the permission request that the screen started, all three denied; drops the other starts listed. */
    public static void deny(ShadowActivity sa) {
        // Drains every pending start-for-result. Only the permission request gets an answer: -1 is
        // PackageManager.PERMISSION_DENIED for each of the three. The other starts are consumed
        // without a reply.
        for (ShadowActivity.IntentForResult started; (started = sa.getNextStartedActivityForResult()) != null; )
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(started.intent.getAction()))
                sa.receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMISSIONS)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{-1, -1, -1}));
    }

    private boolean click(int id) {
        // Idling first runs pending posts such as dismissals and delivered answers before the
        // click. The result is performClick's, true when a listener ran, which the sub-post test
        // polls on.
        shadowOf(Looper.getMainLooper()).idle();
        return a.findViewById(id).performClick();
    }

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void toast(String text) {
        // && binds tighter than ||, so this matches either a plain toast with the given text or a
        // toast whose custom view holds it in android.R.id.message.
        TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()) || ShadowToast.getLatestToast() != null
                && ShadowToast.getLatestToast().getView() != null // blankj's toast: text in its own view
                && text.equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString()));
    }

    private RadioGroup dialog(int id) {
        click(id);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().findViewById(R.id.dialogRadioGroup);
    }

    private void choose(int i) {
        ((RadioButton) ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialogRadioGroup)).getChildAt(i)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirmBtn).performClick();
    }

    private void pick(int id, int i) {
        dialog(id);
        choose(i);
    }

    /** Picks item i once the list loaded for the parent picked before (n items) shows. */
    private void pickLoaded(int id, int n, int i) {
        // A one-element array lets the lambda keep state. Once opens() succeeds, later
        // evaluations, including waitUntil's final assert, stop clicking, so the open dialog is
        // not reopened.
        boolean[] shown = {false};
        TestSupport.waitUntil(() -> shown[0] || (shown[0] = opens(id, n)));
        choose(i);
    }

    /**
     * Returns false while no dialog exists or the list has not reached n items. A wrong dialog is
     * dismissed so the next round opens a fresh one.
     */
    private boolean opens(int id, int n) {
        click(id);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) return false;
        if (d.isShowing() && ((RadioGroup) d.findViewById(R.id.dialogRadioGroup)).getChildCount() == n) return true;
        d.dismiss();
        return false;
    }

    private void submit() {
        // Three seconds exceeds the two-second throttle, so every submit counts as a new click.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        click(R.id.btnLogin);
    }

    private void fill(String ent) {
        type(R.id.loginNameEt, "赵六");
        type(R.id.entNameEt, ent);
        type(R.id.idCardEt, "371302199505055678");
        // Typing the id card triggers an online check; its toast is awaited before moving on.
        toast("当前身份证号可用");
        // Industry options load from the server, so that pick polls for 3 items; post and
        // education are picked directly.
        pickLoaded(R.id.select_industry_layout, 3, 0);
        pick(R.id.select_post_layout, 2);
        pick(R.id.select_education_layout, 0);
    }

    private static void jpeg(OutputStream out) throws Exception {
        try {
            // The finally block closes the stream even if compress throws.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
    }

    /** Chooses the head image from the album (0) or the camera (1), crops it and waits for the upload. */
    private void headImage(int source) throws Exception {
        // Clearing the stored image first makes the final wait see this upload's value, not the
        // previous one.
        SharePreferenceUtil.setSharedStringData(app, "image_base64", "");
        click(R.id.subHeaderImageRl);
        ShadowDialog.getLatestDialog().findViewById(source == 0 ? R.id.dialogAlbumTv : R.id.dialogCameraTv).performClick();
        Intent chooser = sa.getNextStartedActivityForResult().intent;
        if (source == 0) {
            File file = new File(app.getCacheDir(), "me.jpg");
            jpeg(new FileOutputStream(file));
            assertEquals(Intent.ACTION_PICK, chooser.getAction());
            sa.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } else {
            // The camera path receives a FileProvider uri. The test writes the JPEG under the
            // external files directory at that uri's path with "/external/" removed. It then
            // returns RESULT_OK with no data, as a camera that was given EXTRA_OUTPUT does.
            Uri out = chooser.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals("com.telvadex.learningshian.fileProvider", out.getAuthority());
            jpeg(new FileOutputStream(new File(app.getExternalFilesDir(null), out.getPath().replace("/external/", ""))));
            sa.receiveResult(chooser, Activity.RESULT_OK, null);
        }
        // The crop request is started after the image result is handled. UCropActivity runs in its
        // own controller, and its result code and intent are passed back to the form.
        TestSupport.waitUntil(() -> sa.peekNextStartedActivityForResult() != null);
        Intent crop = sa.getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        cropper.findViewById(android.R.id.button1).performClick();
        sa.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        TestSupport.waitUntil(() -> !SharePreferenceUtil.getSharedStringData(app, "image_base64").isEmpty());
    }

    private void landsOnMainScreen() {
        TestSupport.waitUntil(() -> sa.peekNextStartedActivity() != null && MainActivity.class.getName().equals(sa.peekNextStartedActivity().getComponent().getClassName()));
        // The flags must be exactly NEW_TASK|CLEAR_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, sa.getNextStartedActivity().getFlags());
    }

    private static int get(String path) throws Exception {
        // Appends the path after "=" to the image URL and returns only the HTTP status, used to
        // see which uploads the server kept.
        return ((HttpURLConnection) new URL(Utils.FeedbackImgUrl + "=" + path).openConnection()).getResponseCode();
    }

    @Test
    public void newUserCompletesInfoRegistersLogsInAndOpensMainScreen() throws Exception {
        open(true);
        fill("临沂市兰山区味美餐饮有限公司");
        // The sub-post list of 3 loads for the post chosen at index 2 in fill().
        pickLoaded(R.id.select_post_layout2, 3, 0);
        headImage(1); // camera: /upload/101.jpg
        headImage(0); // album: /upload/102.jpg replaces it
        submit();
        toast("注册成功");
        landsOnMainScreen();
        assertEquals("赵六", UserInfoMode.getUserName(app));
        assertEquals("13900000009", UserInfoMode.getLoginName(app));
        assertEquals("371302199505055678", UserInfoMode.getUserIdCard(app));
        assertEquals("临沂市兰山区味美餐饮有限公司", UserInfoMode.getEntName(app));
        assertEquals("餐饮服务", UserInfoMode.getIndustryName(app));
        assertEquals("一线员工", UserInfoMode.getPostName(app));
        assertEquals("厨师", SharePreferenceUtil.getSharedStringData(app, "sublevelPostName"));
        assertEquals("3", SharePreferenceUtil.getSharedStringData(app, "educationId"));
        // type "1": county and town came from the enterprise lookup
        assertEquals("371302000", SharePreferenceUtil.getSharedStringData(app, "countyCode"));
        assertEquals("/upload/102.jpg", UserInfoMode.getHeaderImageUrl(app));
        assertEquals(200, get("/upload/102.jpg"));
        // The second upload replaced the first on the server, so the older file is gone.
        assertEquals(404, get("/upload/101.jpg"));
        // Registration and login fill BaseApplication.startTime from the server's answer.
        assertTrue(BaseApplication.startTime.startsWith("2030-06-01"));
        // The head image path is stored after MainActivity starts, hence the wait.
        TestSupport.waitUntil(() -> "/upload/102.jpg".equals(UserInfoMode.getTouXiangPath(app)));
    }

    @Test
    public void submitChecksRunInOrderAndARefusedIdCardBlocks() throws Exception {
        open(false);
        // Opening without permissions asks for all three in one request.
        assertArrayEquals(PERMISSIONS, sa.getLastRequestedPermission().requestedPermissions);
        deny(sa);
        toast("请开启应用拍照权限");
        c.pause().resume(); // as the permission dialog closes: no new request
        assertNull(sa.getNextStartedActivityForResult());
        // Empty arrays must not crash or start another request.
        a.onRequestPermissionsResult(4, new String[0], new int[0]); // an interrupted request
        shadowOf(app).grantPermissions(PERMISSIONS); // granted later in the settings

        // Each submit shows only the first failing check. The order is name, enterprise, industry,
        // education, post, id card, its 18-character length, registration status, head image and
        // finally the enterprise lookup.
        submit();
        toast("请输入姓名！");
        type(R.id.loginNameEt, "赵六");
        submit();
        toast("请输入企业名称/统一社会信用代码/注册号！");
        type(R.id.entNameEt, "没有这家企业");
        submit();
        toast("请选择所属行业！");
        pickLoaded(R.id.select_industry_layout, 3, 1);
        submit();
        toast("请选择学历！");
        pick(R.id.select_education_layout, 2);
        submit();
        toast("请选择职务！");
        pick(R.id.select_post_layout, 0);
        submit();
        toast("请输入身份证号！");
        type(R.id.idCardEt, "37130219900101123");
        submit();
        toast("请输入18位身份证号！");
        type(R.id.idCardEt, "371302199001011234"); // the demo user's
        toast("该身份证号已被注册！");
        // Typing a registered id card already showed this toast; resetting makes the submit's
        // repeat of it observable.
        ShadowToast.reset();
        submit();
        toast("该身份证号已被注册！");
        type(R.id.idCardEt, "371302199505055678");
        toast("当前身份证号可用");
        submit();
        toast("请上传个人头像！");
        headImage(0);
        submit();
        toast("未查询到该企业");
        // An unknown enterprise never reveals the address section.
        assertEquals(View.GONE, a.findViewById(R.id.ly_address).getVisibility());
    }

    @Test
    public void enterpriseWithoutAreaRegistersWithHandPickedCountyAndTown() throws Exception {
        open(true);
        // This enterprise is known but has no area, so submitting asks for a county and town.
        fill("沂南县好味道小吃店");
        headImage(0);
        submit();
        toast("请选择地区");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly_address).getVisibility());
        pick(R.id.selectedCityTv, 0); // 兰山区
        // The 3 towns load for the county picked at index 0; the second is picked.
        pickLoaded(R.id.selectedTownTv, 3, 1);
        // Reopening keeps the earlier choice checked; Cancel leaves it unchanged.
        assertTrue(((RadioButton) dialog(R.id.selectedTownTv).getChildAt(1)).isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCancelBtn).performClick();
        pick(R.id.selectedCityTv, 3); // 沂南县: clears the town
        assertEquals("", text(R.id.selectedTownTv));
        type(R.id.entNameEt, "沂南县好味道小吃店 "); // an edit drops the picks
        assertEquals(View.GONE, a.findViewById(R.id.ly_address).getVisibility());
        type(R.id.entNameEt, "沂南县好味道小吃店");
        submit();
        // Resubmitting shows the address section again with the county cleared.
        TestSupport.waitUntil(() -> a.findViewById(R.id.ly_address).getVisibility() == View.VISIBLE);
        assertEquals("", text(R.id.selectedCityTv));
        pick(R.id.selectedCityTv, 3);
        // The county at index 3 has 2 towns.
        pickLoaded(R.id.selectedTownTv, 2, 0);
        submit();
        landsOnMainScreen();
        // type "2": the hand-picked county and town are stored
        assertEquals("沂南县", SharePreferenceUtil.getSharedStringData(app, "countyName"));
        assertEquals("371321001", SharePreferenceUtil.getSharedStringData(app, "townCode"));
    }

    @Test
    public void subPostNeedsAPostAndFollowsIt() {
        open(true);
        click(R.id.select_post_layout2);
        // The sub-post dialog refuses to open before a post is chosen.
        toast("请先选择上级职务");
        pickLoaded(R.id.select_post_layout, 3, 0); // 企业负责人: no sub-posts
        // The sub-post lookup for a post without sub-posts answers asynchronously, so clicks
        // repeat until its toast appears.
        TestSupport.waitUntil(() -> click(R.id.select_post_layout2) && "暂无该职务数据".equals(ShadowToast.getTextOfLatestToast()));
        pick(R.id.select_post_layout, 2); // 一线员工
        pickLoaded(R.id.select_post_layout2, 3, 1);
        assertEquals("服务员", text(R.id.selectedPostTv2));
        RadioGroup posts = dialog(R.id.select_post_layout);
        assertTrue(((RadioButton) posts.getChildAt(2)).isChecked());
        ((RadioButton) posts.getChildAt(1)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirmBtn).performClick();
        assertEquals("食品安全管理员", text(R.id.selectedPostTv));
        // Choosing a different post clears the sub-post.
        assertEquals("", text(R.id.selectedPostTv2));
    }
}
