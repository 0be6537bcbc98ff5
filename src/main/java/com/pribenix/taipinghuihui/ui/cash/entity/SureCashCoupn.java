package com.pribenix.taipinghuihui.ui.cash.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A cash (or appointed-goods) coupon chosen for an order: its code, amount and, for an appointed coupon, the goods it is for.
 */
public class SureCashCoupn implements Serializable {

    public String code;
    public String amount;
    public List<CouponList.SkuInfo> appointSpuVOList;

    public String getCode() {
        return code;
    }

    public String getAmount() {
        return amount;
    }

    public List<CouponList.SkuInfo> getAppointSpuVOList() {
        return appointSpuVOList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppointSpuVOList(List<CouponList.SkuInfo> appointSpuVOList) {
        this.appointSpuVOList = appointSpuVOList;
    }

    public SureCashCoupn() {
    }
}
