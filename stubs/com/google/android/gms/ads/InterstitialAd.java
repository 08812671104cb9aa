// Stand-in for AdMob's InterstitialAd (com.google.android.gms.ads): the ad service is not rebuilt.
// A load completes on the main thread's next turn; show only logs which ad showed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Calls no listener, unlike AdMob, which reports onAdOpened and onAdClosed.
     */
    public void show() {
        Log.i("AdMob", "showed interstitial " + adUnitId);
    }
}
