/*
 * Carries the same four fields as EventOrderSource in a separate type, built either from plain
 * values or as a snapshot of an EventOrderSource.
 */
package com.pribenix.taipinghuihui.event;

public class EventOrderSource2 {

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
     * Copies the four values once, so later setter calls on either object do not change the other.
     * A null argument throws NullPointerException at the first getter.
     */
    public EventOrderSource2(EventOrderSource eventOrderSource) {
        this.goodsSid = eventOrderSource.getGoodsSid();
        this.orderSource = eventOrderSource.getOrderSource();
        this.goodType = eventOrderSource.getGoodType();
        this.goodChannel = eventOrderSource.getGoodChannel();
    }

    /**
     * Leaves goodType 0 and goodChannel null until the setters are called.
     */
    public EventOrderSource2(String goodsSid, String orderSource) {
        this.goodsSid = goodsSid;
        this.orderSource = orderSource;
    }

    /**
     * Sets every field directly, without needing an EventOrderSource.
     */
    public EventOrderSource2(String goodsSid, String orderSource, int goodType, String goodChannel) {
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
