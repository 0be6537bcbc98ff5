/*
 * Serializable holder for what a redemption code resolved to: the plan and holder ids, the
 * holder's name and phone, the code, its confirm time, and goods given both as one goodInfo and as
 * a goods list. Fields are public and read through plain getters, with no setters.
 */
package com.pribenix.taipinghuihui.ui.excitation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What a redemption code (领用码) stands for: the plan, the holder and the goods to hand out.
 */
public class InspireScanRootBean implements Serializable {

    public String inspireSid;
    public String inspireUserSid;
    public String name;
    public String contactPhone;
    public String ticketCode;
    public String confirmTime;
    /**
     * goodInfo and goods are separate fields, and nothing here links them, so either may be null
     * on its own.
     */
    public GoodInfoBean goodInfo;
    public List<GoodInfoBean> goods;

    public String getInspireSid() {
        return inspireSid;
    }

    public String getInspireUserSid() {
        return inspireUserSid;
    }

    public String getName() {
        return name;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public GoodInfoBean getGoodInfo() {
        return goodInfo;
    }

    public List<GoodInfoBean> getGoods() {
        return goods;
    }
}
