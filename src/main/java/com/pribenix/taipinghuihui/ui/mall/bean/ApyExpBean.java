/*
 * Carries one return request: free-text content, an order id, three image URL slots, sku and spu
 * ids and a thirdUrl. Every field is a public String whose getter returns it raw and whose setter
 * assigns it with no check. Image slots that are never set therefore stay null, and a caller
 * filling only the first image must treat the other two as absent.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

public class ApyExpBean {
    public String applyContent;
    public String orderId;
    /**
     * 申请退货图片1
     */
    public String applyImageUrlOne;
    /**
     * 申请退货图片2
     */
    public String applyImageUrlTwo;
    /**
     * 申请退货图片3
     */
    public String applyImageUrlThree;
    /**
     * skuSid and spuSid are stored separately, and nothing here checks that they match each other
     * or the orderId.
     */
    public String skuSid;
    public String spuSid;
    /**
     * 物流地址
     */
    public String thirdUrl;

    public String getApplyContent() {
        return applyContent;
    }

    /**
     * The image getters do not map null to an empty string, unlike the getters in AreaCodeBean, so
     * code that builds a request from them must handle null.
     */
    public String getApplyImageUrlOne() {
        return applyImageUrlOne;
    }

    public String getApplyImageUrlThree() {
        return applyImageUrlThree;
    }

    public String getApplyImageUrlTwo() {
        return applyImageUrlTwo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSkuSid() {
        return skuSid;
    }

    public String getSpuSid() {
        return spuSid;
    }

    public String getThirdUrl() {
        return thirdUrl;
    }

    public void setApplyContent(String applyContent) {
        this.applyContent = applyContent;
    }

    public void setApplyImageUrlOne(String applyImageUrlOne) {
        this.applyImageUrlOne = applyImageUrlOne;
    }

    public void setApplyImageUrlThree(String applyImageUrlThree) {
        this.applyImageUrlThree = applyImageUrlThree;
    }

    public void setApplyImageUrlTwo(String applyImageUrlTwo) {
        this.applyImageUrlTwo = applyImageUrlTwo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSkuSid(String skuSid) {
        this.skuSid = skuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public void setThirdUrl(String thirdUrl) {
        this.thirdUrl = thirdUrl;
    }
}
