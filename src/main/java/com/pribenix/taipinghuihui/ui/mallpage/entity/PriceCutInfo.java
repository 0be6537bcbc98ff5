/*
 * Carries price-cut data: member and employee cut amounts with their original prices, stored as
 * strings, plus start, end and server times as longs. Every string getter replaces null with "",
 * so these values can be shown or tested without null checks. The long times read as 0 when unset.
 */
package com.pribenix.taipinghuihui.ui.mallpage.entity;

public class PriceCutInfo {

    public String memberPriceCut;
    public String employeePriceCut;
    public String originalMemberPrice;
    public String originalEmployeePrice;
    public long startTime;
    public long endTime;
    public long serverTime;

    public String getEmployeePriceCut() {
        return employeePriceCut == null ? "" : employeePriceCut;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getMemberPriceCut() {
        return memberPriceCut == null ? "" : memberPriceCut;
    }

    public String getOriginalEmployeePrice() {
        return originalEmployeePrice == null ? "" : originalEmployeePrice;
    }

    public String getOriginalMemberPrice() {
        return originalMemberPrice == null ? "" : originalMemberPrice;
    }

    public long getServerTime() {
        return serverTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEmployeePriceCut(String employeePriceCut) {
        this.employeePriceCut = employeePriceCut;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMemberPriceCut(String memberPriceCut) {
        this.memberPriceCut = memberPriceCut;
    }

    public void setOriginalEmployeePrice(String originalEmployeePrice) {
        this.originalEmployeePrice = originalEmployeePrice;
    }

    public void setOriginalMemberPrice(String originalMemberPrice) {
        this.originalMemberPrice = originalMemberPrice;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
