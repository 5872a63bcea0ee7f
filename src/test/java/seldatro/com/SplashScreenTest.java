/*
 * Robolectric tests of SplashScreen's timing, driven by advancing the main looper's clock. With no
 * network it opens MainActivity at exactly 2000 ms; online with an ad that never loads it opens at
 * 14000 ms. They also check the stored theme, that nothing opens after destroy, and the display
 * height. Every launch of MainActivity must also finish the splash and store launch_first as true.
 */
package seldatro.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("PREFS_HORKRAM", Context.MODE_PRIVATE);

    /**
     * The clock advance adds up across calls within a test, and each call runs only the work that
     * falls due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static SplashScreen create() {
        // Only onCreate runs, so tests see the state it leaves behind and its delayed work still
        // pending.
        return Robolectric.buildActivity(SplashScreen.class).create().get();
    }

    private void assertOpensMain(SplashScreen splash) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(prefs.getBoolean("launch_first", false));
    }

    @Test
    public void offlineOpensMainAfterTimeOut() {
        SplashScreen splash = create();
        // Set after create, so it affects only checks made when delayed work runs.
        shadowOf(splash.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        idle(1999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The total time is now 2000 ms, the exact moment the timer is due.
        idle(1);
        assertOpensMain(splash);
    }

    @Test
    public void onlineWithoutLoadedAdChecksSixMoreTimes() {
        SplashScreen splash = create();
        // A fresh stub ad that is never given loadAd, so isLoaded stays false on every check.
        splash.mInterstitialAd = new InterstitialAd(splash);
        idle(13999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        assertOpensMain(splash);
    }

    @Test
    public void appliesStoredThemeOrDefault() {
        prefs.edit().putString("Current_theme", "Dark").commit();
        assertEquals(R.style.DarkTheme, create().getThemeResId());
        prefs.edit().putString("Current_theme", "NOT_SELECT").commit();
        assertEquals(R.style.AppTheme, create().getThemeResId());
    }

    @Test
    public void slideToTopOpensMainWhenTheAnimationEnds() {
        SplashScreen splash = create();
        splash.slideToTop(splash.logo);
        idle(2000); // the splash's own exit: online, the loaded ad is shown and closed
        assertOpensMain(splash);
        // getNextStartedActivity removes the intent it returns, so this check needs a second
        // start, coming from the animation's end.
        idle(2100);
        assertOpensMain(splash);
    }

    @Test
    public void destroyedSplashOpensNothing() {
        // Destroyed straight after create; 2000 ms later still nothing has started.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().destroy().get();
        idle(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void deviceHeightIsTheDisplaysRealHeight() {
        // Robolectric's default density is mdpi, where 1dp is 1px, so the 640dp height gives 640.
        assertEquals(640, SplashScreen.getDeviceHeight(create()));
    }
}
