/*
 * Models a list response of orders: an envelope with status code, messages, state and pagination
 * around a list of DataBean records. Each DataBean holds one order's identifiers, buyer contact
 * and address, money amounts kept as strings, logistics, refund and pickup details, product items
 * and a set of boolean flags. DataBean implements Android Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and CREATOR links the constructor to
 * the framework. Two helper getters derive sub-order kinds by comparing subOrderType against fixed
 * strings.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.order_list;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.Pagination;
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpuOrderExtends;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope with plain public fields plus matching getters and setters. It is not Parcelable
 * itself; only the DataBean entries in data are.
 */
public class OrderBeanRoot {

    /**
     * Numeric status code. Nothing in this class checks it, so callers decide what counts as
     * success.
     */
    public int code;
    /**
     * One DataBean per order on the current page. No default list is created here, so it stays
     * null until set.
     */
    public List<DataBean> data;
    public String debugMessage;
    public String message;
    /**
     * Paging information for the data list, using the shared Pagination type.
     */
    public Pagination pagination;
    /**
     * Status as a string, held alongside the numeric code; the two are not cross-checked here.
     */
    public String state;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public String getMessage() {
        return message;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public String getState() {
        return state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setDebugMessage(String debugMessage) {
        this.debugMessage = debugMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setState(String state) {
        this.state = state;
    }


    /**
     * One order record. Fields are public and also exposed through getters and setters. Every
     * declared field is written to and read back from a Parcel, so the whole record survives a
     * Parcel round trip, including its item list and orderExtends.
     */
    public static class DataBean implements Parcelable {
        /**
         * amount : 金额数值
         * invoiceTitle : 发票抬头
         * invoiceContent : 发票内容
         * mergerName : 区域
         * transportCompany : 快递公司
         * transportId : 物流单号
         */

        public String userSid;
        public String userName;
        public String transactionId;//交易号
        public String invalidTime;
        public String orderType;
        public String orderState;
        public String orderStateDesc;
        public String payChannel;
        public String paymentId;
        public String terminalType;
        public String orderId;
        public String merchantSid;
        public String merchantName;//商家名称
        public String shopName;//店铺名称
        public String shopSid;//店铺Id
        public String agentSid;
        public String agentName;
        /**
         * Money values such as shippingFee, amount, realAmount and refundAmount are kept as
         * strings exactly as received. No parsing or rounding happens in this class, so any
         * arithmetic must convert them first.
         */
        public String shippingFee;
        public String amount;
        public String invoiceTitle;
        public String invoiceContent;
        public String sysOrderId;
        public String name;
        public String address;
        public String phone;
        public String areaSid;
        public String mergerName;
        public String paymentCreateTime;
        public String transportCompany;
        public String transportId;
        /**
         * The plural transport fields are strings separate from transportCompany and transportId.
         * Both pairs are parceled independently of each other.
         */
        public String transportCompanys;
        public String transportIds;
        public String customerServicePhone;
        /**
         * Plain boolean flags like this one are parceled as a single byte: 1 for true, 0 for
         * false.
         */
        public boolean drawbackEnable;
        public String realAmount;
        public String refundState;
        public String refundAmount;
        public String refundStateDesc;
        public String benefit;
        public String benefitName;
        public String pointCount;
        public String pointAmount;
        public boolean groupBuying;
        /**
         * Items of this order. They are parceled with writeList. After a Parcel read this is
         * always a non-null ArrayList, empty if an empty list was written.
         */
        public List<SpusBean> spus;
        public boolean refundIng;
        public String purchaseType;//购买类型
        public String couponType;
        public String couponAmount;//艾折卡金额
        public String couponShippingFee;//艾折卡运费

        /**
         * The field name already starts with "is", so its getter is isOrder() and its setter is
         * setOrder(boolean), not setIsOrder.
         */
        public boolean isOrder;//是否有订单
        public int refundNumber;//退款数量
        public int enableRefundNumber;//可退数量
        public String refundTypeDesc;//退款描述
        public boolean groupHead;//是否是团长
        /**
         * Kept as an int, not a boolean, and parceled with writeInt. Any value, not only 0 or 1,
         * survives a round trip unchanged.
         */
        public int isComment;//是否评价过
        /**
         * Nested Parcelable extension data, written with writeParcelable and read back with the
         * SpuOrderExtends class loader. It stays null on a record built with the no-arg
         * constructor until it is set.
         */
        public SpuOrderExtends orderExtends;
        public int invitePeopleNum;//邀请人数
        public boolean viewInvitation;//是否显示邀请按钮
        /**
         * An int field, so it reads as 0 unless a value has been set.
         */
        public int pickUpSerialNumber;//到店自提排队号
        public String pickUpTime;//到店自提时间
        public boolean viewPhoneReserve;//预约确认按钮是否显示
        public boolean showPickUpStore;//是否显示到店自提按钮
        public boolean showPickUpDetail;//是否显示到店自提详情按钮
        public boolean showUseAtStore;//是否显示到店使用按钮
        public boolean showOrderCouponRefund;//是否显示退款按钮
        public boolean sureReceiveEnable;//是否显示确认收货按钮
        public boolean cancelEnable;//是否显示取消按钮
        /**
         * Source for isShowCouponButton and isTpGroup, which compare it case-sensitively against
         * fixed strings. A null value matches neither.
         */
        public String subOrderType;//子订单类型
        /**
         * Like the other amounts, these are strings. No relation to amount or realAmount is
         * computed or checked here.
         */
        public String totalAmount;//折前金额
        public String discountAmount;//优惠金额


        public String getAddress() {
            return address;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getAgentSid() {
            return agentSid;
        }

        public String getAmount() {
            return amount;
        }

        public String getAreaSid() {
            return areaSid;
        }

        public String getBenefit() {
            return benefit;
        }

        public String getBenefitName() {
            return benefitName;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getCouponShippingFee() {
            return couponShippingFee;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getCustomerServicePhone() {
            return customerServicePhone;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public int getEnableRefundNumber() {
            return enableRefundNumber;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public int getInvitePeopleNum() {
            return invitePeopleNum;
        }

        public String getInvoiceContent() {
            return invoiceContent;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public int getIsComment() {
            return isComment;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantSid() {
            return merchantSid;
        }

        public String getMergerName() {
            return mergerName;
        }

        public String getName() {
            return name;
        }

        public SpuOrderExtends getOrderExtends() {
            return orderExtends;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getOrderStateDesc() {
            return orderStateDesc;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public String getPaymentCreateTime() {
            return paymentCreateTime;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public String getPhone() {
            return phone;
        }

        public int getPickUpSerialNumber() {
            return pickUpSerialNumber;
        }

        public String getPickUpTime() {
            return pickUpTime;
        }

        public String getPointAmount() {
            return pointAmount;
        }

        public String getPointCount() {
            return pointCount;
        }

        public String getPurchaseType() {
            return purchaseType;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public int getRefundNumber() {
            return refundNumber;
        }

        public String getRefundState() {
            return refundState;
        }

        public String getRefundStateDesc() {
            return refundStateDesc;
        }

        public String getRefundTypeDesc() {
            return refundTypeDesc;
        }

        public String getShippingFee() {
            return shippingFee;
        }

        /**
         * Returns the live list, not a copy. On a record made with the no-arg constructor it is
         * null until setSpus is called; it is never null after reading from a Parcel.
         */
        public List<SpusBean> getSpus() {
            return spus;
        }

        public String getSubOrderType() {
            return subOrderType;
        }

        public String getSysOrderId() {
            return sysOrderId;
        }

        public String getTerminalType() {
            return terminalType;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransportCompany() {
            return transportCompany;
        }

        public String getTransportCompanys() {
            return transportCompanys;
        }

        public String getTransportId() {
            return transportId;
        }

        public String getTransportIds() {
            return transportIds;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserSid() {
            return userSid;
        }

        public boolean isCancelEnable() {
            return cancelEnable;
        }

        public boolean isDrawbackEnable() {
            return drawbackEnable;
        }

        public boolean isGroupBuying() {
            return groupBuying;
        }

        public boolean isGroupHead() {
            return groupHead;
        }

        public boolean isOrder() {
            return isOrder;
        }

        public boolean isRefundIng() {
            return refundIng;
        }

        /**
         * Derived rather than stored: true only when subOrderType is exactly "ORDER_COUPON".
         * TextUtils.equals accepts null, so a null subOrderType gives false instead of throwing. A
         * lowercase "order_coupon" also gives false.
         */
        public boolean isShowCouponButton(){
            return TextUtils.equals("ORDER_COUPON", subOrderType);
        }

        /**
         * Same test as isShowCouponButton, but against "TP_GROUP". A string can equal only one of
         * the two constants, so the two methods never both return true for one record.
         */
        public boolean isTpGroup(){
            return TextUtils.equals("TP_GROUP", subOrderType);
        }

        /**
         * Reads the stored flag only. It is not tied to isShowCouponButton, which is derived from
         * subOrderType, so the two can disagree.
         */
        public boolean isShowOrderCouponRefund() {
            return showOrderCouponRefund;
        }

        public boolean isShowPickUpDetail() {
            return showPickUpDetail;
        }

        public boolean isShowPickUpStore() {
            return showPickUpStore;
        }

        public boolean isShowUseAtStore() {
            return showUseAtStore;
        }

        public boolean isSureReceiveEnable() {
            return sureReceiveEnable;
        }

        public boolean isViewInvitation() {
            return viewInvitation;
        }

        public boolean isViewPhoneReserve() {
            return viewPhoneReserve;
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

        public void setCancelEnable(boolean cancelEnable) {
            this.cancelEnable = cancelEnable;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setCouponShippingFee(String couponShippingFee) {
            this.couponShippingFee = couponShippingFee;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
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

        public void setEnableRefundNumber(int enableRefundNumber) {
            this.enableRefundNumber = enableRefundNumber;
        }

        public void setGroupBuying(boolean groupBuying) {
            this.groupBuying = groupBuying;
        }

        public void setGroupHead(boolean groupHead) {
            this.groupHead = groupHead;
        }

        public void setInvalidTime(String invalidTime) {
            this.invalidTime = invalidTime;
        }

        public void setInvitePeopleNum(int invitePeopleNum) {
            this.invitePeopleNum = invitePeopleNum;
        }

        public void setInvoiceContent(String invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public void setIsComment(int isComment) {
            this.isComment = isComment;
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

        /**
         * Sets the isOrder field. It is named setOrder because the field itself already carries
         * the "is" prefix.
         */
        public void setOrder(boolean order) {
            isOrder = order;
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

        public void setOrderStateDesc(String orderStateDesc) {
            this.orderStateDesc = orderStateDesc;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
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

        public void setPickUpSerialNumber(int pickUpSerialNumber) {
            this.pickUpSerialNumber = pickUpSerialNumber;
        }

        public void setPickUpTime(String pickUpTime) {
            this.pickUpTime = pickUpTime;
        }

        public void setPointAmount(String pointAmount) {
            this.pointAmount = pointAmount;
        }

        public void setPointCount(String pointCount) {
            this.pointCount = pointCount;
        }

        public void setPurchaseType(String purchaseType) {
            this.purchaseType = purchaseType;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public void setRefundIng(boolean refundIng) {
            this.refundIng = refundIng;
        }

        public void setRefundNumber(int refundNumber) {
            this.refundNumber = refundNumber;
        }

        public void setRefundState(String refundState) {
            this.refundState = refundState;
        }

        public void setRefundStateDesc(String refundStateDesc) {
            this.refundStateDesc = refundStateDesc;
        }

        public void setRefundTypeDesc(String refundTypeDesc) {
            this.refundTypeDesc = refundTypeDesc;
        }

        public void setShippingFee(String shippingFee) {
            this.shippingFee = shippingFee;
        }

        public void setShowOrderCouponRefund(boolean showOrderCouponRefund) {
            this.showOrderCouponRefund = showOrderCouponRefund;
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

        /**
         * Stores the given reference without copying. Later changes to the caller's list appear
         * here and in any parcel written afterwards.
         */
        public void setSpus(List<SpusBean> spus) {
            this.spus = spus;
        }

        public void setSubOrderType(String subOrderType) {
            this.subOrderType = subOrderType;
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

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setTransportCompany(String transportCompany) {
            this.transportCompany = transportCompany;
        }

        public void setTransportCompanys(String transportCompanys) {
            this.transportCompanys = transportCompanys;
        }

        public void setTransportId(String transportId) {
            this.transportId = transportId;
        }

        public void setTransportIds(String transportIds) {
            this.transportIds = transportIds;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserSid(String userSid) {
            this.userSid = userSid;
        }

        public void setViewInvitation(boolean viewInvitation) {
            this.viewInvitation = viewInvitation;
        }

        public void setViewPhoneReserve(boolean viewPhoneReserve) {
            this.viewPhoneReserve = viewPhoneReserve;
        }

        /**
         * Debug text built by string concatenation. Null fields print as the word null inside
         * quotes, for example shippingFee='null', and spus prints through the list's own toString.
         * It lists most order, payment and coupon fields but not every field: the pickup data,
         * orderExtends, the display flags and totalAmount, among others, do not appear.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "userSid='" + userSid + '\'' +
                    ", userName='" + userName + '\'' +
                    ", transactionId='" + transactionId + '\'' +
                    ", invalidTime='" + invalidTime + '\'' +
                    ", orderType='" + orderType + '\'' +
                    ", orderState='" + orderState + '\'' +
                    ", payChannel='" + payChannel + '\'' +
                    ", paymentId='" + paymentId + '\'' +
                    ", terminalType='" + terminalType + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", merchantSid='" + merchantSid + '\'' +
                    ", merchantName='" + merchantName + '\'' +
                    ", shopName='" + shopName + '\'' +
                    ", shopSid='" + shopSid + '\'' +
                    ", agentSid='" + agentSid + '\'' +
                    ", agentName='" + agentName + '\'' +
                    ", shippingFee='" + shippingFee + '\'' +
                    ", amount='" + amount + '\'' +
                    ", invoiceTitle='" + invoiceTitle + '\'' +
                    ", invoiceContent='" + invoiceContent + '\'' +
                    ", sysOrderId='" + sysOrderId + '\'' +
                    ", name='" + name + '\'' +
                    ", address='" + address + '\'' +
                    ", phone='" + phone + '\'' +
                    ", areaSid='" + areaSid + '\'' +
                    ", mergerName='" + mergerName + '\'' +
                    ", paymentCreateTime='" + paymentCreateTime + '\'' +
                    ", transportCompany='" + transportCompany + '\'' +
                    ", transportId='" + transportId + '\'' +
                    ", customerServicePhone='" + customerServicePhone + '\'' +
                    ", drawbackEnable=" + drawbackEnable +
                    ", realAmount='" + realAmount + '\'' +
                    ", refundState='" + refundState + '\'' +
                    ", refundAmount='" + refundAmount + '\'' +
                    ", refundStateDesc='" + refundStateDesc + '\'' +
                    ", benefit='" + benefit + '\'' +
                    ", benefitName='" + benefitName + '\'' +
                    ", pointCount='" + pointCount + '\'' +
                    ", pointAmount='" + pointAmount + '\'' +
                    ", spus=" + spus +
                    ", purchaseType='" + purchaseType + '\'' +
                    ", couponType='" + couponType + '\'' +
                    ", couponAmount='" + couponAmount + '\'' +
                    ", couponShippingFee='" + couponShippingFee + '\'' +
                    '}';
        }

        /**
         * Zero means the parcel content holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field in a fixed sequence, and the Parcel constructor reads it back in
         * exactly the same sequence. The sequence is not the declaration order; for instance,
         * refundNumber follows drawbackEnable. A new field must be added at the same position in
         * both methods, or every later read lands on the wrong value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userSid);
            dest.writeString(this.userName);
            dest.writeString(this.transactionId);
            dest.writeString(this.invalidTime);
            dest.writeString(this.orderType);
            dest.writeString(this.orderState);
            dest.writeString(this.orderStateDesc);
            dest.writeString(this.payChannel);
            dest.writeString(this.paymentId);
            dest.writeString(this.terminalType);
            dest.writeString(this.orderId);
            dest.writeString(this.merchantSid);
            dest.writeString(this.merchantName);
            dest.writeString(this.shopName);
            dest.writeString(this.shopSid);
            dest.writeString(this.agentSid);
            dest.writeString(this.agentName);
            dest.writeString(this.shippingFee);
            dest.writeString(this.amount);
            dest.writeString(this.invoiceTitle);
            dest.writeString(this.invoiceContent);
            dest.writeString(this.sysOrderId);
            dest.writeString(this.name);
            dest.writeString(this.address);
            dest.writeString(this.phone);
            dest.writeString(this.areaSid);
            dest.writeString(this.mergerName);
            dest.writeString(this.paymentCreateTime);
            dest.writeString(this.transportCompany);
            dest.writeString(this.transportId);
            dest.writeString(this.transportCompanys);
            dest.writeString(this.transportIds);
            dest.writeString(this.customerServicePhone);
            // Each boolean goes out as one byte: true writes 1 and false writes 0. The read side
            // turns this back with readByte() != 0.
            dest.writeByte(this.drawbackEnable ? (byte) 1 : (byte) 0);
            // refundNumber sits here, between drawbackEnable and realAmount, not next to
            // enableRefundNumber. The constructor reads it at the same spot.
            dest.writeInt(this.refundNumber);
            dest.writeString(this.realAmount);
            dest.writeString(this.refundState);
            dest.writeString(this.refundAmount);
            dest.writeString(this.refundStateDesc);
            dest.writeString(this.benefit);
            dest.writeString(this.benefitName);
            dest.writeString(this.pointCount);
            dest.writeString(this.pointAmount);
            dest.writeByte(this.groupBuying ? (byte) 1 : (byte) 0);
            // writeList writes each element along with its type, so the element type must be one
            // that Parcel.writeValue supports. The read side rebuilds the elements using the class
            // loader passed to readList.
            dest.writeList(this.spus);
            dest.writeByte(this.refundIng ? (byte) 1 : (byte) 0);
            dest.writeString(this.purchaseType);
            dest.writeString(this.couponType);
            dest.writeString(this.couponAmount);
            dest.writeString(this.couponShippingFee);
            // isOrder is written after the coupon strings, away from the other flags. The read
            // order mirrors this position.
            dest.writeByte(this.isOrder ? (byte) 1 : (byte) 0);
            dest.writeInt(this.enableRefundNumber);
            dest.writeString(this.refundTypeDesc);
            dest.writeByte(this.groupHead ? (byte) 1 : (byte) 0);
            dest.writeInt(this.isComment);
            // Passes the same flags through to the nested object. The read side uses
            // readParcelable with the SpuOrderExtends class loader.
            dest.writeParcelable(this.orderExtends, flags);
            dest.writeInt(this.invitePeopleNum);
            dest.writeByte(this.viewInvitation ? (byte) 1 : (byte) 0);
            dest.writeByte(this.viewPhoneReserve ? (byte) 1 : (byte) 0);
            dest.writeInt(this.pickUpSerialNumber);
            dest.writeString(this.pickUpTime);
            dest.writeByte(this.showPickUpStore ? (byte) 1 : (byte) 0);
            dest.writeByte(this.showPickUpDetail ? (byte) 1 : (byte) 0);
            dest.writeByte(this.showUseAtStore ? (byte) 1 : (byte) 0);
            dest.writeByte(this.showOrderCouponRefund ? (byte) 1 : (byte) 0);
            dest.writeByte(this.sureReceiveEnable ? (byte) 1 : (byte) 0);
            dest.writeByte(this.cancelEnable ? (byte) 1 : (byte) 0);
            // These are the last three strings. Anything appended after them must also be read
            // after discountAmount in the Parcel constructor.
            dest.writeString(this.subOrderType);
            dest.writeString(this.totalAmount);
            dest.writeString(this.discountAmount);
        }

        /**
         * Leaves every field at its Java default: null strings, list and orderExtends, false flags
         * and zero ints.
         */
        public DataBean() {
        }

        /**
         * Rebuilds a record by reading values in the exact order writeToParcel wrote them. A
         * mismatch in order or type can silently assign values to the wrong fields, or make a
         * later read fail.
         */
        public DataBean(Parcel in) {
            this.userSid = in.readString();
            this.userName = in.readString();
            this.transactionId = in.readString();
            this.invalidTime = in.readString();
            this.orderType = in.readString();
            this.orderState = in.readString();
            this.orderStateDesc = in.readString();
            this.payChannel = in.readString();
            this.paymentId = in.readString();
            this.terminalType = in.readString();
            this.orderId = in.readString();
            this.merchantSid = in.readString();
            this.merchantName = in.readString();
            this.shopName = in.readString();
            this.shopSid = in.readString();
            this.agentSid = in.readString();
            this.agentName = in.readString();
            this.shippingFee = in.readString();
            this.amount = in.readString();
            this.invoiceTitle = in.readString();
            this.invoiceContent = in.readString();
            this.sysOrderId = in.readString();
            this.name = in.readString();
            this.address = in.readString();
            this.phone = in.readString();
            this.areaSid = in.readString();
            this.mergerName = in.readString();
            this.paymentCreateTime = in.readString();
            this.transportCompany = in.readString();
            this.transportId = in.readString();
            this.transportCompanys = in.readString();
            this.transportIds = in.readString();
            this.customerServicePhone = in.readString();
            // A byte of 0 becomes false and any other byte becomes true. For example, the 1
            // written for true reads back as true.
            this.drawbackEnable = in.readByte() != 0;
            // Read here to mirror where writeToParcel placed refundNumber, right after the
            // drawbackEnable byte.
            this.refundNumber = in.readInt();
            this.realAmount = in.readString();
            this.refundState = in.readString();
            this.refundAmount = in.readString();
            this.refundStateDesc = in.readString();
            this.benefit = in.readString();
            this.benefitName = in.readString();
            this.pointCount = in.readString();
            this.pointAmount = in.readString();
            this.groupBuying = in.readByte() != 0;
            // A fresh list is created first because readList adds items into an existing list.
            // This also guarantees that spus is non-null once this constructor finishes.
            this.spus = new ArrayList<>();
            // The SpusBean class loader lets the Parcel resolve the element class while rebuilding
            // each item.
            in.readList(this.spus, SpusBean.class.getClassLoader());
            this.refundIng = in.readByte() != 0;
            this.purchaseType = in.readString();
            this.couponType = in.readString();
            this.couponAmount = in.readString();
            this.couponShippingFee = in.readString();
            this.isOrder = in.readByte() != 0;
            this.enableRefundNumber = in.readInt();
            this.refundTypeDesc = in.readString();
            this.groupHead = in.readByte() != 0;
            this.isComment = in.readInt();
            // Reads the nested extension object with its own class loader, matching
            // writeParcelable in writeToParcel.
            this.orderExtends = in.readParcelable(SpuOrderExtends.class.getClassLoader());
            this.invitePeopleNum = in.readInt();
            this.viewInvitation = in.readByte() != 0;
            this.viewPhoneReserve = in.readByte() != 0;
            this.pickUpSerialNumber = in.readInt();
            this.pickUpTime = in.readString();
            this.showPickUpStore = in.readByte() != 0;
            this.showPickUpDetail = in.readByte() != 0;
            this.showUseAtStore = in.readByte() != 0;
            this.showOrderCouponRefund = in.readByte() != 0;
            this.sureReceiveEnable = in.readByte() != 0;
            this.cancelEnable = in.readByte() != 0;
            // The final reads mirror the final three writes. Reading fewer or more values would
            // leave data unread or run past this record's data in the parcel.
            this.subOrderType = in.readString();
            this.totalAmount = in.readString();
            this.discountAmount = in.readString();
        }

        /**
         * Parcelable creator used to rebuild records. createFromParcel delegates to the Parcel
         * constructor, and newArray allocates arrays for bulk reads.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // All reading logic lives in the Parcel constructor; this only forwards the
                // source.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null, ready to be filled.
                return new DataBean[size];
            }
        };


    }
}
