/*
 * Banner image loader like GlideImageLoader, but it turns on adjustViewBounds first so the
 * ImageView can resize to the loaded image's aspect ratio.
 */
package com.pribenix.taipinghuihui.ui.banner;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class GlideImageLoaderAuto extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setAdjustViewBounds(true);
        GlideHelper.load1080p(context, path.toString(), imageView);
    }
}
