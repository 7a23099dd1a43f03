/*
 * Runs one screen of the app under Robolectric against StubServer and records what it shows.
 * System properties choose the activity, add string extras and optionally a fragment to host. The
 * main looper is then pumped for three seconds so network answers are delivered. Finally the decor
 * view is laid out at 720x1280, every visible non-empty TextView is printed depth-first, and the
 * same view is drawn into a PNG. The server and the login are set up before the activity is built
 * so that both are in place when setup() runs its creation callbacks.
 */
package com.telvadex.learningshian;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start: runs an activity of the app (the launcher unless -Dstart.activity names
 * another, with -Dstart.extras="key=value,..."; -Dstart.fragment names a fragment to host in a plain
 * FragmentActivity; -Dstart.login=true stores the seeded demo user as
 * the logged-in user first) against the server stand-in, lets its answers
 * arrive, prints what the screen shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        stubserver.StubServer.ensureStarted();
        if (Boolean.getBoolean("start.login")) {
            TestSupport.loginDemoUser(RuntimeEnvironment.getApplication());
        }
        // Precedence: start.activity wins if set; otherwise FragmentActivity when start.fragment
        // is set, else MainActivity.
        Class<Activity> screen = (Class<Activity>) Class.forName(System.getProperty("start.activity",
                System.getProperty("start.fragment") != null ? FragmentActivity.class.getName() : MainActivity.class.getName()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // With no property the default "" splits into one empty entry, which has no '=' and is
        // skipped. Each entry splits at its first '=', so "a=b=c" puts key "a" with value "b=c";
        // every value is a String.
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The cast requires the chosen activity to be a FragmentActivity, which matters when
        // start.activity and start.fragment are both set. commitNow attaches the fragment before
        // the looper is pumped.
        if (System.getProperty("start.fragment") != null) {
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    (Fragment) Class.forName(System.getProperty("start.fragment")).newInstance()).commitNow();
        }
        // A fixed wall-clock window instead of a condition, because the screen is arbitrary.
        // Idling every 20 ms delivers answers whenever they are posted to the main thread.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        // 720x1280 px is the configured 360x640 dp at xhdpi (2x), so the layout fills exactly the
        // configured screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/start.png");
    }

    /**
     * Pre-order walk. Returning early on a non-VISIBLE view also skips its whole subtree. TextView
     * subclasses such as Button and EditText are printed too.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
