/*
 * Response with an int code and a list of entries, each holding a sid and a nameAbbr, all read
 * through getters.
 */
package com.pribenix.taipinghuihui.bean.mall.store;

import java.io.Serializable;
import java.util.List;

public class StoreGoodsClassBean implements Serializable {
    public int code;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String sid;
        public String nameAbbr;

        public String getSid() {
            return sid;
        }

        public String getNameAbbr() {
            return nameAbbr;
        }

        /**
         * A static nested type holding only nameAbbr. Because it is static, it needs no DataBean
         * instance to exist.
         */
        public static class ChildrenBean implements Serializable {
            public String nameAbbr;

            public String getNameAbbr() {
                return nameAbbr;
            }

        }
    }
}
