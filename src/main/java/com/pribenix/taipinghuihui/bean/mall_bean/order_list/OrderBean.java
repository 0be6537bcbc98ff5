/*
 * Groups one shop's order data: orderId, shopName, an int oderState, yunfei and totalPrice as
 * doubles, a list of OrderListBean rows, shopId and an int goods count.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.order_list;

import java.util.List;

public class OrderBean {
    public String orderId;
    public String shopName;
    public int oderState;
    public double yunfei;
    public double totalPrice;
    public List<OrderListBean> list;
    public String shopId;
    public int shopGoodsNum;//商品数量

    /**
     * Stores each argument exactly as given, with no checks. The list reference is kept, not
     * copied, so later changes to the caller's list show up here.
     */
    public OrderBean(String orderId, String shopName, int oderState, double yunfei, double totalPrice, List<OrderListBean> list,String shopId,int shopGoodsNum) {
        this.orderId = orderId;
        this.shopName = shopName;
        this.oderState = oderState;
        this.yunfei = yunfei;
        this.totalPrice = totalPrice;
        this.list = list;
        this.shopId = shopId;
        this.shopGoodsNum = shopGoodsNum;
    }
}
