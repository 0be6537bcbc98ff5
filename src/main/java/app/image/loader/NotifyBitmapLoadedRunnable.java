/*
 * Runs on the main thread after a disk load. It takes the receiver for the uri out of
 * ImageManager.zaf(manager), then gives each of its displayers either the loaded bitmap or the
 * resource from ImageManager.zad(manager). Afterwards it releases the latch the loading thread
 * waits on, and under the ImageManager.zag() lock it removes the uri from ImageManager.zah().
 */
package app.image.loader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.gms.common.images.ImageManager;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import com.google.android.gms.common.internal.Preconditions;

public final class NotifyBitmapLoadedRunnable implements Runnable {

    public final Uri uri;

    @Nullable
    public final Bitmap bitmap;

    public final ImageManager manager;

    public final CountDownLatch latch;

    public NotifyBitmapLoadedRunnable(ImageManager manager,
                                      Uri uri,
                                      @Nullable Bitmap bitmap,
                                      boolean isLoadIncomplete,
                                      CountDownLatch latch) {

        this.manager = manager;
        this.uri = uri;
        this.bitmap = bitmap;
        this.latch = latch;
    }

    @Override
    public final void run() {
        Preconditions.checkMainThread(
                "OnBitmapLoadedRunnable must be executed in the main thread"
        );

        final boolean hasLoadedBitmap = bitmap != null;
        ImageManager.ImageReceiver receiver = (ImageManager.ImageReceiver) ImageManager.zaf(manager).remove(uri);
        if (receiver != null) {

            ArrayList displayers = ImageManager.ImageReceiver.zaa(receiver);
            int numResources = displayers.size();

            for (int i = 0; i < numResources; i++) {
                ImageDisplayer displayer = (ImageDisplayer) displayers.get(i);
                // All displayers share the one decoded Bitmap, and applyBitmap wraps it in a
                // separate BitmapDrawable for each.
                if (hasLoadedBitmap) {
                    displayer.applyBitmap(
                            ImageManager.zac(manager), bitmap, false
                    );
                } else {
                    // Stores the current elapsedRealtime under uri. With several displayers, each
                    // pass overwrites the same key, so the last timestamp remains.
                    ImageManager.zae(manager).put(uri, SystemClock.elapsedRealtime());
                    displayer.applyResource(
                            ImageManager.zac(manager), ImageManager.zad(manager), false
                    );
                }

                ImageManager.zab(manager).remove(displayer);
            }
        }

        // The latch is counted down whether or not a receiver was found, so the waiting loader
        // thread resumes in both cases.
        latch.countDown();
        synchronized (ImageManager.zag()) {
            ImageManager.zah().remove(uri);
        }
    }
}
