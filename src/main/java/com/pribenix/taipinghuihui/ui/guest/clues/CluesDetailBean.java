/*
 * Data holder for one clue detail entry: ids, title, type, category, creation time, browsing
 * duration and two position flags. Each is a public field with a direct getter and setter.
 */
package com.pribenix.taipinghuihui.ui.guest.clues;

public class CluesDetailBean {

    /**
     * The duration is kept as the raw text received; it is not parsed into a number or time unit.
     */
    public String browsingDuration;
    public String categoryId;
    public String clueId;
    public String clueTitle;
    public String clueType;
    public String createdTime;
    /**
     * Both flags default to false. Their getters use the is prefix, so bean-based mappers see the
     * properties as inFirst and inLast.
     */
    public boolean inFirst;
    public boolean inLast;
    /**
     * Kept apart from clueId; this class does not relate the two ids.
     */
    public String zxclueId;

    public String getBrowsingDuration() {
        return browsingDuration;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getClueId() {
        return clueId;
    }

    public String getClueTitle() {
        return clueTitle;
    }

    public String getClueType() {
        return clueType;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getZxclueId() {
        return zxclueId;
    }

    public boolean isInFirst() {
        return inFirst;
    }

    public boolean isInLast() {
        return inLast;
    }

    public void setBrowsingDuration(String browsingDuration) {
        this.browsingDuration = browsingDuration;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public void setClueTitle(String clueTitle) {
        this.clueTitle = clueTitle;
    }

    public void setClueType(String clueType) {
        this.clueType = clueType;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setInFirst(boolean inFirst) {
        this.inFirst = inFirst;
    }

    public void setInLast(boolean inLast) {
        this.inLast = inLast;
    }

    public void setZxclueId(String zxclueId) {
        this.zxclueId = zxclueId;
    }
}
