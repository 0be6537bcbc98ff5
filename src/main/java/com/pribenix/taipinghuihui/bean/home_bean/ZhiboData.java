/*
 * Holds a message string and a path string.
 */
package com.pribenix.taipinghuihui.bean.home_bean;

public class ZhiboData {
    public String msg;
    public String path;

}
