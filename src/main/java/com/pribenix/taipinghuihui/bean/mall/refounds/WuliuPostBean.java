package com.pribenix.taipinghuihui.bean.mall.refounds;

/**
 * Return shipment details sent for a refund; up to three waybill photos in fixed slots.
 */
public class WuliuPostBean {

    /**
     * refundId :  退货单号
     * transportId :  物流单号
     * pic1Url :  物流单照片
     * pic2Url :  物流单照片
     * pic3Url :  物流单照片
     * content : string  留言
     * company : 快递公司
     */

    public String refundId;
    public String transportId;
    public String pic1Url;
    public String pic2Url;
    public String pic3Url;
    public String content;
    public String company;


}
