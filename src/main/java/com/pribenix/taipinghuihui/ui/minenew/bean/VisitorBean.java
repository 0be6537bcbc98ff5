/*
 * Four strings for one visitor: an avatar address, a mobile number, content text and a creation
 * time as text, all read-only through getters.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean;

/**
 * A visitor of the user's card.
 */
public class VisitorBean {

    public String headImageUrl;
    public String mobile;
    public String content;
    public String customCreatedTime;

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getContent() {
        return content;
    }

    public String getCustomCreatedTime() {
        return customCreatedTime;
    }

}
