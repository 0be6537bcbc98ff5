package com.pribenix.taipinghuihui.bean.base_bean;

/**
 * The open-screen advert (ad/app/appOpen): data is null when no advert is running. linkType 1
 * opens the goods linkAddress, 2 the shop linkAddress, 3 the page at linkAddress; showTime is the
 * countdown in seconds.
 */
public class AdCoopenBean {
    public int code;
    public String message;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int adId;
        public String adTitle;
        public String adImage;
        public int linkType;
        public String linkAddress;
        public int showTime;
        public int showAdLabel;

        public int getAdId() {
            return adId;
        }

        public String getAdTitle() {
            return adTitle;
        }

        public String getAdImage() {
            return adImage;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getLinkAddress() {
            return linkAddress;
        }

        public int getShowTime() {
            return showTime;
        }

        public int getShowAdLabel() {
            return showAdLabel;
        }
    }
}
