/*
 * Holds the figures and options for confirming a purchase. Money amounts are kept as strings and
 * point counts as ints, alongside flags for address, freight, coupons, group buying and limited
 * buying, the list of orders, three coupon lists and a promotion detail. Apart from two getters
 * that turn null into an empty string, every accessor returns or stores its field unchanged.
 * Several fields have no accessor at all and are reached only as public fields. Each field starts
 * at Java's default except activitySupportCoupon and supportMultiCoupon, which start true.
 */
package com.pribenix.taipinghuihui.bean.mall.ordersend;

import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiDetailBean;
import com.pribenix.taipinghuihui.ui.cash.entity.SureCashCoupn;
import com.pribenix.taipinghuihui.ui.cash.entity.SureSpuCoupon;

import java.util.List;

public class MakeDataBean {

    public String sourceCode;
    /**
     * Amounts are strings, so any arithmetic on them needs a parse first, and a null or
     * non-numeric value fails only at that point, not when it is stored.
     */
    public String amount;
    public String transactionId;
    public String shippingFee;
    public String pointAmount;
    public String actualAmount;
    public String purchaseType;
    public String campaignAmount;// 具体商品促销优惠
    public String orderSource;
    public String goodType;
    public String couponAmount;//优惠券优惠
    public String usePointAmount;
    /**
     * The three point counts are plain ints that default to 0; usePointCount and pointCount, like
     * usePointAmount above, have no accessors here, while ablePointCount does.
     */
    public int usePointCount; //使用的喜点数量
    public int ablePointCount; // 可使用的喜点数量
    public int pointCount;

    public String groupBuyingSid;

    public String limitActivityId;
    public boolean isPurchasePriceStep;

    public boolean needAddress;//是否需要收获地址
    public boolean countFreight;//是否算运费
    public boolean mustUseFullCoupon;  //是否使用全场通用优惠券
    /**
     * Starts true, so an instance whose data never sets it treats the activity as supporting
     * coupons; it has no accessor and is read and written only as a public field.
     */
    public boolean activitySupportCoupon = true; //活动 是否支持优惠券

    public boolean showCoupSelectTab; // 是否展示优惠券选用页签
    /**
     * Also starts true and, like activitySupportCoupon, is reachable only as a public field.
     */
    public boolean supportMultiCoupon = true; //是否支持多张优惠券
    public boolean groupHeaderJoin;//是否可发起拼团
    public boolean groupMemberPay;//是否可团单独购买
    /**
     * coupSids stays null until set; setCoupSids stores the given list reference itself, so later
     * changes to that list show through getCoupSids.
     */
    public List<String> coupSids;

    public boolean isGroupHeaderJoin() {
        return groupHeaderJoin;
    }

    public void setGroupHeaderJoin(boolean groupHeaderJoin) {
        this.groupHeaderJoin = groupHeaderJoin;
    }

    public boolean isGroupMemberPay() {
        return groupMemberPay;
    }

    public void setGroupMemberPay(boolean groupMemberPay) {
        this.groupMemberPay = groupMemberPay;
    }

    public int getAblePointCount() {
        return ablePointCount;
    }

    public void setAblePointCount(int ablePointCount) {
        this.ablePointCount = ablePointCount;
    }

    public YouhuiDetailBean promotion; //具体的优惠详情

    public String getLimitActivityId() {
        return limitActivityId;
    }

    public void setLimitActivityId(String limitActivityId) {
        this.limitActivityId = limitActivityId;
    }

    /**
     * orders and the three coupon lists are stored as given, with no copying and no default empty
     * list, so each of their getters can return null.
     */
    public List<MakeOrderBean> orders;
    public List<SureCashCoupn> cashCoupons;
    public List<SureCashCoupn> appointCoupons;
    public List<SureSpuCoupon> spuCoupons;

    public String coupActualAmount; // 使用优惠券后的价格
    public String coupAmount;
    /**
     * haveCoup and haveCoupons are two separate fields with separate accessors; setting one leaves
     * the other unchanged.
     */
    public boolean haveCoup; // 是否有优惠券
    public boolean haveCoupons; // 是否有优惠券

    public boolean isPurchasePriceStep() {
        return isPurchasePriceStep;
    }

    /**
     * Assigns the isPurchasePriceStep field; the field keeps the is prefix while the setter name
     * drops it.
     */
    public void setPurchasePriceStep(boolean purchasePriceStep) {
        isPurchasePriceStep = purchasePriceStep;
    }

