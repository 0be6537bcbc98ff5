/*
 * Holds one order-list record as a flat, Serializable set of public fields, most paired with a
 * plain getter and setter that read or write the field with no checks or conversion. Because the
 * fields are public, writing a field directly has the same effect as calling its setter, and some
 * fields can only be reached directly. Prices and amounts are kept as Strings and never parsed
 * here, so formatting and arithmetic fall to the caller. The one derived value is
 * isShowCouponButton, which is computed from subOrderType on each call rather than stored.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.order_list;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.mall.ordersend.SpuOrderExtends;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or retyping a field therefore makes earlier serialized instances fail to deserialize
 * with InvalidClassException. Serializing also needs every non-null reference field to be
 * serializable at runtime, including the spus list, its elements and orderExtends, or writeObject
 * throws NotSerializableException.
 */
public class OrderListBean implements Serializable {

    public String customerServicePhone;
    public String shopId;
    public String shopName;
    public String orderId;
    public String orderType;
    public String orderState;
    public String orderStateDesc;
    public String employeePrice;
    public String pickUpTime;

    /**
     * enableRefundNumber is a primitive int, so a bean that never received it reports 0, and "not
     * provided" cannot be told apart from an explicit zero.
     */
    public int enableRefundNumber;
    /**
     * pointCount and pointAmount are text, so a value such as "12" must be parsed by the reader,
     * and nothing here checks that it is numeric.
     */
    public String pointCount;
    public String pointAmount;
    public boolean overseas;
    public int shopGoodsNum;

    /**
     * This constructor leaves every String and reference field null, every int 0 and every boolean
     * false. Callers reading spus or orderExtends must handle null before use.
     */
    public OrderListBean() {
    }

    public int getEnableRefundNumber() {
        return enableRefundNumber;
    }

    public void setEnableRefundNumber(int enableRefundNumber) {
        this.enableRefundNumber = enableRefundNumber;
    }

    public String getPointCount() {
        return pointCount;
    }

    public void setPointCount(String pointCount) {
        this.pointCount = pointCount;
    }

    public String getPointAmount() {
        return pointAmount;
    }

