// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMMessageManager): creates, sends and lists
// one-to-one messages through LocalIMServer and tells the listeners of the user logged in now.
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    protected V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        msg.textElem = new V2TIMTextElem();
        msg.textElem.setText(text);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, String extension) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        msg.customElem = new V2TIMCustomElem();
        msg.customElem.setData(data);
        msg.customElem.setDescription(description);
        msg.customElem.setExtension(extension);
        return msg;
    }

    /** One-to-one only: a group id is refused. Answers the message id, or null when the send fails. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        String sender = V2TIMManager.getInstance().getLoginUser();
        if (sender == null) {
            fail(message, callback, LocalIMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (message == null || message.msgID != null || receiver == null || receiver.isEmpty()
                || (groupID != null && !groupID.isEmpty())) {
            fail(message, callback, LocalIMServer.ERR_INVALID_PARAMETERS, "a new message and a receiver user id are needed");
            return null;
        }
        // priority, onlineUserOnly and offlinePushInfo are not used, so every message is stored
        // and counted the same way; in the Tencent SDK, onlineUserOnly set to true keeps a message
        // out of history and unread counts.
        boolean isNew = LocalIMServer.INSTANCE.store(message, sender, receiver);
        if (callback != null) {
            callback.onProgress(100);
            callback.onSuccess(message);
        }
        if (receiver.equals(sender)) {
            for (V2TIMAdvancedMsgListener l : listeners) {
                l.onRecvNewMessage(message);
            }
        }
        V2TIMConversationManager.INSTANCE.notifyChanged(sender, receiver, isNew);
        return message.msgID;
    }

    private static void fail(V2TIMMessage message, V2TIMSendCallback<V2TIMMessage> callback, int code, String desc) {
        if (message != null && message.msgID == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
        }
        if (callback != null) {
            callback.onError(code, desc);
        }
    }

    /** Newest first; lastMsg, when given, pages back to older messages. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(LocalIMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (userID == null || userID.isEmpty()) {
            callback.onSuccess(Collections.<V2TIMMessage>emptyList());
            return;
        }
        callback.onSuccess(LocalIMServer.INSTANCE.history(owner, userID, count, lastMsg));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            if (callback != null) {
                callback.onError(LocalIMServer.ERR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        long newest = userID == null ? -1 : LocalIMServer.INSTANCE.markRead(owner, userID);
        if (callback != null) {
            callback.onSuccess();
        }
        if (newest >= 0) {
            if (owner.equals(userID)) {
                List<V2TIMMessageReceipt> receipts = Collections.singletonList(new V2TIMMessageReceipt(owner, newest));
                for (V2TIMAdvancedMsgListener l : listeners) {
                    l.onRecvC2CReadReceipt(receipts);
                }
            }
            V2TIMConversationManager.INSTANCE.notifyChanged(owner, userID, false);
        }
    }
}
