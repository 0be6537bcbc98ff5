/*
 * Rebuilds a BitmapTeleporter from a SafeParcel. createFromParcel walks the object's fields by id,
 * collecting the version (1), a ParcelFileDescriptor (2) and the type (3), and passes them to the
 * BitmapTeleporter constructor.
 */
package app.data.buffer;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BitmapTeleporterCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {

        int end = SafeParcelReader.validateObjectHeader(in);
        // A field absent from the parcel keeps its default of 0 or null, and a field sent twice
        // keeps the last value read.
        int version = 0, type = 0;
        ParcelFileDescriptor tpFD = null;

        // Fields may arrive in any order; end is the end offset of this object.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);

            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    tpFD = SafeParcelReader.createParcelable(in, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    type = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    // Unknown ids are skipped using the size in their header, so parcels that
                    // carry extra fields still parse.
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }

        // Fails unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new BitmapTeleporter(version, tpFD, type);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BitmapTeleporter[size];
    }

}
