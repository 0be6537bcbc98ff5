/*
 * Holds four lists of activity entries plus an untyped institution slot, each reachable through
 * public fields or plain getter/setter pairs with no validation or copying. The four entry classes
 * share the same field names but differ in types. The commend and home-page entries keep
 * gameLevelMap as Object and recommend as String. The hot and latest entries use an empty nested
 * class for gameLevelMap and Object for recommend. Only the home-page entry substitutes an empty
 * string for null, and only in getName and getRotateImagePath; every other getter returns the
 * stored value, null included.
 */
package com.pribenix.taipinghuihui.bean.homenew;

import java.util.List;

/**
 * 小程序活动
 */
public class MiniActivityBean {

    /**
     * Lists are stored and returned by reference, so a caller that mutates a list obtained from a
     * getter changes the list this bean holds; a list field that is never assigned stays null, not
     * empty.
     */
    public List<CommendListBean> commendList;
    public List<HotListBean> hotList;
    public List<LatestListBean> latestList;
    public List<HomePageListBean> homePageList;
    /**
     * Declared as Object, so any value can be stored here and callers must check its runtime type
     * before using it.
     */
    public Object institutionList;

    public List<CommendListBean> getCommendList() {
        return commendList;
    }

    public void setCommendList(List<CommendListBean> commendList) {
        this.commendList = commendList;
    }

    public List<HotListBean> getHotList() {
        return hotList;
    }

    public void setHotList(List<HotListBean> hotList) {
        this.hotList = hotList;
    }

    public List<LatestListBean> getLatestList() {
        return latestList;
    }

    public void setLatestList(List<LatestListBean> latestList) {
        this.latestList = latestList;
    }

    public List<HomePageListBean> getHomePageList() {
        return homePageList;
    }

    public void setHomePageList(List<HomePageListBean> homePageList) {
        this.homePageList = homePageList;
    }

    public Object getInstitutionList() {
        return institutionList;
    }

    public void setInstitutionList(Object institutionList) {
        this.institutionList = institutionList;
    }

    /**
     * Entry type whose gameLevelMap and validEndTime are plain Object and whose recommend is a
     * String; none of its getters guard against null, so each returns null when its field was
     * never set.
     */
    public static class CommendListBean {

        public String campaignType;
        public Object gameLevelMap;
        public String homeThumbnailUrl;
        /**
         * A primitive boolean, so it reads false until set and, unlike the String fields, can
         * never be null.
         */
        public boolean inWhite;
        public String name;
        public String recommend;
        public String rotateImagePath;
        public String sid;
        public String subTitle;
        public String thumbnailUrl;
        public Object validEndTime;

        public String getCampaignType() {
            return campaignType;
        }

        public void setCampaignType(String campaignType) {
            this.campaignType = campaignType;
        }

        public Object getGameLevelMap() {
            return gameLevelMap;
        }

        public void setGameLevelMap(Object gameLevelMap) {
            this.gameLevelMap = gameLevelMap;
        }

        public String getHomeThumbnailUrl() {
            return homeThumbnailUrl;
        }

        public void setHomeThumbnailUrl(String homeThumbnailUrl) {
            this.homeThumbnailUrl = homeThumbnailUrl;
        }

        public boolean isInWhite() {
            return inWhite;
        }

