package com.pribenix.taipinghuihui.ui.home.newsdetail;

/**
 * Host white list of the article web view.
 */
public class WhiteList {

    public WhiteList() {
    }
}
