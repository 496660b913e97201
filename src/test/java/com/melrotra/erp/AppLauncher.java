/*
 * Runs the app from its launcher activity inside Robolectric with the StandIn rule active. It
 * resolves the launcher activity as the home screen would, then follows each activity the current
 * screen starts, for at most five hops. After that it prints the visible text tree of the final
 * screen and renders its decor view to target/launch.png.
 */
package com.melrotra.erp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.stub.server.StandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the host's part only. Starts the ERP stand-in, launches the app's launcher
 * activity as the home screen would, follows it to the screen it reaches and prints what that screen shows
 * (and saves target/launch.png). Not part of the normal test run: `mvn -B test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * ClassRule, so StandIn is up once before the test and shared by it.
     */
    @ClassRule public static StandIn standIn = new StandIn();

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the app's own launcher activity; the first match is taken if several exist.
        Intent launch = main.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.getComponentName());
        // The class is loaded by name from the resolved component, and setup() takes it through
        // create, start, resume and visible.
        Activity screen = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // At most five hops, so a chain of screens that keep starting each other cannot run
        // forever.
        for (int step = 0; step < 5; step++) {
            // Each hop runs 40 rounds of 100 ms of main-looper time plus 25 ms of real sleep,
            // giving about 4 s of app time and 1 s of wall time. This lets replies from background
            // threads arrive.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(25);
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // No new activity started means this screen is where launching settles.
            if (next == null) break;
            System.out.println("-> " + next.getComponent().getClassName());
            screen = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Screen reached: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView(), "  ");
        View root = screen.getWindow().getDecorView();
        // Math.max keeps both sides at least 1, because Bitmap.createBitmap rejects a zero width
        // or height from an unlaid-out view.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void print(View v, String indent) {
        // Hidden views and their whole subtree are skipped, so only what the screen shows gets
        // printed.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Empty text falls back to the hint in brackets, or to an empty string when there is
            // no hint.
            String text = t.getText().length() > 0 ? t.getText().toString() : t.getHint() == null ? "" : "[" + t.getHint() + "]";
            System.out.println(indent + v.getClass().getSimpleName() + ": " + text);
        }
        if (v instanceof ViewGroup) {
            // Children are printed at the same indent, giving a flat list in depth-first order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
