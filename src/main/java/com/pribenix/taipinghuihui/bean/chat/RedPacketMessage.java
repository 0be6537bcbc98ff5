/*
 * Holds one red-packet chat message as plain fields: the amount and text as strings, three flags
 * and identifying keys. String getters give an empty string in place of null, and the boolean
 * flags stay false until they are set.
 */
package com.pribenix.taipinghuihui.bean.chat;

public class RedPacketMessage {
    public String amount;
    public String channelSid;
    /**
     * The field names keep the is prefix while the setters drop it, so setInvalid, setReceived and
     * setSelf write isInvalid, isReceived and isSelf.
     */
    public boolean isInvalid;
    public String messageKey;
    public String msg;
    public boolean isReceived;
    public boolean isSelf;
    public String type;

    /**
     * The amount stays text; nothing here parses or checks it.
     */
    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public String getChannelSid() {
        return channelSid == null ? "" : channelSid;
    }

    public String getMessageKey() {
        return messageKey == null ? "" : messageKey;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public boolean isReceived() {
        return isReceived;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannelSid(String channelSid) {
        this.channelSid = channelSid;
    }

    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    public void setMessageKey(String messageKey) {
        this.messageKey = messageKey;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setType(String type) {
        this.type = type;
    }
}
