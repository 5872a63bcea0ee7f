// Stand-in for Google Mobile Ads (not served): the listener callbacks that SplashScreen overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
