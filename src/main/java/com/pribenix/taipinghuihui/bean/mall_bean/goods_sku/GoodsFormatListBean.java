/*
 * One option with an id, a title and two independent boolean flags.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.goods_sku;

public class GoodsFormatListBean {
    public String id;
    public String title;
    public boolean isSelected;
    public boolean isRelease;
}
