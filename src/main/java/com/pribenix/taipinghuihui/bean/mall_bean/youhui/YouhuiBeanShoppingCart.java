/*
 * Keeps only a campaignList whose entries hold a name and promoteTypeName, a narrower shape than
 * YouhuiBean's CampaignList.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.youhui;

import java.util.List;

public class YouhuiBeanShoppingCart {


    public List<CampaignList> campaignList;

    //    campaignList
    public static class CampaignList {

        public String name;
        public String promoteTypeName;

    }

}
