/*
 * Wraps a column-list response made of a status code, a message and a list of LanmuBean entries.
 */
package com.pribenix.taipinghuihui.bean.base_bean.lanmu;

import java.util.List;

/**
 * @description:栏目
 */
public class LanmuBeanRoot {

    public String message;
    public int code;
    public List<LanmuBean> data;

}
