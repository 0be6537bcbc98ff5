package com.pribenix.taipinghuihui.bean.mine_bean.message_center;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

/**
 * A message of the message centre: title, text, link, event (what tapping it opens), extra
 * parameters (JSON in customParam), time and read flag (0 unread, 1 read). Coupon events use item type 1.
 */
public class MessageBean extends MultiItemEntity {

    public MessageBean() {
    }

    public MessageBean(int itemType) {
        super(itemType);
    }

    public String sid;
    public String title;
    public String text;
    public String url;
    public String event;
    public String timeStr;
    public String customParam;
    public int read;

    public String getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getEvent() {
        return event;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getCustomParam() {
        return customParam;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

}
