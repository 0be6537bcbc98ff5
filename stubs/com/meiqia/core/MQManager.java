// Stand-in for the Meiqia customer-service SDK (com.meiqia.core.MQManager), whose service cannot be reached from
// here: each customer's chat (by customized id) is kept in this process. What the customer sends is kept;
// no agent answers, so there are never unread agent messages.
package com.meiqia.core;

import android.content.Context;

import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.core.callback.OnMessageSendCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MQManager {
    private static final MQManager INSTANCE = new MQManager();

    private final Map<String, List<MQMessage>> chats = new HashMap<>();
    private long nextId = 1;
    private String currentClient;

    public static MQManager getInstance(Context context) {
        return INSTANCE;
    }

    /** The chat is kept in this process; there is no service connection to open or close. */
    public void openMeiqiaService() {
    }

    public void closeMeiqiaService() {
    }

    /** The customer whose chat is open; messages sent now go to that chat. */
    public synchronized void setCurrentClient(String customizedId) {
        currentClient = customizedId == null ? "" : customizedId;
    }

    private List<MQMessage> chat(String customizedId) {
        String key = customizedId == null ? "" : customizedId;
        List<MQMessage> list = chats.get(key);
        if (list == null) {
            list = new ArrayList<>();
            chats.put(key, list);
        }
        return list;
    }

    /** Agent messages of the customer's chat not read yet. */
    public void getUnreadMessages(String customizedId, OnGetMessageListCallback callback) {
        List<MQMessage> unread = new ArrayList<>();
        synchronized (this) {
            for (MQMessage m : chat(customizedId)) {
                if (MQMessage.TYPE_FROM_AGENT.equals(m.getFrom_type()) && !m.isRead()) {
                    unread.add(m);
                }
            }
        }
        callback.onSuccess(unread);
    }

    /** The messages of the current customer's chat, oldest first. */
    public void getMQMessageFromDatabase(OnGetMessageListCallback callback) {
        List<MQMessage> list;
        synchronized (this) {
            list = new ArrayList<>(chat(currentClient));
        }
        callback.onSuccess(list);
    }

    public void sendMQTextMessage(String text, OnMessageSendCallback callback) {
        keep(text, MQMessage.TYPE_CONTENT_TEXT, callback);
    }

    public void sendMQPhotoMessage(File photo, OnMessageSendCallback callback) {
        keep(photo.getAbsolutePath(), MQMessage.TYPE_CONTENT_PHOTO, callback);
    }

    private void keep(String content, String contentType, OnMessageSendCallback callback) {
        MQMessage message;
        synchronized (this) {
            if (currentClient == null) {
                message = null;
            } else {
                message = new MQMessage(nextId++, content, contentType, MQMessage.TYPE_FROM_CLIENT,
                        System.currentTimeMillis(), MQMessage.STATE_ARRIVE);
                chat(currentClient).add(message);
            }
        }
        if (callback == null) {
            return;
        }
        if (message == null) {
            callback.onFailure(null, -1, "no customer chat is open");
        } else {
            callback.onSuccess(message, 0);
        }
    }

    synchronized MQMessage find(String msgId) {
        for (List<MQMessage> list : chats.values()) {
            for (MQMessage m : list) {
                if (String.valueOf(m.getId()).equals(msgId)) {
                    return m;
                }
            }
        }
        return null;
    }
}
