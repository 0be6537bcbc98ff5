/*
 * Describes one shared article: its title, summary, title image, detail and share URLs, ids,
 * category, type codes and counts of shares and hits. String getters return "" in place of null.
 * Int getters return the raw field, which is 0 when it was never set. The class implements
 * Serializable, and every field is a String or an int, so instances can be serialized as a whole.
 */
package com.pribenix.taipinghuihui.bean.homenew;

import java.io.Serializable;

public class SharedRecommendationBean implements Serializable {
    public String getTitleImgUrl() {
        return titleImgUrl == null ? "" : titleImgUrl;
    }

    public void setTitleImgUrl(String titleImgUrl) {
        this.titleImgUrl = titleImgUrl;
    }

    public String titleImgUrl;

    public String getArticleSummary() {
        return articleSummary == null ? "" : articleSummary;
    }

    public void setArticleSummary(String articleSummary) {
        this.articleSummary = articleSummary;
    }

    public String articleSummary;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    /**
     * Identifier that reads 0 when missing, so 0 cannot be told apart from a real id of 0.
     */
    public int articleId;

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Raw int code with no range check. Any meaning attached to its values lives with the callers.
     */
    public int pageType;

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int sourceId;

    /**
     * Returns "" when no URL was supplied, so a caller can test isEmpty() before loading the page.
     */
    public String getH5DetailUrl() {
        return h5DetailUrl == null ? "" : h5DetailUrl;
    }

    public void setH5DetailUrl(String h5DetailUrl) {
        this.h5DetailUrl = h5DetailUrl;
    }

    public String h5DetailUrl;

    public int getShares() {
        return shares;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    /**
     * Counter stored as an int, so a value above Integer.MAX_VALUE cannot be held.
     */
    public int shares;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int categoryId;

    public String getH5ShareUrl() {
        return h5ShareUrl == null ? "" : h5ShareUrl;
    }

    public void setH5ShareUrl(String h5ShareUrl) {
        this.h5ShareUrl = h5ShareUrl;
    }

    public String h5ShareUrl;

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    /**
     * articleType and subArticleType are separate int codes. Setting one leaves the other at its
     * own value.
     */
    public int articleType;

    public String getArticleTitle() {
        return articleTitle == null ? "" : articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String articleTitle;

    public int getSubArticleType() {
        return subArticleType;
    }

    public void setSubArticleType(int subArticleType) {
        this.subArticleType = subArticleType;
    }

    public int subArticleType;

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    /**
     * View counter; it stays 0 until it is set.
     */
    public int hits;
}
