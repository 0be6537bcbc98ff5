// Stand-in for the Meiqia customer-service SDK (com.meiqia.meiqiasdk.util.MQConfig): start-up and UI settings of
// the customer-service chat, which is kept in this process.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.callback.MQActivityLifecycleCallback;
import com.meiqia.meiqiasdk.callback.MQSimpleActivityLifecyleCallback;
import com.meiqia.meiqiasdk.callback.OnLinkClickCallback;

import java.util.UUID;

public class MQConfig {
    public static boolean isShowClientAvatar;
    public static boolean isEvaluateSwitchOpen;

    private static String clientId;
    private static OnLinkClickCallback onLinkClickCallback;
    private static MQActivityLifecycleCallback activityLifecycleCallback = new MQSimpleActivityLifecyleCallback();

    /** Sets up the in-process client; the callback gets its id on the main thread. */
    public static void init(Context context, String appKey, final OnInitCallback callback) {
        synchronized (MQConfig.class) {
            if (clientId == null) {
                // context and appKey are ignored here: the id is a random UUID made once per
                // process, and the callback never fails, whereas the Meiqia SDK registers the app
                // key with its server.
                clientId = UUID.randomUUID().toString();
            }
        }
        if (callback != null) {
            final String id = clientId;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(id);
                }
            });
        }
    }

    public static void setOnLinkClickCallback(OnLinkClickCallback callback) {
        onLinkClickCallback = callback;
    }

    public static OnLinkClickCallback getOnLinkClickCallback() {
        return onLinkClickCallback;
    }

    public static void setActivityLifecycleCallback(MQActivityLifecycleCallback callback) {
        activityLifecycleCallback = callback == null ? new MQSimpleActivityLifecyleCallback() : callback;
    }

    public static MQActivityLifecycleCallback getActivityLifecycleCallback() {
        return activityLifecycleCallback;
    }
}
