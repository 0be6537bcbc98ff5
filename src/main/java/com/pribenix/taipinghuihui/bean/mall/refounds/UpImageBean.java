package com.pribenix.taipinghuihui.bean.mall.refounds;

import com.pribenix.taipinghuihui.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

public class UpImageBean extends BaseBean implements Serializable {
    public List<Object> data;

    public List<Object> getData() {
        return data;
    }

}
