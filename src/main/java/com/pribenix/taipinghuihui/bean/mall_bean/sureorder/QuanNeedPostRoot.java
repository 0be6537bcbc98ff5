/*
 * Wraps a list of QuanNeedPost items in spuList, which is null until assigned.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.sureorder;

import java.util.List;

public class QuanNeedPostRoot {

    public List<QuanNeedPost> spuList;
}
