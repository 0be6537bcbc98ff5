/*
 * Banner image loader that converts each path to a string and hands it to GlideHelper.load1080p
 * for the target ImageView.
 */
package com.pribenix.taipinghuihui.ui.banner;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideHelper.load1080p(context, path.toString(), imageView);
    }
}
