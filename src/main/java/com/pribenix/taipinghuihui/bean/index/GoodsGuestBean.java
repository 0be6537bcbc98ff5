/*
 * Models a paged goods response: an int code, message and state strings, a PaginationBean with
 * page counters, and a list of DataBean goods entries. Every field is public and also has a plain
 * setter, so values can be written either directly or through accessors, and most getters return
 * their own field unchanged. No method validates, parses or converts anything; prices, discounts,
 * counts and times stay exactly as they were set, and unlike WeatherBean no getter replaces null
 * with an empty string.
 */
package com.pribenix.taipinghuihui.bean.index;

import java.util.List;

public class GoodsGuestBean {

    /**
     * code is a primitive int, so if it is never set it reads 0, which looks the same as an
     * explicit code of 0.
     */
    public int code;
    public String message;
    /**
     * pagination stays null until set, so reading pageCount or other counters through it needs a
     * null check first.
     */
    public PaginationBean pagination;
    public String state;
    /**
     * data may be null as well as empty; code that iterates it has to handle both cases.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it are seen by
     * anyone else holding this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference, so later changes the caller makes to that list also change
     * this bean's data.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Page counters for the entries in data; all four are ints that default to 0, and nothing here
     * keeps them consistent with each other or with the size of data.
     */
    public static class PaginationBean {

        public int pageCount;
        /**
         * pageIndex is stored as given; this class does not fix whether pages count from 0 or 1.
         */
        public int pageIndex;
        public int pageSize;
        public int totalRow;

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalRow() {
            return totalRow;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }
    }

    /**
     * One goods entry with names, images, several price and discount variants, group-buying and
     * limited-sale data, and share and view counters; each field is independent, and getters
     * return null for any String or Integer field never set.
     */
    public static class DataBean {

        /**
         * Prices and discounts are Strings, so any arithmetic needs the caller to parse them, and
         * a null or non-numeric value fails at that parse, not here.
         */
        public String commonDiscount;
        public String costPrice;
        /**
         * customers and sharers are ints while shareTimes and views are Strings, so when unset
         * these counters read differently: 0 for the ints, null for the Strings.
         */
        public int customers;
        public String employeeDiscount;
        public String employeePrice;
        public String groupBuyingSid;
        public String groupDiscount;
        public String groupHeadDiscount;
        public String groupHeaderPrice;
        /**
         * groupPeopleNumber and groupType are boxed Integers, so unlike the int fields they can be
         * null; unboxing either into an int without a check throws NullPointerException.
         */
        public Integer groupPeopleNumber;
        public String groupPrice;
        /**
         * Boolean flags such as this one and policyDefault read false when never set.
         */
        public boolean groupPurshase;
        public String groupStyle;
        public Integer groupType;
        public String imgUrl;
        /**
         * limitAdvanceTime, limitStartTime, limitEndTime and serverTime are plain Strings; nothing
         * in this class parses them or compares a sale window against the server time.
         */
        public String limitAdvanceTime;
        public String limitBuyingDiscount;
        public String limitBuyingPrice;
        public String limitBuyingState;
        public String memberDiscount;
        public String memberPrice;
        public String name;
        public boolean policyDefault;
        public String regularPrice;
        public String regularSpuPrice;
        public String serverTime;
        public String shareTimes;
        public String sharerId;
        public int sharers;
        public String sid;
        public int sort;
        /**
         * spuId is an int while spuSid and sid are Strings; they are separate fields and setting
         * one does not update the others.
         */
        public int spuId;
        public String spuSid;
        public String text;
        public String title;
        public String type;
        public String views;
        /**
         * visibleCode and wxPriceState are int codes with no constants or range checks here, so
         * any value can be stored and unset ones read 0.
         */
        public int visibleCode;
        public int wxPriceState;
        /**
         * sellingPrice is returned by both getSellingPrice and getRegularPrice, so setting it
         * through either the field or setSellingPrice changes what both getters report.
         */
        public String sellingPrice;
        public String subTitle;
        /**
         * mainImagePath, miniImagePath and imgUrl are independent strings; nothing here falls back
         * from one to another when a value is null.
         */
        public String mainImagePath;
        public String miniImagePath;
        public String spuName;
        public String lessPeople;
        public String limitEndTime;
        public String limitStartTime;

        public String getCommonDiscount() {
            return commonDiscount;
        }

