package com.pribenix.taipinghuihui.event;

/**
 * 首页使用优惠券
 */
public class UseTicketEvent {
}
