// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMMessage): a one-to-one message kept by the
// in-process IM server (LocalIMServer). isSelf, getUserID and isRead are answered for the user logged in now.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.Message;

public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    String msgID;
    String sender;
    String receiver;
    long timestamp;
    int status = V2TIM_MSG_STATUS_SENDING;
    boolean readByReceiver;
    Message message;

    V2TIMMessage() {
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** The other party of the one-to-one chat, seen from the user logged in now. */
    public String getUserID() {
        return isSelf() ? receiver : sender;
    }

    /** Seconds since the epoch; 0 before the message is sent. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelf() {
        String login = V2TIMManager.getInstance().getLoginUser();
        return sender == null || (login != null && login.equals(sender));
    }

    /** Own messages count as read; received ones once the receiver opened the chat. */
    public boolean isRead() {
        return isSelf() || readByReceiver;
    }

    public boolean isPeerRead() {
        return readByReceiver;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /** The server's record of the message (sequence, random, time); null until it is sent. */
    public Message getMessage() {
        return message;
    }
}
