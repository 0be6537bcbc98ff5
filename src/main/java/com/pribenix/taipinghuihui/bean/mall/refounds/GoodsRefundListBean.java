/*
 * Holds one row of a refund list as plain public strings with no logic, so amounts such as
 * orderAmount arrive and stay as text.
 */
package com.pribenix.taipinghuihui.bean.mall.refounds;

public class GoodsRefundListBean {

    /**
     * orderId : 15932620180724587735
     * applyTime : 2018-07-24
     * merchantSid : ff8080816118db920161b2f4119f0026
     * merchantName :
     * orderAmount : 1686.0000
     * orderType : 外购订单
     * refundId : 15927520180731235214
     * refundType : 退货退款
     * refundState : 审核中
     */

    public String orderId;
    public String applyTime;
    public String merchantSid;
    public String merchantName;
    public String orderAmount;
    public String orderType;
    public String refundId;
    public String refundType;
    public String refundState;
    /**
     * State and type each come as a separate code and description beside refundState and
     * refundType; no link is kept between these strings.
     */
    public String refundStateCode;
    public String refundStateDesc;
    public String refundTypeCode;
    public String refundTypeDesc;
    public String refundAmount;


}
