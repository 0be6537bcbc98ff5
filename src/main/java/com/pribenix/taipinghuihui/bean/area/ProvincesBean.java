/*
 * Carries the province list reply: code and message beside data, whose entries pair each
 * province's sid with its display name.
 */
package com.pribenix.taipinghuihui.bean.area;

import java.util.List;

/**
 * All provinces (area/provinces): sid and name of each.
 */
public class ProvincesBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String sid;
        public String name;

        public String getSid() {
            return sid;
        }

        public String getName() {
            return name;
        }
    }
}
