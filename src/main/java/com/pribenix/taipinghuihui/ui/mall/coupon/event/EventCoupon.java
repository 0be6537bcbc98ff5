package com.pribenix.taipinghuihui.ui.mall.coupon.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon event of the mall: posted (empty) when coupons change so carts reload, and the argument
 * of the coupon lists: a list status (0 unused, 1 used, 2 expired, 3 given), or a coupon list with
 * whether it can be used, or the order goods a coupon is looked up for.
 */
public class EventCoupon {

    public int status;
    public ArrayList<CouponBean> datas;
    public boolean isUse;
    public ArrayList<Spu> orderCoupSpus = new ArrayList<>();
    public String couponSid;
    public String couponActorSid;

    public EventCoupon() {
    }

    public EventCoupon(int status) {
        this.status = status;
    }

    public EventCoupon(List<CouponBean> datas, boolean isUse) {
        this.datas = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        this.isUse = isUse;
    }

    public ArrayList<CouponBean> getDatas() {
        return datas;
    }

    public String getCouponSid() {
        return couponSid;
    }

    public String getCouponActorSid() {
        return couponActorSid;
    }

    /** One order line a coupon is looked up for. */
    public static class Spu implements Parcelable {

        public String spuSid;
        public String skuSid;
        public int number;
        public String amount;

        public Spu() {
        }

        protected Spu(Parcel in) {
            spuSid = in.readString();
            skuSid = in.readString();
            number = in.readInt();
            amount = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(spuSid);
            dest.writeString(skuSid);
            dest.writeInt(number);
            dest.writeString(amount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Spu> CREATOR = new Creator<Spu>() {
            @Override
            public Spu createFromParcel(Parcel in) {
                return new Spu(in);
            }

            @Override
            public Spu[] newArray(int size) {
                return new Spu[size];
            }
        };
    }
}
