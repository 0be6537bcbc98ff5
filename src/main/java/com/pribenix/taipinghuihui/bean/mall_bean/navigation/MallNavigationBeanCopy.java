/*
 * Response envelope with a code, state, elapsed time, message and a list of NavigationDataBean
 * entries.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.navigation;

import java.util.List;

public class MallNavigationBeanCopy{

    public int code;
    public String state;
    public int elapsedTime;
    public String message;
    public List<NavigationDataBean> data;
}
