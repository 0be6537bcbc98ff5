/*
 * Response with a code, a message and a DataBean of payment fields. Every field is private, with
 * getters and no setters or constructors, so only reflection or Java deserialization can fill
 * them.
 */
package com.pribenix.taipinghuihui.bean.mall.ordersend;

import java.io.Serializable;

public class WeixinpayBean implements Serializable {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /** Pay order answer: the order ids, its group-buy link and the payment state ("Success", "Pending" …). */
    public static class DataBean implements Serializable {
        private String orderId;
        private String sysOrderId;
        private String sysOrderIdStr;
        private String subOrderType;
        /**
         * paymentState is plain text, for example "Success", and it may be null. Compare it with
         * equals from the literal side.
         */
        private String paymentState;
        private String groupSid;
        private boolean isGroup;

        public String getOrderId() {
            return orderId;
        }

        public String getSysOrderId() {
            return sysOrderId;
        }

        public String getSysOrderIdStr() {
            return sysOrderIdStr;
        }

        public String getSubOrderType() {
            return subOrderType;
        }

        public String getPaymentState() {
            return paymentState;
        }

        public String getGroupSid() {
            return groupSid;
        }

        /**
         * Returns false when the field was never set, which is the default for a boolean.
         */
        public boolean isGroup() {
            return isGroup;
        }
    }
}
