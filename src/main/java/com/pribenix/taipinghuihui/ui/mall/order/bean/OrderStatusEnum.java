/*
 * Status values for an order's orderState, each pairing a numeric code with the label
 * OrderApprovalAdapter shows. Codes are not in declaration order (27 and 28 come before 22) and
 * skip 15, 16 and 29, so ordinal() differs from statusType. MerchantDeniedMoney and
 * MerchantNotReceive share the label 拒绝退款, so the label alone does not identify a constant.
 */
package com.pribenix.taipinghuihui.ui.mall.order.bean;

public enum OrderStatusEnum {

    // @formatter:off
    PayPending(1, "待支付"),
    Processing(2, "支付处理中"),
    DeliveryPending(3, "待发货"),
    ReceivePending(4, "待收货"),
    RefundPending(5, "待退款/退货"),
    RefundDenied(6, "拒绝退货/退款"),
    RefundSuccess(7, "成功退款/退货"),
    Closed(8, "关闭"),
    Success(9, "已完成"),
    Fail(10, "支付失败"),
    Delete(11, "刪除"),
    RefundCancel(12,"取消退款/退货"),
    Invalid(13, "订单无效"),
    RefundClose(14, "退款关闭"),
    RefundAgree(17, "同意退款"),

    AuditPending(18, "待审核"),
    AuditFail(19, "审核失败"),
    PurchaseAuditPending(20, "待审批"),
    PurchaseAuditFail(21, "被拒"),

    WaitMerchantRefund(27, "待商家退款"),
    MerchantDeniedMoney(28, "拒绝退款"),
    WaitMerchantRefundGoods(22, "待商家处理"),
    MerchantDeniedGoods(23, "拒绝退货"),
    MerchantAgreeRefundGoods(24, "待买家退货"),
    WaitMerchantReceive(25, "待商家确认收货"),
    MerchantNotReceive(26, "拒绝退款"),
    // 待填入
    WaitAddress(30,"待填入")
    ;
    // @formatter:on

    public int statusType;
    public String statusDes;

    OrderStatusEnum(int statusType, String statusDes) {
        this.statusType = statusType;
        this.statusDes = statusDes;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public int getStatusType() {
        return statusType;
    }

    /**
     * Setters change the shared constant for every user of it.
     */
    public void setStatusDes(String statusDes) {
        this.statusDes = statusDes;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }
}
