/*
 * Describes a coupon gift card, holding a selection flag, an image, festival fields, a title and
 * lines of content, and carries it between components as a Parcelable. writeToParcel and the
 * Parcel constructor move the six fields in the same fixed order, and CREATOR rebuilds instances
 * from that stream.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * 优惠券卡片封装bean
 */
public class CouponCardBean implements Parcelable {

    /**
     * 是否选中
     */
    public boolean isSelect;

    /**
     * 图片地址
     */
    public String imageUrl;

    /**
     * 优惠券的赠送节日
     */
    public String festival;

    public String festivalValue;

    /**
     * 赠送标题
     */
    public String giveTitle;

    /**
     * 赠送内容
     */
    public List<String> giveContent;

    public String getFestival() {
        return festival;
    }

    public String getFestivalValue() {
        return festivalValue;
    }

    public List<String> getGiveContent() {
        return giveContent;
    }

    /**
     * Fills in a fixed default greeting when the title is null or empty, and stores it in the
     * field so the change persists. After one call, a later writeToParcel sends the default
     * instead of null. If this getter is never called, the parcel carries the original null or
     * empty value.
     */
    public String getGiveTitle() {
        if (TextUtils.isEmpty(giveTitle)) {
            this.giveTitle = "朋友，我熬夜抢到的红包送给你啦！";
        }
        return giveTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public void setFestivalValue(String festivalValue) {
        this.festivalValue = festivalValue;
    }

    public void setGiveContent(List<String> giveContent) {
        this.giveContent = giveContent;
    }

    public void setGiveTitle(String giveTitle) {
        this.giveTitle = giveTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public CouponCardBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageUrl);
        dest.writeString(this.festival);
        dest.writeString(this.festivalValue);
        dest.writeString(this.giveTitle);
        // writeStringList and createStringArrayList work as a pair: a null list comes back as
        // null, and a non-null list comes back as a new ArrayList rather than the original List
        // implementation.
        dest.writeStringList(this.giveContent);
    }

    public CouponCardBean(Parcel in) {
        this.isSelect = in.readByte() != 0;
        this.imageUrl = in.readString();
        this.festival = in.readString();
        this.festivalValue = in.readString();
        this.giveTitle = in.readString();
        this.giveContent = in.createStringArrayList();
    }

    public static final Creator<CouponCardBean> CREATOR = new Creator<CouponCardBean>() {
        @Override
        public CouponCardBean createFromParcel(Parcel source) {
            return new CouponCardBean(source);
        }

        @Override
        public CouponCardBean[] newArray(int size) {
            return new CouponCardBean[size];
        }
    };
}
