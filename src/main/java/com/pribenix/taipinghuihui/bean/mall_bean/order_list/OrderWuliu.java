/*
 * Wraps data holding a list of Tracks, each with a context text and an ftime string. The wrapper
 * and its DataBean have no getters, so callers read the public fields directly.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.order_list;

import java.io.Serializable;
import java.util.List;

public class OrderWuliu implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<OrderWuliu.Tracks> tracks;
    }

    public static class Tracks implements Serializable {
        public String context;
        public String ftime;

        public String getContext() {
            return context;
        }

        public String getFtime() {
            return ftime;
        }

    }
}
