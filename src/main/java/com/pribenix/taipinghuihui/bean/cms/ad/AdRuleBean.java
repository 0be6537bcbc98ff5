package com.pribenix.taipinghuihui.bean.cms.ad;

/**
 * Ad display rule.
 */
public class AdRuleBean {

    public AdRuleBean() {
    }
}
