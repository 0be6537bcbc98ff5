package com.pribenix.taipinghuihui.bean.area;

import java.util.List;

/**
 * One area with its child areas (area/parent/{parentSid}): the cities of a province or the
 * districts of a city are the children of the first entry.
 */
public class AreaBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String sid;
        public String name;
        public List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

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
}
