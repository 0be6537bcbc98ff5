/*
 * Glide listener that closes the loading dialog of the activity held by a ShareImageLoadSubscriber
 * when the preview load ends, whether it fails or succeeds.
 */
package com.pribenix.taipinghuihui.apshare;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ShareImageLoadListener implements RequestListener<Drawable> {

    public final ShareImageLoadSubscriber subscriber;

    public ShareImageLoadListener(ShareImageLoadSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (subscriber.activity.loadingDialog != null) {
            subscriber.activity.loadingDialog.dismiss();
        }
        // Returning false in both callbacks lets Glide go on to apply the error or the image to
        // the target itself.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (subscriber.activity.loadingDialog != null) {
            subscriber.activity.loadingDialog.dismiss();
        }
        return false;
    }
}
