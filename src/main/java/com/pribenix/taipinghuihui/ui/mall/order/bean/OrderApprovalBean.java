/*
 * Carries one order as shown by OrderApprovalAdapter: payment, buyer, address, invoice and
 * transport details, the merchant, its goods and two status values of different enum types. Every
 * field is public and also has a plain getter and setter, so values can be set either way with no
 * checks. Amounts and the shipping fee are kept as strings; only the adapter parses shippingFee,
 * and amount is shown exactly as stored.
 */
package com.pribenix.taipinghuihui.ui.mall.order.bean;

import java.util.List;

public class OrderApprovalBean {

    /**
     * Identifiers are kept as strings, so none is range-checked or parsed here.
     */
    public String orderId;
    public String orderType;
    public String paymentId;
    public String transactionId;
    public String userSid;
    public String userName;
    /**
     * The adapter shows amount, not realAmount, in the paid text.
     */
    public String realAmount;
    public String amount;
    /**
     * Times are strings with no parsing here, so their format is whatever was stored.
     */
    public String paymentCreateTime;
    public String invalidTime;
    public String phone;
    public String customerServicePhone;
    public String payChannel;
    public String agentSid;
    public String agentName;
    public String areaSid;
    public String mergerName;
    public String address;
    public String invoiceTitle;
    public String invoiceContent;
    /**
     * Shown after 收货人 in the adapter; a null or empty name clears that text.
     */
    public String name;
    /**
     * Read by the adapter only outside order-list mode and only when non-null.
     */
    public OrderStatusEnum orderState;
    /**
     * A null list counts as zero goods and leaves the row's nested list without an adapter.
     */
    public List<OrderApprovalSpuBean> spus;
    public String terminalType;
    public String merchantSid;
    public String merchantName;
    public String refundState;
    /**
     * Parsed with BigDecimal by the adapter; empty, non-positive or unparsable values leave the
     * fee out of the paid text.
     */
    public String shippingFee;
    /**
     * A different enum from orderState; Init here switches the row's bottom text to the address
     * prompt.
     */
    public OrderStatus biddingOrderState;
    /**
     * Defaults to false when never set.
     */
    public boolean drawbackEnable;
    /**
     * The singular and plural transport fields are separate plain strings; nothing in this class
     * splits or joins them.
     */
    public String transportCompany;
    public String transportId;
    public String transportCompanys;
    public String transportIds;

    /**
     * Each getter returns the field as stored, with no defaulting, so unset object fields read as
     * null.
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * Setters accept any value, null included, and overwrite the field at once.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getUserSid() {
        return userSid;
    }

    public void setUserSid(String userSid) {
        this.userSid = userSid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    /**
     * The adapter concatenates this after ¥ exactly as stored.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPaymentCreateTime() {
        return paymentCreateTime;
    }

    public void setPaymentCreateTime(String paymentCreateTime) {
        this.paymentCreateTime = paymentCreateTime;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getAgentSid() {
        return agentSid;
    }

    public void setAgentSid(String agentSid) {
        this.agentSid = agentSid;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAreaSid() {
        return areaSid;
    }

    public void setAreaSid(String areaSid) {
        this.areaSid = areaSid;
    }

    public String getMergerName() {
        return mergerName;
    }

    public void setMergerName(String mergerName) {
        this.mergerName = mergerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * May be null; the adapter checks before switching on it, since a switch on a null enum
     * reference throws.
     */
    public OrderStatusEnum getOrderState() {
        return orderState;
    }

    public void setOrderState(OrderStatusEnum orderState) {
        this.orderState = orderState;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<OrderApprovalSpuBean> getSpus() {
        return spus;
    }

    /**
     * Stores the given reference as is, without copying.
     */
    public void setSpus(List<OrderApprovalSpuBean> spus) {
        this.spus = spus;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getMerchantSid() {
        return merchantSid;
    }

    public void setMerchantSid(String merchantSid) {
        this.merchantSid = merchantSid;
    }

    /**
     * Fills the row header in the adapter.
     */
    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getRefundState() {
        return refundState;
    }

    public void setRefundState(String refundState) {
        this.refundState = refundState;
    }

    /**
     * Returns the raw string, which is null until set.
     */
    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    /**
     * Returns the raw OrderStatus, which is null unless set.
     */
    public OrderStatus getBiddingOrderState() {
        return biddingOrderState;
    }

    public void setBiddingOrderState(OrderStatus biddingOrderState) {
        this.biddingOrderState = biddingOrderState;
    }

    public boolean isDrawbackEnable() {
        return drawbackEnable;
    }

    public void setDrawbackEnable(boolean drawbackEnable) {
        this.drawbackEnable = drawbackEnable;
    }

    public String getTransportCompany() {
        return transportCompany;
    }

    public void setTransportCompany(String transportCompany) {
        this.transportCompany = transportCompany;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getTransportCompanys() {
        return transportCompanys;
    }

    public void setTransportCompanys(String transportCompanys) {
        this.transportCompanys = transportCompanys;
    }

    public String getTransportIds() {
        return transportIds;
    }

    public void setTransportIds(String transportIds) {
        this.transportIds = transportIds;
    }
}
