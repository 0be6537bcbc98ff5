package com.pribenix.taipinghuihui.ui.event.bean;

import java.io.Serializable;

/**
 * Share content for inviting a member to a ticket: link, title, description and logo.
 */
public class CardShareBean implements Serializable {

    public String shareUrl;
    public String shareTitle;
    public String shareDesc;
    public String shareLogoPath;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareLogoPath() {
        return shareLogoPath;
    }
}
