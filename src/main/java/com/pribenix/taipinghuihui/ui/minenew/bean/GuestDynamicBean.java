/*
 * Wraps a code, a message and a list of a customer's recent actions. Each action has an integer
 * kind, a display title, a time as text, share and buy counts held as strings, and two view flags.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean;

import java.util.List;

/**
 * What a customer did recently (views, shares, purchases).
 */
public class GuestDynamicBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * No constant in this class names the values of type, so callers compare the raw integer.
         */
        public int type;
        public String showTitle;
        public String createdTime;
        /**
         * The counts are strings, so any arithmetic needs parsing first, and parsing throws on
         * non-numeric text.
         */
        public String shareCount;
        public String buyCount;
        /**
         * Both flags start false; the setters below let each item switch them on its own.
         */
        public boolean hideTopView;
        public boolean hideBotView;

        public int getType() {
            return type;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getShareCount() {
            return shareCount;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public boolean isHideTopView() {
            return hideTopView;
        }

        public void setHideTopView(boolean hideTopView) {
            this.hideTopView = hideTopView;
        }

        public boolean isHideBotView() {
            return hideBotView;
        }

        public void setHideBotView(boolean hideBotView) {
            this.hideBotView = hideBotView;
        }

    }

}
