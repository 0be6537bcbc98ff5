package com.pribenix.taipinghuihui.ui.minenew.bean.share;

/**
 * How often the user shared.
 */
public class ShareCountBean {

    public int shareCount;

    public int getShareCount() {
        return shareCount;
    }

}
