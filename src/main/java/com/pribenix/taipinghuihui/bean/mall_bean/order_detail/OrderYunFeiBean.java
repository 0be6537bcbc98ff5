/*
 * Holds a shipping-fee response: a status envelope (code, state, message) around one DataBean,
 * which pairs a total shippingFee and a transactionId with a list of per-order OrdersBean entries.
 * Each OrdersBean holds an orderId and its own shippingFee. Accessors only read or assign fields,
 * so fees stay as text, and nothing here sums the per-order fees or checks them against the total.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.order_detail;

import java.util.List;

public class OrderYunFeiBean {
    public int code;
    public DataBean data;
    public String message;
    public String state;

    public int getCode() {
        return this.code;
    }

    public DataBean getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public String getState() {
        return this.state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    public static class DataBean {
        public List<OrdersBean> orders;
        /**
         * The total is stored separately from the per-order fees. For example, orders with fees 5
         * and 3 leave this value at whatever was stored, not necessarily 8.
         */
        public String shippingFee;
        public String transactionId;

        /**
         * Returns the stored list itself, or null when unset.
         */
        public List<OrdersBean> getOrders() {
            return this.orders;
        }

        public String getShippingFee() {
            return this.shippingFee;
        }

        public String getTransactionId() {
            return this.transactionId;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        public void setShippingFee(String shippingFee) {
            this.shippingFee = shippingFee;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public static class OrdersBean {
            public String orderId;
            public String shippingFee;

            public String getOrderId() {
                return this.orderId;
            }

            public String getShippingFee() {
                return this.shippingFee;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setShippingFee(String shippingFee) {
                this.shippingFee = shippingFee;
            }
        }
    }
}
