/*
 * Holds an order-detail response as three nested data holders. OrderDetailRoot wraps a status
 * envelope (code, state, message, debugMessage) around one DataBean. DataBean carries the
 * order-level values plus a list of SpusBean items, and each SpusBean describes one purchased
 * item. Every accessor shown only reads or assigns its field, so values come back exactly as
 * stored, with no parsing, defaulting or validation. Reference fields stay null and primitive ones
 * 0 or false until set, so readers must check data, spus and the nested beans before use.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.order_detail;

import com.pribenix.taipinghuihui.bean.mall.ordersend.SpuOrderExtends;
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpuOrderOptions;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.SpuSendCardInfo;
import com.pribenix.taipinghuihui.ui.mall.order.bean.SelfPickOrderBean;

import java.util.List;

/**
 * Nothing here links code or state to whether data is present, so data may be null whatever code
 * holds, and callers must check it themselves.
 */
public class OrderDetailRoot {
    /**
     * Numeric status, 0 until assigned; no value of it is treated specially by this class.
     */
    public int code;
    /**
     * Single nested payload; null until setData is called or the field is assigned.
     */
    public DataBean data;
    /**
     * Kept apart from message, and both are stored as given, so either may be null or empty
     * independently of the other.
     */
    public String debugMessage;
    public String message;
    public String state;

    public int getCode() {
        return this.code;
    }

    /**
     * Returns the stored DataBean itself rather than a copy, so changes made through the result
     * alter this response.
     */
    public DataBean getData() {
        return this.data;
    }

