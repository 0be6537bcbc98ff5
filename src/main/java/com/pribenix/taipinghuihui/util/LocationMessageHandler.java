/*
 * Receives messages on the handler's looper and, for message code 0, reads the message object as a
 * Drawable; it keeps the LocationUtils instance it was built with.
 */
package com.pribenix.taipinghuihui.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

public class LocationMessageHandler extends Handler {
    public final LocationUtils locationUtils;

    public LocationMessageHandler(LocationUtils locationUtils) {
        this.locationUtils = locationUtils;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                Drawable drawable = (Drawable) msg.obj;
                break;
        }
    }

}
