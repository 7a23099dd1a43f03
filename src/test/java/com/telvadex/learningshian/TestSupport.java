/*
 * Static helpers shared by the Robolectric tests. server() is meant for @Before: it clears static
 * state left by earlier tests and re-seeds StubServer. waitUntil polls a condition while pumping
 * the main looper. loginDemoUser writes the demo account through UserInfoMode so screens open as
 * logged in.
 */
package com.telvadex.learningshian;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.telvadex.learningshian.base.BaseApplication;
import com.telvadex.learningshian.base.UserInfoMode;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.StubServer;

/**
 * Shared by the tests: the server stand-in, waiting for network answers, a logged-in user.
 */
public class TestSupport {
    /**
     * Implemented as a lambda. holds() is called once per polling round and once more for the
     * final assert, so any side effect it has repeats.
     */
    public interface Condition {
        boolean holds();
    }

    /**
     * The server stand-in, started once and re-seeded for each test. Also clears what static
     * library state a previous test left behind: ButterKnife's click debounce (re-enabled by a
     * message the ended test's looper dropped) and FileProvider's roots (each test has its own
     * data directories), and the exam period a test may have set.
     */
    public static StubServer server() {
        BaseApplication.startTime = BaseApplication.endTime = null;
        try {
            // Private static library fields are reached by reflection. If a field name does not
            // exist, getDeclaredField throws, and the exception is rethrown unchecked so the test
            // fails in setup.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // ensureStarted starts the server only once per JVM; reset() gives each test fresh seed
        // data.
        StubServer server = StubServer.ensureStarted();
        server.reset();
        return server;
    }

    /** Runs the main looper (where xUtils delivers answers) until the condition holds, at most 10 s. */
    public static void waitUntil(Condition condition) {
        // The condition is checked before the first idle, so one that already holds returns
        // without pumping the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Evaluates the condition once more, so one that becomes true right at the deadline still
        // passes.
        assertTrue("timed out", condition.holds());
    }

    /** Stores the seeded demo user as the logged-in user, as CompleteInfoActivity does after login. */
    public static void loginDemoUser(Context context) {
        // All values are strings, matching the UserInfoMode setters.
        UserInfoMode.setUserId(context, "1");
        UserInfoMode.setLoginName(context, "13800000001");
        UserInfoMode.setUserName(context, "张三");
        UserInfoMode.setUserIdCard(context, "371302199001011234");
        UserInfoMode.setEntId(context, "1");
        UserInfoMode.setEntName(context, "临沂市兰山区味美餐饮有限公司");
        UserInfoMode.setIndustryId(context, "1");
        UserInfoMode.setIndustryName(context, "餐饮服务");
        UserInfoMode.setPostId(context, "3");
        UserInfoMode.setPostName(context, "一线员工");
        UserInfoMode.setHours(context, "0");
        UserInfoMode.setPassHours(context, "20");
    }
}
