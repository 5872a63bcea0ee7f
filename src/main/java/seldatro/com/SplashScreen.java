/*
 * Shows a full-screen, themed splash that waits two seconds, then either shows an interstitial ad
 * or goes straight to MainActivity. onCreate applies the saved theme, loads the ad and schedules a
 * delayed check through startActivitys. That check calls showInterstitial, which reschedules the
 * check while the ad is still loading. Every route ends in the private startActivity(), either
 * directly or from the ad listener's onAdClosed; it records launch_first, opens MainActivity with
 * a fade and finishes this screen. slideToTop is a separate animated route that ends the same way.
 */
package seldatro.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import seldatro.com.utils.Prefes;
import seldatro.com.utils.SystemUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashScreen extends AppCompatActivity {

    ImageView logo;
    private final int TIME_OUT = 2000; // delay in milliseconds
    private int deviceHeight;
    private Prefes prefes;
    InterstitialAd mInterstitialAd;
    private Handler handler;
    private Runnable runnable;
    /**
     * Number of rescheduled checks made while the ad was not yet loaded; showInterstitial stops
     * rescheduling once it reaches 6.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefes = new Prefes(this, "PREFS_HORKRAM");
        // The theme is applied before setContentView so that the inflated layout picks it up;
        // "NOT_SELECT" is the value passed when no theme has been saved.
        SystemUtils.onActivityCreateSetTheme(this, prefes.getValue("Current_theme", "NOT_SELECT"));
        setContentView(R.layout.activity_splash_screen);
        logo = findViewById(R.id.splash_iv);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        deviceHeight = getDeviceHeight(this);
        mInterstitialAd = new InterstitialAd(SplashScreen.this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId(this.getResources().getString(R.string.interstitial_full_screen));


        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        // Closing the shown ad is what moves on to MainActivity, because showInterstitial does not
        // navigate after calling show().
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {

            }
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                startActivity();
            }
        });
        startActivitys();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handler is created by startActivitys during onCreate, so it is set by now; removing the
        // pending check keeps it from opening MainActivity after this screen is destroyed.
        handler.removeCallbacks(runnable);
    }

    public void startActivitys() {
        // after the delay, show the ad if online, otherwise open the main screen
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                // Connectivity is read again on every run, so if the network is lost between
                // retries the ad is skipped and MainActivity opens at once.
                if (SystemUtils.isNetworkAvailable(getApplicationContext())) {
                    showInterstitial();
                }
                else {
                    startActivity();
                }

            }
        };
        handler.postDelayed(runnable, TIME_OUT);
    }

    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            handler.removeCallbacks(runnable);
        }
        else {
            // retry a few times while the ad is still loading
            if (count < 6) {
                // Each retry builds a fresh handler and runnable two seconds out. Example: if the
                // ad never loads, checks at 2, 4, … 12 s raise count to 6, and the seventh check
                // at 14 s opens MainActivity.
                count++;
                startActivitys();
            }
            else {
                startActivity();
            }
        }
    }

    /**
     * Private no-argument overload, separate from the Activity.startActivity(Intent) it calls;
     * finishing afterwards keeps Back from returning to the splash.
     */
    private void startActivity() {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        prefes.setBool("launch_first", true);
        startActivity(i);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        //destroy screen
        finish();
    }

    //Sliding animation
    public void slideToTop(final ImageView view) {
        TranslateAnimation animate = new TranslateAnimation(0, 0, deviceHeight, 0);
        animate.setDuration(4000);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.VISIBLE);

        // Both animations slide the view up from one screen height below to its place over 4000
        // ms.
        TranslateAnimation moveBack = new TranslateAnimation(0, 0, deviceHeight, 0);
        moveBack.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                prefes.setBool("launch_first", true);
                startActivity(i);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        moveBack.setDuration(4000);
        moveBack.setFillAfter(true);
        // Starting moveBack on the same view replaces animate, so moveBack's end listener is the
        // one that navigates.
        view.startAnimation(moveBack);
        view.setVisibility(View.VISIBLE);
    }

    //Function to return height of the device
    public static int getDeviceHeight(Context activityContext) {
        // The context must be an Activity or this cast throws ClassCastException; getRealSize
        // gives the full display height, including system bars.
        Display display = ((Activity) activityContext).getWindowManager().getDefaultDisplay();
        Point p = new Point();
        display.getRealSize(p);
        return p.y;
    }
}