        public void setInWhite(boolean inWhite) {
            this.inWhite = inWhite;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getRotateImagePath() {
            return rotateImagePath;
        }

        public void setRotateImagePath(String rotateImagePath) {
            this.rotateImagePath = rotateImagePath;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public Object getValidEndTime() {
            return validEndTime;
        }

        public void setValidEndTime(Object validEndTime) {
            this.validEndTime = validEndTime;
        }
    }

    /**
     * Same field names as CommendListBean, but gameLevelMap is typed to the nested
     * GameLevelMapBeanX and recommend widens to Object. Moving values from a hot entry into a
     * commend entry therefore needs a cast for recommend, and the reverse direction needs one for
     * gameLevelMap.
     */
    public static class HotListBean {

        public String campaignType;
        public GameLevelMapBeanX gameLevelMap;
        public String homeThumbnailUrl;
        public boolean inWhite;
        public String name;
        public Object recommend;
        public String rotateImagePath;
        public String sid;
        public String subTitle;
        public String thumbnailUrl;
        public Object validEndTime;

        public String getCampaignType() {
            return campaignType;
        }

        public void setCampaignType(String campaignType) {
            this.campaignType = campaignType;
        }

        public GameLevelMapBeanX getGameLevelMap() {
            return gameLevelMap;
        }

        public void setGameLevelMap(GameLevelMapBeanX gameLevelMap) {
            this.gameLevelMap = gameLevelMap;
        }

        public String getHomeThumbnailUrl() {
            return homeThumbnailUrl;
        }

        public void setHomeThumbnailUrl(String homeThumbnailUrl) {
            this.homeThumbnailUrl = homeThumbnailUrl;
        }

        public boolean isInWhite() {
            return inWhite;
        }

        public void setInWhite(boolean inWhite) {
            this.inWhite = inWhite;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns Object, so a caller expecting the String form that CommendListBean uses must
         * check the runtime type and cast.
         */
        public Object getRecommend() {
            return recommend;
        }

        public void setRecommend(Object recommend) {
            this.recommend = recommend;
        }

        public String getRotateImagePath() {
            return rotateImagePath;
        }

        public void setRotateImagePath(String rotateImagePath) {
            this.rotateImagePath = rotateImagePath;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public Object getValidEndTime() {
            return validEndTime;
        }

        public void setValidEndTime(Object validEndTime) {
            this.validEndTime = validEndTime;
        }

        /**
         * Declares no fields or methods, so an instance carries no data; the only thing
         * gameLevelMap can tell a reader is whether it is null or not.
         */
        public static class GameLevelMapBeanX {
        }
    }

    /**
     * Mirrors HotListBean field by field, except that gameLevelMap uses its own empty nested
     * GameLevelMapBean. That class and GameLevelMapBeanX are distinct types, so a value held by
     * one entry kind cannot be assigned to the other.
     */
    public static class LatestListBean {

        public String campaignType;
        public GameLevelMapBean gameLevelMap;
        public String homeThumbnailUrl;
        public boolean inWhite;
        public String name;
        public Object recommend;
        public String rotateImagePath;
        public String sid;
        public String subTitle;
        public String thumbnailUrl;
        public Object validEndTime;

        public String getCampaignType() {
            return campaignType;
        }

        public void setCampaignType(String campaignType) {
            this.campaignType = campaignType;
        }

        public GameLevelMapBean getGameLevelMap() {
            return gameLevelMap;
        }

        public void setGameLevelMap(GameLevelMapBean gameLevelMap) {
            this.gameLevelMap = gameLevelMap;
        }

        public String getHomeThumbnailUrl() {
            return homeThumbnailUrl;
        }

        public void setHomeThumbnailUrl(String homeThumbnailUrl) {
            this.homeThumbnailUrl = homeThumbnailUrl;
        }

        public boolean isInWhite() {
            return inWhite;
        }

        public void setInWhite(boolean inWhite) {
            this.inWhite = inWhite;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getRecommend() {
            return recommend;
        }

        public void setRecommend(Object recommend) {
            this.recommend = recommend;
        }

        public String getRotateImagePath() {
            return rotateImagePath;
        }

        public void setRotateImagePath(String rotateImagePath) {
            this.rotateImagePath = rotateImagePath;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public Object getValidEndTime() {
            return validEndTime;
        }

        public void setValidEndTime(Object validEndTime) {
            this.validEndTime = validEndTime;
        }

        /**
         * Like GameLevelMapBeanX it has no members; its only observable state is whether the
         * reference held in gameLevelMap is null.
         */
        public static class GameLevelMapBean {
        }
    }

    /**
     * Matches CommendListBean's field types exactly, but two of its getters replace null with an
     * empty string. Reading name or rotateImagePath through the getter can therefore differ from
     * reading the public field, which may still hold null.
     */
    public static class HomePageListBean {

        public String campaignType;
        public Object gameLevelMap;
        public String homeThumbnailUrl;
        public boolean inWhite;
        public String name;
        public String recommend;
        public String rotateImagePath;
        public String sid;
        public String subTitle;
        public String thumbnailUrl;
        public Object validEndTime;

        public String getCampaignType() {
            return campaignType;
        }

        public void setCampaignType(String campaignType) {
            this.campaignType = campaignType;
        }

        public Object getGameLevelMap() {
            return gameLevelMap;
        }

        public void setGameLevelMap(Object gameLevelMap) {
            this.gameLevelMap = gameLevelMap;
        }

        public String getHomeThumbnailUrl() {
            return homeThumbnailUrl;
        }

        public void setHomeThumbnailUrl(String homeThumbnailUrl) {
            this.homeThumbnailUrl = homeThumbnailUrl;
        }

        public boolean isInWhite() {
            return inWhite;
        }

        public void setInWhite(boolean inWhite) {
            this.inWhite = inWhite;
        }

        public String getName() {
            // Returns "" when name is null. setName(null) is still accepted, and the null is
            // masked on the next read through this getter.
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getRotateImagePath() {
            // Same null-to-empty substitution as getName; the other String getters in this class,
            // such as getSid, getSubTitle and getThumbnailUrl, pass null through unchanged.
            return rotateImagePath == null ? "" : rotateImagePath;
        }

        public void setRotateImagePath(String rotateImagePath) {
            this.rotateImagePath = rotateImagePath;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        /**
         * Object like every validEndTime in this file, so its runtime type must be checked before
         * the value is used.
         */
        public Object getValidEndTime() {
            return validEndTime;
        }

        public void setValidEndTime(Object validEndTime) {
            this.validEndTime = validEndTime;
        }
    }

}
