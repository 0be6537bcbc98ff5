package com.pribenix.taipinghuihui.ui.approval.bean;

import java.io.Serializable;

/**
 * A tab of the approval inbox: its type (1 requirement, 2 compliance, 3 order, 4 result) and title.
 */
public class ApprovalTabBean implements Serializable {

    public int type;
    public String desc;

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
