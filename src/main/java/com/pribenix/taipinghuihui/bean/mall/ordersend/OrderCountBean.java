/*
 * Holds a code and a DataBean of counts, each exposed by a getter. Both the class and its nested
 * DataBean are Serializable.
 */
package com.pribenix.taipinghuihui.bean.mall.ordersend;

import java.io.Serializable;

/**
 * Order counts per state for the badges of the order tabs; the refund count arrives as text.
 */
public class OrderCountBean implements Serializable {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The int counts default to 0 until they are set, so a missing state reads as zero rather
         * than null.
         */
        public int waitingPay;
        public int waitingDelivery;
        public int waitingReceive;
        /**
         * refund may be null or non-numeric text, so parse it with a guard before comparing it
         * with the int counts.
         */
        public String refund;
        public int waitingComment;

        public int getWaitingPay() {
            return waitingPay;
        }

        public int getWaitingDelivery() {
            return waitingDelivery;
        }

        public int getWaitingReceive() {
            return waitingReceive;
        }

        public String getRefund() {
            return refund;
        }

        public int getWaitingComment() {
            return waitingComment;
        }
    }
}
