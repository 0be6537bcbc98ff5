/*
 * Holds a response of a numeric code, a message and a list of people, each with a nickname and an
 * avatar address plus two view flags. Only the flags have setters; every other value is set by
 * writing its public field directly.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean;

import java.util.List;

/**
 * People connected to a customer (who shared to them or whom they shared to).
 */
public class GuestConnectBean {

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

        public String headImgUrl;
        public String nickName;
        /**
         * Both flags start false, as Java booleans do, and are the only values here that can
         * change through setters after the list is built.
         */
        public boolean hideTopView;
        public boolean hideBotView;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickName() {
            return nickName;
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
