/*
 * Loads an image file in two passes. The first reads only its size, without pixels, and the second
 * decodes a subsampled copy that is then scaled exactly to the requested width.
 */
package com.android.looedu.homework_lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageFactory {

    /** The picture of the file, scaled to the given width with its proportions; null if unreadable. */
    public Bitmap ratio(String path, int width) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Subsampling keeps memory down before the exact scale: a 4000-wide file at width 1000
        // decodes at factor 4, about 1000 wide, and narrower files use 1.
        options.inSampleSize = Math.max(1, bounds.outWidth / width);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // The long product avoids int overflow; 4000×3000 scaled to width 1000 gives a height of
        // 750.
        int height = (int) ((long) bounds.outHeight * width / bounds.outWidth);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, Math.max(1, height), true);
        // createScaledBitmap can return its input when the size already matches, and that bitmap
        // must not be recycled.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
