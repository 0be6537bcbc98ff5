/*
 * Holds two independent flags, buyer and auditor. Nothing links them, so both, either or neither
 * may be true.
 */
package com.pribenix.taipinghuihui.bean.purchase;

public class PurchaseType {

    public boolean buyer;
    public boolean auditor;

    public boolean isAuditor() {
        return auditor;
    }

    public boolean isBuyer() {
        return buyer;
    }

    public void setAuditor(boolean auditor) {
        this.auditor = auditor;
    }

    public void setBuyer(boolean buyer) {
        this.buyer = buyer;
    }
}
