/*
 * Describes one storey of the mall page: style and layout settings sent mostly as strings,
 * elevator flags, and a generic data payload whose type T depends on the storey. itemType picks
 * the style, and the elevator flags together with isLoaded drive how the storey appears in the
 * elevator. All fields are public and also reached through getters and setters; only getId turns
 * null into an empty string.
 */
package com.pribenix.taipinghuihui.ui.mallpage.entity;

/**
 * T is unbounded, so whoever builds the storey chooses T, and getData hands it back typed without
 * a cast.
 */
public class StoreyBean<T> {
    /**
     * 样式类型
     */
    public int itemType;

    /**
     * 是否是电梯楼层
     */
    public boolean isOfElevator;
    /**
     * 是否包含于电梯中
     */
    public boolean isIncludeElevator;

    /**
     * 楼层中有未读消息
     * 有未读消息时电梯要显示为NEW
     */
    public boolean isLoaded;

    /**
     * getId maps a null id to "", so the value can be used as a key or compared without a null
     * check.
     */
    public String id;
    public String channelCode;
    public String associateContent;
    public String associateFrequencyCode;
    public String associateType;
    /**
     * showStyle is a string code, so compare it with equals rather than ==.
     */
    public String showStyle;//0:大图  1双列 2 三列 3详情滚动 4棒图 5包图
    public String widgetName;
    public String specialPath;
    public String storeyName;
    public String priceStyle; //价格样式  1 显示标题，显示价格  2 显示标题，不显示价格  3 不显示标题，显示价格  4 不显示标题不显示价格
    /**
     * isSortDisplay returns this int unchanged, so callers compare it to a value instead of
     * treating it as a boolean.
     */
    public int sortDisplay;//是否展示排序
    /**
     * These four display settings stay raw strings; turning them into sizes or colours is left to
     * whoever reads the bean.
     */
    public String leftRightMargins;
    public String spacing;
    public String color;
    public String displayLines;
    /**
     * Starts at 1 rather than the int default 0, and 0 carries its own meaning, so a new bean does
     * not fall into the 0 case until setShowType(0) is called.
     */
    public int showType = 1; //默认展示所有的图片 0 :展示所有商品
    public String widgetStyle;
    /**
     * Stays 0 until a value is set.
     */
    public int widgetType;
    /**
     * 公告的持续时间
     */
    public int broadcastBlankingTime;

    public String getAssociateContent() {
        return associateContent;
    }

    public String getAssociateFrequencyCode() {
        return associateFrequencyCode;
    }

    public String getAssociateType() {
        return associateType;
    }

    public int getBroadcastBlankingTime() {
        return broadcastBlankingTime;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getColor() {
        return color;
    }

    /**
     * data is declared further down; this returns null until setData is called.
     */
    public T getData() {
        return data;
    }

    public String getDisplayLines() {
        return displayLines;
    }

    /**
     * The only getter here that maps null to ""; the other string getters can return null.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public int getItemType() {
        return itemType;
    }

    public String getLeftRightMargins() {
        return leftRightMargins;
    }

    public String getPriceStyle() {
        return priceStyle;
    }

    public String getShowStyle() {
        return showStyle;
    }

    public int getShowType() {
        return showType;
    }

    public String getSpacing() {
        return spacing;
    }

    public String getSpecialPath() {
        return specialPath;
    }

    public String getStoreyName() {
        return storeyName;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public String getWidgetStyle() {
        return widgetStyle;
    }

    public int getWidgetType() {
        return widgetType;
    }

    public boolean isIncludeElevator() {
        return isIncludeElevator;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public boolean isOfElevator() {
        return isOfElevator;
    }

    public int isSortDisplay() {
        return sortDisplay;
    }

    /**
     * 数据
     */
    public T data;

    public void setAssociateContent(String associateContent) {
        this.associateContent = associateContent;
    }

    public void setAssociateFrequencyCode(String associateFrequencyCode) {
        this.associateFrequencyCode = associateFrequencyCode;
    }

    public void setAssociateType(String associateType) {
        this.associateType = associateType;
    }

    public void setBroadcastBlankingTime(int broadcastBlankingTime) {
        this.broadcastBlankingTime = broadcastBlankingTime;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Accepts any T, including null, which getData then returns as is.
     */
    public void setData(T data) {
        this.data = data;
    }

    public void setDisplayLines(String displayLines) {
        this.displayLines = displayLines;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncludeElevator(boolean includeElevator) {
        isIncludeElevator = includeElevator;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLeftRightMargins(String leftRightMargins) {
        this.leftRightMargins = leftRightMargins;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    public void setOfElevator(boolean ofElevator) {
        isOfElevator = ofElevator;
    }

    public void setPriceStyle(String priceStyle) {
        this.priceStyle = priceStyle;
    }

    public void setShowStyle(String showStyle) {
        this.showStyle = showStyle;
    }

    /**
     * Takes any int without checking it against the known values.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSortDisplay(int sortDisplay) {
        this.sortDisplay = sortDisplay;
    }

    public void setSpacing(String spacing) {
        this.spacing = spacing;
    }

    public void setSpecialPath(String specialPath) {
        this.specialPath = specialPath;
    }

    public void setStoreyName(String storeyName) {
        this.storeyName = storeyName;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    public void setWidgetStyle(String widgetStyle) {
        this.widgetStyle = widgetStyle;
    }

    public void setWidgetType(int widgetType) {
        this.widgetType = widgetType;
    }
}
