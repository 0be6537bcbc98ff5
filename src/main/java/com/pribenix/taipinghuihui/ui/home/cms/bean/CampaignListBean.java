/*
 * Serializable pair of campaign name and promote type name, listed by PromoteRspBean.
 */
package com.pribenix.taipinghuihui.ui.home.cms.bean;

import java.io.Serializable;

public class CampaignListBean implements Serializable {
    public String name;
    public String promoteTypeName;
}
