/*
 * Holds a script string, an SPU id, a third-party domain and a list of third-party shop entries.
 * Every accessor reads or writes its field directly with no null handling, so any getter may
 * return null when the value was absent. GoodsJsBean2 carries the same fields plus SKU and expiry
 * data and guards most of its strings.
 */
package com.pribenix.taipinghuihui.bean.mall_bean;

import java.util.List;

/**
 * 热点推荐，更低价商品
 */
public class GoodsJsBean {

    /**
     * js : 返回过期时间的脚本
     * spuSid :
     * thirdDomainURL :
     * configItems : [{"configId":"union","displayPriority":"5","linkFullUrl":"","thirdShopName":"天猫超市"}]
     */

    public String js;
    public String spuSid;
    public String thirdDomainURL;
    /**
     * Null when absent, not an empty list, so check it before iterating.
     */
    public List<Items> configItems;

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public String getSpuSid() {
        return spuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public String getThirdDomainURL() {
        return thirdDomainURL;
    }

    public void setThirdDomainURL(String thirdDomainURL) {
        this.thirdDomainURL = thirdDomainURL;
    }

    public List<Items> getConfigItems() {
        return configItems;
    }

    public void setConfigItems(List<Items> configItems) {
        this.configItems = configItems;
    }

    /**
     * One third-party shop entry with the same fields as GoodsJsBean2.ConfigItemBean, but these
     * getters return null rather than "".
     */
    public static class Items {
        /**
         * configId : union
         * displayPriority : 5
         * linkFullUrl :
         * thirdShopName : 天猫超市
         */

        public String configId;
        /**
         * The priority is a string such as "5". Sorting it as text puts "10" before "5", so parse
         * it to compare numerically.
         */
        public String displayPriority;
        public String linkFullUrl;
        public String thirdShopName;

        public String getConfigId() {
            return configId;
        }

        public void setConfigId(String configId) {
            this.configId = configId;
        }

        public String getDisplayPriority() {
            return displayPriority;
        }

        public void setDisplayPriority(String displayPriority) {
            this.displayPriority = displayPriority;
        }

        public String getLinkFullUrl() {
            return linkFullUrl;
        }

        public void setLinkFullUrl(String linkFullUrl) {
            this.linkFullUrl = linkFullUrl;
        }

        public String getThirdShopName() {
            return thirdShopName;
        }

        public void setThirdShopName(String thirdShopName) {
            this.thirdShopName = thirdShopName;
        }
    }
}
