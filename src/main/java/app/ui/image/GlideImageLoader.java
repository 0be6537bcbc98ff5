/*
 * Connects Glide to the image picker's loader interface. Both methods turn a local file path into
 * a file Uri, load it into the ImageView and cache source and transformed data on disk.
 */
package app.ui.image;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import com.pribenix.taipinghuihui.R;

public class GlideImageLoader implements com.lzy.imagepicker.loader.ImageLoader {

    @Override
    public void displayImage(Activity activity, String imagePath, ImageView imageView, int width, int height) {
        // width and height are not passed on, so Glide sizes the image from the target view.
        Glide.with(activity)
                .load(Uri.fromFile(new File(imagePath)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String imagePath, ImageView imageView, int width, int height) {
        // Same load as displayImage, but the picker placeholder drawable shows while loading and
        // when loading fails.
        Glide.with(activity)
                .load(Uri.fromFile(new File(imagePath)))
                .error(R.drawable.ic_image_picker_placeholder)
                .placeholder(R.drawable.ic_image_picker_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
