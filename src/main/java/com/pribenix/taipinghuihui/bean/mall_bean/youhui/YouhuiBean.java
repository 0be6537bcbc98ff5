/*
 * Holds two lists, campaignList and couponList, whose element types are the static nested classes
 * below. Every field is a public string or list with no logic, and a list stays null until
 * assigned.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.youhui;

import java.util.List;

public class YouhuiBean {


    public List<CampaignList> campaignList;
    public List<CouponList> couponList;

    //    couponList
    public static class CouponList {

        public String discount;
        public String name;
        public String promoteSid;
        public String promoteTypeName;
        public String ruleName;

    }

    //    campaignList
    public static class CampaignList {

        public String name;
        public String promoteTypeName;

        public List<Rules> rules;

        /**
         * Each rule carries only a name string.
         */
        public static class Rules {
            public String name;
        }
    }
}
