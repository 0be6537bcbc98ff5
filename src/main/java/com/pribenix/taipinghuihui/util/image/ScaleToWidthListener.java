/*
 * Serves as a Glide listener that, once an image is ready, sets the given ImageView's height so
 * the image keeps its aspect ratio at the view's current width. Returning false lets Glide still
 * put the drawable into the view.
 */
package com.pribenix.taipinghuihui.util.image;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Stretches the loaded image to the view's width and sets the view height
 * from the drawable's aspect ratio.
 */
public class ScaleToWidthListener implements RequestListener<Drawable> {

    private final ImageView imageView;

    public ScaleToWidthListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (imageView == null) {
            return false;
        }
        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        ViewGroup.LayoutParams vp = imageView.getLayoutParams();
        // Worked example: a 1000 px view with 20 px side padding and a 480x320 drawable gives
        // width 960, scale 2.0, height 640, and vp.height 660 with 10 px top and bottom padding.
        int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float scale = (float) width / (float) resource.getIntrinsicWidth();
        int height = Math.round(resource.getIntrinsicHeight() * scale);
        vp.height = height + imageView.getPaddingTop() + imageView.getPaddingBottom();
        imageView.setLayoutParams(vp);
        return false;
    }
}
