package app.data.buffer;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a DataHolder from a SafeParcel; field 1000 is the version, the others the column names,
 * windows, status index and metadata.
 */
public final class DataHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int start = SafeParcelReader.validateObjectHeader(in);
        int version = 0;
        Bundle vBundle = null;
        CursorWindow[] curWindow = null;
        String[] strings = null;
        int index = 0;

        // Reads until the object's end offset; absent fields stay null or 0 and are passed to the
        // DataHolder as such.
        while (in.dataPosition() < start) {
            int parcelable = SafeParcelReader.readHeader(in);

            switch (SafeParcelReader.getFieldId(parcelable)) {
                case 1:
                    strings = SafeParcelReader.createStringArray(in, parcelable);
                    break;
                case 2:
                    curWindow = SafeParcelReader.createTypedArray(in, parcelable, CursorWindow.CREATOR);
                    break;
                case 3:
                    index = SafeParcelReader.readInt(in, parcelable);
                    break;
                case 4:
                    vBundle = SafeParcelReader.createBundle(in, parcelable);
                    break;
                case 1000:
                    version = SafeParcelReader.readInt(in, parcelable);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, parcelable);
            }
        }

        SafeParcelReader.ensureAtEnd(in, start);
        DataHolder dataHolder = new DataHolder(version, strings, curWindow, index, vBundle);
        // Called right after construction so the holder is finished before anyone receives it.
        dataHolder.zad();
        return dataHolder;
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataHolder[size];
    }
}
