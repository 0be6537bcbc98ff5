/*
 * Titled group of selectable options, with a count and an option list.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.goods_sku;

import java.util.List;

public class GoodsFormatBean {
    public String id;
    public String title;
    public int num;
    public List<GoodsFormatListBean> list;
}
