/*
 * Response payload carrying a customer count as a string, which ShowPagePresenter parses with
 * Integer.parseInt.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

/**
 * 描述：邀客客户数量
 */
public class CustomerBean {

    public String customerCount;

}
