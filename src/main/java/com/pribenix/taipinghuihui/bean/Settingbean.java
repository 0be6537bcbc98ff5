package com.pribenix.taipinghuihui.bean;

import java.util.List;

/**
 * Channel configuration items (getChannelConfigs): the request names the item keys, comma
 * separated, and data carries one entry per key with its value or its images.
 */
public class Settingbean {

    /** Item keys of the float button: its image and its target page, on the mall and goods pages. */
    public static final String mallPage = "MALL_HOMEPAGE_IMAGE_URL";
    public static final String mallPageUrl = "MALL_HOMEPAGE_URL";
    public static final String goodsDetail = "PRODUCT_DETAIL_IMAGE_URL";
    public static final String goodsDetailUrl = "PRODUCT_DETAIL_URL";

    public int code;
    public String message;
    public Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        public Item MALL_HOMEPAGE_IMAGE_URL;
        public Item MALL_HOMEPAGE_URL;
        public Item PRODUCT_DETAIL_IMAGE_URL;
        public Item PRODUCT_DETAIL_URL;
        public Item SERVICE_ONLINE;
        public Item SERVICE_COMPENSATE_DESC;

        public Item getSERVICE_ONLINE() {
            return SERVICE_ONLINE;
        }

        public Item getSERVICE_COMPENSATE_DESC() {
            return SERVICE_COMPENSATE_DESC;
        }
    }

    public static class Item {

        public String value;
        public List<ImageInfo> imageInfoVOS;

        public String getValue() {
            return value;
        }
    }

    public static class ImageInfo {

        public String url;
    }
}
