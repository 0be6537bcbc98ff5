/*
 * A BaseBean whose data field holds a nested DataBean carrying a single sid string. Both classes
 * are Serializable.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import com.pribenix.taipinghuihui.bean.BaseBean;
import java.io.Serializable;

public class ApplyBean extends BaseBean implements Serializable {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String sid;
    }
}
