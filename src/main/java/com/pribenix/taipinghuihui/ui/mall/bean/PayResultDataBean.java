/*
 * Holds two flags, viewInvitation and viewPhoneReserve, each read through an is-getter. As
 * primitive booleans they read false until they are set, never null.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

/**
 * 支付成功后返回的实体类
 */
public class PayResultDataBean {

    public boolean viewInvitation;
    public boolean viewPhoneReserve;//支付成功后调预留手机号

    public boolean isViewInvitation() {
        return viewInvitation;
    }

    public void setViewInvitation(boolean viewInvitation) {
        this.viewInvitation = viewInvitation;
    }

    public boolean isViewPhoneReserve() {
        return viewPhoneReserve;
    }

    public void setViewPhoneReserve(boolean viewPhoneReserve) {
        this.viewPhoneReserve = viewPhoneReserve;
    }
}