    public void setPointAmount(String pointAmount) {
        this.pointAmount = pointAmount;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    public int getShopGoodsNum() {
        return shopGoodsNum;
    }

    public void setShopGoodsNum(int shopGoodsNum) {
        this.shopGoodsNum = shopGoodsNum;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getOrderStateDesc() {
        return orderStateDesc;
    }

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public String getShopId() {
        return shopId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setOrderStateDesc(String orderStateDesc) {
        this.orderStateDesc = orderStateDesc;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }


    /**
     * The order field this reads is declared further down. Field declarations are scattered
     * through the class, so a getter can sit far from its field.
     */
    public boolean isOrder() {
        return order;
    }

    public void setOrder(boolean order) {
        this.order = order;
    }

    public boolean order;
    public String type;
    public String subOrderType;

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    /**
     * pickUpSerialNumber is an int, so a fresh bean reports 0, while the String pickUpTime reports
     * null.
     */
    public int getPickUpSerialNumber() {
        return pickUpSerialNumber;
    }

    public void setPickUpSerialNumber(int pickUpSerialNumber) {
        this.pickUpSerialNumber = pickUpSerialNumber;
    }

    public int pickUpSerialNumber;

    public boolean isShowUseAtStore() {
        return showUseAtStore;
    }

    public void setShowUseAtStore(boolean showUseAtStore) {
        this.showUseAtStore = showUseAtStore;
    }

    public boolean isShowOrderCouponRefund() {
        return showOrderCouponRefund;
    }

    public void setShowOrderCouponRefund(boolean showOrderCouponRefund) {
        this.showOrderCouponRefund = showOrderCouponRefund;
    }

    // Only coupon sub-orders show the coupon button.
    public boolean isShowCouponButton() {
        // TextUtils.equals tolerates null and compares exactly. With subOrderType "ORDER_COUPON"
        // this returns true, and with null, "" or "order_coupon" it returns false. The result is
        // recomputed on every call, so a change made through setSubOrderType or the public field
        // shows up at once.
        return TextUtils.equals("ORDER_COUPON", subOrderType);
    }

    /**
     * These flags are stored values set from outside, unlike the derived isShowCouponButton. Each
     * starts false.
     */
    public boolean showUseAtStore;
    public boolean showOrderCouponRefund;
    public String couponType;
    public String couponAmount;
    public boolean showPickUpStore;
    /**
     * spus starts null, not as an empty list. setSpus stores the reference it is given, so later
     * changes to that list are visible through getSpus.
     */
    public List<SpusBean> spus;

    public List<SpusBean> getSpus() {
        return spus;
    }

    public void setSpus(List<SpusBean> spus) {
        this.spus = spus;
    }

    public String getTransportIds() {
        return transportIds;
    }

    public void setTransportIds(String transportIds) {
        this.transportIds = transportIds;
    }

    public String transportIds;

    public String getSubOrderType() {
        return subOrderType;
    }

    public boolean isSubGoods() {
        return isSubGoods;
    }

    /**
     * The parameter is named subGoods rather than isSubGoods, so the assignment reaches the field
     * without a this qualifier.
     */
    public void setSubGoods(boolean subGoods) {
        isSubGoods = subGoods;
    }

    public boolean isSubGoods;

    public void setSubOrderType(String subOrderType) {
        this.subOrderType = subOrderType;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public boolean isGroupBuying() {
        return groupBuying;
    }

    public void setGroupBuying(boolean groupBuying) {
        this.groupBuying = groupBuying;
    }

    public boolean groupBuying;


    /**
     * isComment is an int, not a boolean, and is returned unchanged. Any meaning of particular
     * values is left to the caller, and a fresh bean reports 0.
     */
    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int isComment;

    public String getRefundState() {
        return refundState;
    }

    public void setRefundState(String refundState) {
        this.refundState = refundState;
    }

    public String refundState;
    /**
     * refundStateCode has no getter or setter and is reached only through the public field, unlike
     * refundState and refundStateDesc.
     */
    public String refundStateCode;

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String purchaseType;


    public String getRefundStateDesc() {
        return refundStateDesc;
    }

    public void setRefundStateDesc(String refundStateDesc) {
        this.refundStateDesc = refundStateDesc;
    }

    public String refundStateDesc;


    public String getRefundTypeDesc() {
        return refundTypeDesc;
    }

    public void setRefundTypeDesc(String refundTypeDesc) {
        this.refundTypeDesc = refundTypeDesc;
    }

    public String refundTypeDesc;

    public int goodsNum;


    public String spuSid;
    /**
     * refundId and refundNumber likewise have no accessors, start null and change only by direct
     * field assignment.
     */
    public String refundId;
    public String refundNumber;

    public String getSpuSid() {
        return spuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }



    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String sellingPrice;

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String unitPrice;

    /**
     * transportCompany is a separate field from transportCompanys and has no accessor. Setting one
     * leaves the other unchanged.
     */
    public String transportCompany;


    public String getTransportCompanys() {
        return transportCompanys;
    }

    public void setTransportCompanys(String transportCompanys) {
        this.transportCompanys = transportCompanys;
    }

    public String transportCompanys;

    /**
     * This getter returns regularPrice, the value last passed to setRegularPrice. It is separate
     * from sellingPrice.
     */
    public String getRegularPrice() {
        return regularPrice;
    }

    public boolean isStepPriceTag() {
        return stepPriceTag;
    }

    public void setStepPriceTag(boolean stepPriceTag) {
        this.stepPriceTag = stepPriceTag;
    }

    public boolean stepPriceTag;

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public String regularPrice;


    /**
     * The accessor names follow the field's spelling goodsAmout, so a rename has to change the
     * field and both methods together to keep callers compiling.
     */
    public String getGoodsAmout() {
        return goodsAmout;
    }

    public void setGoodsAmout(String goodsAmout) {
        this.goodsAmout = goodsAmout;
    }

    public String goodsAmout;

    public boolean isSureReceiveEnable() {
        return sureReceiveEnable;
    }

    public void setSureReceiveEnable(boolean sureReceiveEnable) {
        this.sureReceiveEnable = sureReceiveEnable;
    }

    public boolean sureReceiveEnable;

    /**
     * drawbackEnable and afterSalesdrawbackEnable are independent booleans with no accessors, both
     * false by default. Nothing here ties them to sureReceiveEnable or to each other.
     */
    public boolean drawbackEnable;

    public boolean afterSalesdrawbackEnable;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String goodsId;



    /**
     * transportId is distinct from transportIds and has no accessor. This class never keeps the
     * two in step.
     */
    public String transportId;

    public String refundAmount;


    /**
     * Only the four benefit fields have getters and setters. phone and price are reached by direct
     * field access.
     */
    public String phone;
    public String price;
    public String benefitScore;
    public String benefitName;
    public String benefitNumber;
    public String benefit;

    public SpuOrderExtends getOrderExtends() {
        return orderExtends;
    }

    public void setOrderExtends(SpuOrderExtends orderExtends) {
        this.orderExtends = orderExtends;
    }

    /**
     * orderExtends is held by reference and starts null. getOrderExtends returns that same object,
     * so changes made through it show up in this bean.
     */
    public SpuOrderExtends orderExtends;
    public String couponShippingFee;

    public String getLimitSellingPrice() {
        return limitSellingPrice;
    }

    public void setLimitSellingPrice(String limitSellingPrice) {
        this.limitSellingPrice = limitSellingPrice;
    }

    public String getLimitEndTime() {
        return limitEndTime;
    }

    public void setLimitEndTime(String limitEndTime) {
        this.limitEndTime = limitEndTime;
    }

    public String getLimitAdvanceTime() {
        return limitAdvanceTime;
    }

    public void setLimitAdvanceTime(String limitAdvanceTime) {
        this.limitAdvanceTime = limitAdvanceTime;
    }

    public String getLimitActivityId() {
        return limitActivityId;
    }

    public void setLimitActivityId(String limitActivityId) {
        this.limitActivityId = limitActivityId;
    }

    /**
     * limitMax defaults to 0 and limitBuying to false, while the limit times, price and activity
     * id are Strings that default to null and are never parsed here.
     */
    public int getLimitMax() {
        return limitMax;
    }

    public void setLimitMax(int limitMax) {
        this.limitMax = limitMax;
    }

    public String getLimitStartTime() {
        return limitStartTime;
    }

    public void setLimitStartTime(String limitStartTime) {
        this.limitStartTime = limitStartTime;
    }

    public boolean isLimitBuying() {
        return limitBuying;
    }

    public void setLimitBuying(boolean limitBuying) {
        this.limitBuying = limitBuying;
    }





    public boolean isGroupHead() {
        return groupHead;
    }

    public void setGroupHead(boolean groupHead) {
        this.groupHead = groupHead;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String groupPrice;

    public boolean isViewInvitation() {
        return viewInvitation;
    }

    public void setViewInvitation(boolean viewInvitation) {
        this.viewInvitation = viewInvitation;
    }

    public int getInvitePeopleNum() {
        return invitePeopleNum;
    }

    public void setInvitePeopleNum(int invitePeopleNum) {
        this.invitePeopleNum = invitePeopleNum;
    }

    public int invitePeopleNum;


    /**
     * refundIng has no accessor and is independent of refundState. Nothing here derives one from
     * the other.
     */
    public boolean refundIng;
    public boolean groupHead;
    public boolean viewInvitation;


    public String limitStartTime;
    public String limitSellingPrice;
    public boolean limitBuying;



    public int limitMax;

    public boolean isViewPhoneReserve() {
        return viewPhoneReserve;
    }

    public void setViewPhoneReserve(boolean viewPhoneReserve) {
        this.viewPhoneReserve = viewPhoneReserve;
    }

    public boolean viewPhoneReserve;

    public String getCouponShippingFee() {
        return couponShippingFee;
    }

    public void setCouponShippingFee(String couponShippingFee) {
        this.couponShippingFee = couponShippingFee;
    }

    /**
     * yunfei is a String separate from couponShippingFee. Each has its own getter and setter, and
     * neither is derived from the other.
     */
    public String yunfei;

    public boolean isShowPickUpStore() {
        return showPickUpStore;
    }

    public void setShowPickUpStore(boolean showPickUpStore) {
        this.showPickUpStore = showPickUpStore;
    }

    public boolean isShowPickUpDetail() {
        return showPickUpDetail;
    }

    public void setShowPickUpDetail(boolean showPickUpDetail) {
        this.showPickUpDetail = showPickUpDetail;
    }

    public boolean showPickUpDetail;

    public String getYunfei() {
        return yunfei;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }

    public String limitEndTime;
    public String limitAdvanceTime;
    public String limitActivityId;

    public String getBenefitName() {
        return benefitName;
    }

    public void setBenefitName(String benefitName) {
        this.benefitName = benefitName;
    }

    public String getBenefitNumber() {
        return benefitNumber;
    }

    public void setBenefitNumber(String benefitNumber) {
        this.benefitNumber = benefitNumber;
    }

    public String getBenefit() {
        return benefit;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public String getBenefitScore() {
        return benefitScore;
    }

    public void setBenefitScore(String benefitScore) {
        this.benefitScore = benefitScore;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsGuiGe() {
        return goodsGuiGe;
    }

    public void setGoodsGuiGe(String goodsGuiGe) {
        this.goodsGuiGe = goodsGuiGe;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String goodsName;

    /**
     * This constructor fills only goodsPic, goodsName, goodsId, goodsGuiGe and goodsNum, and every
     * other field keeps its default. For example, subOrderType stays null, so isShowCouponButton
     * returns false.
     */
    public OrderListBean(String goodsPic, String goodsName, String goodsId, String goodsGuiGe, int goodsNum) {
        this.goodsPic = goodsPic;
        this.goodsName = goodsName;
        this.goodsId = goodsId;
        this.goodsGuiGe = goodsGuiGe;
        this.goodsNum = goodsNum;
    }

    public String goodsGuiGe;
    public String title;

    public String name;
    public String image;
    public String goodsPic;
    public String sku;
    public String skuSid;
    public String sid;
    /**
     * isShowShouhou and the fields from title to num have no accessors. num is separate from
     * goodsNum and image from goodsPic, so the constructor and setGoodsNum leave num and image
     * untouched.
     */
    public boolean isShowShouhou;
    public int listType;
    public int num;

    /**
     * listType is an int defaulting to 0, and this class gives its values no meaning.
     */
    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String priceType;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * totalPrice is stored as given and never computed from unitPrice, sellingPrice or goodsNum,
     * so keeping these consistent is the caller's job.
     */
    public String totalPrice;
}
