package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the rows inserted into the "media" authority. Robolectric's own media provider refuses the
 * "_data" column that a legacy-storage app (target 28) writes.
 */
public class MediaRows extends ContentProvider {
    final List<ContentValues> rows = new ArrayList<>();

    @Override public boolean onCreate() { return true; }

    /**
     * Each row gets its position as the last path segment, so the second insert returns ".../2".
     */
    @Override public Uri insert(Uri uri, ContentValues values) {
        rows.add(values);
        return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
    }

    /**
     * Nothing reads rows back through the provider. Tests read rows directly.
     */
    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }

    @Override public String getType(Uri uri) { return null; }

    @Override public int delete(Uri uri, String s, String[] a) { return 0; }

    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
