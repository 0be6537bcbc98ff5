/*
 * Holds couponList and campaignList, whose entries each have a name and promoteSid, plus a boolean
 * max flag.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.youhui;

import java.util.List;

public class YouhuiDetailBean {


    public List<CouponList> couponList;
    /**
     * Defaults to false when never set.
     */
    public boolean max;

    public List<CampaignList> campaignList;

    //    couponList
    public static class CouponList {

        public String name;
        public String promoteSid;

    }

    //    campaignList
    public static class CampaignList {

        public String name;
        public String promoteSid;

    }
}
