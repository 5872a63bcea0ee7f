// Stand-in for Google Mobile Ads (not served; no ad server): loadAd makes the blank ad loaded,
// show() shows nothing and reports it closed at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Never calls onAdLoaded, unlike the real SDK after a load.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        listener.onAdClosed();
    }
}
