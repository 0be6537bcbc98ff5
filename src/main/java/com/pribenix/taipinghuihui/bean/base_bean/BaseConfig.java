/*
 * Pairs a string key with an int value; each object is one entry of RootBase's baseConfig list.
 */
package com.pribenix.taipinghuihui.bean.base_bean;

public class BaseConfig {

    public String key;
    public int value;
}
