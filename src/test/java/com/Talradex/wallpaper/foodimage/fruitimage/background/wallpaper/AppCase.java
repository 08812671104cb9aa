package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.function.Consumer;

/** Starts the app's screens as the app does, and reads the config that the app loaded. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    /** The launcher, run until its config, remote reads and image loads have settled. */
    static encarta start() throws InterruptedException {
        // setup runs create, start and resume before settling.
        encarta app = Robolectric.buildActivity(encarta.class).setup().get();
        settle();
        return app;
    }

    /** Runs the main looper, giving background image loads time to post their results. */
    static void settle() throws InterruptedException {
        // Ten rounds of about 10 ms give background threads time to post to the main looper.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Starts the screen that the activity asked for, with the intent it used. */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        // Fails if the screen that was started is not the expected one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return started;
    }

    /** Runs the countdown that the caller started for an ad, and hands its result back. */
    static void countdown(Activity caller) throws InterruptedException {
        // Builds the countdown from the caller's own intent and runs the clock for its
        // "webmasters" ms. For 1500 that is 1.5 s, with 0 when the extra is missing.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        CountdownActivity countdown = Robolectric.buildActivity(CountdownActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(request.intent.getLongExtra("webmasters", 0)));
        ShadowActivity finished = shadowOf(countdown);
        // Hands the countdown's result back to the caller, as the system would on finish.
        shadowOf(caller).receiveResult(request.intent, finished.getResultCode(), finished.getResultIntent());
        settle();
    }

    static SharedPreferences rode() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("rode", Context.MODE_PRIVATE);
    }

    static String value(String key) {
        return rode().getString(key, "");
    }

    static DatabaseReference remote() {
        return FirebaseDatabase.getInstance().getReference(value("background") + value("tide"));
    }

    /** Stores a remote record: the app's current config, edited, under a new messenger. */
    static void seed(long messenger, Consumer<AppConfig> edit) {
        ConfigRecord record = new ConfigRecord();
        record.debut = new Gson().fromJson(value("stupid"), AppConfig.class);
        edit.accept(record.debut);
        record.messenger = messenger;
        remote().setValue(record);
    }

    /**
     * Throws NumberFormatException if the app has not stored the value yet.
     */
    static long threshold() {
        return Long.parseLong(value("pugalendhi"));
    }

    /** One ad rule: caps, start, cycle and a total above any stored "fantastic" draw, network, unit, countdown. */
    static String rule(long cap, String network, String unit, long timeout) {
        return cap + ",5,0,1," + (threshold() + 1) + "," + network + ",7788#" + unit + "," + timeout;
    }

    /** How many times the ad network's stand-in logged that the unit showed. */
    static long shown(String tag, String unit) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.endsWith(unit)).count();
    }

    static sydney resultScreen(encarta app) throws InterruptedException {
        app.findViewById(R.id.march).performClick();
        return next(app, sydney.class);
    }

    @After
    public void clearRemote() {
        if (!value("background").isEmpty()) {
            remote().setValue(null);
        }
    }
}
