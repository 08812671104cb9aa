// Stand-in for Facebook Audience Network's InterstitialAd (com.facebook.ads): the ad service is not
// rebuilt. A load completes on the main thread's next turn; show only logs which ad showed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub always loads on the next main-looper turn and never calls onError.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Calls no listener. The real ad reports displayed and dismissed.
     */
    public boolean show() {
        Log.i("FacebookAds", "showed interstitial " + placementId);
        return loaded;
    }

    public void destroy() {
        loaded = false;
    }
}
