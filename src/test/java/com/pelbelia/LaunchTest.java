/*
 * Runs one activity from start to screenshot. It picks the class, starts the local content server,
 * points the API client at it and creates the manifest's providers. It then builds the activity
 * and lets work run for about two seconds. Finally it stops the server, saves the images and
 * prints the visible texts, with a single assertion on the main screenshot's file size.
 */
package com.pelbelia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.core.network.ApiClient;

import com.pelbelia.intro.IntroActivity;

import contentserver.ContentServer;

/**
 * Starts an activity under Robolectric and draws it (native graphics) into target/screenshots/NAME.png,
 * plus NAME-dialog.png for a dialog it shows, and prints the texts on screen. The content server stand-in runs
 * on a free loopback port meanwhile, with the app's base URL pointed at it. To try the app by hand:
 *   mvn -q test -Dtest=LaunchTest [-Dactivity=com.pelbelia.intro.IntroActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {
    @Test
    public void launch() throws Exception {
        // Defaults to IntroActivity. An unknown name throws ClassNotFoundException and a
        // non-activity class throws ClassCastException, so the test fails before anything starts.
        Class<? extends Activity> type =
                Class.forName(System.getProperty("activity", IntroActivity.class.getName())).asSubclass(Activity.class);
        // Port 0 asks for any free port, and port() then reports the one actually bound.
        ContentServer server = ContentServer.start(0);
        ApiClient.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
        ServerTest.createProviders(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Each of the 20 rounds sleeps 100 ms of real time for background threads and then
        // advances the paused main looper by 100 ms, for about 2 s of each in total.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        server.stop();

        File png = save(activity.getWindow().getDecorView(), type.getSimpleName());
        assertTrue(png.length() > 1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that was already dismissed, hence the isShowing
        // check before saving it.
        if (dialog != null && dialog.isShowing()) {
            save(dialog.getWindow().getDecorView(), type.getSimpleName() + "-dialog");
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Texts on screen:" + texts);
    }

    private static File save(View view, String name) throws Exception {
        // Math.max(1, ...) stops a view that was never laid out, and so reports 0 by 0, from
        // making createBitmap throw on a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath() + " (" + view.getWidth() + "x" + view.getHeight() + ")");
        return out;
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A hidden or gone view is skipped along with its whole subtree, so only visible text is
        // printed, in depth-first child order such as " [Title] [OK]".
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
