/*
 * Holds a self-pick order: its counts, check timing and checker name, its goods, and a list of
 * usage records that each hold a checker, a time and a text. Every field is public with a plain
 * getter and setter, and nothing here ties the counts to each other or to the sizes of the lists.
 */
package com.pribenix.taipinghuihui.ui.mall.order.bean;

import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;

import java.util.List;

public class SelfPickOrderBean {


    public String orderId;
    /**
     * Unset counts read as 0; no check keeps allNumber equal to the sum of the other counts.
     */
    public int allNumber;
    public int checkedNumber;
    public int uncheckNumber;
    public int refundNumber;
    public int currentCheckNumber;
    /**
     * Times stay strings with no parsing or format check.
     */
    public String checkEndTime;
    public String checkTime;
    public String checkName;

    /**
     * Goods use SpusBean from the mall order-list package, not the OrderApprovalSpuBean of the
     * approval rows.
     */
    public List<SpusBean> spus;
    public List<SelfPickOrderUseDetailVOSBean> selfPickOrderUseDetailVOS;

    /**
     * Static, so records can be created without an enclosing SelfPickOrderBean.
     */
    public static class SelfPickOrderUseDetailVOSBean {

        /**
         * This checkName belongs to one record and is separate from the order-level checkName.
         */
        public String checkName;
        public String createdTime;
        public String useInfo;

        public String getCheckName() {
            return checkName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getUseInfo() {
            return useInfo;
        }

        public void setCheckName(String checkName) {
            this.checkName = checkName;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setUseInfo(String useInfo) {
            this.useInfo = useInfo;
        }

    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public int getAllNumber() {
        return allNumber;
    }

    public String getCheckEndTime() {
        return checkEndTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public int getCheckedNumber() {
        return checkedNumber;
    }

    public int getCurrentCheckNumber() {
        return currentCheckNumber;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getRefundNumber() {
        return refundNumber;
    }

    /**
     * Returns the stored list directly; null when never set.
     */
    public List<SelfPickOrderUseDetailVOSBean> getSelfPickOrderUseDetailVOS() {
        return selfPickOrderUseDetailVOS;
    }

    public List<SpusBean> getSpus() {
        return spus;
    }

    public int getUncheckNumber() {
        return uncheckNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public void setCheckEndTime(String checkEndTime) {
        this.checkEndTime = checkEndTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setCheckedNumber(int checkedNumber) {
        this.checkedNumber = checkedNumber;
    }

    public void setCurrentCheckNumber(int currentCheckNumber) {
        this.currentCheckNumber = currentCheckNumber;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRefundNumber(int refundNumber) {
        this.refundNumber = refundNumber;
    }

    /**
     * Keeps the caller's list reference without copying.
     */
    public void setSelfPickOrderUseDetailVOS(List<SelfPickOrderUseDetailVOSBean> selfPickOrderUseDetailVOS) {
        this.selfPickOrderUseDetailVOS = selfPickOrderUseDetailVOS;
    }

    public void setSpus(List<SpusBean> spus) {
        this.spus = spus;
    }

    public void setUncheckNumber(int uncheckNumber) {
        this.uncheckNumber = uncheckNumber;
    }
}
