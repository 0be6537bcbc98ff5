/*
 * Holds one campaign record: text and image-URL fields, a few int and boolean flags, two Object
 * fields and a nested GameLevelMapBean. Every member is a public field with a getter and setter.
 * getSid, getCampaignStewardRecordSid and getCampaignType map a null field to ""; every other
 * getter returns the field as is, so null can come back from getName, the URL getters and the
 * rest.
 */
package com.pribenix.taipinghuihui.bean.homenew;

public class MyCampaignAcBean {

    public String sid;
    public String name;
    public String subTitle;
    public String homeThumbnailUrl;
    public String thumbnailUrl;
    public String campaignStewardRecordSid;
    public String organName;
    public String validEndTime;
    public String campaignType;
    public boolean inWhite;
    public String shareImageUrl;
    public String shareImagePoster;
    /**
     * formAfterFirstWin and qualityType are ints, so an unset value reads 0, and any int can be
     * stored.
     */
    public int formAfterFirstWin;
    public int qualityType;
    public String oneCoverImageUrl;
    public String twoCoverImageUrl;
    public String thingPrizeSettingRule;
    /**
     * participation and recommend are typed Object and returned as assigned. A caller must check
     * their runtime type before casting.
     */
    public Object participation;
    public String rotateImagePath;
    public Object recommend;
    /**
     * Reference to the nested type below, which declares no members. The field is null until
     * setGameLevelMap is called, and no object is created for it automatically.
     */
    public GameLevelMapBean gameLevelMap;


    public String getSid() {
        // A null sid becomes "", so a caller comparing it or using it as a key gets an empty
        // string instead of null.
        return sid == null ? "" : sid;
    }

    public String getName() {
        // No default here: getName returns null when name is unset, unlike getSid.
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getHomeThumbnailUrl() {
        return homeThumbnailUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getCampaignStewardRecordSid() {
        // Null is mapped to "", the same rule as getSid.
        return campaignStewardRecordSid == null ? "" : campaignStewardRecordSid;
    }

    public String getOrganName() {
        return organName;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getCampaignType() {
        // Returns "" for a null campaignType, so comparing the result with equals on a constant
        // gives false instead of throwing.
        return campaignType == null ? "" : campaignType;
    }

    public boolean isInWhite() {
        // Reads false until setInWhite(true) is called.
        return inWhite;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setHomeThumbnailUrl(String homeThumbnailUrl) {
        this.homeThumbnailUrl = homeThumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setCampaignStewardRecordSid(String campaignStewardRecordSid) {
        this.campaignStewardRecordSid = campaignStewardRecordSid;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setCampaignType(String campaignType) {
        this.campaignType = campaignType;
    }

    public void setInWhite(boolean inWhite) {
        this.inWhite = inWhite;
    }

    public void setSid(String sid) {
        // Stores null as given; getSid still reports "" afterwards.
        this.sid = sid;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String getShareImagePoster() {
        return shareImagePoster;
    }

    public void setShareImagePoster(String shareImagePoster) {
        this.shareImagePoster = shareImagePoster;
    }

    public int getFormAfterFirstWin() {
        return formAfterFirstWin;
    }

    public void setFormAfterFirstWin(int formAfterFirstWin) {
        this.formAfterFirstWin = formAfterFirstWin;
    }

    public int getQualityType() {
        return qualityType;
    }

    public void setQualityType(int qualityType) {
        this.qualityType = qualityType;
    }

    public String getOneCoverImageUrl() {
        return oneCoverImageUrl;
    }

    public void setOneCoverImageUrl(String oneCoverImageUrl) {
        this.oneCoverImageUrl = oneCoverImageUrl;
    }

    public String getTwoCoverImageUrl() {
        return twoCoverImageUrl;
    }

    public void setTwoCoverImageUrl(String twoCoverImageUrl) {
        this.twoCoverImageUrl = twoCoverImageUrl;
    }

    public String getThingPrizeSettingRule() {
        return thingPrizeSettingRule;
    }

    public void setThingPrizeSettingRule(String thingPrizeSettingRule) {
        this.thingPrizeSettingRule = thingPrizeSettingRule;
    }

    public Object getParticipation() {
        return participation;
    }

    public void setParticipation(Object participation) {
        this.participation = participation;
    }

    public String getRotateImagePath() {
        return rotateImagePath;
    }

    public void setRotateImagePath(String rotateImagePath) {
        this.rotateImagePath = rotateImagePath;
    }

    public Object getRecommend() {
        return recommend;
    }

    public void setRecommend(Object recommend) {
        this.recommend = recommend;
    }

    public GameLevelMapBean getGameLevelMap() {
        // Returns the stored reference, possibly null. Since GameLevelMapBean has no fields or
        // methods, the result carries no data beyond whether it is null.
        return gameLevelMap;
    }

    public void setGameLevelMap(GameLevelMapBean gameLevelMap) {
        this.gameLevelMap = gameLevelMap;
    }

    /**
     * Empty static nested class with no fields or methods. An instance holds no data, and adding
     * members here is what would let gameLevelMap carry values.
     */
    public static class GameLevelMapBean {
    }
}
