package com.pribenix.taipinghuihui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * Bound by MainActivity (MainServiceManager) for the app's session. Goods screens tell it which
 * goods is being viewed (startLoading with the goods sid; an empty sid clears it), so the last
 * viewed goods outlives the screen that opened it.
 */
public class MainService extends Service {

    public final MainServiceBinder binder = new MainServiceBinder();
    public String loadingSid = "";

    public class MainServiceBinder extends Binder {
        public MainService getMainService() {
            return MainService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void startLoading(String sid) {
        loadingSid = sid == null ? "" : sid;
    }
}
