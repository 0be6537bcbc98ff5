/*
 * Holds a status code, message and a single address data object.
 */
package com.pribenix.taipinghuihui.bean.mall.address;

public class AllAddressRootBean {

    public int code;
    public String message;
    public AddressSingleBean data;

}
