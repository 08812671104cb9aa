/*
 * Checks that a 3000 ms start-ad rule makes the launcher start the countdown screen for a result.
 * The screen must finish with RESULT_OK only at 3000 ms, and the ad shows only once the launcher
 * receives that result.
 */
package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class CountdownTest extends AppCase {

    @Test
    public void countdownShowsMessageThenCallerShowsAd() throws Exception {
        start();
        seed(threshold() + 1, config -> config.ricky21 = rule(5, value("umrao"), "countdown", 3000));
        encarta app = start();
        ShadowActivity.IntentForResult request = shadowOf(app).getNextStartedActivityForResult();
        CountdownActivity countdown = Robolectric.buildActivity(CountdownActivity.class, request.intent).setup().get();
        ViewGroup layout = countdown.findViewById(android.R.id.content);
        // The countdown's message is the first child of the first view under the content frame.
        assertEquals(value("nuggets"), ((TextView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0)).getText().toString());

        // At 2900 ms the screen is still open; the last 100 ms reach the rule's 3000 and finish
        // it, yet no ad has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(countdown.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(countdown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countdown).getResultCode());
        assertEquals(0, shown("AdMob", "countdown"));

        shadowOf(app).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(countdown).getResultIntent());
        assertEquals(1, shown("AdMob", "countdown"));
    }
}
