/*
 * Rebuilds a WebImage from a SafeParcel. It reads the version (1), Uri (2), width (3) and height
 * (4) by field id up to the object's end offset, then passes them to the WebImage constructor.
 */
package app.image.loader;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WebImageCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {

        int end = SafeParcelReader.validateObjectHeader(in);
        // Missing fields leave width, height and version at 0 and uri null, and a repeated field
        // keeps its last value.
        int width = 0, height = 0, version = 0;
        Uri uri = null;

        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);

            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    uri = SafeParcelReader.createParcelable(in, header, Uri.CREATOR);
                    break;
                case 3:
                    width = SafeParcelReader.readInt(in, header);
                    break;
                case 4:
                    height = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    // Other ids are skipped by their header size, and ensureAtEnd below then fails
                    // unless reading stopped exactly at end.
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }

        SafeParcelReader.ensureAtEnd(in, end);
        return new WebImage(version, uri, width, height);
    }

    @Override
    public final Object[] newArray(int size) {
        return new WebImage[size];
    }

}
