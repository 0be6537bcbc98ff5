/*
 * Holds one purchase order under audit: its id, audit state and order type, each with a
 * description string. It also carries the creation time, the contact, organ and applicant names,
 * the amount, a goods count and a list of SpuListBean goods lines. Both classes implement
 * Serializable, so the whole object, list included, can pass through Java serialization when the
 * list implementation is serializable.
 */
package com.pribenix.taipinghuihui.bean.purchase;

import java.io.Serializable;
import java.util.List;

/**
 * A purchase order waiting for (or past) the enterprise audit: applicant, organ, state, goods and amount.
 */
public class AuditOrder implements Serializable {

    public String orderId;
    /**
     * auditState is the numeric code and auditStateDesc its text. purchaseOrderType pairs with
     * purchaseOrderTypeDesc the same way.
     */
    public int auditState;
    public String auditStateDesc;
    public int purchaseOrderType;
    public String purchaseOrderTypeDesc;
    public String createdTime;
    public String email;
    public String organName;
    public String userName;
    public String applyName;
    /**
     * amount is a string. spuCount is a separate int that is not derived from spuList here, so the
     * two can differ.
     */
    public String amount;
    public int spuCount;
    public List<SpuListBean> spuList;

    public String getOrderId() {
        return orderId;
    }

    public int getAuditState() {
        return auditState;
    }

    public String getAuditStateDesc() {
        return auditStateDesc;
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

    public String getAmount() {
        return amount;
    }

    public int getSpuCount() {
        return spuCount;
    }

    public List<SpuListBean> getSpuList() {
        return spuList;
    }

    /** One goods line of the order. */
    public static class SpuListBean implements Serializable {
        public String imagePath;
        public String title;
        public String name;
        public String sellingPrice;
        /**
         * number is an int and sellingPrice a string, so a line total needs parsing first. For
         * example, a price of "12.50" with number 2 gives 25.00.
         */
        public int number;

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
    }
}
