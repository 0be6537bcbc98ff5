package app.util;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

/**
 * Checks that external storage is mounted before a camera capture is written to it; when it is
 * not, the user is told and false is returned.
 */
public class StorageCheckUtil {

    public static boolean isStorageReady(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        if (context != null) {
            Toast.makeText(context, "存储卡不可用", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public static boolean check(Context context) {
        return isStorageReady(context);
    }

    public static boolean checkStorage(Context context) {
        return isStorageReady(context);
    }
}