        public void setCommonDiscount(String commonDiscount) {
            this.commonDiscount = commonDiscount;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public int getCustomers() {
            return customers;
        }

        public void setCustomers(int customers) {
            this.customers = customers;
        }

        public String getEmployeeDiscount() {
            return employeeDiscount;
        }

        public void setEmployeeDiscount(String employeeDiscount) {
            this.employeeDiscount = employeeDiscount;
        }

        public String getEmployeePrice() {
            return employeePrice;
        }

        public void setEmployeePrice(String employeePrice) {
            this.employeePrice = employeePrice;
        }

        public String getGroupBuyingSid() {
            return groupBuyingSid;
        }

        public void setGroupBuyingSid(String groupBuyingSid) {
            this.groupBuyingSid = groupBuyingSid;
        }

        public String getGroupDiscount() {
            return groupDiscount;
        }

        public void setGroupDiscount(String groupDiscount) {
            this.groupDiscount = groupDiscount;
        }

        public String getGroupHeadDiscount() {
            return groupHeadDiscount;
        }

        public void setGroupHeadDiscount(String groupHeadDiscount) {
            this.groupHeadDiscount = groupHeadDiscount;
        }

        public String getGroupHeaderPrice() {
            return groupHeaderPrice;
        }

        public void setGroupHeaderPrice(String groupHeaderPrice) {
            this.groupHeaderPrice = groupHeaderPrice;
        }

        public Integer getGroupPeopleNumber() {
            return groupPeopleNumber;
        }

        public void setGroupPeopleNumber(Integer groupPeopleNumber) {
            this.groupPeopleNumber = groupPeopleNumber;
        }

        public String getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(String groupPrice) {
            this.groupPrice = groupPrice;
        }

        public boolean isGroupPurshase() {
            return groupPurshase;
        }

        public void setGroupPurshase(boolean groupPurshase) {
            this.groupPurshase = groupPurshase;
        }

        public String getGroupStyle() {
            return groupStyle;
        }

        public void setGroupStyle(String groupStyle) {
            this.groupStyle = groupStyle;
        }

        public Integer getGroupType() {
            return groupType;
        }

        public void setGroupType(Integer groupType) {
            this.groupType = groupType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLimitAdvanceTime() {
            return limitAdvanceTime;
        }

        public void setLimitAdvanceTime(String limitAdvanceTime) {
            this.limitAdvanceTime = limitAdvanceTime;
        }

        public String getLimitBuyingDiscount() {
            return limitBuyingDiscount;
        }

        public void setLimitBuyingDiscount(String limitBuyingDiscount) {
            this.limitBuyingDiscount = limitBuyingDiscount;
        }

        public String getLimitBuyingPrice() {
            return limitBuyingPrice;
        }

        public void setLimitBuyingPrice(String limitBuyingPrice) {
            this.limitBuyingPrice = limitBuyingPrice;
        }

        public String getLimitBuyingState() {
            return limitBuyingState;
        }

        public void setLimitBuyingState(String limitBuyingState) {
            this.limitBuyingState = limitBuyingState;
        }

        public String getMemberDiscount() {
            return memberDiscount;
        }

        public void setMemberDiscount(String memberDiscount) {
            this.memberDiscount = memberDiscount;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isPolicyDefault() {
            return policyDefault;
        }

        public void setPolicyDefault(boolean policyDefault) {
            this.policyDefault = policyDefault;
        }

        // 返回的是售价 sellingPrice
        public String getRegularPrice() {
            // Setting regularPrice through setRegularPrice or the field leaves this result
            // unchanged; only sellingPrice affects it.
            return sellingPrice;
        }

        public void setRegularPrice(String regularPrice) {
            this.regularPrice = regularPrice;
        }

        public String getRegularSpuPrice() {
            return regularSpuPrice;
        }

        public void setRegularSpuPrice(String regularSpuPrice) {
            this.regularSpuPrice = regularSpuPrice;
        }

        public String getServerTime() {
            return serverTime;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }

        public String getShareTimes() {
            return shareTimes;
        }

        public void setShareTimes(String shareTimes) {
            this.shareTimes = shareTimes;
        }

        public String getSharerId() {
            return sharerId;
        }

        public void setSharerId(String sharerId) {
            this.sharerId = sharerId;
        }

        public int getSharers() {
            return sharers;
        }

        public void setSharers(int sharers) {
            this.sharers = sharers;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getSpuId() {
            return spuId;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public String getSpuSid() {
            return spuSid;
        }

        public void setSpuSid(String spuSid) {
            this.spuSid = spuSid;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public int getVisibleCode() {
            return visibleCode;
        }

        public void setVisibleCode(int visibleCode) {
            this.visibleCode = visibleCode;
        }

        public int getWxPriceState() {
            return wxPriceState;
        }

        public void setWxPriceState(int wxPriceState) {
            this.wxPriceState = wxPriceState;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getMainImagePath() {
            return mainImagePath;
        }

        public void setMainImagePath(String mainImagePath) {
            this.mainImagePath = mainImagePath;
        }

        public String getMiniImagePath() {
            return miniImagePath;
        }

        public void setMiniImagePath(String miniImagePath) {
            this.miniImagePath = miniImagePath;
        }

        public String getSpuName() {
            return spuName;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }

        public String getLessPeople() {
            return lessPeople;
        }

        public void setLessPeople(String lessPeople) {
            this.lessPeople = lessPeople;
        }

        public String getLimitEndTime() {
            return limitEndTime;
        }

        public void setLimitEndTime(String limitEndTime) {
            this.limitEndTime = limitEndTime;
        }

        public String getLimitStartTime() {
            return limitStartTime;
        }

        public void setLimitStartTime(String limitStartTime) {
            this.limitStartTime = limitStartTime;
        }
    }
}
