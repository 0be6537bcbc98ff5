/*
 * Holds a list of SpusBean items and an optionalRefund flag. The getter and setter for spus store
 * and return the list reference itself, not a copy.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.order_list;

import java.util.List;

public class HaiDaiSpuBean {
    public boolean optionalRefund;
    public List<SpusBean> spus;

    public List<SpusBean> getSpus() {
        return spus;
    }

    public boolean isOptionalRefund() {
        return optionalRefund;
    }

    public void setOptionalRefund(boolean optionalRefund) {
        this.optionalRefund = optionalRefund;
    }

    public void setSpus(List<SpusBean> spus) {
        this.spus = spus;
    }

}
