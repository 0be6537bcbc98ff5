/*
 * Wraps a cart response: code, message and state sit beside a nested Data holding three amount
 * strings plus the ShoppingCartBean children list, which stays null when absent.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart;

import java.util.List;

public class ShoppingCartBeanRoot {

    public Data data;
    public int code;
    public String message;
    public String state;

    public static class Data {
        public String amount;
        public String discountAmount;
        public List<ShoppingCartBean> children;
        public String totalAmount;
    }
}
