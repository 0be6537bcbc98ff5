/*
 * Extends the storey goods entry with the layout and content fields of an image-and-text storey
 * item: size, margins, colour, logo, position ratios, text and several campaign ids. It also has a
 * nested list of entries of its own type, so one item can carry child items. Everything inherited
 * from StoreyGoodsBean, including its label and price-cut logic, applies unchanged. A few getters
 * here replace null with an empty string or with a freshly created object instead of returning the
 * raw field.
 */
package com.pribenix.taipinghuihui.ui.mallpage.entity;

import java.util.List;

public class StoreyImgTxtBean extends StoreyGoodsBean {

    public int displayLines;
    public int height;
    public int id;
    public int width;
    public String associateContent;
    public String color;
    public String leftRightMargins;
    public String logoId;
    public String logoPath;
    public String name;
    public String positionX;//X位置比例
    public String positionY;//Y位置比例
    public int relationType;
    public String specialCode;
    /**
     * An int here, while StoreyGoodsBean2 holds its storey id as a String, so moving a value
     * between the two needs a conversion.
     */
    public int storeyId;
    public String channelCode;

    public String text;
    public String activitySid;
    public String activityEconomizePrice;//活动返利

    public String campaignSid;
    public String stewardCampaignSid;
    /**
     * Boxed so an absent value stays null; unboxing it into an int without checking for null would
     * throw NullPointerException.
     */
    public Integer imagePriceStyle;
    /**
     * Child entries of this same type, so each child can hold its own list. Nothing here limits
     * the depth, and the list may be null.
     */
    public List<StoreyImgTxtBean> navigationSpus;
    public int sortWay;
    public String sortWayName;
    public SortStoreyBean sortStoreyBean;

    public int getSortWay() {
        return sortWay;
    }

    public void setSortWay(int sortWay) {
        this.sortWay = sortWay;
    }

    public String getSortWayName() {
        return sortWayName;
    }

    public void setSortWayName(String sortWayName) {
        this.sortWayName = sortWayName;
    }

    /**
     * Never returns null. On the first call with nothing set, it creates an empty SortStoreyBean
     * and stores it, so changes made to the returned object stay with this entry and later calls
     * return the same instance. Setting null makes the next call create a fresh one.
     */
    public SortStoreyBean getSortStoreyBean() {
        if (sortStoreyBean == null) {
            sortStoreyBean = new SortStoreyBean();
        }
        return sortStoreyBean;
    }

    public void setSortStoreyBean(SortStoreyBean sortStoreyBean) {
        this.sortStoreyBean = sortStoreyBean;
    }

    public List<StoreyImgTxtBean> getNavigationSpus() {
        return navigationSpus;
    }

    public void setNavigationSpus(List<StoreyImgTxtBean> navigationSpus) {
        this.navigationSpus = navigationSpus;
    }

    /**
     * Returns an empty string instead of null, so callers can compare or concatenate without a
     * null check. getActivitySid makes no such substitution.
     */
    public String getStewardCampaignSid() {
        return stewardCampaignSid == null ? "" : stewardCampaignSid;
    }

    public void setStewardCampaignSid(String stewardCampaignSid) {
        this.stewardCampaignSid = stewardCampaignSid;
    }

    public Integer getImagePriceStyle() {
        return imagePriceStyle;
    }

    public void setImagePriceStyle(Integer imagePriceStyle) {
        this.imagePriceStyle = imagePriceStyle;
    }

    /**
     * Same null-to-empty substitution as getStewardCampaignSid.
     */
    public String getCampaignSid() {
        return campaignSid == null ? "" : campaignSid;
    }

    public void setCampaignSid(String campaignSid) {
        this.campaignSid = campaignSid;
    }

    public String getActivitySid() {
        return activitySid;
    }

    public void setActivitySid(String activitySid) {
        this.activitySid = activitySid;
    }

    public String getActivityEconomizePrice() {
        return activityEconomizePrice;
    }

    public void setActivityEconomizePrice(String activityEconomizePrice) {
        this.activityEconomizePrice = activityEconomizePrice;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getDisplayLines() {
        return displayLines;
    }

    public void setDisplayLines(int displayLines) {
        this.displayLines = displayLines;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getAssociateContent() {
        return associateContent;
    }

    public void setAssociateContent(String associateContent) {
        this.associateContent = associateContent;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLeftRightMargins() {
        return leftRightMargins;
    }

    public void setLeftRightMargins(String leftRightMargins) {
        this.leftRightMargins = leftRightMargins;
    }

    public String getLogoId() {
        return logoId;
    }

    public void setLogoId(String logoId) {
        this.logoId = logoId;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPositionX() {
        return positionX;
    }

    public void setPositionX(String positionX) {
        this.positionX = positionX;
    }

    public String getPositionY() {
        return positionY;
    }

    public void setPositionY(String positionY) {
        this.positionY = positionY;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public String getSpecialCode() {
        return specialCode;
    }

    public void setSpecialCode(String specialCode) {
        this.specialCode = specialCode;
    }

    public int getStoreyId() {
        return storeyId;
    }

    public void setStoreyId(int storeyId) {
        this.storeyId = storeyId;
    }

}
