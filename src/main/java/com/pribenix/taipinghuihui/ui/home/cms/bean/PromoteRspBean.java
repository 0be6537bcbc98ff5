/*
 * Serializable response holding campaign and coupon lists, whose element types are both
 * Serializable.
 */
package com.pribenix.taipinghuihui.ui.home.cms.bean;

import java.io.Serializable;
import java.util.List;

public class PromoteRspBean implements Serializable {
    public List<CampaignListBean> campaignList;
    public List<CouponListBean> couponList;
}
