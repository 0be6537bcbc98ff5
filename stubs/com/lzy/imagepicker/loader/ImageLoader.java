// Stand-in for ImagePicker's ImageLoader (library not served): how the picker shows a local image file; clearing the
// memory cache is optional (one caller's loader has no such method).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    default void clearMemoryCache() {
    }
}
