// Stand-in for the Meiqia customer-service SDK (com.meiqia.core.MQMessageManager): looks up kept messages by id.
package com.meiqia.core;

import android.content.Context;

import com.meiqia.core.bean.MQAgent;
import com.meiqia.core.bean.MQMessage;

public class MQMessageManager {
    private static final MQMessageManager INSTANCE = new MQMessageManager();

    public static MQMessageManager getInstance(Context context) {
        return INSTANCE;
    }

    /** null when no kept message has that id. */
    public MQMessage getMQMessage(String msgId) {
        return MQManager.getInstance(null).find(msgId);
    }

    /** No agent can be reached from here, so there is none: null. */
    public MQAgent getCurrentAgent() {
        return null;
    }
}
