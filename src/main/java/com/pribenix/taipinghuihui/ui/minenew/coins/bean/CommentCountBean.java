/*
 * Holds two integer counts, orderProductNum and orderShopNum, as public fields with bean-style
 * accessors; toString prints both, e.g. CommentCountBean{orderProductNum=3, orderShopNum=1}.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.bean;

public class CommentCountBean {

    /**
     * Both counts read 0 until a setter or direct assignment changes them.
     */
    public int orderProductNum;
    public int orderShopNum;

    public int getOrderProductNum() {
        return orderProductNum;
    }

    public void setOrderProductNum(int orderProductNum) {
        this.orderProductNum = orderProductNum;
    }

    public int getOrderShopNum() {
        return orderShopNum;
    }

    public void setOrderShopNum(int orderShopNum) {
        this.orderShopNum = orderShopNum;
    }

    @Override
    public String toString() {
        return "CommentCountBean{" +
                "orderProductNum=" + orderProductNum +
                ", orderShopNum=" + orderShopNum +
                '}';
    }
}
