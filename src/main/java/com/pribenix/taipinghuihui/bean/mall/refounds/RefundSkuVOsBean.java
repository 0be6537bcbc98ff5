/*
 * Names one SKU/SPU pair and the number of units to refund; it is the element type of
 * RefoundPostBean.refundSkuVOs.
 */
package com.pribenix.taipinghuihui.bean.mall.refounds;

public class RefundSkuVOsBean {

    /**
     * skuSid :
     * spuSid :
     * refundNumber :
     */

    public String skuSid;
    public String spuSid;
    public int refundNumber;


}
