/*
 * Plain holder of a business's name, avatar, phone, QQ, addr, guarantee and favorable_info
 * strings, each returned unchanged by its getter. It does not implement Serializable.
 */
package com.pribenix.taipinghuihui.bean.mine_bean;

/**
 * A business the user is bound to.
 */
public class BussinessInformation {

    public String name;
    public String avatar;
    public String phone;
    public String QQ;
    public String addr;
    public String guarantee;
    public String favorable_info;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getQQ() {
        return QQ;
    }

    public String getAddr() {
        return addr;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public String getFavorable_info() {
        return favorable_info;
    }

}
