// Stand-in for Unity Ads (com.unity3d.ads): the ad service is not rebuilt. initialize reports ready,
// on the main thread's next turn, for the placements asked about through isReady; show logs which
// ad showed and reports its start and a COMPLETED finish.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INTERNAL_ERROR }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (String placementId : asked.toArray(new String[0])) {
                if (ready.add(placementId)) {
                    adsListener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "showed " + placementId);
        if (listener != null) {
            // Both fire before show returns; Unity Ads sends the finish only after the ad closes.
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
