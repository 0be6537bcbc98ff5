// Stand-in for Heytap (OPPO) push (com.heytap.msp.push.HeytapPushManager): the vendor push service is not on this
// device, so init registers nothing.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static void init(Context context, boolean needLog) {
    }
}
