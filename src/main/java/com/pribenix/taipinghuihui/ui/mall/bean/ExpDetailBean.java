/*
 * A BaseBean whose data field holds one detail record as a nested DataBean. The record combines
 * goods and order fields (title, image, attribute name, amount, number, order id, pay time, ids)
 * with apply fields (content, time, images), audit fields (amount and content), a state string and
 * thirdUrl. All fields are public and have getters only, so they are set through the fields
 * directly. The same 22 fields also make up each list entry of ExpIngGoodsBean.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import com.pribenix.taipinghuihui.bean.BaseBean;
import java.io.Serializable;

public class ExpDetailBean extends BaseBean implements Serializable {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String amount;
        /**
         * Typed as CharSequence unlike its neighbours, so a caller needing a String must call
         * toString, and comparing it with equals against a String only matches when the stored
         * object is itself a String.
         */
        public java.lang.CharSequence applyContent;
        public String applyTime;
        public String attrName;
        public String auditAmount;
        public String auditContent;
        public String imagePath;
        /**
         * The images are three fixed fields with One, Two and Three suffixes rather than a list,
         * so there is no slot for a fourth image and an unused slot stays null.
         */
        public java.lang.String imageUrlOne;
        public java.lang.String imageUrlThree;
        public java.lang.String imageUrlTwo;
        public String number;
        public String orderId;
        public String payTime;
        public String sid;
        public String skuSid;
        public String spuSid;
        /**
         * state is kept as a raw string; no value check or mapping is done here.
         */
        public String state;
        public String title;
        public String thirdUrl;
        /**
         * A second fixed set of three image URLs, held apart from imageUrlOne to imageUrlThree.
         */
        public java.lang.String applyImageUrlOne;
        public java.lang.String applyImageUrlTwo;
        public java.lang.String applyImageUrlThree;

        /**
         * The getters return the fields unchanged, so a null field comes back as null.
         */
        public String getAmount() {
            return amount;
        }

        public java.lang.CharSequence getApplyContent() {
            return applyContent;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getAttrName() {
            return attrName;
        }

        public String getAuditAmount() {
            return auditAmount;
        }

        public String getAuditContent() {
            return auditContent;
        }

        public String getImagePath() {
            return imagePath;
        }

        public java.lang.String getImageUrlOne() {
            return imageUrlOne;
        }

        public java.lang.String getImageUrlThree() {
            return imageUrlThree;
        }

        public java.lang.String getImageUrlTwo() {
            return imageUrlTwo;
        }

        public String getNumber() {
            return number;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getSid() {
            return sid;
        }

        public String getSkuSid() {
            return skuSid;
        }

        public String getSpuSid() {
            return spuSid;
        }

        public String getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public String getThirdUrl() {
            return thirdUrl;
        }

        public java.lang.String getApplyImageUrlOne() {
            return applyImageUrlOne;
        }

        public java.lang.String getApplyImageUrlTwo() {
            return applyImageUrlTwo;
        }

        public java.lang.String getApplyImageUrlThree() {
            return applyImageUrlThree;
        }

    }
}
