/*
 * Glide bitmap transformation that copies a bitmap into a same-sized ARGB_8888 bitmap with rounded
 * corners. The constructor scales its radius by the system display density. transform draws with
 * the instance radius, while the public static roundCorners overload uses the shared static one.
 */
package app.image.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Radius is a static field holding the last value set by any constructor, and roundCorners reads
 * that shared value; each instance draws with the radius given to its own constructor.
 */
public class RoundedCornerTransform extends BitmapTransformation {
    public static float radius = 8f;
    private final float cornerRadius;

    public RoundedCornerTransform(int radius) {
        // Example: an argument of 4 on a screen with density 2.0 gives 8f.
        this.radius = radius * Resources.getSystem().getDisplayMetrics().density;
        cornerRadius = this.radius;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not read, so the result keeps the source size.
        return roundCorners(pool, toTransform, cornerRadius);
    }

    public static Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        return roundCorners(pool, source, radius);
    }

    private static Bitmap roundCorners(BitmapPool pool, Bitmap source, float radius) {
        // A null source gives null rather than a bitmap.
        if (source == null) return null;

        // Reuses a pooled bitmap of the same size when the pool has one, and otherwise allocates a
        // new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP tiling with a rect the size of the source means the shader fills the whole round
        // rect without repeating; anti-aliasing smooths the curved edges.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
