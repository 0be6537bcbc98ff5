/*
 * Wraps one goods record under data: titles, three prices as strings, state, shop sid, a
 * promotion, static data and an image list. promotion and staticData have no getters, so callers
 * read them through the public fields.
 */
package com.pribenix.taipinghuihui.bean.mall.goodsdetails;

import java.io.Serializable;

public class AuthorGoodsDetailsBean implements Serializable {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String title;
        public String subTitle;
        /**
         * All three prices stay as strings, so callers must parse them before doing any arithmetic
         * or comparison.
         */
        public String sellingPrice;
        public String employeePrice;
        public String regularPrice;
        public String state;
        public String shopSid;
        public com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBean promotion;
        public com.pribenix.taipinghuihui.bean.mall.goodsdetails.GoodsDetailStaticBean staticData;
        public java.util.List<SpuImagesvoBean> spuImagesvo;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public String getEmployeePrice() {
            return employeePrice;
        }

        public String getRegularPrice() {
            return regularPrice;
        }

        public String getState() {
            return state;
        }

        public String getShopSid() {
            return shopSid;
        }

        /**
         * Returns the list object itself, or null when it was never set, so check for null before
         * iterating.
         */
        public java.util.List<SpuImagesvoBean> getSpuImagesvo() {
            return spuImagesvo;
        }

        public static class SpuImagesvoBean implements Serializable {
            public String path;

            public String getPath() {
                return path;
            }

        }
    }
}
