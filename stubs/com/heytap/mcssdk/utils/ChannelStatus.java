// Stand-in for Heytap push (com.heytap.mcssdk.utils.ChannelStatus): whether the default notification channel of
// the in-tree NotificationChannelHelper (com.heytap.mcssdk.channel) was created in this process.
package com.heytap.mcssdk.utils;

public class ChannelStatus {
    private static final ChannelStatus INSTANCE = new ChannelStatus();

    private volatile boolean defaultChannelCreated;

    public static ChannelStatus getInstance() {
        return INSTANCE;
    }

    public boolean isDefaultChannelCreated() {
        return defaultChannelCreated;
    }

    public void setDefaultChannelCreated(boolean created) {
        defaultChannelCreated = created;
    }
}
