/*
 * Holds a push message in the shape the push channel delivers it, with every value the app acts on
 * nested in ExtraBean. Both classes are Serializable and expose public fields with plain getters,
 * so a parsed message can be handed on as one object.
 */
package com.pribenix.taipinghuihui.bean;

import java.io.Serializable;

/**
 * A push message as the push channel delivers it (JSON): what MainActivity routes on is in extra
 * (type, ids, URLs and pop-up texts).
 */
public class UmengMessageBean implements Serializable {

    /**
     * Stays null unless the parsed message sets it, and getExtra returns that null as is, so
     * callers check it before reading any routing field.
     */
    public ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    /**
     * Must be Serializable itself: serializing the outer bean writes this object too, and a
     * non-serializable extra would make that throw NotSerializableException.
     */
    public static class ExtraBean implements Serializable {
        public String id;
        /**
         * type is text, not a number, so routing on it compares strings, and a message without it
         * leaves null here.
         */
        public String type;
        public String url;
        public String title;
        public String orderId;
        public String imgPopupUrl;
        public String imgUrl;
        public String textPopupTitle;
        public String textPopupText;
        public String inspireUserSid;
        public String couponCode;
        public String jumpUrl;
        public String company;
        public String transportId;
        public String mobile;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getImgPopupUrl() {
            return imgPopupUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTextPopupTitle() {
            return textPopupTitle;
        }

        public String getTextPopupText() {
            return textPopupText;
        }

        public String getInspireUserSid() {
            return inspireUserSid;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getCompany() {
            return company;
        }

        public String getTransportId() {
            return transportId;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
