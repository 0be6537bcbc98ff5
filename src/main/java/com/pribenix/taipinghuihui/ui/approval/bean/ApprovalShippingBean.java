/*
 * Flat read-only holder that puts a consignee's contact and address together with the invoice's
 * tax and bank fields in one object. It is the shape to read when both are shown on one row.
 */
package com.pribenix.taipinghuihui.ui.approval.bean;

import java.io.Serializable;

/**
 * A consignee of a won bidding order with the invoice it gets.
 */
public class ApprovalShippingBean implements Serializable {

    public String name;
    public String phone;
    public String area;
    public String address;
    /**
     * Quantity is kept as text here, whereas AddressBean keeps it as an int number.
     */
    public String amount;
    public String taxpayerNum;
    public String registerAddr;
    public String registerPhone;
    public String bankOfDeposit;
    public String bankAccount;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getTaxpayerNum() {
        return taxpayerNum;
    }

    public String getRegisterAddr() {
        return registerAddr;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public String getBankOfDeposit() {
        return bankOfDeposit;
    }

    public String getBankAccount() {
        return bankAccount;
    }
}
