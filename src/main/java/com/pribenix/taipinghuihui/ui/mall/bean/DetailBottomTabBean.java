/*
 * Holds one goods entry for a detail-page bottom tab: ids, title, image, and many parallel price
 * strings for selling, regular, cost, common discount, group, member, employee and limited-time
 * buying. It also carries promotion and limited-buy objects. As the sample above shows, prices may
 * already carry a currency sign, so they are kept and returned as text rather than numbers. Every
 * field is public and has a getter and setter that pass values through unchanged.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;

public class DetailBottomTabBean {

    /**
     * mainImagePath : null
     * sid : e5164c8c0b034a9b89adb62eaef880f4
     * title : 南瑞苏云金穿心呼吸灯
     * lessPeople : null
     * sellingPrice : ￥1848
     * costPrice : null
     * regularPrice : ￥3080.00
     * wxPriceState : 0
     */

    public String mainImagePath;
    /**
     * sid and title are returned raw, so a missing value gives null here, unlike the empty-string
     * getters in AreaCodeBean.
     */
    public String sid;
    public String title;
    /**
     * sellingPrice, regularPrice and costPrice are independent strings. In the sample, ￥1848 and
     * ￥3080.00 are not compared or turned into a discount here, and the two use different decimal
     * formats.
     */
    public String sellingPrice;
    public String regularPrice;

    /**
     * costPrice, like lessPeople and mainImagePath, is null in the sample, so callers must expect
     * null from these getters.
     */
    public String costPrice;

    /**
     * commonDiscount is stored apart from the group, member and employee discounts; nothing here
     * chooses which one applies.
     */
    public String commonDiscount;
    /**
     * 团长价格
     */
    public String groupHeaderPrice;
    /**
     * 团长优惠
     */
    public String groupHeadDiscount;
    /**
     * 团员优惠
     */
    public String groupDiscount;
    /**
     * groupPrice is a separate string from groupHeaderPrice, and neither is derived from the other
     * or from the discounts.
     */
    public String groupPrice;
    /**
     * 拼团类型
     */
    public Integer groupType;
    /**
     * 拼团人数
     */
    public Integer groupPeopleNumber;
    /**
     * 活动类型
     */
    public String groupStyle;
    /**
     * 拼团促销标签
     */
    public String activityTagImage;
    /**
     * 优惠文字描述
     */
    public String coupContent;
    /**
     * 限时抢购优惠
     */
    public String limitBuyingPrice;
    public String limitBuyingDiscount;

    /**
     * coupSid sits next to coupContent, but the two are set independently and never checked
     * against each other.
     */
    public String coupSid;

    /**
     * overseas and wxPriceState are primitives, so absent values read as false and 0. The sample
     * gives wxPriceState as 0, which therefore cannot be told apart from a missing value.
     */
    public boolean overseas;
    public int wxPriceState;

    /**
     * promotion stays null unless set, as does limitBuyInfo, so callers must null-check before
     * reading their members.
     */
    public YouhuiBean promotion;

    //会员信息
    public String memberPrice;
    public String memberDiscount;

    //员工信息
    public String employeePrice;
    public String employeeDiscount;

    /**
     * 限时抢购状态
     */
    public String limitBuyingState;

    /**
     * 限时抢购信息
     */
    public LimitBuyInfo limitBuyInfo;
    /**
     * lessPeople is held as a string and returned unparsed; the sample gives it as null.
     */
    public String lessPeople;


    public String getLessPeople() {
        return lessPeople;
    }

    public String getMainImagePath() {
        return mainImagePath;
    }

    public String getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getCostPrice() {
        return costPrice;
    }

    /**
     * Returns regularPrice. Any change here alters the price that callers show.
     */
    public String getRegularPrice() {
        return regularPrice;
    }

    public String getCommonDiscount() {
        return commonDiscount;
    }

    public Integer getGroupPeopleNumber() {
        return groupPeopleNumber;
    }

    public String getGroupHeaderPrice() {
        return groupHeaderPrice;
    }

    public String getGroupHeadDiscount() {
        return groupHeadDiscount;
    }

    public String getGroupStyle() {
        return groupStyle;
    }

    public String getActivityTagImage() {
        return activityTagImage;
    }

    public String getCoupContent() {
        return coupContent;
    }

    public String getLimitBuyingPrice() {
        return limitBuyingPrice;
    }

    public String getLimitBuyingDiscount() {
        return limitBuyingDiscount;
    }

    public String getCoupSid() {
        return coupSid;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public YouhuiBean getPromotion() {
        return promotion;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getMemberDiscount() {
        return memberDiscount;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public String getEmployeeDiscount() {
        return employeeDiscount;
    }

    public String getGroupDiscount() {
        return groupDiscount;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public String getLimitBuyingState() {
        return limitBuyingState;
    }

    public int getWxPriceState() {
        return wxPriceState;
    }

    public LimitBuyInfo getLimitBuyInfo() {
        return limitBuyInfo;
    }

    /**
     * Returns the boxed Integer, which is null when unset; assigning it to an int throws
     * NullPointerException.
     */
    public Integer getGroupType() {
        return groupType;
    }

    /**
     * Setters store whatever they receive, including null, and do no formatting, so getters return
     * exactly the text that was set.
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

    public void setLessPeople(String lessPeople) {
        this.lessPeople = lessPeople;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public void setWxPriceState(int wxPriceState) {
        this.wxPriceState = wxPriceState;
    }

    public void setCommonDiscount(String commonDiscount) {
        this.commonDiscount = commonDiscount;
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

    public void setGroupDiscount(String groupDiscount) {
        this.groupDiscount = groupDiscount;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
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

    public void setLimitBuyingPrice(String limitBuyingPrice) {
        this.limitBuyingPrice = limitBuyingPrice;
    }

    public void setLimitBuyingDiscount(String limitBuyingDiscount) {
        this.limitBuyingDiscount = limitBuyingDiscount;
    }

    public void setLimitBuyingState(String limitBuyingState) {
        this.limitBuyingState = limitBuyingState;
    }

    public void setCoupSid(String coupSid) {
        this.coupSid = coupSid;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    public void setPromotion(YouhuiBean promotion) {
        this.promotion = promotion;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setMemberDiscount(String memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public void setEmployeeDiscount(String employeeDiscount) {
        this.employeeDiscount = employeeDiscount;
    }

    /**
     * Keeps the passed object by reference, so later changes to it show through getLimitBuyInfo.
     */
    public void setLimitBuyInfo(LimitBuyInfo limitBuyInfo) {
        this.limitBuyInfo = limitBuyInfo;
    }
}
