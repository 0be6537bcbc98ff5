/*
 * Indexed, iterable collection of T that is released or closed after use.
 */
package app.data.buffer;

import java.io.Closeable;

import com.google.android.gms.common.api.Releasable;

public interface DataBufferContract<T> extends Iterable<T>, Releasable, Closeable {

    int getCount();

    T get(int position);

}
