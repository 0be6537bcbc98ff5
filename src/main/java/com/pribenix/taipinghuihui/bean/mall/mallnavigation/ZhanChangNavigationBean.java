/*
 * Response holding a list of entries, each pairing a shopName with its sid. It extends BaseBean
 * and is Serializable, and it reads everything through getters.
 */
package com.pribenix.taipinghuihui.bean.mall.mallnavigation;

import com.pribenix.taipinghuihui.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

public class ZhanChangNavigationBean extends BaseBean implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String shopName;
        public String sid;

        public String getShopName() {
            return shopName;
        }

        public String getSid() {
            return sid;
        }

    }
}
