/*
 * Checks AdManager's pacing and daily caps. shouldShowAd is called directly against the stored
 * "fantastic" value, and a cap-1 result-screen rule is driven through the screens while the looper
 * clock crosses a day.
 */
package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdManagerTest extends AppCase {

    @Test
    public void shouldShowAdAfterStartFromThenEveryCycleWhileBelowTotal() throws Exception {
        encarta app = start();
        String placement = value("vamana");
        long draw = rode().getLong("fantastic" + placement, 0);
        List<Integer> shownOn = new ArrayList<>();
        // With startFrom 2 and cycle 3, only calls three, six and nine show; total is one above
        // the stored value here.
        for (int call = 1; call <= 9; call++) {
            if (AdManager.shouldShowAd(app, placement, 2L, 3L, draw + 1)) {
                shownOn.add(call);
            }
        }
        assertEquals(Arrays.asList(3, 6, 9), shownOn);
        // Calls ten and eleven only advance the count, so the twelfth, next on the cycle, is
        // refused once total equals the stored value.
        AdManager.shouldShowAd(app, placement, 2L, 3L, draw);
        AdManager.shouldShowAd(app, placement, 2L, 3L, draw);
        assertFalse(AdManager.shouldShowAd(app, placement, 2L, 3L, draw));
    }

    /** The app's own classes are instrumented here, so that their clock is the one the test moves. */
    @Test
    @Config(instrumentedPackages = "com.Talradex")
    public void dailyCapStopsAnAdUntilTheNextDay() throws Exception {
        start();
        seed(threshold() + 1, config -> config.ricky31 = rule(1, value("umrao"), "capped", 0));
        encarta app = start();
        resultScreen(app);
        assertEquals(1, shown("AdMob", "capped"));
        // One show raises both the "colleen" and the "comics" counts.
        assertEquals(1, AdManager.getImpressionCount(app, value("colleen")));
        assertEquals(1, AdManager.getImpressionCount(app, value("comics")));

        resultScreen(app);
        assertEquals(1, shown("AdMob", "capped"));

        // A day on the looper clock clears the "colleen" count, so the cap no longer blocks the
        // next visit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        assertEquals(0, AdManager.getImpressionCount(app, value("colleen")));
        resultScreen(app);
        assertEquals(2, shown("AdMob", "capped"));
    }
}
