package com.pribenix.taipinghuihui.ui.mallpage.entity;

import java.io.Serializable;

public class OrgansBean implements Serializable {
    public String name;
    /**
     * Special organ code, sent as specialOrganCode when the organ is chosen.
     */
    public String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

}