    public String getDebugMessage() {
        return this.debugMessage;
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

    /**
     * Replaces the payload reference without copying it; passing null clears the payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDebugMessage(String debugMessage) {
        this.debugMessage = debugMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Order-level detail. Its boolean fields default to false, so a flag that was never set reads
     * the same as one set to false. Its reference fields default to null, so an absent value and a
     * missing section look alike.
     */
    public static class DataBean {
        public String address;
        public String agentName;
        public String agentSid;
        /**
         * Amount text, like discountAmount, realAmount and shippingFee. None of these is derived
         * from the others here, so realAmount is not computed as amount minus discountAmount, and
         * any such relation holds only if the stored values already satisfy it.
         */
        public String amount;
        public String areaSid;
        public String benefit;
        public String benefitName;
        /**
         * Coupon list kept by reference; null, empty or any length is accepted unchanged.
         */
        public List<CouponBean> couInfos;
        public String customerServicePhone;
        public String discountAmount;
        public boolean drawbackEnable;
        /**
         * groupBuying, groupHeaderJoin and groupMemberPay are three independent flags, with
         * groupStyle as free text. No combination is rejected, so, for example, groupHeaderJoin
         * may be true while groupBuying is false.
         */
        public boolean groupBuying;
        public boolean groupHeaderJoin;
        public boolean groupMemberPay;
        public String groupStyle;
        /**
         * Time kept as text; no parsing or format check happens here, so callers must convert it
         * before comparing times.
         */
        public String invalidTime;
        public String invoiceContent;
        public String invoiceTitle;
        public String merchantName;
        public String merchantSid;
        public String mergerName;
        public String name;
        /**
         * Extra order data as a nested object, null when unset.
         */
        public SpuOrderExtends orderExtends;
        public String orderId;
        /**
         * Order state, order type, refund state and purchase type are free text. No allowed set of
         * values is enforced here, so checks against expected values belong to callers.
         */
        public String orderState;
        public String orderType;
        public String payChannel;
        public String payChannelName;
        public String paymentCreateTime;
        public String paymentId;
        public String phone;
        /**
         * The int has no accessor in this class, so it is read and written only as a public field;
         * it is 0 until assigned.
         */
        public int pointCount;
        public String purchaseType;
        public String realAmount;
        public String refundState;
        /**
         * Self-pickup detail, null when unset. Nothing here keeps it consistent with
         * showPickUpDetail or showPickUpStore, so a true flag does not guarantee this object is
         * present.
         */
        public SelfPickOrderBean selfPickOrderDetailVO;
        public String shippingFee;
        /**
         * shopName and shopSid have no accessors in DataBean and are reached only through the
         * public fields.
         */
        public String shopName;
        public String shopSid;
        public boolean showPickUpDetail;
        public boolean showPickUpStore;
        public boolean showUseAtStore;
        /**
         * Nested card data, null when unset and independent of every flag in this class.
         */
        public SpuSendCardInfo spuSendCardInfo;
        /**
         * The order's items. This class does not check that their amounts add up to the order
         * amount, or that the list is non-empty.
         */
        public List<SpusBean> spus;
        public boolean sureReceiveEnable;
        public String sysOrderId;
        public String terminalType;
        public String transactionId;
        /**
         * The singular and plural forms (transportCompany and transportCompanys, transportId and
         * transportIds) are separate fields. Only the singular ones have accessors, and none is
         * derived from another.
         */
        public String transportCompany;
        public String transportCompanys;
        public String transportId;
        public String transportIds;
        public String userName;
        public String userSid;
        public String virtualCoin;

        public String getAddress() {
            return this.address;
        }

        public String getAgentName() {
            return this.agentName;
        }

        public String getAgentSid() {
            return this.agentSid;
        }

        public String getAmount() {
            return this.amount;
        }

        public String getAreaSid() {
            return this.areaSid;
        }

        public String getBenefit() {
            return this.benefit;
        }

        public String getBenefitName() {
            return this.benefitName;
        }

        /**
         * Returns the stored list itself, so adding or removing coupons through the result changes
         * this DataBean; the result is null when no list was set.
         */
        public List<CouponBean> getCouInfos() {
            return this.couInfos;
        }

        public String getCustomerServicePhone() {
            return this.customerServicePhone;
        }

        public String getDiscountAmount() {
            return this.discountAmount;
        }

        public String getGroupStyle() {
            return this.groupStyle;
        }

        public String getInvalidTime() {
            return this.invalidTime;
        }

        public String getInvoiceContent() {
            return this.invoiceContent;
        }

        public String getInvoiceTitle() {
            return this.invoiceTitle;
        }

        public String getMerchantName() {
            return this.merchantName;
        }

        public String getMerchantSid() {
            return this.merchantSid;
        }

        public String getMergerName() {
            return this.mergerName;
        }

        public String getName() {
            return this.name;
        }

        public SpuOrderExtends getOrderExtends() {
            return this.orderExtends;
        }

        public String getOrderId() {
            return this.orderId;
        }

        public String getOrderState() {
            return this.orderState;
        }

        public String getOrderType() {
            return this.orderType;
        }

        public String getPayChannel() {
            return this.payChannel;
        }

        public String getPayChannelName() {
            return this.payChannelName;
        }

        public String getPaymentCreateTime() {
            return this.paymentCreateTime;
        }

        public String getPaymentId() {
            return this.paymentId;
        }

        public String getPhone() {
            return this.phone;
        }

        public String getPurchaseType() {
            return this.purchaseType;
        }

        public String getRealAmount() {
            return this.realAmount;
        }

        public String getRefundState() {
            return this.refundState;
        }

        public SelfPickOrderBean getSelfPickOrderDetailVO() {
            return this.selfPickOrderDetailVO;
        }

        public String getShippingFee() {
            return this.shippingFee;
        }

        public SpuSendCardInfo getSpuSendCardInfo() {
            return this.spuSendCardInfo;
        }

        /**
         * Returns the live item list, or null when unset. Edits to it go straight into this
         * DataBean.
         */
        public List<SpusBean> getSpus() {
            return this.spus;
        }

        public String getSysOrderId() {
            return this.sysOrderId;
        }

        public String getTerminalType() {
            return this.terminalType;
        }

        public String getTransactionId() {
            return this.transactionId;
        }

        public String getTransportCompany() {
            return this.transportCompany;
        }

        public String getTransportId() {
            return this.transportId;
        }

        public String getUserName() {
            return this.userName;
        }

        public String getUserSid() {
            return this.userSid;
        }

        public String getVirtualCoin() {
            return this.virtualCoin;
        }

        /**
         * The boolean getters use the is- prefix and report false until the matching setter or
         * field assignment runs.
         */
        public boolean isDrawbackEnable() {
            return this.drawbackEnable;
        }

        public boolean isGroupBuying() {
            return this.groupBuying;
        }

        public boolean isGroupHeaderJoin() {
            return this.groupHeaderJoin;
        }

        public boolean isGroupMemberPay() {
            return this.groupMemberPay;
        }

        public boolean isShowPickUpDetail() {
            return this.showPickUpDetail;
        }

        public boolean isShowPickUpStore() {
            return this.showPickUpStore;
        }

        public boolean isShowUseAtStore() {
            return this.showUseAtStore;
        }

        public boolean isSureReceiveEnable() {
            return this.sureReceiveEnable;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setAgentSid(String agentSid) {
            this.agentSid = agentSid;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAreaSid(String areaSid) {
            this.areaSid = areaSid;
        }

        public void setBenefit(String benefit) {
            this.benefit = benefit;
        }

        public void setBenefitName(String benefitName) {
            this.benefitName = benefitName;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list
         * remain visible here.
         */
        public void setCouInfos(List<CouponBean> couInfos) {
            this.couInfos = couInfos;
        }

        public void setCustomerServicePhone(String customerServicePhone) {
            this.customerServicePhone = customerServicePhone;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setDrawbackEnable(boolean drawbackEnable) {
            this.drawbackEnable = drawbackEnable;
        }

        public void setGroupBuying(boolean groupBuying) {
            this.groupBuying = groupBuying;
        }

        public void setGroupHeaderJoin(boolean groupHeaderJoin) {
            this.groupHeaderJoin = groupHeaderJoin;
        }

        public void setGroupMemberPay(boolean groupMemberPay) {
            this.groupMemberPay = groupMemberPay;
        }

        public void setGroupStyle(String groupStyle) {
            this.groupStyle = groupStyle;
        }

        public void setInvalidTime(String invalidTime) {
            this.invalidTime = invalidTime;
        }

        public void setInvoiceContent(String invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantSid(String merchantSid) {
            this.merchantSid = merchantSid;
        }

        public void setMergerName(String mergerName) {
            this.mergerName = mergerName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderExtends(SpuOrderExtends orderExtends) {
            this.orderExtends = orderExtends;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public void setPayChannelName(String payChannelName) {
            this.payChannelName = payChannelName;
        }

        public void setPaymentCreateTime(String paymentCreateTime) {
            this.paymentCreateTime = paymentCreateTime;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPurchaseType(String purchaseType) {
            this.purchaseType = purchaseType;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public void setRefundState(String refundState) {
            this.refundState = refundState;
        }

        public void setSelfPickOrderDetailVO(SelfPickOrderBean selfPickOrderDetailVO) {
            this.selfPickOrderDetailVO = selfPickOrderDetailVO;
        }

        public void setShippingFee(String shippingFee) {
            this.shippingFee = shippingFee;
        }

        public void setShowPickUpDetail(boolean showPickUpDetail) {
            this.showPickUpDetail = showPickUpDetail;
        }

        public void setShowPickUpStore(boolean showPickUpStore) {
            this.showPickUpStore = showPickUpStore;
        }

        public void setShowUseAtStore(boolean showUseAtStore) {
            this.showUseAtStore = showUseAtStore;
        }

        public void setSpuSendCardInfo(SpuSendCardInfo spuSendCardInfo) {
            this.spuSendCardInfo = spuSendCardInfo;
        }

        /**
         * Keeps the given list itself; a null argument leaves getSpus returning null.
         */
        public void setSpus(List<SpusBean> spus) {
            this.spus = spus;
        }

        public void setSureReceiveEnable(boolean sureReceiveEnable) {
            this.sureReceiveEnable = sureReceiveEnable;
        }

        public void setSysOrderId(String sysOrderId) {
            this.sysOrderId = sysOrderId;
        }

        public void setTerminalType(String terminalType) {
            this.terminalType = terminalType;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setTransportCompany(String transportCompany) {
            this.transportCompany = transportCompany;
        }

        public void setTransportId(String transportId) {
            this.transportId = transportId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserSid(String userSid) {
            this.userSid = userSid;
        }

        public void setVirtualCoin(String virtualCoin) {
            this.virtualCoin = virtualCoin;
        }

        /**
         * One line item. The price fields are parallel text values and none is selected or
         * computed here. Which of sellingPrice, limitSellingPrice, employeePrice or regularPrice
         * applies, and how number and unitPrice relate to amount, is decided outside this class.
         */
        public static class SpusBean {
            public String amount;
            public String attrCode;
            public String benefit;
            public String benefitNumber;
            public String employeePrice;
            public String imagePath;
            public String limitActivityId;
            public String limitAdvanceTime;
            /**
             * Stored independently of limitStartTime, limitEndTime, limitAdvanceTime, limitMax and
             * limitActivityId, and nothing checks that they agree. For example, limitBuying may be
             * false while limitMax holds 5.
             */
            public boolean limitBuying;
            public String limitEndTime;
            /**
             * Per-item cap as int, 0 when unset; no range check, so negative values are stored as
             * given.
             */
            public int limitMax;
            public String limitSellingPrice;
            public String limitStartTime;
            public String name;
            /**
             * Quantity as int; zero or negative values are kept unchanged.
             */
            public int number;
            /**
             * overseas and stepPriceTag default to false and are not tied to any other field.
             */
            public boolean overseas;
            public String priceType;
            public String regularPrice;
            public String sellingPrice;
            public String shippingFee;
            public String shopName;
            /**
             * sid and spuSid are separate identifiers, both stored as given; neither is derived
             * from the other.
             */
            public String sid;
            /**
             * Option list kept by reference, null when unset.
             */
            public List<SpuOrderOptions> spuOrderOptions;
            public String spuSid;
            public String spuState;
            public boolean stepPriceTag;
            public String title;
            public String type;
            public String unitPrice;
            public int version;

            public String getAmount() {
                return this.amount;
            }

            public String getAttrCode() {
                return this.attrCode;
            }

            public String getBenefit() {
                return this.benefit;
            }

            public String getBenefitNumber() {
                return this.benefitNumber;
            }

            public String getEmployeePrice() {
                return this.employeePrice;
            }

            public String getImagePath() {
                return this.imagePath;
            }

            public String getLimitActivityId() {
                return this.limitActivityId;
            }

            public String getLimitAdvanceTime() {
                return this.limitAdvanceTime;
            }

            public String getLimitEndTime() {
                return this.limitEndTime;
            }

            public int getLimitMax() {
                return this.limitMax;
            }

            public String getLimitSellingPrice() {
                return this.limitSellingPrice;
            }

            public String getLimitStartTime() {
                return this.limitStartTime;
            }

            public String getName() {
                return this.name;
            }

            public int getNumber() {
                return this.number;
            }

            public String getPriceType() {
                return this.priceType;
            }

            public String getRegularPrice() {
                return this.regularPrice;
            }

            public String getSellingPrice() {
                return this.sellingPrice;
            }

            public String getShippingFee() {
                return this.shippingFee;
            }

            public String getShopName() {
                return this.shopName;
            }

            public String getSid() {
                return this.sid;
            }

            /**
             * Returns the live option list, so edits through it affect this item.
             */
            public List<SpuOrderOptions> getSpuOrderOptions() {
                return this.spuOrderOptions;
            }

            public String getSpuSid() {
                return this.spuSid;
            }

            public String getSpuState() {
                return this.spuState;
            }

            public String getTitle() {
                return this.title;
            }

            public String getType() {
                return this.type;
            }

            public String getUnitPrice() {
                return this.unitPrice;
            }

            public int getVersion() {
                return this.version;
            }

            public boolean isLimitBuying() {
                return this.limitBuying;
            }

            public boolean isOverseas() {
                return this.overseas;
            }

            public boolean isStepPriceTag() {
                return this.stepPriceTag;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setAttrCode(String attrCode) {
                this.attrCode = attrCode;
            }

            public void setBenefit(String benefit) {
                this.benefit = benefit;
            }

            public void setBenefitNumber(String benefitNumber) {
                this.benefitNumber = benefitNumber;
            }

            public void setEmployeePrice(String employeePrice) {
                this.employeePrice = employeePrice;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public void setLimitActivityId(String limitActivityId) {
                this.limitActivityId = limitActivityId;
            }

            public void setLimitAdvanceTime(String limitAdvanceTime) {
                this.limitAdvanceTime = limitAdvanceTime;
            }

            public void setLimitBuying(boolean limitBuying) {
                this.limitBuying = limitBuying;
            }

            public void setLimitEndTime(String limitEndTime) {
                this.limitEndTime = limitEndTime;
            }

            public void setLimitMax(int limitMax) {
                this.limitMax = limitMax;
            }

            public void setLimitSellingPrice(String limitSellingPrice) {
                this.limitSellingPrice = limitSellingPrice;
            }

            public void setLimitStartTime(String limitStartTime) {
                this.limitStartTime = limitStartTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Accepts any int without bounds checking; a value of 0 stays 0.
             */
            public void setNumber(int number) {
                this.number = number;
            }

            public void setOverseas(boolean overseas) {
                this.overseas = overseas;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setRegularPrice(String regularPrice) {
                this.regularPrice = regularPrice;
            }

            public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public void setShippingFee(String shippingFee) {
                this.shippingFee = shippingFee;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            /**
             * Stores the given list reference without copying it.
             */
            public void setSpuOrderOptions(List<SpuOrderOptions> spuOrderOptions) {
                this.spuOrderOptions = spuOrderOptions;
            }

            public void setSpuSid(String spuSid) {
                this.spuSid = spuSid;
            }

            public void setSpuState(String spuState) {
                this.spuState = spuState;
            }

            public void setStepPriceTag(boolean stepPriceTag) {
                this.stepPriceTag = stepPriceTag;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            /**
             * Stored as given; this class never compares it with any other version.
             */
            public void setVersion(int version) {
                this.version = version;
            }
        }
    }
}
