/*
 * Shows full-screen interstitial ads from AdMob, Facebook or Unity, choosing one provider by
 * comparing adType with three type strings read from the "rode" preferences in init. Two flows
 * share the static state. loadAd loads an ad and shows it as soon as it is ready.
 * loadAdForPlacement preloads an ad that the caller later checks with isAdReady and shows with
 * showAd. Both show paths add to day-keyed impression counters and can first open
 * CountdownActivity for a result; handleActivityResult then calls showLoadedAd. Callbacks add to
 * day-keyed "glimpse" counters, and init must run before the other methods because it sets the
 * type strings, request code and key separators.
 */
package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class AdManager {
    /**
     * Game id and placement for the preload flow, split from a "gameId#placementId" unit id by
     * loadAdForPlacement and shown by showLoadedAd when fromShowAfterLoad is false.
     */
    public static String unityPlacement = "", unityGameId = "";
    /**
     * Game id and placement for the load-and-show flow, set by loadAd and used by showLoadedAd
     * when fromShowAfterLoad is true.
     */
    public static String loadUnityPlacement = "", loadUnityGameId = "";
    /**
     * loadPlacement and preloadedPlacement name the placement whose "glimpse" key the callbacks of
     * each flow increment; placement holds the value last passed to showAd or showAfterLoad.
     */
    public static String placement, preloadedPlacement, loadPlacement;
    public static String lastPlacement;

    private static Context appContext;
    private static Context toastContext;
    private static Activity showingActivity;
    private static Activity currentActivity;
    /**
     * Picks which ad showLoadedAd shows: true selects the loadAd objects (admobAd, facebookAd,
     * loadUnityPlacement), false the preloaded ones.
     */
    private static boolean fromShowAfterLoad;

    /**
     * Request code for the CountdownActivity launch; handleActivityResult ignores results carrying
     * any other code.
     */
    private static int requestCode;
    private static InterstitialAd admobAd;
    public static InterstitialAd admobPreloadedAd;
    private static AdRequest adRequest;

    private static com.facebook.ads.InterstitialAd facebookAd;
    private static com.facebook.ads.InterstitialAd facebookPreloadedAd;


    /**
     * Counts load calls from both flows; isAdReady reports false while it is still zero.
     */
    private static int requestCount;
    /**
     * Provider chosen by setAdType, always lowercased; compared against adMobType, facebookType
     * and unityType in that order, so the first match wins.
     */
    private static String adType;

    private static String errorSuffix;
    private static String requestCodeText;

    private static SharedPreferences prefs;

    /**
     * Provider names read from preferences in init; adType must equal one of them exactly
     * (case-sensitive) or each method falls through to its "reel" toast branch.
     */
    private static String unityType, adMobType, facebookType;

    /**
     * Set in init; every counter key is built by removing dateSeparator from the date text, so
     * keys fail to build before init has run.
     */
    private static String empty, dateSeparator;

    /**
     * _adType must be non-null, since it is lowercased at once; setAdType must run before any
     * load, show or readiness call.
     */
    public static void setAdType(String _adType) {
        adType = _adType.toLowerCase();
    }

    /**
     * Runs its body only once per process: facebookType is null until the first call stores a
     * non-null string from getString, so later calls change nothing.
     */
    public static void init(Activity activity) {
        if (facebookType == null) {
            prefs = activity.getSharedPreferences("rode", Context.MODE_PRIVATE);

            requestCount = 0;
            empty = "";
            errorSuffix = prefs.getString("dept", empty);
            requestCodeText = prefs.getString("detached", empty);
            facebookType = prefs.getString("sambit", empty);
            adMobType = prefs.getString("umrao", empty);
            unityType = prefs.getString("clearance", empty);

            // The request code comes from "rasaraj", falling back to the "detached" string; either
            // must parse as an int or NumberFormatException escapes init.
            requestCode = Integer.parseInt(prefs.getString("rasaraj", requestCodeText));
            dateSeparator = "-";
        }
    }

    /**
     * java.sql.Date prints as yyyy-mm-dd, so removing the dashes gives eight digits; the key is
     * "yyyy" + those digits + condition, and a placement with no impressions today reads 0.
     */
    public static long getImpressionCount(Activity activity, String condition) {
        Date date = new Date(System.currentTimeMillis());

        String impressionKey = "yyyy" + date.toString().replace(dateSeparator, empty) + condition;
        prefs = activity.getSharedPreferences("rode", Context.MODE_PRIVATE);
        return prefs.getLong(impressionKey, 0);
    }

    /**
     * Same day-keyed scheme as getImpressionCount, but with the "glimpse" prefix. That prefix counts
     * clicks and leave-app events, not impressions.
     */
    public static long getClickCount(Activity activity, String condition) {
        Date date = new Date(System.currentTimeMillis());

        String clickKey = "glimpse" + date.toString().replace(dateSeparator, empty) + condition;
        prefs = activity.getSharedPreferences("rode", Context.MODE_PRIVATE);
        return prefs.getLong(clickKey, 0);
    }

    /**
     * Increments the persistent "starting"+condition counter on every call, even when it returns
     * false, then reads a cap from "fantastic"+condition. cycle must be non-zero, because the
     * remainder by zero throws ArithmeticException.
     */
    public static Boolean shouldShowAd(Activity activity, String condition, Long startFrom, Long cycle, Long total) {
        prefs = activity.getSharedPreferences("rode", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();

        String starting = "starting" + condition;
        Long count = prefs.getLong(starting, 0);
        count++;
        ed.putLong(starting, count);
        ed.apply();

        prefs = activity.getSharedPreferences("rode", Context.MODE_PRIVATE);
        String fantastic = "fantastic" + condition;
        Long totalCount = prefs.getLong(fantastic, 0);

        // Example with startFrom 2 and cycle 3: calls 1 and 2 fail count > startFrom; call 3 gives
        // diff 0 and is true; calls 4 and 5 give diff 1 and 2; call 6 gives diff 3 and is true
        // again, each time only while totalCount < total.
        Long diff = count - startFrom - 1;
        if (count > startFrom &&  diff % cycle == 0 && totalCount < total) {
            return true;
        }
        return false;
    }

    /**
     * Loads an ad and shows it as soon as it is ready. AdMob goes through showAfterLoad, so it
     * counts an impression and honours timeout. Facebook shows directly with no impression count.
     * Unity shows at once if its placement is ready, else from onUnityAdsReady.
     */
    public static void loadAd(String unitId, Activity activity, Long timeout, String placement) {
        prefs = activity.getSharedPreferences("rode", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            toastContext = activity;
            loadPlacement = placement;
            lastPlacement = placement;

            // Marks that at least one load has happened, which isAdReady requires before reporting
            // an ad ready.
            requestCount ++;
            if (adType.equals(adMobType)) {
                admobAd = new InterstitialAd(activity);
                admobAd.setAdUnitId(unitId);
                adRequest = new AdRequest.Builder().build();
                admobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {}

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix);
                        if (prefs.getBoolean("nakul", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        // destroyAd can set admobAd to null while a load is still pending, so a
                        // late onAdLoaded shows nothing.
                        if (admobAd != null) {
                            showAfterLoad(currentActivity, timeout, placement);
                        }
                    }

                    @Override
                    public void onAdOpened() {}

                    @Override
                    public void onAdLeftApplication() {
                        // Each click adds 1 to two keys for today: one suffixed with loadPlacement
                        // and one suffixed with the string stored under "comics" (no suffix when
                        // that is absent).
                        SharedPreferences.Editor editor = prefs.edit();
                        Date date = new Date(System.currentTimeMillis());
                        String clickKey = "glimpse" + date.toString().replace(dateSeparator, empty) + loadPlacement;
                        editor.putLong(clickKey, prefs.getLong(clickKey, 0) + 1);
                        clickKey = "glimpse" + date.toString().replace(dateSeparator, empty) + prefs.getString("comics", empty);
                        editor.putLong(clickKey, prefs.getLong(clickKey, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("rode", Context.MODE_PRIVATE);
                    }
                });

                admobAd.loadAd(adRequest);
            } else if (adType.equals(facebookType)) {
                facebookAd = new com.facebook.ads.InterstitialAd(activity, unitId);
                facebookAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) { }

                    @Override
                    public void onInterstitialDismissed(Ad ad) { }

                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("nakul", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shows directly from the load callback, so neither timeout nor the
                        // impression counters apply to Facebook in this flow.
                        if (facebookAd != null) {
                            facebookAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        Date date = new Date(System.currentTimeMillis());
                        String clickKey = "glimpse" + date.toString().replace(dateSeparator, empty) + loadPlacement;
                        editor.putLong(clickKey, prefs.getLong(clickKey, 0) + 1);
                        clickKey = "glimpse" + date.toString().replace(dateSeparator, empty) + prefs.getString("comics", empty);
                        editor.putLong(clickKey, prefs.getLong(clickKey, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("rode", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) { }
                });
                facebookAd.loadAd();
            } else if (adType.equals(unityType)) {

                // unit id has the form "gameId#placementId"
                String[]arr = unitId.split("#");
                // Cleared first so that a unit id without exactly one "#" leaves both empty and
                // nothing is initialized or shown.
                loadUnityGameId = "";
                loadUnityPlacement = "";
                if (arr.length == 2) {
                    loadUnityGameId = arr[0];
                    loadUnityPlacement = arr[1];
                    // A placement that is already ready shows at once; otherwise it shows from
                    // onUnityAdsReady once initialize has made it ready.
                    if (UnityAds.isReady(loadUnityPlacement)) {
                        UnityAds.show(currentActivity, loadUnityPlacement);
                    } else {
                        UnityAds.initialize(currentActivity, loadUnityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                if (placementId.equals(loadUnityPlacement)) {
                                    UnityAds.show(currentActivity, loadUnityPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) { }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both add to the click counters, while
                                // SKIPPED adds nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    Date date = new Date(System.currentTimeMillis());
                                    String clickKey = "glimpse" + date.toString().replace(dateSeparator, empty) + loadPlacement;
                                    editor.putLong(clickKey, prefs.getLong(clickKey, 0) + 1);
                                    clickKey = "glimpse" + date.toString().replace(dateSeparator, empty) + prefs.getString("comics", empty);
                                    editor.putLong(clickKey, prefs.getLong(clickKey, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("rode", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    Date date = new Date(System.currentTimeMillis());
                                    String clickKey = "glimpse" + date.toString().replace(dateSeparator, empty) + loadPlacement;
                                    editor.putLong(clickKey, prefs.getLong(clickKey, 0) + 1);
                                    clickKey = "glimpse" + date.toString().replace(dateSeparator, empty) + prefs.getString("comics", empty);
                                    editor.putLong(clickKey, prefs.getLong(clickKey, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("rode", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("nakul", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("nakul", false));
                    }
                }
            } else if (prefs.getBoolean("nakul", false)) {
                Toast.makeText(toastContext, prefs.getString("reel", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("nakul", false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an ad without showing it; the caller is expected to poll isAdReady and then call
     * showAd from the same activity class. Each call replaces the previous preloaded ad of the
     * chosen provider.
     */
    public static void loadAdForPlacement(String unitId, Activity activity, String placement) {
        prefs = activity.getSharedPreferences("rode", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            toastContext = activity;

            preloadedPlacement = placement;
            lastPlacement = placement;
            requestCount ++;
            if (adType.equals(adMobType)) {
                admobPreloadedAd = new InterstitialAd(activity);
                admobPreloadedAd.setAdUnitId(unitId);
                adRequest = new AdRequest.Builder().build();
                admobPreloadedAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {}

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("exports", errorCode + errorSuffix);
                        if (prefs.getBoolean("nakul", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    // Left empty so the ad stays loaded until showLoadedAd shows it.
                    @Override
                    public void onAdLoaded() { }

                    @Override
                    public void onAdOpened() {}

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        Date date = new Date(System.currentTimeMillis());
                        String clickKey = "glimpse" + date.toString().replace(dateSeparator, empty) + preloadedPlacement;
                        editor.putLong(clickKey, prefs.getLong(clickKey, 0) + 1);
                        clickKey = "glimpse" + date.toString().replace(dateSeparator, empty) + prefs.getString("comics", empty);
                        editor.putLong(clickKey, prefs.getLong(clickKey, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("rode", Context.MODE_PRIVATE);
                    }
                });

                admobPreloadedAd.loadAd(adRequest);
            } else if (adType.equals(facebookType)) {
                facebookPreloadedAd = new com.facebook.ads.InterstitialAd(activity, unitId);
                facebookPreloadedAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) { }

                    @Override
                    public void onInterstitialDismissed(Ad ad) { }

                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        Log.e("exports", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("nakul", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) { }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        Date date = new Date(System.currentTimeMillis());
                        String clickKey = "glimpse" + date.toString().replace(dateSeparator, empty) + preloadedPlacement;
                        editor.putLong(clickKey, prefs.getLong(clickKey, 0) + 1);
                        clickKey = "glimpse" + date.toString().replace(dateSeparator, empty) + prefs.getString("comics", empty);
                        editor.putLong(clickKey, prefs.getLong(clickKey, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("rode", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) { }
                });
                facebookPreloadedAd.loadAd();
            } else if (adType.equals(unityType)) {

                // unit id has the form "gameId#placementId"
                String[]arr = unitId.split("#");
                // Cleared first so a malformed unit id leaves isAdReady checking an empty
                // placement.
                unityGameId = "";
                unityPlacement = "";
                if (arr.length == 2) {
                    unityGameId = arr[0];
                    unityPlacement = arr[1];
                    // An already ready placement needs no setup; showLoadedAd shows it later.
                    if (UnityAds.isReady(unityPlacement)) {

                    } else {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {}

                            @Override
                            public void onUnityAdsStart(String placementId) { }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    Date date = new Date(System.currentTimeMillis());
                                    String clickKey = "glimpse" + date.toString().replace(dateSeparator, empty) + preloadedPlacement;
                                    editor.putLong(clickKey, prefs.getLong(clickKey, 0) + 1);
                                    clickKey = "glimpse" + date.toString().replace(dateSeparator, empty) + prefs.getString("comics", empty);
                                    editor.putLong(clickKey, prefs.getLong(clickKey, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("rode", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    Date date = new Date(System.currentTimeMillis());
                                    String clickKey = "glimpse" + date.toString().replace(dateSeparator, empty) + preloadedPlacement;
                                    editor.putLong(clickKey, prefs.getLong(clickKey, 0) + 1);
                                    clickKey = "glimpse" + date.toString().replace(dateSeparator, empty) + prefs.getString("comics", empty);
                                    editor.putLong(clickKey, prefs.getLong(clickKey, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("rode", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("nakul", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("nakul", false));
                    }
                }
            } else if (prefs.getBoolean("nakul", false)) {
                Toast.makeText(toastContext, toastContext.getSharedPreferences("rode", Context.MODE_PRIVATE).getString("reel", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            Log.e("exports", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("nakul", false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns true only when a load has happened, the caller's activity class matches the one that
     * loaded, and the preloaded ad of the chosen provider reports loaded.
     */
    public static boolean isAdReady(Activity activity) {
        if (currentActivity == null) {
            return false;
        }

        if (activity == null) {
            return false;
        }
        prefs = activity.getSharedPreferences("rode", Context.MODE_PRIVATE);
        // Compared by local class name, not by instance, so a new instance of the same activity
        // still counts as a match.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }
        try {
            if (requestCount == 0) {
                return false;
            }
            if (adType.equals(adMobType)) {
                if (admobPreloadedAd == null) {
                    return false;
                }
                return admobPreloadedAd.isLoaded();
            } else if (adType.equals(facebookType)) {
                if (facebookPreloadedAd == null) {
                    return false;
                }
                return facebookPreloadedAd.isAdLoaded();
            } else if (adType.equals(unityType)) {

                // Clearing the load-flow Unity placement here leaves only the preloaded
                // unityPlacement in use for Unity.
                loadUnityGameId = "";
                loadUnityPlacement = "";

                return UnityAds.isReady(unityPlacement);
            } else {
                if (prefs.getBoolean("nakul", false)) {
                    Toast.makeText(activity, prefs.getString("reel", empty), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch (Exception exx) {
            Log.e("exports", exx.getMessage() + errorSuffix);
            if (prefs.getBoolean("nakul", false)) {
                Toast.makeText(activity, exx.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Shows the preloaded ad: it counts an impression, then shows at once when timeout is 0, or
     * first opens CountdownActivity, whose result must be passed to handleActivityResult.
     */
    public static void showAd(Activity activity, long timeout, String placement) {
        prefs = activity.getSharedPreferences("rode", Context.MODE_PRIVATE);
        fromShowAfterLoad = false;
        try {
            showingActivity = activity;
            appContext = activity.getApplicationContext();
            // An activity of a different class than the one that preloaded gets only the "kauai"
            // toast; no impression is counted and nothing is shown.
            if (!currentActivity.getLocalClassName().equals(showingActivity.getLocalClassName())) {
                if (prefs.getBoolean("nakul", false)) {
                    Toast.makeText(appContext, prefs.getString("kauai", empty), Toast.LENGTH_LONG).show();
                }
                return;
            }

            AdManager.placement = placement;
            SharedPreferences.Editor editor = prefs.edit();
            Date date = new Date(System.currentTimeMillis());
            // Impressions are counted before the ad is shown, so a countdown the user leaves still
            // adds to both of today's keys.
            String impressionKey = "yyyy" + date.toString().replace(dateSeparator, empty) + placement;
            editor.putLong(impressionKey, prefs.getLong(impressionKey, 0) + 1);
            impressionKey = "yyyy" + date.toString().replace(dateSeparator, empty) + prefs.getString("comics", empty);
            editor.putLong(impressionKey, prefs.getLong(impressionKey, 0) + 1);
            editor.apply();
            prefs = activity.getSharedPreferences("rode", Context.MODE_PRIVATE);
            // Any non-zero timeout opens the countdown screen; its "webmasters" extra is the delay
            // and "battles" is the text it displays.
            if (timeout != 0) {
                Intent intent = new Intent(appContext, CountdownActivity.class);
                intent.putExtra("webmasters", timeout);
                intent.putExtra("battles", prefs.getString("battles", empty));
                showingActivity.startActivityForResult(intent, requestCode);
            } else {
                showLoadedAd();
            }

        } catch (Exception exx) {
            Log.e("exports", exx.getMessage() + errorSuffix);
            if (prefs.getBoolean("nakul", false)) {
                Toast.makeText(appContext, exx.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called from AdMob's onAdLoaded in loadAd; it counts the impression like showAd but launches
     * the countdown from currentActivity and sets fromShowAfterLoad so the loadAd objects are
     * shown.
     */
    public static void showAfterLoad(Activity activity, long timeout, String placement) {
        prefs = activity.getSharedPreferences("rode", Context.MODE_PRIVATE);
        fromShowAfterLoad = true;
        try {
            AdManager.placement = placement;
            SharedPreferences.Editor editor = prefs.edit();
            Date date = new Date(System.currentTimeMillis());
            String impressionKey = "yyyy" + date.toString().replace(dateSeparator, empty) + placement;
            editor.putLong(impressionKey, prefs.getLong(impressionKey, 0) + 1);
            impressionKey = "yyyy" + date.toString().replace(dateSeparator, empty) + prefs.getString("comics", empty);
            editor.putLong(impressionKey, prefs.getLong(impressionKey, 0) + 1);
            editor.apply();
            prefs = activity.getSharedPreferences("rode", Context.MODE_PRIVATE);
            if (timeout != 0) {
                // Copies "reid" into "dhairyash" before the countdown starts, the same write
                // CountdownActivity makes in onCreate.
                prefs.edit().putString("dhairyash", prefs.getString("reid", empty)).apply();

                Intent intent = new Intent(toastContext, CountdownActivity.class);
                intent.putExtra("webmasters", timeout);
                intent.putExtra("battles", prefs.getString("battles", empty));
                currentActivity.startActivityForResult(intent, requestCode);
            } else {
                showLoadedAd();
            }

        } catch (Exception ex) {
            if (prefs.getBoolean("nakul", false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * AdMob ads are only dereferenced. Facebook ads are destroyed and dereferenced, so a later
     * isAdReady or showLoadedAd finds no ad. Unity has nothing to release.
     */
    public static void destroyAd(Activity activity) {
        try {
            // Nothing is released when setAdType has never been called.
            if (adType != null) {
                if (adType.equals(adMobType)) {
                    if (admobPreloadedAd != null) {
                        admobPreloadedAd = null;
                    }

                    if (admobAd != null) {
                        admobAd = null;
                    }
                } else if (adType.equals(facebookType)) {
                    if (facebookPreloadedAd != null) {
                        facebookPreloadedAd.destroy();
                        facebookPreloadedAd = null;
                    }
                    if (facebookAd != null) {
                        facebookAd.destroy();
                        facebookAd = null;
                    }
                } else if (adType.equals(unityType)) {
                } else {
                    if (prefs.getBoolean("nakul", false)) {
                        Toast.makeText(activity, prefs.getString("reel", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception exx) {
            Log.e("exports", exx.getMessage());
            if (prefs.getBoolean("nakul", false)) {
                Toast.makeText(activity, exx.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The hosting activity must forward its onActivityResult here; only RESULT_OK, sent when the
     * countdown completes, shows the ad, so a cancelled countdown shows nothing.
     */
    static void handleActivityResult(int requestCodeResult, int resultCode, Intent data) {
        if (requestCodeResult == requestCode) {
            if (resultCode == Activity.RESULT_OK ) {
                showLoadedAd();
            }
        }
    }

    /**
     * Shows whichever ad fromShowAfterLoad selects, writing the "moments" value into "dhairyash"
     * just before each show; AdMob and Facebook skip both the write and the show when their ad
     * reference is null.
     */
    static void showLoadedAd() {
        try {
            String adMarker = prefs.getString("moments", empty);
            if (adType.equals(adMobType)) {
                if (fromShowAfterLoad) {
                    if (admobAd != null) {
                        prefs.edit().putString("dhairyash", adMarker).apply();
                        admobAd.show();
                    }
                } else {
                    if (admobPreloadedAd != null) {
                        prefs.edit().putString("dhairyash", adMarker).apply();
                        admobPreloadedAd.show();
                    }
                }
            } else if (adType.equals(facebookType)) {
                if (fromShowAfterLoad) {
                    if (facebookAd != null) {
                        prefs.edit().putString("dhairyash", adMarker).apply();
                        facebookAd.show();
                    }
                } else {
                    if (facebookPreloadedAd != null) {
                        prefs.edit().putString("dhairyash", adMarker).apply();
                        facebookPreloadedAd.show();
                    }
                }
            } else if (adType.equals(unityType)) {
                // Unity has no null check: it shows whichever placement string is stored,
                // including an empty one.
                if (fromShowAfterLoad) {
                    prefs.edit().putString("dhairyash", adMarker).apply();
                    UnityAds.show(currentActivity, loadUnityPlacement);
                } else {
                    prefs.edit().putString("dhairyash", adMarker).apply();
                    UnityAds.show(currentActivity, unityPlacement);
                }
            } else if (prefs.getBoolean("nakul", false)) {
                Toast.makeText(appContext, prefs.getString("reel", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            Log.e("exports", ex.getMessage());
            if (prefs.getBoolean("nakul", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
