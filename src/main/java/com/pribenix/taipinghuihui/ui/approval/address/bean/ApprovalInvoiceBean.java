/*
 * Mutable data holder for an invoice's company title and tax details, Serializable so it can be
 * passed between screens. Unlike the read-only beans around it, it has setters and a public
 * no-argument constructor, so code can build or edit one field by field.
 */
package com.pribenix.taipinghuihui.ui.approval.address.bean;

import java.io.Serializable;

/**
 * The invoice (company title and tax data) a consignee gets.
 */
public class ApprovalInvoiceBean implements Serializable {

    /**
     * Identifier of this invoice record, kept as a string; it stays null until set.
     */
    public String id;
    /**
     * Owner's id, kept as a string like the other ids here.
     */
    public String userSid;
    public String company;
    public String taxpayerNum;
    public String registerAddr;
    public String registerPhone;
    public String bankOfDeposit;
    public String bankAccount;

    public String getId() {
        return id;
    }

    public String getUserSid() {
        return userSid;
    }

    public String getCompany() {
        return company;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setUserSid(String userSid) {
        this.userSid = userSid;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setTaxpayerNum(String taxpayerNum) {
        this.taxpayerNum = taxpayerNum;
    }

    public void setRegisterAddr(String registerAddr) {
        this.registerAddr = registerAddr;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public void setBankOfDeposit(String bankOfDeposit) {
        this.bankOfDeposit = bankOfDeposit;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * Explicit no-argument constructor that assigns nothing, so every field starts null and is
     * filled through the setters.
     */
    public ApprovalInvoiceBean() {
    }
}
