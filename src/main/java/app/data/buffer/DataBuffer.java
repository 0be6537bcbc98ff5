/*
 * Base for buffers backed by a possibly null DataHolder. Metadata, closed state and release all go
 * through the holder, and a null holder counts as closed with no metadata. Iteration hands out
 * either a fresh item per position or one reused DataBufferRef.
 */
package app.data.buffer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.data.DataHolder;

import java.util.Iterator;

public abstract class DataBuffer<T> implements DataBufferContract<T> {

    @Nullable
    public final DataHolder mDataHolder;

    public DataBuffer(@Nullable DataHolder mDataHolder) {
        this.mDataHolder = mDataHolder;
    }

    @Nullable
    public final Bundle getMetadata() {
        return mDataHolder == null ? null : mDataHolder.getMetadata();
    }

    @Override
    public abstract int getCount();

    @Override
    public abstract T get(int index);

    @Deprecated
    public boolean isClosed() {
        return mDataHolder == null || mDataHolder.isClosed();
    }

    @Override
    public void release() {
        if (mDataHolder != null) {
            mDataHolder.close();
        }
    }

    /**
     * Delegates to release, so a subclass that overrides release also changes what close and
     * try-with-resources do.
     */
    @Override
    public final void close() {
        release();
    }

    @Override
    @NonNull
    public Iterator<T> iterator() {
        return new DataBufferIterator<>(this);
    }

    @NonNull
    public Iterator<T> singleRefIterator() {
        return new DataBufferRefIterator<>(this);
    }
}
