/*
 * A plain data holder for one entry of a refund consultation history. Every field is a String,
 * amounts and states included, and each is public and also has a getter and setter. The item type
 * given to the constructor is passed on to MultiItemEntity. ConsultHistoryPresenter.loadHistory
 * receives a list of these from the response and hands it unchanged to the activity's
 * showRefundList.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

/**
 * 退款历史
 */
public class ConsultHistory extends MultiItemEntity {

    /**
     * The fields are public, so code can bypass the accessors below, and a value written directly
     * is the same one the getter returns.
     */
    public String buyerName;
    public String company;
    public String content;
    public String headImge;
    public String phone;
    /**
     * Picture addresses are kept in three fixed slots rather than a list, so an entry can hold at
     * most three, and unused slots stay null.
     */
    public String prcUrl1;
    public String prcUrl2;
    public String prcUrl3;
    public String refundAddress;
    /**
     * The amount is kept as text, so any arithmetic or formatting is left to whoever reads it.
     */
    public String refundAmount;
    public String refundDesc;
    public String refundId;
    /**
     * The state and type values are Strings, so code that branches on them must compare text
     * rather than numbers.
     */
    public String refundState;
    public String refundType;
    public String refundTypeDesc;
    public String time;
    public String transportId;
    public String userType;

    /**
     * Only the item type is set here and it is forwarded unchanged, so every String field starts
     * as null until a setter or direct write fills it.
     */
    public ConsultHistory(int itemType) {
        super(itemType);
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getCompany() {
        return company;
    }

    public String getContent() {
        return content;
    }

    public String getHeadImge() {
        return headImge;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrcUrl1() {
        return prcUrl1;
    }

    public String getPrcUrl2() {
        return prcUrl2;
    }

    public String getPrcUrl3() {
        return prcUrl3;
    }

    public String getRefundAddress() {
        return refundAddress;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public String getRefundId() {
        return refundId;
    }

    public String getRefundState() {
        return refundState;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getRefundTypeDesc() {
        return refundTypeDesc;
    }

    public String getTime() {
        return time;
    }

    public String getTransportId() {
        return transportId;
    }

    public String getUserType() {
        return userType;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadImge(String headImge) {
        this.headImge = headImge;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrcUrl1(String prcUrl1) {
        this.prcUrl1 = prcUrl1;
    }

    public void setPrcUrl2(String prcUrl2) {
        this.prcUrl2 = prcUrl2;
    }

    public void setPrcUrl3(String prcUrl3) {
        this.prcUrl3 = prcUrl3;
    }

    public void setRefundAddress(String refundAddress) {
        this.refundAddress = refundAddress;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public void setRefundState(String refundState) {
        this.refundState = refundState;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public void setRefundTypeDesc(String refundTypeDesc) {
        this.refundTypeDesc = refundTypeDesc;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
