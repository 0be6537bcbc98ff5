/*
 * Describes one cart group that has a shop and merchant: its skus list, purchase type, price-step
 * and coupon flags, and a group selection flag. Each Goods entry carries ids, quantity, prices,
 * stock and limit data, limited-sale fields, optional price steps and a checked flag. Everything
 * is public and Serializable, and only a few fields have getters.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartBean implements Serializable {
    public List<ShoppingCartBean.Goods> skus;
    public String purchaseType;
    public boolean purchasePriceStep;
    public String shopName;
    public String merchantName;
    public boolean isGroupSelected;
    public String shopSid;
    public String merchantSid;
    public boolean coupon;

    public boolean isCoupon() {
        return coupon;
    }

    public boolean isPurchasePriceStep() {
        return purchasePriceStep;
    }

    public static class Goods implements Serializable {
        public boolean checked;
        public String sid;
        public String spuSid;
        /**
         * number is an int that defaults to 0 when unset. Nothing here clamps it to minimum,
         * limitMax or inventory.
         */
        public int number;
        public String type;
        public String skuSid;
        public String groupSid;
        public String attrCode;
        public String name;
        public String sellingPrice;
        public String regularPrice;
        public String employeePrice;
        public String costPrice;
        public int version;
        public String imagePath;
        public String title;
        public String state;
        public boolean limitBuying;
        public int limitInventoryCount;
        public java.lang.String limitMaxTip;
        /**
         * Unlike the String fields around it, limitState is a CharSequence, so it can hold styled
         * text. Call toString() before comparing it with equals.
         */
        public java.lang.CharSequence limitState;
        public String limitStartTime;
        public java.lang.String limitSellingPrice;
        public java.lang.String limitEndTime;
        public boolean overseas;
        public int limitMax;
        public int minimum;
        public int inventory;
        /**
         * Each SkuPurchaseVO gives a quantity range from minQuantity to maxQuantity with a price
         * string. The list stays null until it is set.
         */
        public java.util.List<com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBean.SkuPurchaseVO> skuPurchasePriceSteps;
        public com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBeanShoppingCart promotion;
        public java.lang.String activityTagImage;
        public String agentOrganCode;
        public String agentOrganName;
        public String limitActivityId;

        public String getSellingPrice() {
            return sellingPrice;
        }

        public String getRegularPrice() {
            return regularPrice;
        }

        public java.util.List<com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBean.SkuPurchaseVO> getSkuPurchasePriceSteps() {
            return skuPurchasePriceSteps;
        }

        public java.lang.String getActivityTagImage() {
            return activityTagImage;
        }

    }

    public static class SkuPurchaseVO implements Serializable {
        public int maxQuantity;
        public int minQuantity;
        public String price;

        public int getMaxQuantity() {
            return maxQuantity;
        }

        public int getMinQuantity() {
            return minQuantity;
        }

        public String getPrice() {
            return price;
        }

    }
}
