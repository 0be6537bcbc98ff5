/*
 * Holds one sid: the one-argument constructor sets it, and the empty constructor leaves it null.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.sureorder;

public class QuanSidBean {

    /**
     * sid – 优惠劵sid
     */

    public QuanSidBean() {
    }

    public QuanSidBean(String sid) {
        this.sid = sid;
    }

    public String sid;
}
