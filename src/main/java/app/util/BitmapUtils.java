/*
 * Keeps an optional shared ImageLoader and decodes a whole byte array into a Bitmap, returning
 * null for null or empty input.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.image.loader.ImageLoader;

public class BitmapUtils {

    public static ImageLoader cache;

    public static ImageLoader getCache() {
        // When the field is null, each call gets a new loader that is not stored back into the
        // field.
        return cache == null ? new ImageLoader() : cache;
    }

    public static Bitmap decodeBitmap(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
