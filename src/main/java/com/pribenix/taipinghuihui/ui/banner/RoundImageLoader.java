/*
 * Banner image loader that passes the raw path object to Glide and applies RoundTransformer before
 * drawing into the ImageView.
 */
package com.pribenix.taipinghuihui.ui.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class RoundImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).transform(new RoundTransformer(context)).into(imageView);
    }
}
