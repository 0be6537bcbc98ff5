/*
 * Response envelope whose data is a bare int, which is 0 when nothing sets it.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart;

public class ShoppingCartTotalNum {

    public int data;
    public int code;
    public String message;
    public String state;
}
