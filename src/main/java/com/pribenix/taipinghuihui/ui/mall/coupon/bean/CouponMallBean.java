/*
 * Carries the result of claiming a coupon: the two coupon ids, the content text, a result string
 * and a success flag. It passes them between components as a Parcelable. writeToParcel and the
 * Parcel constructor move the five fields in one fixed order, and CREATOR rebuilds instances from
 * that stream.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类描述：优惠券的中心bean
 */
public class CouponMallBean implements Parcelable {

    /**
     * 优惠券放券派发sid
     */
    public String couponSid;

    /**
     * 优惠券sid
     */
    public String coupSid;

    /**
     * 优惠券内容
     */
    public String coupContent;

    /**
     * 结果
     */
    public String result;

    /**
     * true：领取成功 false：领取失败
     */
    public boolean getSuccess;

    public String getCoupContent() {
        return coupContent;
    }

    public String getCoupSid() {
        return coupSid;
    }

    public String getCouponSid() {
        return couponSid;
    }

    public String getResult() {
        return result;
    }

    /**
     * The field is named getSuccess, so the boolean getter becomes isGetSuccess and the setter
     * setGetSuccess. Because it is a primitive, a missing value reads as false, which looks the
     * same as a failed claim.
     */
    public boolean isGetSuccess() {
        return getSuccess;
    }

    public void setCoupContent(String coupContent) {
        this.coupContent = coupContent;
    }

    public void setCoupSid(String coupSid) {
        this.coupSid = coupSid;
    }

    public void setCouponSid(String couponSid) {
        this.couponSid = couponSid;
    }

    public void setGetSuccess(boolean getSuccess) {
        this.getSuccess = getSuccess;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public CouponMallBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // couponSid is written before coupSid, the reverse of the order in which the getters
        // appear. What matters is that the constructor reads them in this same order.
        dest.writeString(this.couponSid);
        dest.writeString(this.coupSid);
        dest.writeString(this.coupContent);
        dest.writeString(this.result);
        dest.writeByte(this.getSuccess ? (byte) 1 : (byte) 0);
    }

    public CouponMallBean(Parcel in) {
        this.couponSid = in.readString();
        this.coupSid = in.readString();
        this.coupContent = in.readString();
        this.result = in.readString();
        this.getSuccess = in.readByte() != 0;
    }

    public static final Creator<CouponMallBean> CREATOR = new Creator<CouponMallBean>() {
        @Override
        public CouponMallBean createFromParcel(Parcel source) {
            return new CouponMallBean(source);
        }

        @Override
        public CouponMallBean[] newArray(int size) {
            return new CouponMallBean[size];
        }
    };
}
