/*
 * Checks the result screen's texts, its rate prompt and its button layout, opening the screen
 * through the launcher's set-wallpaper click each time. What the rate button does depends on the
 * stored "cette" value and on whether a store app resolves the store link. Rating hides the prompt
 * on later visits.
 */
package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SydneyTest extends AppCase {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTextsAndRatePromptUntilRated() throws Exception {
        encarta app = start();
        sydney result = resultScreen(app);
        assertEquals(value("imposing"), text(result, R.id.checking));
        assertEquals(value("lokranjan"), text(result, R.id.webmail));
        assertEquals(value("anybody"), text(result, R.id.aspirin));
        assertEquals(value("incident"), text(result, R.id.galileo));
        assertEquals(View.VISIBLE, result.findViewById(R.id.entry).getVisibility());

        // With no app resolving the store link, the rate click falls back to a web page for the
        // package.
        result.findViewById(R.id.aspirin).performClick();
        Intent web = shadowOf(result).getNextStartedActivity();
        assertEquals(Uri.parse(value("menace") + app.getPackageName()), web.getData());

        // The visit after a rate click shows the "announced" text and hides the prompt.
        sydney again = resultScreen(app);
        assertEquals(value("announced"), text(again, R.id.checking));
        assertEquals(View.GONE, again.findViewById(R.id.entry).getVisibility());
    }

    @Test
    public void rateOpensInstalledStoreApp() throws Exception {
        encarta app = start();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Details";
        store.activityInfo.packageName = value("alarms");
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = value("alarms");
        Uri page = Uri.parse(value("innocent") + app.getPackageName());
        // Registering a resolver for the store link makes the click open that store app directly.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), store);

        sydney result = resultScreen(app);
        result.findViewById(R.id.aspirin).performClick();
        Intent opened = shadowOf(result).getNextStartedActivity();
        assertEquals(value("alarms"), opened.getComponent().getPackageName());
        assertEquals(page, opened.getData());
        // The click records the rating as "cette" 1.
        assertEquals(1, rode().getLong("cette", 0));
    }

    @Test
    public void singleButtonAfterManyWallpapers() throws Exception {
        encarta app = start();
        // "vishram" is preset to 14 before two visits. The second visit shows only the rate
        // button, centred rather than aligned right.
        rode().edit().putLong("vishram", 14).apply();
        resultScreen(app);
        sydney result = resultScreen(app);
        assertEquals(View.GONE, result.findViewById(R.id.galileo).getVisibility());
        // getRules is indexed by verb: RelativeLayout.TRUE means the rule is set, 0 means it is
        // unset.
        int[] rules = ((RelativeLayout.LayoutParams) result.findViewById(R.id.aspirin).getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
    }

    @Test
    public void openButtonAfterRatingOpensGalleryOrLinkAndReturnClosesAfterLink() throws Exception {
        encarta app = start();
        // With "cette" already 1, the same button opens the launcher instead of rating.
        rode().edit().putLong("cette", 1).apply();
        sydney result = resultScreen(app);
        result.findViewById(R.id.aspirin).performClick();
        assertEquals(encarta.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // A newer record sets "tensions"; the fresh launcher loads it, and with it the button
        // opens a link.
        seed(threshold() + 1, config -> config.tensions = value("ekaraj"));
        app = start();
        app.findViewById(R.id.march).performClick();
        ActivityController<sydney> screen = Robolectric.buildActivity(sydney.class, shadowOf(app).getNextStartedActivity()).setup();
        // Pausing and resuming before the link is opened leaves the screen open.
        screen.pause().resume();
        assertFalse(screen.get().isFinishing());

        screen.get().findViewById(R.id.aspirin).performClick();
        Intent link = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Uri.parse(value("kept") + value("aquatic")), link.getData());
        assertEquals(Integer.parseInt(value("comfort")), link.getFlags());
        // After the link has been opened, coming back to the screen finishes it.
        screen.pause().resume();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void nextWithoutAdAndCloseButtonCloseTheScreen() throws Exception {
        encarta app = start();
        sydney result = resultScreen(app);
        // With the default config, the next button finishes the screen at once, as the close
        // button does.
        result.findViewById(R.id.galileo).performClick();
        assertTrue(result.isFinishing());
        sydney other = resultScreen(app);
        other.findViewById(R.id.versatile).performClick();
        assertTrue(other.isFinishing());
    }
}
