package com.pribenix.taipinghuihui.bean.mall_bean.sureorder;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

/**
 * An in-house coupon (内购券) offered for an order: amount, threshold, description and validity;
 * checked is the local selection.
 */
public class QuanSureOrderBean extends MultiItemEntity {

    public QuanSureOrderBean() {
    }

    public QuanSureOrderBean(int itemType) {
        super(itemType);
    }

    public String sid;
    public String discountAmount;
    public String limitCondition;
    public String description;
    public String beginTime;
    public String endTime;
    public boolean checked;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
