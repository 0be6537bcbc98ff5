/*
 * Thin wrappers over Glide that load a URL string or a File into an ImageView. URL loads ignore
 * blank input and show the same placeholder drawable while loading and after an error. File loads
 * use Glide's default behaviour with no placeholder. loadAny chooses the file or URL path by the
 * object's runtime type, and the loadImage and load overloads simply forward to the URL or file
 * loaders.
 */
package app.image.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import app.util.BitmapUtils;
import app.util.StringUtils;

import java.io.File;
import com.pribenix.taipinghuihui.R;

public class ImageLoader {
    public void loadUrl(Context context, ImageView imageView, @Nullable String url) {
        // A blank URL returns before any request starts, so the view keeps whatever it already
        // shows.
        if (StringUtils.isBlank(url)) return;
        Glide
                .with(context)
                .load(url)
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_placeholder)
                .into(imageView);
    }

    public void loadUrlFallback(Context context, ImageView imageView, @Nullable String url) {
        if (StringUtils.isBlank(url)) return;
        Glide
                .with(context)
                .load(url)
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_placeholder)
                .into(imageView);
    }

    public void loadFile(Context context, ImageView imageView, File file) {
        Glide
                .with(context)
                .load(file)
                .into(imageView);
    }

    /**
     * Both branches go through the instance returned by BitmapUtils.getCache(), not this object.
     * An argument that is neither a File nor a String is silently ignored.
     */
    public void loadAny(Context context, Object object, ImageView imageView) {
        if (object instanceof File) {
            BitmapUtils.getCache().loadFile(context, imageView, (File) object);
        } else if (object instanceof String) {
            BitmapUtils.getCache().loadUrlFallback(context, imageView, (String) object);
        }
    }

    // The names the screens call these by.
    public void loadImage(Context context, ImageView imageView, @Nullable String url) {
        loadUrl(context, imageView, url);
    }

    public void loadImage(Context context, ImageView imageView, File file) {
        loadFile(context, imageView, file);
    }

    public void load(Context context, ImageView imageView, @Nullable String url) {
        loadUrl(context, imageView, url);
    }
}
