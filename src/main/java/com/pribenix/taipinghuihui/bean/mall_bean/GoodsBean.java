/*
 * Plain model for one goods entry with public fields only. It holds display text, shop, quantity,
 * integer prices and the GoodsSelectType entries; each price is 0 when unset.
 */
package com.pribenix.taipinghuihui.bean.mall_bean;

import java.util.List;

public class GoodsBean {
    //判断是否有团购类型的Item商品
    public List<GoodsSelectType> listGoodsType;
    //商品主类型 是否为普通商品 团购 机票
    public String goods_type;
    public String pic;
    public String title;
    public String intro;
    public String shopId;
    public String shopName;
    public int num;
    public int price;
    public int old_price;
    public int employee_price;



}
