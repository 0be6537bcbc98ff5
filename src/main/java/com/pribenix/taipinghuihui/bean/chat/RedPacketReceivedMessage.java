/*
 * Holds a channel id, message key and type for a received red packet; each getter returns an empty
 * string instead of null, and the setters store values unchanged.
 */
package com.pribenix.taipinghuihui.bean.chat;

public class RedPacketReceivedMessage {
    public String channelSid;
    public String msgKey;
    public String type;

    public String getChannelSid() {
        return channelSid == null ? "" : channelSid;
    }

    public String getMsgKey() {
        return msgKey == null ? "" : msgKey;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setChannelSid(String channelSid) {
        this.channelSid = channelSid;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public void setType(String type) {
        this.type = type;
    }
}
