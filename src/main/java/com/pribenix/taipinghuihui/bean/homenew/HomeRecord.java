package com.pribenix.taipinghuihui.bean.homenew;

/**
 * Share record figures on the home page.
 */
public class HomeRecord {

    public HomeRecord() {
    }
}
