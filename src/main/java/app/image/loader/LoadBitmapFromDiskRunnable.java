/*
 * Decodes a bitmap from a file descriptor on a worker thread, then posts a
 * NotifyBitmapLoadedRunnable through ImageManager.zaj(manager) to deliver the result. It blocks
 * until that runnable releases a shared latch, and the descriptor is closed after decoding however
 * decoding ends.
 */
package app.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;

import com.google.android.gms.common.images.ImageManager;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import com.google.android.gms.common.internal.Preconditions;

public final class LoadBitmapFromDiskRunnable implements Runnable {

    public final Uri uri;

    public final ImageManager manager;

    @Nullable
    public final ParcelFileDescriptor fileDescriptor;

    public LoadBitmapFromDiskRunnable(ImageManager manager,
                                      Uri uri,
                                      @Nullable ParcelFileDescriptor fileDescriptor) {

        this.manager = manager;
        this.uri = uri;
        this.fileDescriptor = fileDescriptor;
    }

    @Override
    public final void run() {
        // Throws IllegalStateException on the main thread, because the latch wait below would
        // stall the thread that the notify runnable requires.
        Preconditions.checkNotMainThread(
                "LoadBitmapFromDiskRunnable can't be executed in the main thread"
        );

        Bitmap bitmap = null;
        boolean hasError = false;
        // With no descriptor nothing is decoded, so bitmap stays null and hasError stays false.
        // decodeFileDescriptor also returns null for data it cannot decode.
        if (fileDescriptor != null) {
            try {
                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor());
            } catch (OutOfMemoryError e) {
                // message is built but never logged
                String uriText = String.valueOf(uri);
                new StringBuilder(uriText.length() + 34)
                        .append("OOM while loading bitmap for uri: ")
                        .append(uriText);
                // An out-of-memory failure leaves bitmap null and sets hasError.
                hasError = true;
            }
            try {
                fileDescriptor.close();
            } catch (IOException ignored) {
            }
        }

        CountDownLatch countDownLatch = new CountDownLatch(1);

        ImageManager.zaj(manager).post(new NotifyBitmapLoadedRunnable(manager, uri, bitmap, hasError, countDownLatch));


        try {
            // Returns once the posted runnable counts down; an interruption ends the wait early.
            countDownLatch.await();
        } catch (InterruptedException e) {
            // message is built but never logged
            String uriText = String.valueOf(uri);
            new StringBuilder(uriText.length() + 32)
                    .append("Latch interrupted while posting ")
                    .append(uriText);
        }
    }
}
