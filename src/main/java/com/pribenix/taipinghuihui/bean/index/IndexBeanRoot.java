/*
 * Holds a home-page response: an int code, a message, and a Data payload grouping one banner, a
 * list of ShowWindowBean entries and a list of single banners, where each ShowWindowBean is made
 * up only of string fields.
 */
package com.pribenix.taipinghuihui.bean.index;

import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;

import java.util.List;

/**
 * @Description: 首页数据请求 实体类
 */
public class IndexBeanRoot {

    public Data data;
    public int code;
    public String message;

    public static class Data {

        public HomePageBeanRoot.DataBean.BannerBean banner;
        public List<ShowWindowBean> showWindows;
        public List<HomePageBeanRoot.DataBean.AdvertisingBean> singleBanners;
    }

    public static class ShowWindowBean {

        public String authorShopVOS;
        public String backImgPath;
        public String color;
        public String guidingType;
        public String logoPath;
        public String sid;
        public String subTitle;
        public String title;
        public String type;
        public String url;

    }

}
