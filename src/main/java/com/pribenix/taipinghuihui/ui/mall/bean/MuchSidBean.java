/*
 * Wraps one String, muchSid, which is null until it is set through the public field or setMuchSid.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

public class MuchSidBean {
    public String muchSid;

    public String getMuchSid() {
        return muchSid;
    }

    public void setMuchSid(String muchSid) {
        this.muchSid = muchSid;
    }
}
