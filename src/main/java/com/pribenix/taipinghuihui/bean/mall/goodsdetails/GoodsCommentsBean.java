package com.pribenix.taipinghuihui.bean.mall.goodsdetails;

/**
 * Response wrapper whose data is the comment statistics block for a product.
 */
public class GoodsCommentsBean {


    /**
     * string : string
     * code : 0
     * message : string
     * data : {}
     */


    public String string;
    public int code;
    public String message;
    public GoodsDetailStaticBean data;
}
