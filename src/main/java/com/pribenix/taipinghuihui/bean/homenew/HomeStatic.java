package com.pribenix.taipinghuihui.bean.homenew;

/**
 * Statistics figures on the home page.
 */
public class HomeStatic {

    public HomeStatic() {
    }
}
