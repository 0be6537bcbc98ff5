/*
 * Plain holder for one goods title string, set by the constructor and replaceable through its
 * setter.
 */
package com.pribenix.taipinghuihui.ui.approval;

public class EventApproval {
     private  String goodsTitle;

    public EventApproval(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }
}
