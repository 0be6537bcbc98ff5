/*
 * Holds a code, message and state, plus a nested Data that splits QuanSureOrderBean items into
 * matched and unmatched lists, either of which may be null.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.sureorder;

import java.util.List;

public class QuanSureOrderListRoot {
    public int code;
    public String message;

    public Data data;
    public String state;

    public static class Data {
        public List<QuanSureOrderBean> matched;
        public List<QuanSureOrderBean> unmatched;

    }
}
