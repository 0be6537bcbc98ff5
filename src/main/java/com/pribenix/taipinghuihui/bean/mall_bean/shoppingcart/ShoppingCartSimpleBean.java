/*
 * Uses the same code, message and state envelope as the full cart root, but its Data carries only
 * the three amount strings and no item list.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart;

public class ShoppingCartSimpleBean {

    public Data data;
    public int code;
    public String message;
    public String state;

    public static class Data {
        public String totalAmount;
        public String amount;
        public String discountAmount;
    }
}
