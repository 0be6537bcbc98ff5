package com.pribenix.taipinghuihui.bean;

/**
 * Pop-up advert shown on the home screen (also the element type of the goods-detail banner ads).
 * linkType says what linkAddress holds: 1 a goods sid, 2 a shop sid or app link, 3 a web address.
 */
public class IndexPopBean {

    public int code;
    public String message;
    public DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "IndexPopBean{code=" + code + ", message='" + message + "', data=" + data + "}";
    }

    /**
     * One advert. activityInterval is the time the pop-up is not shown again after it was shown.
     */
    public static class DataBean {

        public String adImage;
        public String banner;
        public String linkAddress;
        public int linkType;
        public int activityInterval;

        public String getAdImage() {
            return adImage;
        }

        public void setAdImage(String adImage) {
            this.adImage = adImage;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getLinkAddress() {
            return linkAddress;
        }

        public void setLinkAddress(String linkAddress) {
            this.linkAddress = linkAddress;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public int getActivityInterval() {
            return activityInterval;
        }

        public void setActivityInterval(int activityInterval) {
            this.activityInterval = activityInterval;
        }

        @Override
        public String toString() {
            return "DataBean{adImage='" + adImage + "', linkAddress='" + linkAddress + "', linkType=" + linkType
                    + ", activityInterval=" + activityInterval + "}";
        }
    }
}
