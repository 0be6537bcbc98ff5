/*
 * Holds one address entry as read-only strings plus a default flag. The region comes both as an id
 * (areaSid) and as a display name (areaName).
 */
package com.pribenix.taipinghuihui.ui.minenew.bean.share;

/**
 * A shipping address of a customer: name, phone, region and street.
 */
public class ShareAddressBean {

    public String name;
    public String phone;
    public String areaSid;
    public String areaName;
    public String address;
    /**
     * addressDefault is false unless set, so an entry without the flag counts as not the default.
     */
    public boolean addressDefault;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAreaSid() {
        return areaSid;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public boolean isAddressDefault() {
        return addressDefault;
    }

}
