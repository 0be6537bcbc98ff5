// Stand-in for Umeng share (com.umeng.socialize.media.UMImage): an image to share, from a URL, bytes, a file,
// a bitmap or a resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public boolean isLoadImgByCompress = true;

    private final Context context;
    private final Object source;

    public UMImage(Context context, String url) {
        this.context = context;
        this.source = url;
    }

    public UMImage(Context context, byte[] bytes) {
        this.context = context;
        this.source = bytes;
    }

    public UMImage(Context context, File file) {
        this.context = context;
        this.source = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.source = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.source = resId;
    }

    /**
     * The image as a file in the app's cache: bytes are written as they are, a bitmap or resource in
     * compressFormat. A URL is not fetched, so it gives null, as does a failed write.
     */
    public File asFileImage() {
        if (source instanceof File) {
            return (File) source;
        }
        if (context == null || source instanceof String) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "umeng_share");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "share_" + System.identityHashCode(this) + "_" + System.nanoTime());
        try (OutputStream out = new FileOutputStream(file)) {
            if (source instanceof byte[]) {
                out.write((byte[]) source);
            } else {
                Bitmap bitmap = source instanceof Bitmap ? (Bitmap) source
                        : BitmapFactory.decodeResource(context.getResources(), (Integer) source);
                if (bitmap == null || !bitmap.compress(compressFormat, 100, out)) {
                    return null;
                }
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
