/*
 * Holds one goods entry of a category listing: image, video, titles, and parallel price sets for
 * plain, market, group, member, employee and limited-time selling. It also carries promotion and
 * limited-buy objects, share type, inventory and flags. Prices and discounts are strings that are
 * handed back unchanged, so no arithmetic, rounding or formatting happens here. Every field is
 * public and also has a plain getter and setter that neither validate nor supply defaults, so
 * reading through the field or the getter gives the same value.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;

public class CategoryGoodsBean {

    /**
     * mainImagePath and videoPath are returned exactly as supplied; nothing here resolves them
     * against a host or checks that they are present.
     */
    public String mainImagePath;
    public String sid;
    public String title;

    /**
     * 拼团人数
     */
    public Integer groupPeopleNumber;
    /**
     * 拼团优惠价
     */
    public String groupHeadDiscount;
    /**
     * 拼团原价
     */
    public String groupHeaderPrice;
    /**
     * 拼团标签
     */
    public String activityTagImage;
    /**
     * 活动类型
     */
    public String groupStyle;

    /**
     * 类型
     */
    public String type;
    /**
     * 限时抢购优惠
     */
    public String limitBuyingPrice;
    /**
     * 限时抢购优惠文字描述
     */
    public String coupContent;

    /**
     * limitBuyingDiscount is a separate string from limitBuyingPrice and coupContent. None is
     * recomputed from another, so a source that changes the price must also set the discount and
     * text.
     */
    public String limitBuyingDiscount;
    /**
     * 分享类型
     */
    public String shareTypeName;
    /**
     * 分享类型
     */
    public String shareType;

    /**
     * promotion and limitBuyInfo are nested objects that stay null unless set, so callers must
     * null-check before reading their members.
     */
    public YouhuiBean promotion;

    public String videoPath;
    public String marketSellingPrice;
    /**
     * groupPrice and groupDiscount are independent of groupHeaderPrice and groupHeadDiscount
     * declared above; no check or derivation links the two pairs.
     */
    public String groupPrice;
    public String groupDiscount;
    /**
     * stepPriceTag and overseas are primitive booleans, so an entry built without them reads
     * false. Their getters use the is prefix, which bean-style mappers expose as the properties
     * stepPriceTag and overseas.
     */
    public boolean stepPriceTag;
    public boolean overseas;


    //会员信息
    public String memberPrice;
    /**
     * memberDiscount and memberEconomizePrice sit next to memberPrice as three unrelated strings;
     * the saving is not derived from the price and discount here.
     */
    public String memberDiscount;
    public String memberEconomizePrice;

    //员工信息
    public String employeePrice;
    /**
     * The employee group has four strings, one more than the member group. employeeEarnPrice has
     * no member counterpart, and none of the four is computed from the others.
     */
    public String employeeDiscount;
    public String employeeEconomizePrice;
    public String employeeEarnPrice;

    public String subTitle;

    //商品折扣
    public String discount;

    /**
     * sellingPrice, marketSellingPrice and discount are kept side by side with no relation
     * enforced. A discount string is never checked against the two prices it might describe.
     */
    public String sellingPrice;
    /**
     * inventoryCount is a primitive int, so a missing count reads as 0 and cannot be told apart
     * from a real count of zero.
     */
    public int inventoryCount;
    /**
     * groupType and groupPeopleNumber are boxed Integers and can be null, unlike inventoryCount;
     * unboxing either into an int throws NullPointerException when it is unset.
     */
    public Integer groupType;
    /**
     * limitBuyingState is free text whose values are not checked here; the nested limitBuyInfo is
     * set separately, and nothing keeps the two consistent.
     */
    public String limitBuyingState;

    /**
     * 限时抢购信息
     */
    public LimitBuyInfo limitBuyInfo;


    public String getMainImagePath() {
        return mainImagePath;
    }

    public String getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public String getActivityTagImage() {
        return activityTagImage;
    }

    public String getCoupContent() {
        return coupContent;
    }

    public String getType() {
        return type;
    }

    public String getLimitBuyingPrice() {
        return limitBuyingPrice;
    }

    public String getLimitBuyingDiscount() {
        return limitBuyingDiscount;
    }

    public String getShareType() {
        return shareType;
    }

    public String getShareTypeName() {
        return shareTypeName;
    }

    public YouhuiBean getPromotion() {
        return promotion;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getMarketSellingPrice() {
        return marketSellingPrice;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public String getGroupDiscount() {
        return groupDiscount;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getMemberDiscount() {
        return memberDiscount;
    }

    public String getMemberEconomizePrice() {
        return memberEconomizePrice;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public String getEmployeeDiscount() {
        return employeeDiscount;
    }

    public String getEmployeeEconomizePrice() {
        return employeeEconomizePrice;
    }

    public String getEmployeeEarnPrice() {
        return employeeEarnPrice;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDiscount() {
        return discount;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public int getInventoryCount() {
        return inventoryCount;
    }

    /**
     * Returns the boxed value, possibly null. Comparing two such values with == compares
     * references, which can fail for equal numbers outside the small Integer cache.
     */
    public Integer getGroupType() {
        return groupType;
    }

    public String getLimitBuyingState() {
        return limitBuyingState;
    }

    public LimitBuyInfo getLimitBuyInfo() {
        return limitBuyInfo;
    }

    public boolean isStepPriceTag() {
        return stepPriceTag;
    }

    public Integer getGroupPeopleNumber() {
        return groupPeopleNumber;
    }

    public String getGroupHeadDiscount() {
        return groupHeadDiscount;
    }

    public String getGroupHeaderPrice() {
        return groupHeaderPrice;
    }

    public String getGroupStyle() {
        return groupStyle;
    }

    /**
     * Setters assign directly with no null or format check, and the public fields can also be
     * written directly, so the last write by either route is what the getters return.
     */
    public void setMainImagePath(String mainImagePath) {
        this.mainImagePath = mainImagePath;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGroupPeopleNumber(Integer groupPeopleNumber) {
        this.groupPeopleNumber = groupPeopleNumber;
    }

    public void setGroupHeaderPrice(String groupHeaderPrice) {
        this.groupHeaderPrice = groupHeaderPrice;
    }

    public void setGroupHeadDiscount(String groupHeadDiscount) {
        this.groupHeadDiscount = groupHeadDiscount;
    }

    public void setGroupStyle(String groupStyle) {
        this.groupStyle = groupStyle;
    }

    public void setActivityTagImage(String activityTagImage) {
        this.activityTagImage = activityTagImage;
    }

    public void setCoupContent(String coupContent) {
        this.coupContent = coupContent;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLimitBuyingPrice(String limitBuyingPrice) {
        this.limitBuyingPrice = limitBuyingPrice;
    }

    public void setLimitBuyingDiscount(String limitBuyingDiscount) {
        this.limitBuyingDiscount = limitBuyingDiscount;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setShareTypeName(String shareTypeName) {
        this.shareTypeName = shareTypeName;
    }

    public void setPromotion(YouhuiBean promotion) {
        this.promotion = promotion;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setMarketSellingPrice(String marketSellingPrice) {
        this.marketSellingPrice = marketSellingPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public void setGroupDiscount(String groupDiscount) {
        this.groupDiscount = groupDiscount;
    }

    public void setStepPriceTag(boolean stepPriceTag) {
        this.stepPriceTag = stepPriceTag;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setMemberDiscount(String memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public void setMemberEconomizePrice(String memberEconomizePrice) {
        this.memberEconomizePrice = memberEconomizePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public void setEmployeeDiscount(String employeeDiscount) {
        this.employeeDiscount = employeeDiscount;
    }

    public void setEmployeeEconomizePrice(String employeeEconomizePrice) {
        this.employeeEconomizePrice = employeeEconomizePrice;
    }

    public void setEmployeeEarnPrice(String employeeEarnPrice) {
        this.employeeEarnPrice = employeeEarnPrice;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    /**
     * Accepts null, which getGroupType then returns unchanged.
     */
    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public void setLimitBuyingState(String limitBuyingState) {
        this.limitBuyingState = limitBuyingState;
    }

    /**
     * Stores the reference itself, so later changes made to the passed LimitBuyInfo object show
     * through getLimitBuyInfo.
     */
    public void setLimitBuyInfo(LimitBuyInfo limitBuyInfo) {
        this.limitBuyInfo = limitBuyInfo;
    }
}
