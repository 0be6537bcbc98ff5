/*
 * Iterates a buffer through a single DataBufferRef instance. The first next call fetches item 0
 * from the buffer, and every later call repositions that same object with setPosition. Each
 * returned value is therefore the same instance, and callers must read it before advancing.
 */
package app.data.buffer;

import androidx.annotation.NonNull;

import java.util.NoSuchElementException;

import com.google.android.gms.common.internal.Preconditions;

public class DataBufferRefIterator<T> extends DataBufferIterator<T> {

    public T current;

    public DataBufferRefIterator(@NonNull DataBufferContract<T> buffer) {
        super(buffer);
    }

    @Override
    @NonNull
    public final T next() {
        if (hasNext()) {
            int position = ++this.position;

            // Only item 0 comes from the buffer. A null item fails checkNotNull, and an item that
            // is not a DataBufferRef throws IllegalStateException, with position already advanced
            // to 0 in either case.
            if (position == 0) {
                current = buffer.get(0);
                Preconditions.checkNotNull(current);
                if (!(current instanceof DataBufferRef)) {
                    throw new IllegalStateException(
                            new StringBuilder(44)
                                    .append("DataBuffer reference of type ")
                                    .append(String.valueOf(current.getClass()))
                                    .append(" is not movable")
                                    .toString()
                    );
                }
            } else {
                // the single reference is moved to the next row instead of creating a new one
                ((DataBufferRef) Preconditions.checkNotNull(current)).setPosition(this.position);
            }

            return current;
        }

        throw new NoSuchElementException(
                new StringBuilder(46)
                        .append("Cannot advance the iterator beyond ")
                        .append(this.position)
                        .toString()
        );
    }
}
