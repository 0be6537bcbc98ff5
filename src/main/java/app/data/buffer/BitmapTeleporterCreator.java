package app.data.buffer;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a BitmapTeleporter from a SafeParcel; missing fields stay 0 or null.
 */
public final class BitmapTeleporterCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {

        int start = SafeParcelReader.validateObjectHeader(in);
        int version = 0, type = 0;
        ParcelFileDescriptor tpFD = null;

        // Fields may arrive in any order; start marks the end offset of this object.
        while (in.dataPosition() < start) {
            int parcelable = SafeParcelReader.readHeader(in);

            switch (SafeParcelReader.getFieldId(parcelable)) {
                case 1:
                    version = SafeParcelReader.readInt(in, parcelable);
                    break;
                case 2:
                    tpFD = SafeParcelReader.createParcelable(in, parcelable, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    type = SafeParcelReader.readInt(in, parcelable);
                    break;
                default:
                    // Unknown ids are skipped so parcels with extra fields still read.
                    SafeParcelReader.skipUnknownField(in, parcelable);
            }
        }

        // Throws if reading overran the object's declared end.
        SafeParcelReader.ensureAtEnd(in, start);
        return new BitmapTeleporter(version, tpFD, type);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BitmapTeleporter[size];
    }

}
