// Stand-in for com.youth.banner.loader.ImageLoader (banner 1.x, not served; 2.x has no loader package): the base of
// the app's banner image loaders, which show one banner path in the given ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
