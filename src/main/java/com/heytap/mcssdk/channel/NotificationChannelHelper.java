/*
 * Creates the app's default notification channel on Android 8.0 and later, off the calling thread.
 * The success flag is stored in the ChannelStatus singleton, so later calls skip the work once
 * creation has succeeded.
 */
package com.heytap.mcssdk.channel;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.mcssdk.R;
import com.heytap.mcssdk.utils.ChannelStatus;

import com.heytap.mcssdk.utils.ThreadUtil;

public class NotificationChannelHelper {

    /**
     *  create Phone Notification Channel on Android 8.0 and Above
     * @param context not be null
     */
    public void createDefaultChannel(final Context context) {
        // Notification channels exist only from API 26, so on older versions nothing is scheduled
        // at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        // The channel is created asynchronously, so it may not exist yet when createDefaultChannel
        // returns.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // skip when the default channel has already been created
                if (ChannelStatus.getInstance().isDefaultChannelCreated()) {
                    return;
                }
                String channelTitle = context.getString(R.string.system_default_channel);
                // Falls back to a fixed title when the resource string is empty.
                if (TextUtils.isEmpty(channelTitle)) {
                    channelTitle = "System Default Channel";
                }
                boolean isSuccess = createChannel(context, "Heytap PUSH", channelTitle, NotificationManager.IMPORTANCE_DEFAULT);

                // A failed attempt stores false, so the next call tries again instead of being
                // skipped.
                ChannelStatus.getInstance().setDefaultChannelCreated(isSuccess);
            }
        });

    }

    @TargetApi(Build.VERSION_CODES.O)
    public final boolean createChannel(Context context, String channelId, String channelTitle, int importance) {

        // Returns false instead of throwing when there is no context or notification service.
        if (context == null) {
            return false;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return false;
        }

        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelTitle, importance);
        notificationManager.createNotificationChannel(notificationChannel);

        // Returns true once the request is made; it does not check that the system kept the
        // channel.
        return true;
    }

}
