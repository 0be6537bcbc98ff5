/*
 * Adds a creation time string, with its getter and setter, to the order data bean fields it
 * inherits.
 */
package com.pribenix.taipinghuihui.ui.guest.customers.detail.good;

import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderBeanRoot;

public class CustomerGoodsBean extends OrderBeanRoot.DataBean {

    public String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
