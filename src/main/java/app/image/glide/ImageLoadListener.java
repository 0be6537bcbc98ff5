/*
 * Callbacks for an image load's start, its resulting bitmap, or an error message.
 */
package app.image.glide;

import android.graphics.Bitmap;

// listens to image loading
public interface ImageLoadListener {
    void onLoadStart();
    void onLoadSuccess(Bitmap bitmap);
    void onLoadFailed(String error);
}
