/*
 * Wraps the guest-acquisition article reply: code and message give the outcome, and data holds
 * ArticleBean rows.
 */
package com.pribenix.taipinghuihui.bean.index;

import java.util.List;

/**
 * Guest-acquisition article rows.
 */
public class ArticleGuestBean {

    public int code;
    public String message;
    public List<ArticleBean> data;

    public ArticleGuestBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ArticleBean> getData() {
        return data;
    }
}
