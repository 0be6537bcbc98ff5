package com.pribenix.taipinghuihui.bean;

import java.io.Serializable;

/**
 * An in-app message offered once at start (mm/cs/v1/message/mobile/message/appInnerMsg), shown by
 * ShopPushDialog: type 1/2 opens the servant page, 3 the coupons, 4 the fans; _id is reported back
 * when it is opened or closed.
 */
public class PushDataBean implements Serializable {
    public String _id;
    public int type;
    public String title;
    public String text;

    public String get_id() {
        return _id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
