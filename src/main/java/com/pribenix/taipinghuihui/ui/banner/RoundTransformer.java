/*
 * Glide bitmap transformation that rounds corners by a radius fixed when it is constructed. The
 * cache key, equals and hashCode are all built from the same ID and radius, so Glide treats two
 * instances with the same radius as the same transformation and can reuse cached results.
 */
package com.pribenix.taipinghuihui.ui.banner;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds a banner image's corners by 5dp of the given context's screen.
 */
public class RoundTransformer extends BitmapTransformation {

    private static final String ID = "com.pribenix.taipinghuihui.ui.banner.RoundTransformer";

    public final int radius;

    public RoundTransformer(Context context) {
        // 5dp converted to pixels and truncated: density 3.0 gives 15, and density 2.625 gives
        // 13.125, which becomes 13.
        radius = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The target size is ignored, and only the corners of the incoming bitmap are rounded.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Including the radius keeps results for different screen densities in separate disk cache
        // entries.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses the radius only, matching the cache key.
        return o instanceof RoundTransformer && ((RoundTransformer) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Built from the same values as equals, so equal transformers get equal hashes.
        return ID.hashCode() + radius;
    }
}
