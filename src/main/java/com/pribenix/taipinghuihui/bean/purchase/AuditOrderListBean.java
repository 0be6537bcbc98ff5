/*
 * Flattens an audit order into rows. Each row copies the order-level fields (id, states, type,
 * time, names, amount, goods count) and the fields of one goods line (image, title, name, price,
 * number). Unlike AuditOrder it has setters, so rows are built field by field from an order before
 * being shown.
 */
package com.pribenix.taipinghuihui.bean.purchase;

import java.io.Serializable;

/**
 * One row of the audit-order list (title, goods or footer row of an order).
 */
public class AuditOrderListBean implements Serializable {

    /**
     * No values are defined here, so whatever sets listType and whatever reads it must use the
     * same numbers for each kind of row.
     */
    public int listType;
    public String orderId;
    /**
     * Only the numeric audit state is kept. Unlike AuditOrder there is no description string, so
     * any label has to come from the number.
     */
    public int auditState;
    public int purchaseOrderType;
    public String purchaseOrderTypeDesc;
    public String createdTime;
    public String email;
    public String organName;
    public String userName;
    public String applyName;
    /**
     * imagePath through number describe one goods line. On rows that are not goods rows, these
     * fields stay null or 0 unless set.
     */
    public String imagePath;
    public String title;
    public String name;
    public String sellingPrice;
    public int number;
    /**
     * amount and spuCount repeat the order totals on each row, so a single row can show them
     * without reaching back to its order.
     */
    public String amount;
    public int spuCount;

    public int getListType() {
        return listType;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getAuditState() {
        return auditState;
    }

    public int getPurchaseOrderType() {
        return purchaseOrderType;
    }

    public String getPurchaseOrderTypeDesc() {
        return purchaseOrderTypeDesc;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getEmail() {
        return email;
    }

    public String getOrganName() {
        return organName;
    }

    public String getUserName() {
        return userName;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public int getNumber() {
        return number;
    }

    public String getAmount() {
        return amount;
    }

    public int getSpuCount() {
        return spuCount;
    }

    /**
     * Every setter is a plain assignment with no checks; null strings and any int value are stored
     * as given.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public void setPurchaseOrderType(int purchaseOrderType) {
        this.purchaseOrderType = purchaseOrderType;
    }

    public void setPurchaseOrderTypeDesc(String purchaseOrderTypeDesc) {
        this.purchaseOrderTypeDesc = purchaseOrderTypeDesc;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Not checked against how many goods rows share this orderId, so it can disagree with them.
     */
    public void setSpuCount(int spuCount) {
        this.spuCount = spuCount;
    }
}
