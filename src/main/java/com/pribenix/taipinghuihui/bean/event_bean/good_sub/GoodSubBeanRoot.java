/*
 * Extends BaseBean with data, the list of goods-subscription rows in the order received.
 */
package com.pribenix.taipinghuihui.bean.event_bean.good_sub;

import java.util.List;

/**
 * List of goods-subscription events.
 */
public class GoodSubBeanRoot extends com.pribenix.taipinghuihui.bean.BaseBean {

    public List<GoodSubBean> data;

    public List<GoodSubBean> getData() {
        return data;
    }
}
