/*
 * Models the checkout's coupon choices in three lists, two of GoodsCoupon and one of
 * GeneralCoupon, each with a separate count. Goods coupons are also list items through
 * MultiItemEntity and carry both how many the user holds and how many this order uses. Both coupon
 * kinds keep a mutable check flag that records whether the coupon is selected. Values such as
 * amounts and times stay as strings and are never parsed here.
 */
package com.pribenix.taipinghuihui.ui.cash.entity;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The cash coupons usable for an order (checkout): goods coupons, appointed-goods coupons and
 * general cash coupons, with their counts.
 */
public class CouponList implements Serializable {

    public List<GoodsCoupon> goodsCouponDTOList;
    public List<GoodsCoupon> appointCouponDTOList;
    public List<GeneralCoupon> generalCouponDTOList;
    /**
     * The counts are separate fields and are not derived from the lists, so they can be read even
     * when a list is null, and nothing here keeps them equal to the list sizes.
     */
    public int goodsCouponSize;
    public int appointCouponSize;
    public int generalCouponSize;

    public List<GoodsCoupon> getGoodsCouponDTOList() {
        return goodsCouponDTOList;
    }

    public List<GoodsCoupon> getAppointCouponDTOList() {
        return appointCouponDTOList;
    }

    public List<GeneralCoupon> getGeneralCouponDTOList() {
        return generalCouponDTOList;
    }

    public int getGoodsCouponSize() {
        return goodsCouponSize;
    }

    public int getAppointCouponSize() {
        return appointCouponSize;
    }

    public int getGeneralCouponSize() {
        return generalCouponSize;
    }

    /** A goods line an appointed coupon may be used for. */
    public static class SkuInfo implements Serializable {
        public String spuSid;
        public String skuSid;
        /**
         * How many of this goods line the coupon may cover.
         */
        public int number;
    }

    /**
     * A goods coupon (item type 0) or appointed-goods coupon (item type 1): how many the user holds
     * (num) and how many this order uses (actionNum).
     */
    public static class GoodsCoupon extends MultiItemEntity implements Serializable {
        public String code;
        public String batchCode;
        public String name;
        public String beginTime;
        public String endTime;
        public int num;
        /**
         * setActionNum stores any value it is given; keeping it between 0 and num is left to the
         * caller.
         */
        public int actionNum;
        public String imgUrl;
        /**
         * Both amounts stay as text; any sum or comparison has to parse them first.
         */
        public String remainAmount;
        public String amount;
        public String skuSid;
        /**
         * skuSid names a single goods line, while skuInfos can list several lines with their
         * numbers; SureCashCoupn carries this same SkuInfo type for a chosen coupon.
         */
        public List<SkuInfo> skuInfos;
        /**
         * The selection state, changed only through setCheck and serialized along with the rest of
         * the coupon.
         */
        public boolean check;

        /**
         * Each instance starts as item type 0; nothing in this class sets type 1, so an appointed
         * coupon's type has to be set from outside.
         */
        public GoodsCoupon() {
            super(0);
        }

        public String getCode() {
            return code;
        }

        public String getBatchCode() {
            return batchCode;
        }

        public String getName() {
            return name;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getNum() {
            return num;
        }

        public int getActionNum() {
            return actionNum;
        }

        public void setActionNum(int actionNum) {
            this.actionNum = actionNum;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getRemainAmount() {
            return remainAmount;
        }

        public String getAmount() {
            return amount;
        }

        public String getSkuSid() {
            return skuSid;
        }

        public List<SkuInfo> getSkuInfos() {
            return skuInfos;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /** A general cash coupon. */
    public static class GeneralCoupon implements Serializable {
        /**
         * Unlike GoodsCoupon, this kind has no item type and no held or used count, so a general
         * coupon is either selected whole or not at all.
         */
        public String code;
        public String name;
        public String amount;
        public String beginTime;
        public String endTime;
        public boolean check;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
