/*
 * Holds the four text values of a coupon activation result and carries them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move the fields in one
 * fixed order, and CREATOR is the static entry point the platform uses to rebuild an instance from
 * that stream.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券激活bean
 */
public class CouponActivationBean implements Parcelable {

    /**
     * 描述内容
     */
    public String activeContent;

    /**
     * 提示文案
     */
    public String remark;

    /**
     * 提示类型
     */
    public String remarkType;

    public String targetPage;

    public String getActiveContent() {
        return activeContent;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarkType() {
        return remarkType;
    }

    public String getTargetPage() {
        return targetPage;
    }

    public void setActiveContent(String activeContent) {
        this.activeContent = activeContent;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkType(String remarkType) {
        this.remarkType = remarkType;
    }

    public void setTargetPage(String targetPage) {
        this.targetPage = targetPage;
    }

    public CouponActivationBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings are written in the same order the Parcel constructor reads them;
        // reordering only one side would put each value into the wrong field. A null string is
        // written as null and read back as null.
        dest.writeString(this.activeContent);
        dest.writeString(this.remark);
        dest.writeString(this.remarkType);
        dest.writeString(this.targetPage);
    }

    public CouponActivationBean(Parcel in) {
        this.activeContent = in.readString();
        this.remark = in.readString();
        this.remarkType = in.readString();
        this.targetPage = in.readString();
    }

    public static final Creator<CouponActivationBean> CREATOR = new Creator<CouponActivationBean>() {
        @Override
        public CouponActivationBean createFromParcel(Parcel source) {
            return new CouponActivationBean(source);
        }

        @Override
        public CouponActivationBean[] newArray(int size) {
            return new CouponActivationBean[size];
        }
    };
}
