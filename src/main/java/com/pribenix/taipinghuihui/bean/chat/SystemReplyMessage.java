/*
 * Holds a system reply: message text, a second text changeMsg, a message key, a type and a
 * needToChange flag. String getters give an empty string in place of null, and the flag defaults
 * to false.
 */
package com.pribenix.taipinghuihui.bean.chat;

public class SystemReplyMessage {
    public String changeMsg;
    public String msg;
    public String msgKey;
    /**
     * Unlike the is-prefixed flags in the other message classes, this field has no prefix, so its
     * setter assigns through this.needToChange.
     */
    public boolean needToChange;
    public String type;

    public String getChangeMsg() {
        return changeMsg == null ? "" : changeMsg;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getMsgKey() {
        return msgKey == null ? "" : msgKey;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public boolean isNeedToChange() {
        return needToChange;
    }

    public void setChangeMsg(String changeMsg) {
        this.changeMsg = changeMsg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public void setNeedToChange(boolean needToChange) {
        this.needToChange = needToChange;
    }

    public void setType(String type) {
        this.type = type;
    }
}
