/*
 * Carries the same script, SPU id, domain and shop entries as GoodsJsBean. It also records whether
 * the data came from an SKU competitor lookup, the SKU id, and an expiry given both as minutes
 * text and as seconds. Most string getters turn null into "", but getThirdDomainURL,
 * getExpirationMinute and getConfigItems return the field unchanged.
 */
package com.pribenix.taipinghuihui.bean.mall_bean;

import java.util.List;

public class GoodsJsBean2 {

    /**
     * js : 返回过期时间的脚本
     * spuSid :
     * thirdDomainURL :
     * fromSkuCompetitor : true
     * skuSid :
     * expirationMinute : 480
     * expirationSecond :
     * configItems : [{"configId":"union","displayPriority":"5","linkFullUrl":"","thirdShopName":"天猫超市"}]
     */

    public String js;
    public String spuSid;
    public String thirdDomainURL;
    /**
     * A primitive, so it is false when absent.
     */
    public boolean fromSkuCompetitor;
    public String skuSid;
    /**
     * The expiry in minutes is text, for example "480", while the seconds value is a long. The two
     * are separate fields, and nothing keeps them consistent.
     */
    public String expirationMinute;
    public long expirationSecond;
    public List<ConfigItemBean> configItems;

    public boolean isFromSkuCompetitor() {
        return fromSkuCompetitor;
    }

    public void setFromSkuCompetitor(boolean fromSkuCompetitor) {
        this.fromSkuCompetitor = fromSkuCompetitor;
    }

    /**
     * Returns "" when js is null, so callers can pass the result on without a null check.
     */
    public String getJs() {
        if (js == null) {
            return "";
        } else {
            return js;
        }
    }

    public void setJs(String js) {
        this.js = js;
    }

    public String getSpuSid() {
        if (spuSid == null) {
            return "";
        } else {
            return spuSid;
        }
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    /**
     * Unguarded, so it may return null.
     */
    public String getThirdDomainURL() {
        return thirdDomainURL;
    }

    public void setThirdDomainURL(String thirdDomainURL) {
        this.thirdDomainURL = thirdDomainURL;
    }


    public String getSkuSid() {
        if (skuSid == null) {
            return "";
        } else {
            return skuSid;
        }
    }

    public void setSkuSid(String skuSid) {
        this.skuSid = skuSid;
    }

    /**
     * Returns the text as stored, possibly null; parse it before using it as a number.
     */
    public String getExpirationMinute() {

        return expirationMinute;
    }

    public void setExpirationMinute(String expirationMinute) {
        this.expirationMinute = expirationMinute;
    }

    /**
     * Returns 0 when never set, because a long field defaults to 0.
     */
    public long getExpirationSecond() {

        return expirationSecond;
    }

    public void setExpirationSecond(long expirationSecond) {
        this.expirationSecond = expirationSecond;
    }

    /**
     * Returns the list reference itself, or null.
     */
    public List<ConfigItemBean> getConfigItems() {
        return configItems;
    }

    public void setConfigItems(List<ConfigItemBean> configItems) {
        this.configItems = configItems;
    }

    /**
     * One third-party shop entry; all four getters map null to "".
     */
    public static class ConfigItemBean {
        /**
         * configId : union
         * displayPriority : 5
         * linkFullUrl :
         * thirdShopName : 天猫超市
         */

        public String configId;
        public String displayPriority;
        public String linkFullUrl;
        public String thirdShopName;

        public String getConfigId() {
            if (configId == null) {
                return "";
            } else {
                return configId;
            }
        }

        public void setConfigId(String configId) {
            this.configId = configId;
        }

        /**
         * The priority stays text here: "" when missing, "5" as sent.
         */
        public String getDisplayPriority() {
            if (displayPriority == null) {
                return "";
            } else {
                return displayPriority;
            }
        }

        public void setDisplayPriority(String displayPriority) {
            this.displayPriority = displayPriority;
        }

        public String getLinkFullUrl() {
            if (linkFullUrl == null) {
                return "";
            } else {
                return linkFullUrl;
            }
        }

        public void setLinkFullUrl(String linkFullUrl) {
            this.linkFullUrl = linkFullUrl;
        }

        public String getThirdShopName() {
            if (thirdShopName == null) {
                return "";
            } else {
                return thirdShopName;
            }
        }

        public void setThirdShopName(String thirdShopName) {
            this.thirdShopName = thirdShopName;
        }
    }
}
