/*
 * Runs the splash screen as on a device and lets its 2000 ms timer fire. It then starts
 * MainActivity with the intent the splash sent and writes a PNG of each window into target/.
 * Native graphics mode makes the drawing produce real pixels.
 */
package seldatro.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as a user would and saves a picture of each screen under target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.setupActivity(SplashScreen.class);
        save(splash, "splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Consumes the intent the splash started, so MainActivity gets the same extras it would on
        // a device.
        Intent next = shadowOf(splash).getNextStartedActivity();
        save(Robolectric.buildActivity(MainActivity.class, next).setup().get(), "main");
    }

    private static void save(Activity activity, String name) throws Exception {
        // Lets pending layout and posted work run; before layout the decor view is 0×0 and
        // createBitmap throws.
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the file throws.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " -> target/" + name + ".png");
    }
}
