/*
 * Holds one Uri in a public static field; it starts null and any code can read or replace it.
 */
package app.util;

import android.net.Uri;

public class UriHolder {

    public static Uri uri;
}
