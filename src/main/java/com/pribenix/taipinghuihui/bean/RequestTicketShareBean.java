/*
 * Carries a coupon code and the text to share with it, through plain accessors that return fields
 * unchanged.
 */
package com.pribenix.taipinghuihui.bean;

public class RequestTicketShareBean {
    public String couponCode;//账券号
    public String shareContent;//分享内容

    public String getShareContent() {
        return shareContent;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
