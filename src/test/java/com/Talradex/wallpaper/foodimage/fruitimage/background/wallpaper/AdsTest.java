/*
 * Runs each ad network end to end. One seeded record puts a cap-5 rule on the start, gallery,
 * result and next placements, and the helper follows each ad from launch, running a countdown
 * wherever the timeout is non-zero. The three tests vary which placements wait on a countdown.
 */
package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

import static org.junit.Assert.assertEquals;

import android.widget.Gallery;

import org.junit.Test;

public class AdsTest extends AppCase {

    /** Starts the app with every ad of the network on, and follows each ad from the start on. */
    private static void runsEveryAd(String networkKey, String tag, long galleryTimeout, long nextTimeout) throws Exception {
        start();
        String network = value(networkKey);
        seed(threshold() + 1, config -> {
            config.ricky21 = rule(5, network, "start-" + tag, 0);
            config.ricky22 = rule(5, network, "gallery-" + tag, galleryTimeout);
            config.ricky31 = rule(5, network, "result-" + tag, 0);
            config.ricky32 = rule(5, network, "next-" + tag, nextTimeout);
        });
        encarta app = start();
        // The start rule's timeout is 0, so its ad has shown once the launcher settles.
        assertEquals(1, shown(tag, "start-" + tag));

        Gallery gallery = app.findViewById(R.id.distortion);
        // Flips the selection between the two ends, at most 60 times, until the "sculpture" count
        // rises. That count rises before the countdown runs, since the ad is still unshown just
        // below.
        for (int i = 0; i < 60 && AdManager.getImpressionCount(app, value("sculpture")) == 0; i++) {
            gallery.setSelection(i % 2 == 0 ? gallery.getCount() - 1 : 0);
            settle();
        }
        if (galleryTimeout > 0) {
            assertEquals(0, shown(tag, "gallery-" + tag));
            countdown(app);
        }
        assertEquals(1, shown(tag, "gallery-" + tag));
        assertEquals(1, AdManager.getImpressionCount(app, value("sculpture")));

        sydney result = resultScreen(app);
        assertEquals(1, shown(tag, "result-" + tag));
        // Clicking next either shows its ad at once or, with a non-zero timeout, first starts a
        // countdown for a result.
        result.findViewById(R.id.galileo).performClick();
        if (nextTimeout > 0) {
            countdown(result);
        }
        assertEquals(1, shown(tag, "next-" + tag));
        assertEquals(1, AdManager.getImpressionCount(result, value("gears")));
    }

    @Test
    public void admobAdsRun() throws Exception {
        runsEveryAd("umrao", "AdMob", 0, 1500);
    }

    @Test
    public void facebookAdsRun() throws Exception {
        runsEveryAd("sambit", "FacebookAds", 2000, 0);
    }

    @Test
    public void unityAdsRun() throws Exception {
        runsEveryAd("clearance", "UnityAds", 1000, 1000);
        // The start ad's placement is ready by now, so the next start shows it at once.
        start();
        assertEquals(2, shown("UnityAds", "start-UnityAds"));
    }
}
