/*
 * Holds a response of code, message and a list of customer records. Each record carries several
 * identifiers, contact and profile fields, and two time texts, all as strings, plus two mutable
 * view flags. Every value except the flags is read through getters and set only by writing the
 * public fields.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean;

import java.util.List;

/**
 * Customers brought in by a customer.
 */
public class GuestUserBean {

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
         * Six separate identifiers sit side by side (id, customerId, userSid, openId, unionId,
         * linkId). Nothing here relates one to another, so each keeps the meaning its source gives
         * it.
         */
        public String id;
        public String customerId;
        /**
         * customerType and sex are plain strings, not enums, so this class enforces no range of
         * values.
         */
        public String customerType;
        public String userSid;
        public String openId;
        public String unionId;
        public String linkId;
        public String nickName;
        public String headImgUrl;
        public String mobile;
        public String sex;
        public String address;
        /**
         * viewTime and boughtTime are kept as raw text; no parsing or format check happens here.
         */
        public String viewTime;
        public String boughtTime;
        /**
         * The only state meant to change after loading: both flags default false and have setters
         * below.
         */
        public boolean hideTopView;
        public boolean hideBotView;

        public String getId() {
            return id;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getUserSid() {
            return userSid;
        }

        public String getOpenId() {
            return openId;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getLinkId() {
            return linkId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSex() {
            return sex;
        }

        public String getAddress() {
            return address;
        }

        public String getViewTime() {
            return viewTime;
        }

        public String getBoughtTime() {
            return boughtTime;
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
