package com.pribenix.taipinghuihui.ui.index.bean;

/**
 * The user's member (VIP) card.
 */
public class MemberCardBean {

    public String fansCount;

    public MemberCardBean() {
    }

    public String getFansCount() {
        return fansCount;
    }
}
