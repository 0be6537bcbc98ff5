package com.pribenix.taipinghuihui.ui.index.bean;

/**
 * Guest group entry link answer.
 */
public class GuestGroupBean {

    public String link;

    public GuestGroupBean() {
    }

    public String getLink() {
        return link;
    }
}
