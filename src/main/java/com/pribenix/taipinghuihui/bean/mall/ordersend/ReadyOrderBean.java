/*
 * Holds the order-level request: purchase and group-buy flags, an amount, and a list of SpusBean
 * lines. Only amount and spus go through a Parcel, in that order. Every other field comes back
 * from CREATOR with its declared initial value.
 */
package com.pribenix.taipinghuihui.bean.mall.ordersend;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ReadyOrderBean implements Parcelable {

    public String groupStyle;
    public String purchaseType;
    /**
     * The initializer makes this true, and it is true again after unparceling, because this field
     * is not written.
     */
    public boolean stepVersion = true;
    public String groupBuyingSid;
    public boolean groupBuying;
    public boolean groupHeaderJoin;
    public boolean groupMemberPay;
    public boolean limitBuying;
    public String amount;

    public List<SpusBean> spus;

    public ReadyOrderBean() {
    }

    public String getGroupStyle() {
        return groupStyle;
    }

    public void setGroupStyle(String groupStyle) {
        this.groupStyle = groupStyle;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public boolean isLimitBuying() {
        return limitBuying;
    }

    public void setLimitBuying(boolean limitBuying) {
        this.limitBuying = limitBuying;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<SpusBean> getSpus() {
        return spus;
    }

    public void setSpus(List<SpusBean> spus) {
        this.spus = spus;
    }


    public void setGroupBuying(boolean groupBuying) {
        this.groupBuying = groupBuying;
    }

    public void setGroupHeaderJoin(boolean groupHeaderJoin) {
        this.groupHeaderJoin = groupHeaderJoin;
    }

    public void setGroupMemberPay(boolean groupMemberPay) {
        this.groupMemberPay = groupMemberPay;
    }

    public boolean isGroupBuying() {
        return groupBuying;
    }

    public String getGroupBuyingSid() {
        return groupBuyingSid;
    }

    public void setGroupBuyingSid(String groupBuyingSid) {
        this.groupBuyingSid = groupBuyingSid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        // writeList stores the size and then each element with a type tag through writeValue. The
        // element type must be one that Parcel can write.
        dest.writeList(this.spus);
    }

    /**
     * Reads in writeToParcel order: amount, then the list. groupStyle, purchaseType and
     * groupBuyingSid are left null, and the group and limit flags are left false.
     */
    public ReadyOrderBean(Parcel in) {
        this.amount = in.readString();
        // readList fills the given list rather than creating one, so an empty list is created
        // first. A list written as null has a size of -1, which adds no elements, so spus ends up
        // empty rather than null.
        this.spus = new ArrayList<SpusBean>();
        in.readList(this.spus, SpusBean.class.getClassLoader());
    }


    /**
     * These initializers run before any constructor body, even though they are declared after the
     * constructors. Both constructors therefore produce true for both fields.
     */
    public boolean supportMultiCoupon = true;
    public boolean activitySupportCoupon = true;

    public static final Creator<ReadyOrderBean> CREATOR = new Creator<ReadyOrderBean>() {
        @Override
        public ReadyOrderBean createFromParcel(Parcel source) {
            return new ReadyOrderBean(source);
        }

        @Override
        public ReadyOrderBean[] newArray(int size) {
            return new ReadyOrderBean[size];
        }
    };


}
