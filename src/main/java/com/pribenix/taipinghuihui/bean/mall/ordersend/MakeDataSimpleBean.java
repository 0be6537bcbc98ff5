/*
 * Wraps a state string, a message and an integer code around a DataBean, whose nine fields match
 * fields of MakeDataBean in name and type.
 */
package com.pribenix.taipinghuihui.bean.mall.ordersend;

import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiDetailBean;

public class MakeDataSimpleBean {

    public String state;
    public String message;
    public DataBean data;
    public int code;

    /**
     * Static nested, so it can be created without an enclosing instance.
     */
    public static class DataBean {

        public String amount;
        public String transactionId;
        public String shippingFee;
        public String campaignAmount;
        public String couponAmount;
        public String usePointAmount;
        public int usePointCount;
        public String actualAmount;
        public YouhuiDetailBean promotion;

    }
}
