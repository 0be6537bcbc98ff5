/*
 * Carries the values for one order-detail list entry: goods, prices, shop, consignee, limited-time
 * purchase, benefit, pickup and logistics fields. No method computes or validates anything, and
 * prices and times stay as strings. Most fields are public and also have getter/setter pairs that
 * read and write that same field, so either route sees one value. Three constructors fill a
 * title/content pair, a card-info object, or nothing, and every other field stays null, false or
 * 0. OrderDetailMultiItem wraps one instance, which may be null, per list item.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.order_detail;

import com.pribenix.taipinghuihui.bean.mall.ordersend.SpuOrderExtends;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.SpuSendCardInfo;

public class OrderDetailListBean {
    public String goodsName;


    public String goodsId;
    public String orderNum;
    public String goodsGuige;
    public String goodsPic;
    /**
     * Prices (regular, selling, total, unit, employee, limit selling) and shippingFee are strings,
     * and this class never parses or sums them, so formatting and totals come from whoever sets
     * them.
     */
    public String regularPrice;
    public String sellingPrice;
    public String totalPrice;
    public String shopName;
    public String orderState;
    /**
     * listTitle and listContent are the pair that the two-string constructor fills.
     */
    public String listTitle;//title
    public String listContent;
    public String refundState;//申请退款显示状态
    public String unitPrice;
    /**
     * The quantity is kept as an int and is 0 when a constructor leaves it unset.
     */
    public int goodsNum;




    public String shippingFee;


    /**
     * The setter stores the caller's reference, not a copy, so later changes to that CouponBean
     * show through here; spuSendCardInfo and orderExtends behave the same.
     */
    public CouponBean couponBean;

    public String consumerName;
    public String consumerAddress;
    public String consumerPhone;
    public String employeePrice;
    /**
     * Held apart from orderNum, and nothing here links the two ids.
     */
    public String sysOrderId;
    public String orderType;
    /**
     * Limited-purchase group: the window times, activity id, advance time and selling price are
     * strings, and limitMax is an int that is 0 by default. Nothing here compares the times or
     * checks goodsNum against limitMax.
     */
    public boolean limitBuying;
    public String limitStartTime;
    public String limitEndTime;
    public String limitActivityId;
    public int limitMax;
    public boolean groupBuying;
    public String limitAdvanceTime;
    public String limitSellingPrice;
    /**
     * Has no accessor, unlike customerServicePhone and consumerPhone, so it is read and written as
     * a field.
     */
    public String phone;


    /**
     * The three benefit values are plain strings, each with its own getter and setter.
     */
    public String benefit;
    public String benefitName;
    public String benefitNumber;

    /**
     * pointCount, type, drawbackEnable, purchaseType and the transport and wuliu fields have no
     * getter or setter, so they are reached only as fields.
     */
    public String pointCount;
    public String optionValue;
    public String optionName;
    public String customerServicePhone;

    /**
     * Independent of orderType, and nothing here keeps the two in step.
     */
    public String type;
    public SpuSendCardInfo spuSendCardInfo;
    public SpuOrderExtends orderExtends;

    public boolean stepPriceTag;

    public int getLimitMax() {
        return limitMax;
    }

    public void setLimitMax(int limitMax) {
        this.limitMax = limitMax;
    }

    /**
     * Field declarations are interleaved with accessors, and where a field is declared has no
     * effect on behaviour.
     */
    public String spuState;

    public boolean isSureReceiveEnable() {
        return sureReceiveEnable;
    }

    public void setSureReceiveEnable(boolean sureReceiveEnable) {
        this.sureReceiveEnable = sureReceiveEnable;
    }

    /**
     * Declared after its accessors, which Java allows, and it stays false until set.
     */
    public boolean sureReceiveEnable;

    /**
     * Starts false and changes only by direct assignment.
     */
    public boolean drawbackEnable;

    public boolean isLimitBuying() {
        return limitBuying;
    }

    public void setLimitBuying(boolean limitBuying) {
        this.limitBuying = limitBuying;
    }

    public boolean isGroupBuying() {
        return groupBuying;
    }

    public void setGroupBuying(boolean groupBuying) {
        this.groupBuying = groupBuying;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    public boolean overseas;

    public String getSpuState() {
        return spuState;
    }

    public void setSpuState(String spuState) {
        this.spuState = spuState;
    }

    public SpuOrderExtends getOrderExtends() {
        return orderExtends;
    }

    public void setOrderExtends(SpuOrderExtends orderExtends) {
        this.orderExtends = orderExtends;
    }

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getLimitAdvanceTime() {
        return limitAdvanceTime;
    }

    public void setLimitAdvanceTime(String limitAdvanceTime) {
        this.limitAdvanceTime = limitAdvanceTime;
    }

    public String getLimitSellingPrice() {
        return limitSellingPrice;
    }

    public void setLimitSellingPrice(String limitSellingPrice) {
        this.limitSellingPrice = limitSellingPrice;
    }

    public String getBenefit() {
        return benefit;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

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

    public String getLimitEndTime() {
        return limitEndTime;
    }

    public void setLimitEndTime(String limitEndTime) {
        this.limitEndTime = limitEndTime;
    }

    public String getLimitStartTime() {
        return limitStartTime;
    }

    public void setLimitStartTime(String limitStartTime) {
        this.limitStartTime = limitStartTime;
    }

    public String getLimitActivityId() {
        return limitActivityId;
    }

    public void setLimitActivityId(String limitActivityId) {
        this.limitActivityId = limitActivityId;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public String getSysOrderId() {
        return sysOrderId;
    }

    public void setSysOrderId(String sysOrderId) {
        this.sysOrderId = sysOrderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns regularPrice, the field written by setRegularPrice.
     */
    public String getRegularPrice() {
        return regularPrice;
    }

    public SpuSendCardInfo getSpuSendCardInfo() {
        return spuSendCardInfo;
    }

    public void setSpuSendCardInfo(SpuSendCardInfo spuSendCardInfo) {
        this.spuSendCardInfo = spuSendCardInfo;
    }

    /**
     * Plain store and return like the other flags, and false until set.
     */
    public boolean selfPick;

    public void setSelfPick(boolean selfPick) {
        this.selfPick = selfPick;
    }

    public boolean isSelfPick() {
        return selfPick;
    }

    public boolean isStepPriceTag() {
        return stepPriceTag;
    }

    public void setStepPriceTag(boolean stepPriceTag) {
        this.stepPriceTag = stepPriceTag;
    }

    public boolean virtualSpu;
    public String purchaseType;
    public String shopSid;
    public String transportCompany;
    /**
     * The singular and plural transport fields are separate strings, so setting one never changes
     * the other.
     */
    public String transportCompanys;
    public String transportId;
    public String transportIds;
    public String wuliuNew;
    public String wuliuTime;

    public boolean isVirtualSpu() {
        return virtualSpu;
    }

    public void setVirtualSpu(boolean virtualSpu) {
        this.virtualSpu = virtualSpu;
    }

    /**
     * The accessor name says ShopId but it reads shopSid, and setShopId writes that same field, so
     * the field and the accessors share one value.
     */
    public String getShopId() {
        return shopSid;
    }

    public void setShopId(String shopSid) {
        this.shopSid = shopSid;
    }

    public String getGoodsGuige() {
        return goodsGuige;
    }

    /**
     * Same result as getGoodsGuige, because both return goodsGuige, so callers may use either
     * spelling.
     */
    public String getGoodsGuiGe() {
        return goodsGuige;
    }

    public CouponBean getCouponBean() {
        return couponBean;
    }

    public void setCouponBean(CouponBean couponBean) {
        this.couponBean = couponBean;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setGoodsGuige(String goodsGuige) {
        this.goodsGuige = goodsGuige;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getListTitle() {
        return listTitle;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    public String getListContent() {
        return listContent;
    }

    public void setListContent(String listContent) {
        this.listContent = listContent;
    }

    public String getRefundState() {
        return refundState;
    }

    public void setRefundState(String refundState) {
        this.refundState = refundState;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public String getConsumerAddress() {
        return consumerAddress;
    }

    public void setConsumerAddress(String consumerAddress) {
        this.consumerAddress = consumerAddress;
    }

    public String getConsumerPhone() {
        return consumerPhone;
    }

    public void setConsumerPhone(String consumerPhone) {
        this.consumerPhone = consumerPhone;
    }

    public String getGoodsPic() {
        return goodsPic;
    }



    /**
     * The three display flags are each false by default, and the class never derives one from
     * another.
     */
    public boolean showUseAtStore;//是否显示预约到店
    public boolean showPickUpStore;//是否显示自提
    public boolean showPickUpDetail;//是否显示自提的提货详情


    public boolean isShowUseAtStore() {
        return showUseAtStore;
    }

    public void setShowUseAtStore(boolean showUseAtStore) {
        this.showUseAtStore = showUseAtStore;
    }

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

    /**
     * Builds a title/content entry in which every other field keeps its default, e.g. goodsNum is
     * 0 and couponBean is null.
     */
    public OrderDetailListBean(String listTitle, String listContent) {
        this.listTitle = listTitle;
        this.listContent = listContent;
    }

    /**
     * Builds an entry that carries only card info, so listTitle and listContent stay null.
     */
    public OrderDetailListBean(SpuSendCardInfo spuSendCardInfo) {
        this.spuSendCardInfo = spuSendCardInfo;
    }




    /**
     * Leaves every field at its default, for callers to fill through setters or fields.
     */
    public OrderDetailListBean(){}
}
