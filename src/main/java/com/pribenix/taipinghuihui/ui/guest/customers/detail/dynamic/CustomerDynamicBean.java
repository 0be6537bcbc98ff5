/*
 * Holds one entry of a customer's activity: clue identifiers, title and type, creation time and
 * browsing duration, all as unparsed Strings, plus two boolean flags. Getters and setters pass
 * values through unchanged with no null substitution, so any String may come back null, and both
 * flags read false until set.
 */
package com.pribenix.taipinghuihui.ui.guest.customers.detail.dynamic;

/**
 * 客户动态 实体类
 *
 */
public class CustomerDynamicBean {
    public String categoryId;
    /**
     * zxclueId and clueId are stored separately, and nothing here links them or checks one against
     * the other.
     */
    public String zxclueId;
    public String clueId;
    public String clueTitle;
    public String createdTime;
    /**
     * A String, not a number, so sorting or summing durations requires parsing it first.
     */
    public String browsingDuration;
    public String clueType;
    public boolean inFirst;
    public boolean inLast;

    public String getBrowsingDuration() {
        return browsingDuration;
    }

    public void setBrowsingDuration(String browsingDuration) {
        this.browsingDuration = browsingDuration;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public boolean isInFirst() {
        return inFirst;
    }

    public void setInFirst(boolean inFirst) {
        this.inFirst = inFirst;
    }

    public boolean isInLast() {
        return inLast;
    }

    public void setInLast(boolean inLast) {
        this.inLast = inLast;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getZxclueId() {
        return zxclueId;
    }

    public void setZxclueId(String zxclueId) {
        this.zxclueId = zxclueId;
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public String getClueTitle() {
        return clueTitle;
    }

    public void setClueTitle(String clueTitle) {
        this.clueTitle = clueTitle;
    }

    public String getClueType() {
        return clueType;
    }

    public void setClueType(String clueType) {
        this.clueType = clueType;
    }
}
