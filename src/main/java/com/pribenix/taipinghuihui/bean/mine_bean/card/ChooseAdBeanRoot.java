/*
 * Wraps a status code and the list of selectable ads.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.card;

import java.util.List;

/**
 * 选择广告bean
 */

public class ChooseAdBeanRoot {

    public int code;
    public List<ChooseAdBean> data;

}
