/*
 * Reduces a status, a mode and an optional string to a code, checked in a fixed order. A non-empty
 * string gives 3, then a non-zero status gives 2, then mode 0 gives 0, and anything else gives 1.
 * resolveStatus runs the same checks without the string test.
 */
package app.util;

import android.text.TextUtils;

public class ResultCodeResolver {
    public static int resolveStatusWithName(int status, int mode, String canQueryEnterpriseNo) {
        if (!TextUtils.isEmpty(canQueryEnterpriseNo))
            return 3;
        if (status != 0)
            return 2;
        switch (mode) {
            case 0:
                return 0;
        }
        return 1;
    }

    public static int resolveStatus(int status, int mode) {
        if (status != 0)
            return 2;
        switch (mode) {
            case 0:
                return 0;
        }
        return 1;
    }
}
