/*
 * Makes a blurred, shrunken copy of a network image. GetUrlBitmap downloads the image and scales
 * it down by an integer ratio without filtering. It then calls doBlur with radius 8, which
 * averages each pixel's ARGB channels over a window along rows and then along columns. The
 * download blocks for up to both timeouts and gives null on any failure.
 */
package com.pribenix.taipinghuihui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blurred backgrounds made from a network image (call off the main thread).
 */
public class FastBlurUtil {

    /**
     * Downloads the image, shrinks it by scaleRatio and blurs it with a box blur; null when the
     * image cannot be had.
     */
    public static Bitmap GetUrlBitmap(String url, int scaleRatio) {
        Bitmap origin = downloadBitmap(url);
        if (origin == null) {
            return null;
        }
        // A ratio of 0 or below becomes 1, so the division cannot fail; e.g. a 1080x720 image with
        // scaleRatio 10 becomes 108x72, and a side shorter than the ratio still keeps one pixel.
        int ratio = Math.max(1, scaleRatio);
        Bitmap small = Bitmap.createScaledBitmap(origin, Math.max(1, origin.getWidth() / ratio),
                Math.max(1, origin.getHeight() / ratio), false);
        return doBlur(small, 8);
    }

    private static Bitmap downloadBitmap(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            // Any exception, such as a bad URL, an HTTP error status or a read timeout, becomes
            // null instead of reaching the caller.
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Two box-blur passes (rows, then columns) of the given radius over a copy of the bitmap.
     */
    public static Bitmap doBlur(Bitmap source, int radius) {
        // The mutable ARGB_8888 copy leaves the source untouched and allows setPixels.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        // The first pass writes row averages into out; the second reads out and writes column
        // averages back into pix, so pix holds the result.
        blurPass(pix, out, w, h, radius, true);
        blurPass(out, pix, w, h, radius, false);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void blurPass(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only pixels inside it, e.g. with
                // radius 8 the first pixel of a row averages 9 values and a middle one 17.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha in 0..255, and the other channels are masked
                    // to 8 bits.
                    a += (p >>> 24);
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                out[idx] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
