/*
 * Response wrapper whose data is a list of DataBean entries, which carry no fields of their own.
 */
package com.pribenix.taipinghuihui.ui.mallpage.entity;

import com.pribenix.taipinghuihui.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GroupTipsBean extends BaseBean implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
