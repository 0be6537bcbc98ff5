/*
 * Request body for a refund application. It carries the order, goods status, refund type, message,
 * picture URLs and per-SKU refund quantities.
 */
package com.pribenix.taipinghuihui.bean.mall.refounds;

import java.util.List;

public class RefoundPostBean {

    /**
     * orderId :
     * goodsStatus :
     * refundType :
     * content :
     * allPicUrlList : ["string"]
     * refundSkuVOs : [null]
     */

    public String orderId;
    public String goodsStatus;
    public String refundType;
    public String content;
    public List<String> allPicUrlList;
    public List<RefundSkuVOsBean> refundSkuVOs;


}
