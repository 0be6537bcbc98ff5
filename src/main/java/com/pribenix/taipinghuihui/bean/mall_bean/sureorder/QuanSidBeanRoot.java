/*
 * Groups a transaction id, an int point count and a list of QuanSidBean entries named matched.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.sureorder;

import java.util.List;

public class QuanSidBeanRoot {

    public String transactionId;
    public int usePointCount;

    public List<QuanSidBean> matched;
}
