/*
 * Carries one coupon row's data as strings (name, description, amount, condition, begin and end
 * times) plus a gained flag and an int state, the only two values with setters. Like the other
 * list entities it extends MultiItemEntity and can be built with an item type.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

/**
 * A coupon offered or held: validity, amount, condition and whether the user already took it.
 */
public class CouponEntity extends MultiItemEntity {

    public CouponEntity() {
    }

    public CouponEntity(int itemType) {
        super(itemType);
    }

    public String sid;
    public String name;
    public String description;
    public String discountAmount;
    public String limitCondition;
    public String beginTime;
    public String endTime;
    /**
     * gained starts false and state starts 0 until they are set. Amounts and times stay as the
     * strings they were given; nothing here parses them.
     */
    public boolean gained;
    public int state;

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getLimitCondition() {
        return limitCondition;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isGained() {
        return gained;
    }

    public void setGained(boolean gained) {
        this.gained = gained;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
