/*
 * One search-history entry: the keyword and the id of its history record, Serializable so it can
 * travel in an Intent or Bundle.
 */
package com.pribenix.taipinghuihui.ui.home.cms.bean;

import java.io.Serializable;

/**
 * A search-history keyword.
 */
public class NewsArticleSearchBean implements Serializable {

    public String keyword;
    public String historyId;

    public NewsArticleSearchBean() {
    }

    public String getKeyword() {
        return keyword;
    }

    public String getHistoryId() {
        return historyId;
    }
}
