/*
 * Walks a DataBufferContract by index, asking the buffer for each item with get and rechecking
 * getCount on every hasNext call.
 */
package app.data.buffer;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.NoSuchElementException;

import com.google.android.gms.common.internal.Preconditions;

public class DataBufferIterator<T> implements Iterator<T> {

    @NonNull
    public final DataBufferContract<T> buffer;

    public int position;

    public DataBufferIterator(@NonNull DataBufferContract<T> buffer) {
        this.buffer = Preconditions.checkNotNull(buffer);
        // Starting before the first row makes the first next call return index 0.
        position = -1;
    }

    @Override
    public final boolean hasNext() {
        // With 3 items, positions 0, 1 and 2 are returned, and at position 2 the test 2 < 2 ends
        // iteration. An empty buffer gives -1 < -1, which is false at once.
        return position < (buffer.getCount() - 1);
    }

    @Override
    @NonNull
    public T next() {
        if (hasNext()) {
            return buffer.get(++position);
        }

        throw new NoSuchElementException(
                new StringBuilder(46)
                        .append("Cannot advance the iterator beyond ")
                        .append(position)
                        .toString()
        );
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException(
                "Cannot remove elements from a DataBufferIterator"
        );
    }
}
