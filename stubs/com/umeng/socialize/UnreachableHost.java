// Part of the Umeng share stand-in (com.umeng.socialize): the share and login host cannot be reached from here,
// so every share or login ends in onError, delivered on the main thread after the call returned.
package com.umeng.socialize;

import android.os.Handler;
import android.os.Looper;

final class UnreachableHost {
    static final String MESSAGE = "the share platform cannot be reached";

    private UnreachableHost() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
