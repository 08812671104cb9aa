package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Gallery;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppCase {

    /** One ad rule: caps, start, cycle and a total above any stored "fantastic" draw, network, unit, countdown. */
    private static String rule(String network, String unit, long timeout) {
        return "5,5,0,1," + (threshold() + 1) + "," + network + ",7788#" + unit + "," + timeout;
    }

    private static boolean shown(String tag, String unit) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.endsWith(unit));
    }

    /** Starts the app with every ad of the network on, and follows each ad from the start on. */
    private static void runsEveryAd(String networkKey, String tag, long galleryTimeout, long nextTimeout) throws Exception {
        start();
        String network = value(networkKey);
        seed(threshold() + 1, config -> {
            config.ricky21 = rule(network, "start-" + tag, 0);
            config.ricky22 = rule(network, "gallery-" + tag, galleryTimeout);
            config.ricky31 = rule(network, "result-" + tag, 0);
            config.ricky32 = rule(network, "next-" + tag, nextTimeout);
        });
        encarta app = start();
        assertTrue(shown(tag, "start-" + tag));

        Gallery gallery = app.findViewById(R.id.distortion);
        for (int i = 0; i < 60 && AdManager.getYearlyCount(app, value("sculpture")) == 0; i++) {
            gallery.setSelection(i % 2 == 0 ? gallery.getCount() - 1 : 0);
            settle();
        }
        if (galleryTimeout > 0) {
            assertTrue(!shown(tag, "gallery-" + tag));
            countdown(app);
        }
        assertTrue(shown(tag, "gallery-" + tag));
        assertEquals(1, AdManager.getYearlyCount(app, value("sculpture")));

        app.findViewById(R.id.march).performClick();
        sydney result = next(app, sydney.class);
        assertTrue(shown(tag, "result-" + tag));
        result.findViewById(R.id.galileo).performClick();
        if (nextTimeout > 0) {
            countdown(result);
        }
        assertTrue(shown(tag, "next-" + tag));
        assertEquals(1, AdManager.getYearlyCount(result, value("gears")));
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
    }
}
