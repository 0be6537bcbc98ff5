/*
 * Response whose data is a list of nested DataBean entries. DataBean declares no fields, so each
 * entry holds nothing.
 */
package com.pribenix.taipinghuihui.bean.mall.store;

import com.pribenix.taipinghuihui.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GoodsNumsBean extends BaseBean implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
