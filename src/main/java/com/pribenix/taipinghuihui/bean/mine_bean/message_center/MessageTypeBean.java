/*
 * Holds one message type's key, display name, text and unread count as public fields, each read
 * back through a plain getter.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.message_center;

/**
 * A message type and its unread count.
 */
public class MessageTypeBean {

    public String type;
    public String typeName;
    public String text;
    /**
     * A primitive int, so it reads 0 whenever it was never set.
     */
    public int unRead;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getText() {
        return text;
    }

    public int getUnRead() {
        return unRead;
    }

}
