package com.pribenix.taipinghuihui.ui.home.cms.bean;

/**
 * Coupon entry; unlike CampaignListBean it is not Serializable.
 */
public class CouponListBean {
    public String name;
    public String promoteTypeName;
}
