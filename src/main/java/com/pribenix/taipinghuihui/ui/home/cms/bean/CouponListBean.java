package com.pribenix.taipinghuihui.ui.home.cms.bean;

import java.io.Serializable;

/**
 * Coupon entry; Serializable, like CampaignListBean, so a coupon list can travel inside PromoteRspBean.
 */
public class CouponListBean implements Serializable {
    public String name;
    public String promoteTypeName;
}
