/*
 * Response envelope listing ads: state, code and message around a list of DataBean entries. Each
 * entry describes one ad's placement, link and run period. The outer getters return fields
 * unchanged, so data can be null. In DataBean every String getter maps null to "", while int
 * getters return the raw value, so a field missing from the data reads as "" or 0.
 */
package com.pribenix.taipinghuihui.bean;

import java.util.List;

public class TaipingAdBean {
    /**
     * state : success
     * code : 0
     * message : 请求成功
     * data : [{"showAdLabel":1,"adId":79,"adTitle":"测试用","adSummary":"","adImage":"","advType":1,"adSpace":1,"adSpaceName":"启动页","adCategory":"1","linkType":2,"linkAddress":"","phoneNumber":"","beginDate":"2020-06-08 00:00:00","endDate":"2020-10-08 00:00:00","activityInterval":1,"putPeriod":"2020-06-08 00:00:00-2020-10-08 00:00:00","advName":"测试","adChannel":"","id":79}]
     * traceId : F738ED8D8923A0732635812C1870363B
     */

    public String state;
    public int code;
    public String message;
    /**
     * May be null or empty; the sample holds a single ad.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * One ad entry; in the sample, id and adId carry the same number.
     */
    public static class DataBean {
        /**
         * 1 shows the ad label and 0 hides it; an unset value reads 0.
         */
        public int showAdLabel;//是否显示广告标签 0否  1是
        public int adId;//广告ID
        public String adTitle;//广告标题
        public String adSummary;//广告摘要
        public String adImage;//广告图片
        public int advType;//广告类型    1：外链   2：图文
        public int adSpace;//广告位Id
        public String adSpaceName;//广告位名字
        /**
         * A String, unlike the int codes beside it, so it must be compared with "1" or "2" as text
         * rather than as numbers.
         */
        public String adCategory;//广告类别  1：启动页   2：首页焦点图
        public int linkType;//外链类型  1：直接跳转H5  2:根据手机号匹配程序跳转  3：H5组件跳转
        public String linkAddress;//外链地址（当外链时必填）
        public String phoneNumber;//手机号
        public String beginDate;
        public String endDate;
        public int activityInterval;
        /**
         * In the sample this is beginDate and endDate joined by a hyphen. It is a separate field,
         * so it is not rebuilt when either date changes.
         */
        public String putPeriod;
        public String advName;//广告所有人（广告主）
        public String adChannel;//广告来源渠道
        public int id;

        public int getActivityInterval() {
            return activityInterval;
        }

        /**
         * Returns "" for null, so a missing category matches neither "1" nor "2".
         */
        public String getAdCategory() {
            return adCategory == null ? "" : adCategory;
        }

        public String getAdChannel() {
            return adChannel == null ? "" : adChannel;
        }

        public int getAdId() {
            return adId;
        }

        public String getAdImage() {
            return adImage == null ? "" : adImage;
        }

        public int getAdSpace() {
            return adSpace;
        }

        public String getAdSpaceName() {
            return adSpaceName == null ? "" : adSpaceName;
        }

        public String getAdSummary() {
            return adSummary == null ? "" : adSummary;
        }

        public String getAdTitle() {
            return adTitle == null ? "" : adTitle;
        }

        public String getAdvName() {
            return advName == null ? "" : advName;
        }

        public int getAdvType() {
            return advType;
        }

        /**
         * Dates are kept as text in the sample's date-space-time form; nothing here parses or
         * checks them.
         */
        public String getBeginDate() {
            return beginDate == null? "" : beginDate;
        }

        public String getEndDate() {
            return endDate == null ? "" : endDate;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns "" when unset, so a caller cannot tell a missing link from an empty one.
         */
        public String getLinkAddress() {
            return linkAddress == null ? "" : linkAddress;
        }

        public int getLinkType() {
            return linkType;
        }

        /**
         * Returns "" when unset, like the other String getters here.
         */
        public String getPhoneNumber() {
            return phoneNumber == null ? "" : phoneNumber;
        }

        public String getPutPeriod() {
            return putPeriod == null ? "" :putPeriod;
        }

        public int getShowAdLabel() {
            return showAdLabel;
        }

        public void setActivityInterval(int activityInterval) {
            this.activityInterval = activityInterval;
        }

        public void setAdCategory(String adCategory) {
            this.adCategory = adCategory;
        }

        public void setAdChannel(String adChannel) {
            this.adChannel = adChannel;
        }

        public void setAdId(int adId) {
            this.adId = adId;
        }

        public void setAdImage(String adImage) {
            this.adImage = adImage;
        }

        public void setAdSpace(int adSpace) {
            this.adSpace = adSpace;
        }

        public void setAdSpaceName(String adSpaceName) {
            this.adSpaceName = adSpaceName;
        }

        public void setAdSummary(String adSummary) {
            this.adSummary = adSummary;
        }

        public void setAdTitle(String adTitle) {
            this.adTitle = adTitle;
        }

        public void setAdvName(String advName) {
            this.advName = advName;
        }

        public void setAdvType(int advType) {
            this.advType = advType;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLinkAddress(String linkAddress) {
            this.linkAddress = linkAddress;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setPutPeriod(String putPeriod) {
            this.putPeriod = putPeriod;
        }

        public void setShowAdLabel(int showAdLabel) {
            this.showAdLabel = showAdLabel;
        }
    }
}
