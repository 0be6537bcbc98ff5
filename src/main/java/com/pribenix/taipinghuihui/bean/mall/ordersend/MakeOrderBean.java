/*
 * Gathers order data in public fields: merchant and shop ids and names, an invoice block,
 * real-name data with card front and back, the spus list, shipping fee, order extensions, a
 * content note and a delivery address. Callers fill it through setters or fields and read it back
 * through getters. It is Serializable, and nothing here validates values, so null or empty input
 * passes through unchanged.
 */
package com.pribenix.taipinghuihui.bean.mall.ordersend;

import java.io.Serializable;
import java.util.List;

public class MakeOrderBean implements Serializable {
    public String merchantSid;
    public String invoiceJustName;
    public String invoiceTaxCode;
    public String invoiceName;
    public String invoiceAddress;
    public String invoicePhone;
    public String invoiceAreaId;
    public String invoiceMergerName;
    public String registerAddr;
    public String registerPhone;
    public String bankOfDeposit;
    public String bankAccount;
    /**
     * Both invoice ints default to 0 until they are assigned.
     */
    public int invoiceType;
    public int normalInvoice;
    /**
     * This field and realNameBean use fully qualified types from other packages, not the empty
     * nested classes of the same simple names declared below.
     */
    public com.pribenix.taipinghuihui.bean.mine_bean.invoice.InvoiceToOrderBean invoiceToOrderBean;
    public String invoiceContent;
    public String invoiceTitle;
    public com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealName realNameBean;
    public String realName;
    public String cardId;
    /**
     * getSpus returns this same list object, so any change a caller makes to it shows up here.
     */
    public List<MakeSpusBean> spus;
    public String cardFront;
    public String cardBack;
    public String orderId;
    /**
     * The shipping fee is kept as a string, so adding it to prices requires parsing it first.
     */
    public String shippingFee;
    public SpuOrderExtends orderExtends;
    public String shopName;
    public String merchantName;
    public String shopSid;
    public String content;
    public String areaSid;
    public String name;
    public String phone;
    public String address;
    public String mergerName;

    public String getMerchantSid() {
        return merchantSid;
    }

    public String getInvoiceTaxCode() {
        return invoiceTaxCode;
    }

    public com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealName getRealNameBean() {
        return realNameBean;
    }

    public void setRealNameBean(com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealName realNameBean) {
        this.realNameBean = realNameBean;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public List<MakeSpusBean> getSpus() {
        return spus;
    }

    public String getCardFront() {
        return cardFront;
    }

    public void setCardFront(String cardFront) {
        this.cardFront = cardFront;
    }

    public void setCardBack(String cardBack) {
        this.cardBack = cardBack;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public SpuOrderExtends getOrderExtends() {
        return orderExtends;
    }

    public void setOrderExtends(SpuOrderExtends orderExtends) {
        this.orderExtends = orderExtends;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAreaSid(String areaSid) {
        this.areaSid = areaSid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMergerName(String mergerName) {
        this.mergerName = mergerName;
    }

    /**
     * These nested classes share their simple names with the field types above. Inside this file,
     * an unqualified RealName or InvoiceToOrderBean resolves to these empty classes.
     */
    public static class InvoiceToOrderBean implements Serializable {
    }

    public static class RealName implements Serializable {
    }
}
