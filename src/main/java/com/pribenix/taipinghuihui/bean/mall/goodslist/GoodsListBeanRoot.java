package com.pribenix.taipinghuihui.bean.mall.goodslist;

import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.Pagination;

import java.util.List;

/**
 * One page of goods as the goods-list endpoints answer it.
 */
public class GoodsListBeanRoot extends BaseBean {

    public List<GoodsBean> data;
    public Pagination pagination;

    public List<GoodsBean> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
