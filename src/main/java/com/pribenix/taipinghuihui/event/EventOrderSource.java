/*
 * Mutable holder of an order's goods sid, order source, goods type and channel, filled by one of
 * three constructors or by the setters.
 */
package com.pribenix.taipinghuihui.event;

public class EventOrderSource {

    /**
     * 商品SiD
     */
    private String goodsSid;

    /**
     * 订单来源
     */
    private String orderSource;

    /**
     * 商品类型
     */
    private int goodType;

    /**
     * 商品渠道
     */
    private String goodChannel;

    /**
     * Leaves all three strings null and goodType 0 until the setters are called.
     */
    public EventOrderSource() {

    }

    /**
     * goodType stays 0 and goodChannel null; callers that need them use the four-argument form or
     * the setters.
     */
    public EventOrderSource(String goodsSid, String orderSource) {
        this.goodsSid = goodsSid;
        this.orderSource = orderSource;
    }

    /**
     * Sets every field at once.
     */
    public EventOrderSource(String goodsSid, String orderSource, int goodType, String goodChannel) {
        this.goodsSid = goodsSid;
        this.orderSource = orderSource;
        this.goodType = goodType;
        this.goodChannel = goodChannel;
    }

    public String getGoodsSid() {
        return goodsSid;
    }

    public void setGoodsSid(String goodsSid) {
        this.goodsSid = goodsSid;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public int getGoodType() {
        return goodType;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public String getGoodChannel() {
        return goodChannel;
    }

    public void setGoodChannel(String goodChannel) {
        this.goodChannel = goodChannel;
    }
}
