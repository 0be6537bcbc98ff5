package com.pribenix.taipinghuihui.bean.mall.goodsdetails;

import com.pribenix.taipinghuihui.bean.BaseBean;

/**
 * Answer of the goods detail endpoint; data is the goods (see DataBean). The GROUP_* values are
 * the groupStyle values of group-buy goods.
 */
public class GoodsDetailsBean extends BaseBean {

    public static final String GROUP_COMMANDER = "Group";
    public static final String GROUP_CUSTOMER = "GetCustomer";
    public static final String GROUP_COMMON = "Common";

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends com.pribenix.taipinghuihui.bean.mall.goodsdetails.DataBean {
        /** Fields the sub-goods and points-goods detail pages read. */
        public String shopLogo;
        public String salesNumber;
        public String benefitNumber;
        public com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBean promotion;
        public GoodsDetailStaticBean staticData;
    }
}
