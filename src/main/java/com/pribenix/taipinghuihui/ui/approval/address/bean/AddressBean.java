/*
 * Plain data holder for one consignee. It is Serializable, so it can travel in an Intent or
 * Bundle. It has public fields with getters and no setters, so it is filled by assigning the
 * fields directly.
 */
package com.pribenix.taipinghuihui.ui.approval.address.bean;

import java.io.Serializable;

/**
 * A consignee of a won bidding order: contact, area, address, quantity and its invoice.
 */
public class AddressBean implements Serializable {

    public String addressSid;
    public String name;
    public String phone;
    public String areaSid;
    public String areaName;
    public String address;
    /**
     * Quantity is an int, unlike the string amounts in the other beans, and it reads 0 when never
     * set.
     */
    public int number;
    public String invoiceId;
    public String company;

    public String getAddressSid() {
        return addressSid;
    }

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

    public int getNumber() {
        return number;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getCompany() {
        return company;
    }
}
