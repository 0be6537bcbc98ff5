/*
 * Holds fifteen optional string fields of a message, each null until set and returned unchanged by
 * its getter. They fall into groups: ids (id, orderId, couponCode, inspireUserSid, applySid),
 * transport data (transportId, company, phone), links (url, jumpUrl, activityUrl), images (imgUrl,
 * imgPopupUrl) and a text popup. Nothing here checks which fields are filled.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.message_center;

/**
 * Extra fields of a message that say where tapping it leads.
 */
public class CustomParam {

    public String id;
    public String orderId;
    public String couponCode;
    public String inspireUserSid;
    public String applySid;
    public String transportId;
    public String company;
    public String phone;
    public String url;
    public String jumpUrl;
    public String activityUrl;
    /**
     * imgPopupUrl and the textPopup pair are separate fields, so a message can carry either, both
     * or neither. Callers decide which popup to show.
     */
    public String imgUrl;
    public String imgPopupUrl;
    public String textPopupTitle;
    public String textPopupText;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getInspireUserSid() {
        return inspireUserSid;
    }

    public String getApplySid() {
        return applySid;
    }

    public String getTransportId() {
        return transportId;
    }

    public String getCompany() {
        return company;
    }

    public String getPhone() {
        return phone;
    }

    public String getUrl() {
        return url;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgPopupUrl() {
        return imgPopupUrl;
    }

    public String getTextPopupTitle() {
        return textPopupTitle;
    }

    public String getTextPopupText() {
        return textPopupText;
    }

}