    public boolean isMustUseFullCoupon() {
        return mustUseFullCoupon;
    }

    public void setMustUseFullCoupon(boolean mustUseFullCoupon) {
        this.mustUseFullCoupon = mustUseFullCoupon;
    }

    public boolean isHaveCoup() {
        return haveCoup;
    }

    public void setHaveCoup(boolean haveCoup) {
        this.haveCoup = haveCoup;
    }

    public boolean isHaveCoupons() {
        return haveCoupons;
    }

    public void setHaveCoupons(boolean haveCoupons) {
        this.haveCoupons = haveCoupons;
    }
    public void setCoupSids(List<String> coupSids) {
        this.coupSids = coupSids;
    }


    public List<String> getCoupSids() {
        return coupSids;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public boolean isShowCoupSelectTab() {
        return showCoupSelectTab;
    }

    public void setShowCoupSelectTab(boolean showCoupSelectTab) {
        this.showCoupSelectTab = showCoupSelectTab;
    }

    public String getCampaignAmount() {
        return campaignAmount;
    }

    public void setCampaignAmount(String campaignAmount) {
        this.campaignAmount = campaignAmount;
    }

    public String getGoodType() {
        return goodType;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }


    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }
    public YouhuiDetailBean getPromotion() {
        return promotion;
    }

    public void setPromotion(YouhuiDetailBean promotion) {
        this.promotion = promotion;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Only this getter and getGroupBuyingSid replace null with an empty string; the other String
     * getters here return null when unset.
     */
    public String getTransactionId() {
        return transactionId == null ? "" : transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getPointAmount() {
        return pointAmount;
    }

    public void setPointAmount(String pointAmount) {
        this.pointAmount = pointAmount;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public List<MakeOrderBean> getOrders() {
        return orders;
    }

    public void setOrders(List<MakeOrderBean> orders) {
        this.orders = orders;
    }


    public String getCoupActualAmount() {
        return coupActualAmount;
    }

    public void setCoupActualAmount(String coupActualAmount) {
        this.coupActualAmount = coupActualAmount;
    }

    public String getCoupAmount() {
        return coupAmount;
    }

    public void setCoupAmount(String coupAmount) {
        this.coupAmount = coupAmount;
    }


    /**
     * groupBuying, limitBuying, groupStyle and goodChannel are declared at the bottom of the
     * class; Java lets these accessors use them earlier, and they start false or null like the
     * other fields.
     */
    public boolean isGroupBuying() {
        return groupBuying;
    }

public void setCashCoupons(List<SureCashCoupn> cashCoupons) {
        this.cashCoupons = cashCoupons;
    }

    public List<SureCashCoupn> getCashCoupons() {
        return cashCoupons;
    }

    public void setAppointCoupons(List<SureCashCoupn> appointCoupons) {
        this.appointCoupons = appointCoupons;
    }

    public List<SureCashCoupn> getAppointCoupons() {
        return appointCoupons;
    }

    public void setSpuCoupons(List<SureSpuCoupon> spuCoupons) {
        this.spuCoupons = spuCoupons;
    }

    public List<SureSpuCoupon> getSpuCoupons() {
        return spuCoupons;
    }

    public String getGroupStyle() {
        return groupStyle;
    }

    public void setGroupStyle(String groupStyle) {
        this.groupStyle = groupStyle;
    }

    public String getGroupBuyingSid() {
        return groupBuyingSid == null ? "" : groupBuyingSid;
    }

    public void setGroupBuyingSid(String groupBuyingSid) {
        this.groupBuyingSid = groupBuyingSid;
    }

    public boolean isLimitBuying() {
        return limitBuying;
    }

    public void setLimitBuying(boolean limitBuying) {
        this.limitBuying = limitBuying;
    }

    public void setGroupBuying(boolean groupBuying) {
        this.groupBuying = groupBuying;
    }

    public String getGoodChannel() {
        return goodChannel;
    }

    public void setGoodChannel(String goodChannel) {
        this.goodChannel = goodChannel;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isCountFreight() {
        return countFreight;
    }

    public void setCountFreight(boolean countFreight) {
        this.countFreight = countFreight;
    }

    public String groupStyle;//拼团模式
    public String goodChannel;
    public boolean limitBuying;
    public boolean groupBuying;


}
