package com.pribenix.taipinghuihui.bean.cms.article_detail;

/**
 * Article info answer.
 */
public class ArticleInfo {

    public String data;

    public ArticleInfo() {
    }

    public String getData() {
        return data;
    }
}
