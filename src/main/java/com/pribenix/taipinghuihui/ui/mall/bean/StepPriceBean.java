/*
 * Carries the quantity tiers of a product's price: code and message give the response status and
 * data lists the tiers. Each tier's price is a String, so it must be parsed before any arithmetic.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import java.io.Serializable;
import java.util.List;

public class StepPriceBean implements Serializable {
    public int code;
    public String message;
    public List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One quantity tier: price applies from minQuantity to maxQuantity (999999999 means no upper
     * bound).
     */
    public static class Data implements Serializable {
        public int minQuantity;
        public int maxQuantity;
        public String price;

        public int getMinQuantity() {
            return minQuantity;
        }

        public int getMaxQuantity() {
            return maxQuantity;
        }

        public String getPrice() {
            return price;
        }
    }
}
