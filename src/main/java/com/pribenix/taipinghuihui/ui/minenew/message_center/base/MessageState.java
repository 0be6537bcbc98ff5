/*
 * Collects the string codes that identify message kinds, such as system notices, popups, orders,
 * logistics, coupons, tickets, stores and fan or customer notices. Code that receives a message
 * can branch on its type against this one shared set.
 */
package com.pribenix.taipinghuihui.ui.minenew.message_center.base;

/**
 * Interface fields are implicitly public static final, so each code is a constant usable in a
 * string switch, and matching is exact and case-sensitive. LOGISTICS and ORDER_LOGISTICS share a
 * label but hold different values. The SEND_ coupon codes hold the Get-prefixed strings, while the
 * GET_ codes, marked for the B side, hold the unprefixed ones, so go by the value.
 */
public interface MessageState {
    /**
     * 系统消息
     */
    String SYSTEM = "System";
    /**
     * 普通消息
     */
    String ORDINARY = "Ordinary";
    /**
     * 图片弹窗
     */
    String POPUP_IMAGE = "ImgPopup";
    /**
     * 文字弹窗
     */
    String POPUP_TEXT = "TextPopup";
    /**
     * 竞价订单消息
     */
    String BINDDING_ORDER ="BiddingOrder";

    /**
     * 帖子消息
     */
    String ARTICLE ="Article";
    /**
     * 活动消息
     */
    String ACTIVITY ="Activity";
    /**
     * 活动商品消息
     */
    String ACTIVITYSKU ="ActivitySku";
    /**
     * 商品消息
     */
    String MERCHANDISE ="Merchandise";
    /**
     * 物流消息
     */
    String LOGISTICS ="Logistics";
    /**
     * 退货成功消息
     */
    String RETURNMERCHANDISE ="ReturnMerchandise";
    /**
     * 退票消息
     */
    String RETURNTICKETS ="ReturnTickets";
    /**
     * 订单消息
     */
    String ORDERINFO ="OrderInfo";
    /**
     * 票券团购消息
     */
    String TICKETSORDER ="TicketsOrder";
    /**
     * 票券消息
     */
    String TICKETS ="Tickets";
    /**
     * 商家消息
     */
    String MERCHANT ="Merchant";
    /**
     * 跳转链接消息
     */
    String JUMP_URL ="JumpUrl";
    /**
     * 门店消息
     */
    String STORE ="Store";


    /**
     * 赔付消息
     */
    String COMPENSATE = "Compensate";
    /**
     * 赠送红包消息
     */
    String SEND_CASH_COUPON = "GetCashCoupon";
    /**
     * 赠送商品红包消息
     */
    String SEND_SPU_COUPON = "GetSpuCoupon";
    /**
     * 赠送指定用户红包消息
     */
    String SEND_APPOINT_COUPON = "GetAppointCoupon";
    /**
     * 赠送红包消息 b端消息
     */
    String GET_CASH_COUPON = "CashCoupon";
    /**
     * 赠送商品红包消息 b端消息
     */
    String GET_SPU_COUPON = "SpuCoupon";
    /**
     * 赠送指定用户红包消息 b端消息
     */
    String GET_APPOINT_COUPON = "AppointCoupon";

    /**
     * 赠送指定用户红包没有领取 b端消息
     */
    String COUPON = "MyCouponList";

    /**
     * 粉丝列表 B端消息
     */
    String FANSE = "MyFansList";
    /**
     * 分享消息后自动成为客户关系 B端消息
     */
    String GUEST_MESSAGE = "ShareCustomer";
    /**
     * 众筹竞价审核结果消息
     */
    String BIDDING_AUDIT = "BiddingAudit";
    /**
     * 物流消息
     */
    String ORDER_LOGISTICS = "Order_Logistics";
    /**
     * 确认收货
     */
    String ORDER_RECEIVE_LIST = "Order_Receive_List";
}
