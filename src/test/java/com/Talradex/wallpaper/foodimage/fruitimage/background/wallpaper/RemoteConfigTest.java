/*
 * Checks the launcher's sync with the remote config record. On an empty tree it pushes its own
 * config under the threshold version. A newer record replaces the stored config and the "washed"
 * version, and with no active network the stored copy stays in use.
 */
package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RemoteConfigTest extends AppCase {

    private static ConfigRecord read() throws InterruptedException {
        // A one-element array lets the listener hand the record out; it stays null if no value
        // arrives while the looper settles.
        ConfigRecord[] record = new ConfigRecord[1];
        remote().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { record[0] = snapshot.getValue(ConfigRecord.class); }

            @Override public void onCancelled(DatabaseError error) { }
        });
        settle();
        return record[0];
    }

    @Test
    public void emptyTreeGetsTheDefaultRecord() throws Exception {
        start();
        ConfigRecord pushed = read();
        // The pushed record carries the threshold as its version and the stored config serialised
        // identically, so a later seed at threshold plus one is newer.
        assertEquals(threshold(), (long) pushed.messenger);
        assertEquals(value("stupid"), new Gson().toJson(pushed.debut));
        assertEquals(Long.parseLong(value("coloring")), pushed.debut.bishop);
        assertEquals(threshold(), rode().getLong("washed", 0));
    }

    @Test
    public void newerRecordIsFetchedAndLocalConfigServesWithoutNetwork() throws Exception {
        start();
        seed(threshold() + 1, config -> config.mainstream = value("lookout"));
        start();
        assertEquals(threshold() + 1, rode().getLong("washed", 0));
        assertEquals(value("lookout"), new Gson().fromJson(value("stupid"), AppConfig.class).mainstream);
        assertTrue(rode().getBoolean("nakul", false));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next start skips the fetch, so the version stays at
        // threshold plus one and "nakul" stays set.
        shadowOf(cm).setActiveNetworkInfo(null);
        seed(threshold() + 2, config -> config.mainstream = value("coolers"));
        start();
        assertEquals(threshold() + 1, rode().getLong("washed", 0));
        assertTrue(rode().getBoolean("nakul", false));
    }
}
