/*
 * Groups five String values (amount, attribute code, shop sid, spu number and spu sid) as public
 * fields with plain getters and setters and no checks of its own. Numeric-looking values such as
 * amount stay as text, so the caller that fills it in decides their format.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan.bean;

public class UsableCouponRequestBean {

    public String amount;
    public String attrCode;
    public String shopSid;
    public String spuNum;
    public String spuSid;

    public String getAmount() {
        return amount;
    }

    public String getAttrCode() {
        return attrCode;
    }

    public String getShopSid() {
        return shopSid;
    }

    public String getSpuNum() {
        return spuNum;
    }

    public String getSpuSid() {
        return spuSid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAttrCode(String attrCode) {
        this.attrCode = attrCode;
    }

    public void setShopSid(String shopSid) {
        this.shopSid = shopSid;
    }

    public void setSpuNum(String spuNum) {
        this.spuNum = spuNum;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }
}
