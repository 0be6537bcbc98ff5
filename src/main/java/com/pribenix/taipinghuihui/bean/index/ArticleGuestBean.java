package com.pribenix.taipinghuihui.bean.index;

/**
 * Guest-acquisition article rows.
 */
public class ArticleGuestBean {

    public ArticleGuestBean() {
    }
}
