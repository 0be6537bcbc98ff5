package com.pribenix.taipinghuihui.ui.mallpage.entity;

import com.pribenix.taipinghuihui.bean.BaseBean;
import java.io.Serializable;

public class OrgansBean extends BaseBean implements Serializable {
    public String name;

    public String getName() {
        return name;
    }

}
