/*
 * Holds the price summary for a goods detail page: a title, a second title, the lowest price, a
 * show flag and a list of per-platform price rows. The class is Serializable. Its string getters
 * map null to "", so a missing value and an empty one look the same to callers.
 */
package com.pribenix.taipinghuihui.bean.mall_bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情页 平台价格 折扣 返余额
 * <p>
 * no search result://没有搜索结果
 * no price result://没有报价结果
 */
public class GoodsPriceBean implements Serializable {
    public String title;
    public String secTitle;
    /**
     * Kept as text; getMinPrice returns "" when missing, so check for empty before parsing.
     */
    public String minPrice;
    //控制是否显示跳转箭头
    public boolean show;
    /**
     * Returned by reference, and null when no rows were set.
     */
    public List<DetailBean> details;

    public String getTitle() {
        if (title == null) {
            return "";
        } else {
            return title;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSecTitle() {
        if (secTitle == null) {
            return "";
        } else {
            return secTitle;
        }
    }

    public void setSecTitle(String secTitle) {
        this.secTitle = secTitle;
    }

    public String getMinPrice() {
        if (minPrice == null) {
            return "";
        } else {
            return minPrice;
        }
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    /**
     * False unless set, the default for a primitive boolean.
     */
    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<DetailBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailBean> details) {
        this.details = details;
    }

    /**
     * One platform's price row: name, current price, lowest historical price, display priority and
     * shop name. All are strings whose getters return "" for null.
     */
    public static class DetailBean {
        public String name;
        public String currentPrice;
        public String historyLowestPrice;
        /**
         * Text priority: compare after parsing, since "10" sorts before "5" as text.
         */
        public String displayPriority;
        public String thirdShopName;

        public String getName() {
            if (name == null) {
                return "";
            } else {
                return name;
            }
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCurrentPrice() {
            if (currentPrice == null) {
                return "";
            } else {
                return currentPrice;
            }
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getHistoryLowestPrice() {
            if (historyLowestPrice == null) {
                return "";
            } else {
                return historyLowestPrice;
            }
        }

        public void setHistoryLowestPrice(String historyLowestPrice) {
            this.historyLowestPrice = historyLowestPrice;
        }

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
