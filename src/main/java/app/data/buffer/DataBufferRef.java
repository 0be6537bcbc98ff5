/*
 * Points at one row of a DataHolder, keeping both the row index and the window that contains it.
 * Equality is based on the row, the window and the identity of the holder.
 */
package app.data.buffer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.internal.Preconditions;

public abstract class DataBufferRef {

    @NonNull
    public DataHolder dataHolder;

    public int rowIndex;

    public int windowIndex;

    /**
     * Rejects positions outside 0 to getCount()-1 with IllegalArgumentException, then recomputes
     * windowIndex from the holder so the two indexes stay in step.
     */
    public final void setPosition(int newPosition) {
        Preconditions.checkArgument(
                newPosition >= 0 && newPosition < dataHolder.getCount()
        );

        rowIndex = newPosition;
        windowIndex = dataHolder.getWindowIndex(rowIndex);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof DataBufferRef)) {
            return false;
        }

        DataBufferRef ref = (DataBufferRef) other;

        // Holders are compared by reference, so refs to the same row of two equal but distinct
        // holders are not equal.
        return Objects.equal(Integer.valueOf(ref.rowIndex), Integer.valueOf(rowIndex)) &&
                Objects.equal(Integer.valueOf(ref.windowIndex), Integer.valueOf(windowIndex)) &&
                ref.dataHolder == dataHolder;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(
                Integer.valueOf(rowIndex),
                Integer.valueOf(windowIndex),
                dataHolder
        );
    }
}
