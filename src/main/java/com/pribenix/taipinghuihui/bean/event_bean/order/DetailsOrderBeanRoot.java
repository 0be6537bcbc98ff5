/*
 * Carries the detail of one ticket order: state and its display name, amount, remaining time,
 * payment data, buyer contact and the tickets bought. DataBean and its TicketsBean are
 * Serializable, so the detail can be passed on whole. TicketsBean is shared with the order list,
 * so one ticket shape serves both screens.
 */
package com.pribenix.taipinghuihui.bean.event_bean.order;

import com.pribenix.taipinghuihui.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Ticket order detail: state, amounts, payment and the tickets bought.
 */
public class DetailsOrderBeanRoot extends BaseBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable so the whole detail, ticket list included, can be passed on as one object;
     * every nested type must stay Serializable for that to work.
     */
    public static class DataBean implements Serializable {
        public String orderId;
        public String orderState;
        public String orderStateName;
        /**
         * The total is text as received; nothing here checks it against the ticket lines.
         */
        public String amount;
        public int restTime;
        public String shopName;
        public String payChannelName;
        public String createdTime;
        public String payTime;
        public String paymentId;
        public String meetingSid;
        public String mobile;
        public String userName;
        /**
         * drawbackEnable and refundStateDesc have no getters, so callers read these public fields
         * directly; drawbackEnable stays false unless set.
         */
        public boolean drawbackEnable;
        public String refundStateDesc;
        public List<TicketsBean> tickets;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getOrderStateName() {
            return orderStateName;
        }

        public String getAmount() {
            return amount;
        }

        public int getRestTime() {
            return restTime;
        }

        public String getShopName() {
            return shopName;
        }

        public String getPayChannelName() {
            return payChannelName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public String getMeetingSid() {
            return meetingSid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUserName() {
            return userName;
        }

        public List<TicketsBean> getTickets() {
            return tickets;
        }

        /**
         * Also the element type of TicketsOrderBean.tickets, so any change here changes both the
         * order list and the detail rows.
         */
        public static class TicketsBean implements Serializable {
            public String meetingSid;
            public String name;
            public String imagePath;
            public String meetingCode;
            public String dateStr;
            public String address;
            /**
             * A line's cost needs unitPrice parsed and multiplied by number, for example "12.50"
             * with number 2 gives 25.00.
             */
            public String unitPrice;
            public int number;

            public String getMeetingSid() {
                return meetingSid;
            }

            public String getName() {
                return name;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getMeetingCode() {
                return meetingCode;
            }

            public String getDateStr() {
                return dateStr;
            }

            public String getAddress() {
                return address;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public int getNumber() {
                return number;
            }
        }
    }
}
