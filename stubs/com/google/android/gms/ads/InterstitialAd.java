// Stand-in for the ads SDK's InterstitialAd, which no registry here serves: no network and no ad
// service; a loaded request makes the ad loaded, and show() logs the ad unit it shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Marks the ad loaded at once; the real SDK loads asynchronously and reports later.
        loaded = request != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i(TAG, "showing ad unit " + adUnitId);
    }
}
