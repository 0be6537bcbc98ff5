/*
 * Wraps a banner response whose data holds a collection of BannersBean and an int intervalTime.
 * Both pass straight through getters with no null handling.
 */
package com.pribenix.taipinghuihui.bean.mall.banner;

import com.pribenix.taipinghuihui.bean.BaseBean;
import java.io.Serializable;

public class MallBannerBean extends BaseBean implements Serializable {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The wildcard element type lets callers read items as BannersBean, but they cannot add
         * items to this collection.
         */
        public java.util.Collection<? extends com.pribenix.taipinghuihui.bean.mall.banner.BannersBean> banners;
        public int intervalTime;

        public java.util.Collection<? extends com.pribenix.taipinghuihui.bean.mall.banner.BannersBean> getBanners() {
            return banners;
        }

        public int getIntervalTime() {
            return intervalTime;
        }

    }
}
