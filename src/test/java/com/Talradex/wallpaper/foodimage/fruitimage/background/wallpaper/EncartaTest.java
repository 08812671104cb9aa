/*
 * Checks the launcher's gallery, wallpaper, save and share actions by comparing the centre pixel
 * of what each produces with the decoded full image. Full images are found by name from the
 * "greeks" array, looked up under the "dolly" resource type. Saving and sharing also need storage
 * permission, granted through the application shadow.
 */
package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;

public class EncartaTest extends AppCase {

    private static int fullImage(encarta app, int position) {
        String name = app.getResources().getStringArray(R.array.greeks)[position];
        return app.getResources().getIdentifier(name, value("dolly"), app.getPackageName());
    }

    /**
     * Only the centre pixel is compared, so two images that match there count as equal.
     */
    private static int pixel(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int pixelOf(encarta app, int position) {
        return pixel(BitmapFactory.decodeResource(app.getResources(), fullImage(app, position)));
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void startShowsThumbnailsAndSelectedImage() throws Exception {
        encarta app = start();
        Gallery gallery = app.findViewById(R.id.distortion);
        assertEquals(app.getResources().getStringArray(R.array.instead).length, gallery.getCount());

        gallery.setSelection(1);
        settle();
        ImageView preview = app.findViewById(R.id.blood);
        assertEquals(pixelOf(app, 1), pixel(((BitmapDrawable) preview.getDrawable()).getBitmap()));
        // Images 0 and 1 must differ at the centre; otherwise the preview check above would pass
        // even if the selection were ignored.
        assertNotEquals(pixelOf(app, 0), pixelOf(app, 1));
    }

    @Test
    public void setAsWallpaperOpensResultScreen() throws Exception {
        encarta app = start();
        ((Gallery) app.findViewById(R.id.distortion)).setSelection(2);
        // The click sets the wallpaper at once and asks for the result screen; next then builds
        // that screen from the recorded intent.
        app.findViewById(R.id.march).performClick();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(pixelOf(app, 2), pixel(wallpaper));
        sydney result = next(app, sydney.class);
        assertEquals(value("referrals"), ((TextView) result.findViewById(R.id.launch)).getText().toString());
    }

    @Test
    public void saveAsksForStorageThenSavesToDownloads() throws Exception {
        // MediaRows must be registered before the launcher starts, so that the save's insert lands
        // in it.
        MediaRows media = Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        encarta app = start();
        app.findViewById(R.id.initiate).performClick();
        // Without the grant, the click only asks for write access, which shows up as the
        // permission request activity.
        assertTrue(shadowOf(app).getLastRequestedPermission().requestedPermissions[0]
                .equals(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());

        grantStorage();
        // Granting alone does not call back. The result is delivered by hand with request code 0,
        // and the save then runs.
        app.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});

        String name = value("fostering") + value("jays") + app.getResources().getStringArray(R.array.greeks)[0]
                + value("variations") + value("haresh");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        // The saved file must equal the raw resource byte for byte, so the image is copied rather
        // than decoded and re-encoded.
        byte[] expected = app.getResources().openRawResource(fullImage(app, 0)).readAllBytes();
        try (FileInputStream in = new FileInputStream(saved)) {
            assertArrayEquals(expected, in.readAllBytes());
        }
        assertEquals(1, media.rows.size());
        // The media row's path column, whose name joins two stored strings, holds the saved file's
        // absolute path.
        assertEquals(saved.getAbsolutePath(), media.rows.get(0).getAsString(value("jays") + value("self")));
        sydney result = next(app, sydney.class);
        assertEquals(value("chirayu") + name, ((TextView) result.findViewById(R.id.launch)).getText().toString());
    }

    @Test
    public void shareSendsCachedPngThroughFileProvider() throws Exception {
        // Storage is granted before the start, so the share click writes the PNG without a
        // permission request.
        grantStorage();
        encarta app = start();
        app.findViewById(R.id.auditory).performClick();

        File png = new File(new File(app.getCacheDir(), value("hollywood")), value("fanishwar") + value("variations") + value("nick"));
        Bitmap shared = BitmapFactory.decodeFile(png.getAbsolutePath());
        // Nothing was selected, so the shared PNG shows image 0.
        assertEquals(pixelOf(app, 0), pixel(shared));

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI's authority is the app's package name, and the same URI is set as the
        // data, with the resolver's type for it.
        assertEquals(app.getPackageName(), uri.getAuthority());
        assertEquals(uri, send.getData());
        assertEquals(app.getContentResolver().getType(uri), send.getType());
        assertEquals(value("eighty"), chooser.getStringExtra(Intent.EXTRA_TITLE));
    }
}
