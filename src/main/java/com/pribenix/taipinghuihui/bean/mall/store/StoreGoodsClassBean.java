package com.pribenix.taipinghuihui.bean.mall.store;

import java.io.Serializable;

public class StoreGoodsClassBean implements Serializable {
    public static class DataBean implements Serializable {
        public String nameAbbr;

        public String getNameAbbr() {
            return nameAbbr;
        }

        public static class ChildrenBean implements Serializable {
            public String nameAbbr;

            public String getNameAbbr() {
                return nameAbbr;
            }

        }
    }
}
