package com.pribenix.taipinghuihui.view.marquee;

/**
 * One row of the news marquee: the article id, its title and its category id.
 */
public class MarqueeBean {

    private String marId;
    private String marText;
    private String categoryId;

    public String getMarId() {
        return marId;
    }

    public void setMarId(String marId) {
        this.marId = marId;
    }

    public String getMarText() {
        return marText;
    }

    public void setMarText(String marText) {
        this.marText = marText;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
