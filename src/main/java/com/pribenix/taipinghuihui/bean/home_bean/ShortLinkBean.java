/*
 * Holds a link type with its short and long URL strings.
 */
package com.pribenix.taipinghuihui.bean.home_bean;

public class ShortLinkBean {

    public int type;
    public String url_short;
    public String url_long;
}
