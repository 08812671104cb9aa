/*
 * Prints a text dump of the launcher after start: the gallery's size and selection, each laid-out
 * thumbnail, the preview and the labels of the three buttons.
 */
package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints what the gallery screen shows:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        encarta activity = AppCase.start();
        ImageView preview = activity.findViewById(R.id.blood);
        Gallery gallery = activity.findViewById(R.id.distortion);
        System.out.println("Gallery: " + gallery.getCount() + " thumbnails, selected " + gallery.getSelectedItemPosition());
        // getChildCount counts only the thumbnail views the Gallery has laid out, which can be
        // fewer than getCount.
        for (int i = 0; i < gallery.getChildCount(); i++) {
            ImageView thumb = (ImageView) gallery.getChildAt(i);
            System.out.println("  thumbnail " + i + ": " + describe(thumb));
        }
        System.out.println("Preview: " + describe(preview));
        for (int id : new int[] {R.id.march, R.id.initiate, R.id.auditory}) {
            System.out.println("Button: " + ((Button) activity.findViewById(id)).getText());
        }
    }

    private static String describe(ImageView view) {
        // A missing or non-bitmap drawable is printed in its string form, "null" when there is
        // none.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return String.valueOf(view.getDrawable());
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Prints the size plus the top-left pixel as six hex digits; the mask drops the alpha
        // byte.
        return bitmap.getWidth() + "x" + bitmap.getHeight() + String.format(" #%06X", bitmap.getPixel(0, 0) & 0xFFFFFF);
    }
}
