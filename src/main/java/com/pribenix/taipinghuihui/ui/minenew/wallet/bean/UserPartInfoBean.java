package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

/**
 * The name and ID number sent when the bound phone changes.
 */
public class UserPartInfoBean {

    public UserPartInfoBean() {
    }

    public String name;
    public String identityNo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

}
