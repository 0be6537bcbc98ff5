/*
 * A BaseBean whose data is a list of entries, each with the same 22 fields as
 * ExpDetailBean.DataBean, covering goods, order, apply, audit and state data. Unlike that class,
 * each entry has a setter for every field, so it can be filled either through the public fields or
 * through the setters. skuSid and spuSid have setters but no getters, so they are read through the
 * fields. All values are strings except applyContent, which is a CharSequence.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import com.pribenix.taipinghuihui.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

public class ExpIngGoodsBean extends BaseBean implements Serializable {
    /**
     * getData returns this same list, not a copy, so changes made through it show up in this bean.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One list entry. Its setters only assign, with no check, trim or conversion, so null or empty
     * values pass through unchanged.
     */
    public static class DataBean implements Serializable {
        public String orderId;
        public String payTime;
        public String imagePath;
        public String title;
        public String amount;
        public String number;
        public String applyTime;
        public String attrName;
        public String state;
        public String auditAmount;
        public String auditContent;
        public String thirdUrl;
        /**
         * A CharSequence rather than a String, so it may hold styled or mutable text; code needing
         * a String must call toString.
         */
        public java.lang.CharSequence applyContent;
        /**
         * Three fixed image slots named One, Two and Three; an entry with fewer images leaves the
         * later slots null.
         */
        public java.lang.String imageUrlOne;
        public java.lang.String imageUrlTwo;
        public java.lang.String imageUrlThree;
        /**
         * A second fixed trio of image URLs, kept apart from the first and read and written on its
         * own.
         */
        public java.lang.String applyImageUrlOne;
        public java.lang.String applyImageUrlTwo;
        public java.lang.String applyImageUrlThree;
        /**
         * sid, skuSid and spuSid are separate identifiers; nothing here links or checks them
         * against one another.
         */
        public String sid;
        public java.lang.String skuSid;
        public java.lang.String spuSid;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getAuditAmount() {
            return auditAmount;
        }

        public void setAuditAmount(String auditAmount) {
            this.auditAmount = auditAmount;
        }

        public String getAuditContent() {
            return auditContent;
        }

        public void setAuditContent(String auditContent) {
            this.auditContent = auditContent;
        }

        public String getThirdUrl() {
            return thirdUrl;
        }

        public void setThirdUrl(String thirdUrl) {
            this.thirdUrl = thirdUrl;
        }

        public java.lang.CharSequence getApplyContent() {
            return applyContent;
        }

        /**
         * Only the reference is stored, so if a mutable CharSequence such as a StringBuilder is
         * passed, later changes to it show through this entry.
         */
        public void setApplyContent(java.lang.CharSequence applyContent) {
            this.applyContent = applyContent;
        }

        public java.lang.String getImageUrlOne() {
            return imageUrlOne;
        }

        public void setImageUrlOne(java.lang.String imageUrlOne) {
            this.imageUrlOne = imageUrlOne;
        }

        public java.lang.String getImageUrlTwo() {
            return imageUrlTwo;
        }

        public void setImageUrlTwo(java.lang.String imageUrlTwo) {
            this.imageUrlTwo = imageUrlTwo;
        }

        public java.lang.String getImageUrlThree() {
            return imageUrlThree;
        }

        public void setImageUrlThree(java.lang.String imageUrlThree) {
            this.imageUrlThree = imageUrlThree;
        }

        public java.lang.String getApplyImageUrlOne() {
            return applyImageUrlOne;
        }

        public void setApplyImageUrlOne(java.lang.String applyImageUrlOne) {
            this.applyImageUrlOne = applyImageUrlOne;
        }

        public java.lang.String getApplyImageUrlTwo() {
            return applyImageUrlTwo;
        }

        public void setApplyImageUrlTwo(java.lang.String applyImageUrlTwo) {
            this.applyImageUrlTwo = applyImageUrlTwo;
        }

        public java.lang.String getApplyImageUrlThree() {
            return applyImageUrlThree;
        }

        public void setApplyImageUrlThree(java.lang.String applyImageUrlThree) {
            this.applyImageUrlThree = applyImageUrlThree;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        /**
         * No matching getter exists for skuSid or spuSid, so callers read these two through the
         * public fields.
         */
        public void setSkuSid(java.lang.String skuSid) {
            this.skuSid = skuSid;
        }

        public void setSpuSid(java.lang.String spuSid) {
            this.spuSid = spuSid;
        }

    }
}
