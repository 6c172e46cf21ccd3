/*
 * Walks the app screen by screen. It starts the splash activity, waits until that activity starts
 * another one, and draws the screen. It then builds the next activity from the intent it caught,
 * for at most five screens. Each hop needs TestServer to be answering first. It also needs
 * runUntilNextScreen to advance both real time and the paused main looper.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start command (README): runs the app in Robolectric as Android starts it — MyApplicationClass
 * from the manifest, then the launcher activity — against the stand-in server, lets the main looper
 * run until each screen hands over, and writes a PNG of each screen reached to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestServer.ensureRunning();
        File screens = new File("target/screens");
        screens.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // At most five screens are captured, and the walk ends early once a screen starts nothing.
        for (int screen = 1; activity != null && screen <= 5; screen++) {
            System.out.println("screen " + screen + ": " + activity.getClass().getName());
            // The screen is drawn only after it has run, so the PNG shows what it displayed just
            // before it handed over.
            Intent next = runUntilNextScreen(activity);
            save(activity, new File(screens, screen + "-" + activity.getClass().getSimpleName() + ".png"));
            // Robolectric does not start the next activity by itself, so it is rebuilt from the
            // component of the started intent. The intent is passed along so its extras reach the
            // new screen.
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Lets time pass (real time for the network, looper time for the app) until a screen is started. */
    private static Intent runUntilNextScreen(Activity activity) throws InterruptedException {
        // 200 steps of 50 ms sleep give network threads about 10 real seconds, while the looper
        // advances 20 seconds of app time.
        for (int step = 0; step < 200; step++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Intents without an explicit component are not followed, and the wait continues.
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    private static void save(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Sizes are clamped to at least 1 because createBitmap throws on a zero width or height,
        // which a view that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  drawn to " + file);
    }
}
