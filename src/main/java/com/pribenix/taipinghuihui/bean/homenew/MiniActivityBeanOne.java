/*
 * Flat record for a single activity whose String getters each turn a null field into an empty
 * string, so text values read through getters are never null. The exceptions are getLabels,
 * getGameLevelMap and getValidEndTime, which return the stored reference as is. The primitive
 * formAfterFirstWin and inWhite default to 0 and false. Setters assign without checks, and because
 * the fields are public, direct field reads bypass the null substitution.
 */
package com.pribenix.taipinghuihui.bean.homenew;

import java.util.List;

/**
 * 活动数据
 */
public class MiniActivityBeanOne {

    public String campaignType;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    public int formAfterFirstWin;
    public Object gameLevelMap;
    public String homeThumbnailUrl;
    public boolean inWhite;
    /**
     * Stored by reference with no copy. getLabels may return null, unlike the String getters, so
     * callers need a null check before iterating.
     */
    public List<String> labels;
    public String name;
    public String oneCoverImageUrl;
    public String recommend;
    public String referrerLevel;
    public String referrerName;
    public String referrerUrl;
    public String rotateImagePath;
    public String shareImagePoster;
    public String shareImageUrl;
    public String sid;
    public String subTitle;
    public String thingPrizeSettingRule;
    public String thumbnailUrl;
    public String twoCoverImageUrl;
    /**
     * Declared as Object, like gameLevelMap, so any type can be stored and getValidEndTime hands
     * it back unconverted.
     */
    public Object validEndTime;


    public String getCampaignType() {
        // For example, after setCampaignType(null) this returns "" while the public campaignType
        // field still holds null; each String getter below follows the same pattern.
        return campaignType == null ? "" : campaignType;
    }

    public int getFormAfterFirstWin() {
        return formAfterFirstWin;
    }

    public Object getGameLevelMap() {
        return gameLevelMap;
    }

    public String getHomeThumbnailUrl() {
        return homeThumbnailUrl == null ? "" : homeThumbnailUrl;
    }

    public List<String> getLabels() {
        // No empty-list fallback here: if labels was never set, this returns null.
        return labels;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getOneCoverImageUrl() {
        return oneCoverImageUrl == null ? "" : oneCoverImageUrl;
    }

    public String getRecommend() {
        return recommend == null ? "" : recommend;
    }

    public String getReferrerLevel() {
        return referrerLevel == null ? "" : referrerLevel;
    }

    public String getReferrerName() {
        return referrerName == null ? "" : referrerName;
    }

    public String getReferrerUrl() {
        return referrerUrl == null ? "" : referrerUrl;
    }

    public String getRotateImagePath() {
        return rotateImagePath == null ? "" : rotateImagePath;
    }

    public String getShareImagePoster() {
        return shareImagePoster == null ? "" : shareImagePoster;
    }

    public String getShareImageUrl() {
        return shareImageUrl == null ? "" : shareImageUrl;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public String getSubTitle() {
        return subTitle == null ? "" : subTitle;
    }

    public String getThingPrizeSettingRule() {
        return thingPrizeSettingRule == null ? "" : thingPrizeSettingRule;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl == null ? "" : thumbnailUrl;
    }

    public String getTwoCoverImageUrl() {
        return twoCoverImageUrl == null ? "" : twoCoverImageUrl;
    }

    public Object getValidEndTime() {
        return validEndTime;
    }

    public boolean isInWhite() {
        // Reads false until setInWhite(true) is called or the field is written directly.
        return inWhite;
    }

    /**
     * Setters accept null without complaint; the String getters above hide it, but the field
     * itself keeps null.
     */
    public void setCampaignType(String campaignType) {
        this.campaignType = campaignType;
    }

    public void setFormAfterFirstWin(int formAfterFirstWin) {
        this.formAfterFirstWin = formAfterFirstWin;
    }

    public void setGameLevelMap(Object gameLevelMap) {
        this.gameLevelMap = gameLevelMap;
    }

    public void setHomeThumbnailUrl(String homeThumbnailUrl) {
        this.homeThumbnailUrl = homeThumbnailUrl;
    }

    public void setInWhite(boolean inWhite) {
        this.inWhite = inWhite;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOneCoverImageUrl(String oneCoverImageUrl) {
        this.oneCoverImageUrl = oneCoverImageUrl;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setReferrerLevel(String referrerLevel) {
        this.referrerLevel = referrerLevel;
    }

    public void setReferrerName(String referrerName) {
        this.referrerName = referrerName;
    }

    public void setReferrerUrl(String referrerUrl) {
        this.referrerUrl = referrerUrl;
    }

    public void setRotateImagePath(String rotateImagePath) {
        this.rotateImagePath = rotateImagePath;
    }

    public void setShareImagePoster(String shareImagePoster) {
        this.shareImagePoster = shareImagePoster;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setThingPrizeSettingRule(String thingPrizeSettingRule) {
        this.thingPrizeSettingRule = thingPrizeSettingRule;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTwoCoverImageUrl(String twoCoverImageUrl) {
        this.twoCoverImageUrl = twoCoverImageUrl;
    }

    public void setValidEndTime(Object validEndTime) {
        this.validEndTime = validEndTime;
    }
}
