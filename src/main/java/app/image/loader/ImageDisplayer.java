/*
 * Base for targets that show an image. Subclasses implement setDrawable, and the two apply methods
 * turn either the configured resource id or a loaded Bitmap into a Drawable and pass it on.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.base.zak;

import com.google.android.gms.common.internal.Preconditions;

public abstract class ImageDisplayer {

    public int resourceId;

    public abstract void setDrawable(@Nullable Drawable drawable,
                                     boolean isMediated,
                                     boolean isLoadIncomplete,
                                     boolean preferBitmap);

    public final void applyResource(Context context,
                                    zak resource,
                                    boolean isLoadIncomplete) {

        // A resourceId of 0 means no placeholder, so setDrawable receives null; any other value is
        // loaded from the context's resources.
        setDrawable(resourceId != 0 ? context.getResources().getDrawable(resourceId) : null,
                isLoadIncomplete, false, false);
    }

    public final void applyBitmap(Context context,
                                  Bitmap bitmap,
                                  boolean isLoadIncomplete) {

        Preconditions.checkNotNull(bitmap);
        // The bitmap must be non-null. It is wrapped with the context's Resources, and
        // preferBitmap is passed as true.
        setDrawable(new BitmapDrawable(context.getResources(), bitmap),
                false, false, true);
    }
}
