/*
 * Plain fields for a share-picture request: scene and page, plus title, price, image and
 * price-state strings. It has no methods.
 */
package com.pribenix.taipinghuihui.bean.share_bean;

public class WeixinPicPost {
    /**
     * 小程序参数
     */
    public String scene;

    /**
     * 小程序 根路径
     */

    public String page;

    /**
     * 标题
     */
    public String productTitle;

    /**
     * 卖点
     */
    public String sharePrice;

    /**
     * 主图
     */
    public String productImageUrl;

    /**
     * A String here, whereas ShareContentBean keeps wxPriceState as an int.
     */
    public String wxPriceState;

}
