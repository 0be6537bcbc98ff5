/*
 * Data holder for one refund's detail: the refund record (RefundVO), the goods it covers (Spu),
 * the return address and contact fields, and the return shipment (OrderTransportVO). Every field
 * is public with a plain getter and no logic. Each class here is Serializable, so an instance can
 * travel in an Intent or Bundle; that needs every nested type and list element to be Serializable
 * too.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Unset fields keep Java defaults: null for objects and strings, false for booleans, so callers
 * must null-check spus, refundVO and refundOrderTransportVO.
 */
public class RefundDetail implements Serializable {
    public RefundVO refundVO;
    public List<RefundDetail.Spu> spus;
    public String refundDesc;
    public boolean refundOff;
    public String refundName;
    public String refundPhone;
    public String refundMergerName;
    public String refundAddress;
    public boolean groupBuying;
    /**
     * orderState is a plain string, not an enum, so compare it with equals.
     */
    public String orderState;
    public RefundDetail.OrderTransportVO refundOrderTransportVO;

    public RefundVO getRefundVO() {
        return refundVO;
    }

    public List<RefundDetail.Spu> getSpus() {
        return spus;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public boolean isRefundOff() {
        return refundOff;
    }

    public String getRefundName() {
        return refundName;
    }

    public String getRefundPhone() {
        return refundPhone;
    }

    public String getRefundMergerName() {
        return refundMergerName;
    }

    public String getRefundAddress() {
        return refundAddress;
    }

    public boolean isGroupBuying() {
        return groupBuying;
    }

    public String getOrderState() {
        return orderState;
    }

    public RefundDetail.OrderTransportVO getRefundOrderTransportVO() {
        return refundOrderTransportVO;
    }

    /**
     * The return shipment, held as two strings, company and transportId; the whole object is null
     * when none was set.
     */
    public static class OrderTransportVO implements Serializable {
        public String company;
        public String transportId;

        public String getCompany() {
            return company;
        }

        public String getTransportId() {
            return transportId;
        }

    }

    /**
     * The refund record itself; every value, amount and coin included, is a string, so callers
     * parse the numbers and no rounding happens here.
     */
    public static class RefundVO implements Serializable {
        public String orderId;
        public String refundId;
        public String refundState;
        public String applyTime;
        public String content;
        public String refundType;
        public String amount;
        public String coin;

        public String getOrderId() {
            return orderId;
        }

        public String getRefundId() {
            return refundId;
        }

        public String getRefundState() {
            return refundState;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getContent() {
            return content;
        }

        public String getRefundType() {
            return refundType;
        }

        public String getAmount() {
            return amount;
        }

        public String getCoin() {
            return coin;
        }

    }

    /**
     * One goods line of the refund; refundNumber and number are separate counts and both stay 0
     * when unset.
     */
    public static class Spu implements Serializable {
        public String name;
        public int refundNumber;
        public boolean overseas;
        public String title;
        public String imagePath;
        public boolean airportOrder;
        public String skuSid;
        public int number;
        /**
         * All four prices are strings kept as received; none is derived from another here.
         */
        public String unitPrice;
        public boolean limitBuying;
        public String limitSellingPrice;
        public String sellingPrice;
        public String employeePrice;

        public String getName() {
            return name;
        }

        public int getRefundNumber() {
            return refundNumber;
        }

        public boolean isOverseas() {
            return overseas;
        }

        public String getTitle() {
            return title;
        }

        public String getImagePath() {
            return imagePath;
        }

        public boolean isAirportOrder() {
            return airportOrder;
        }

        public String getSkuSid() {
            return skuSid;
        }

        public int getNumber() {
            return number;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public boolean isLimitBuying() {
            return limitBuying;
        }

        public String getLimitSellingPrice() {
            return limitSellingPrice;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public String getEmployeePrice() {
            return employeePrice;
        }

    }
}
