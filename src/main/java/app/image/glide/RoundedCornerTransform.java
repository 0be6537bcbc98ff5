/*
 * A Glide bitmap transformation that crops each image to a centered square sized by its shorter
 * side, then draws it with rounded corners onto a square bitmap. The bitmap comes from Glide's
 * pool or, if none is free, is newly allocated. The corner radius is fixed in pixels at
 * construction and drives equals, hashCode and the disk cache key. So two instances with the same
 * radius count as the same transformation in Glide's caches.
 */
package app.image.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

//Glide的图片圆角处理
public class RoundedCornerTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels: the constructor's value multiplied by the system display density.
     */
    public float radius = 0f;

    public RoundedCornerTransform(Context context) {

        // Defaults to a radius of 2.4; on a screen with density 3.0 this becomes 7.2 pixels.
        this(context, 2.4f, 3);
    }

    public RoundedCornerTransform(Context context, float radius, int flag) {

        // Density is read from the system Resources, not from the given context, so the result
        // does not depend on which context is passed.
        this.radius = Resources.getSystem().getDisplayMetrics().density * radius;
    }

    @Override
    public Bitmap transform(BitmapPool pool,
                                 Bitmap toTransform,
                                 int outWidth,
                                 int outHeight) {
        return cropToRound(pool, toTransform);
    }

    public final Bitmap cropToRound(BitmapPool pool, Bitmap bitmap) {

        if (bitmap == null) {
            return null;
        }
        // Example: a 300x200 bitmap gives size 200 and crop offsets (50, 0), keeping the middle
        // 200x200 square.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap source = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);//拿到一个以前使用过的buitmap，类似于复用操作

        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The rectangle covers the whole square crop, so all four corners are rounded by the same
        // radius.
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {

        if (o instanceof RoundedCornerTransform) {

            RoundedCornerTransform other = (RoundedCornerTransform) o;
            return this.radius == other.radius;
        }
        return false;
    }

    @Override
    public int hashCode() {

        // Builds the same string as updateDiskCacheKey, so equal radii give equal hashes,
        // consistent with equals.
        return ("com.pribenix.taipinghuihui.util.image.GlideRoundTransform_" + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

        messageDigest.update(("com.pribenix.taipinghuihui.util.image.GlideRoundTransform_" + radius).getBytes());
    }
}
