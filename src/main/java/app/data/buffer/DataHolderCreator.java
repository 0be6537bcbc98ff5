/*
 * Reads one SafeParcel-encoded object by field id up to its end offset, then builds a DataHolder
 * from the collected values and calls zad on it before returning it. newArray supplies typed
 * DataHolder arrays for the Parcelable machinery.
 */
package app.data.buffer;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a DataHolder from a SafeParcel; field 1000 is the version, the others the column names,
 * windows, status code and metadata.
 */
public final class DataHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // Any field missing from the parcel stays at these defaults, leaving the version and
        // status code at 0 and the columns, windows and metadata null. A repeated id overwrites
        // the earlier value.
        int version = 0;
        Bundle metadata = null;
        CursorWindow[] windows = null;
        String[] columns = null;
        int statusCode = 0;

        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);

            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    columns = SafeParcelReader.createStringArray(in, header);
                    break;
                case 2:
                    windows = SafeParcelReader.createTypedArray(in, header, CursorWindow.CREATOR);
                    break;
                case 3:
                    statusCode = SafeParcelReader.readInt(in, header);
                    break;
                case 4:
                    metadata = SafeParcelReader.createBundle(in, header);
                    break;
                case 1000:
                    version = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    // Ids other than 1 to 4 and 1000 are skipped using the size in their header,
                    // so extra fields do not break parsing.
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }

        // Throws if the reader did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(in, end);
        DataHolder dataHolder = new DataHolder(version, columns, windows, statusCode, metadata);
        dataHolder.zad();
        return dataHolder;
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataHolder[size];
    }
}
