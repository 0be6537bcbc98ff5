/*
 * Holds one goods entry of a mall storey in public, mostly String fields. The getters and setters
 * read and write those same fields, so both ways of access see the same state. Prices, discounts
 * and times stay as text, and only isDirectlyDrop parses any of them, turning the price cuts of
 * priceCutInfo into BigDecimal. A few methods turn raw fields into display decisions:
 * groupLabelText builds a team-size label when isShowGroupLabel holds, isShowLimitLabel reads the
 * limited-buy state from limitBuyInfo or falls back to the limitBuyingState string, and
 * isDirectlyDrop combines priceCutInfo's time window with the user identity stored through
 * SharedPreferenceUtil.
 */
package com.pribenix.taipinghuihui.ui.mallpage.entity;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsSkuStepPriceBean;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * Only the implicit default constructor exists, so every reference field starts null and every
 * primitive field starts at 0 or false. Readers must expect null, except through getTitle,
 * getSupplierSid and getSupplierName, which substitute a value.
 */
public class StoreyGoodsBean {

    public String lessPeople;
    public String mainImagePath;
    public String regularPrice;//销售原价
    public String purchasePrice;
    public String code;
    public String couponSid;
    public String memberDiscount;

    public String memberPrice;
    public boolean stepPriceTag;
    public boolean policyDefault;
    public String sellingPrice;
    public String sid;
    public String spuSid;
    public String spuName;
    public YouhuiBean promotion;
    public String title;
    public String subTitle;
    public String type;

    public String categorySid;
    public String categoryName;
    public String brandSid;
    public String brandName;
    public String costPrice;

    /**
     * Boxed and nullable: isShowGroupLabel treats only the value 5 as showing the group label, and
     * a null value never shows it.
     */
    public Integer groupType;
    public String groupPrice;
    /**
     * Boxed and nullable team size read by groupLabelText; when it is null the label text stays
     * empty even if isShowGroupLabel is true.
     */
    public Integer groupPeopleNumber;
    public String groupStyle;

    public String groupHeaderPrice;

    public String maxCommissionPrice;

    public String coupSid;
    public String afterCoupPrice;
    public String afterCoupPriceType;
    /**
     * The getter and setter pass the same list reference in and out, so a change made through
     * either side is seen by the other, and the list may be null.
     */
    public List<GoodsSkuStepPriceBean.StepPriceBean> stepPriceList;


    public String startTime;
    public String endTime;
    /**
     * These times are kept as text, and nothing in this class parses or compares them;
     * isDirectlyDrop instead compares the numeric times held inside priceCutInfo.
     */
    public String serverTime;

    public String coupContent;

    /**
     * Primitive, so an absent value reads as 0 rather than null.
     */
    public int version;

    /**
     * When this object and its state are both non-null, isShowLimitLabel uses them and ignores
     * limitBuyingState.
     */
    public LimitBuyInfo limitBuyInfo;

    public String supplierSid;
    public String supplierName;
    public String agentOrganName;
    public String agentOrganCode;

    public int visibleCode;//可见售卖渠道
    public boolean overseas;//是否跨境商品

    public String videoPath;//视频
    public String videoSid;

    public String groupHeadDiscount;//团长优惠力度
    public String commonDiscount;//普通优惠力度
    public String groupDiscount;//团购优惠力度
    public String limitBuyingDiscount;//秒杀优惠力度

    public String limitBuyingPrice;//秒杀价格

    /**
     * Fallback text for isShowLimitLabel, used only when limitBuyInfo or its state is null. It is
     * matched case-sensitively against the enum constant names Advance and Process, so any other
     * text, including null or a different casing, counts as neither state.
     */
    public String limitBuyingState;

    public String employeePrice;//员工价
    public String employeeEarnPrice;//员工赚
    public String employeeEconomizePrice;//员工省
    public String employeeDiscount;
    public String memberEconomizePrice;
    public String categoryParenSid;
    public String advanceTime;
    public String activityTagImage;
    /**
     * Supplies the time window and the employee and member price cuts that isDirectlyDrop checks;
     * while it is null, isDirectlyDrop returns false.
     */
    public PriceCutInfo priceCutInfo;
    public boolean addShoppingCart;//是否推荐加入购物车
    public int wxPriceState;

    /**
     * Counts of 10000 or more are divided by 10000 with integer division and get the suffix 万人团,
     * while smaller counts get 人团. For example, 25000 gives 2万人团 (the remaining 5000 is dropped)
     * and 9999 gives 9999人团. The result is an empty string when isShowGroupLabel is false or
     * groupPeopleNumber is null.
     */
    public String groupLabelText() {
        if (isShowGroupLabel()) {
            String groupNumber = "";
            if (groupPeopleNumber != null) {
                if (groupPeopleNumber >= 10000) {
                    groupNumber = (groupPeopleNumber / 10000) + "万人团";

                } else {
                    groupNumber = groupPeopleNumber + "人团";
                }
                return groupNumber;
            }
        }
        return "";
    }

    /**
     * The null check must come first, because comparing a null Integer with 5 would unbox it and
     * throw NullPointerException.
     */
    public boolean isShowGroupLabel() {
        return groupType != null && 5 == groupType;
    }

    /**
     * True when the limited-buy state is Advance or Process. The enum state inside limitBuyInfo
     * takes priority, and the limitBuyingState string is consulted only when limitBuyInfo or its
     * state is null. This keeps a leftover string from overriding a populated limitBuyInfo.
     */
    public boolean isShowLimitLabel() {
        boolean isAdvancePreStart;
        boolean isAdvanceProcess;
        if (limitBuyInfo == null || limitBuyInfo.getState() == null) {
            // name() gives the constant's declared name. Calling equals on that name, rather than
            // on the field, keeps a null limitBuyingState from throwing.
            isAdvancePreStart = LimitBuyInfo.State.Advance.name().equals(limitBuyingState);
            isAdvanceProcess = LimitBuyInfo.State.Process.name().equals(limitBuyingState);
        } else {
            isAdvancePreStart = LimitBuyInfo.State.Advance == limitBuyInfo.getState();
            isAdvanceProcess = LimitBuyInfo.State.Process == limitBuyInfo.getState();
        }

        return isAdvancePreStart || isAdvanceProcess;
    }


    public YouhuiBean getPromotion() {
        return promotion;
    }

    public void setPromotion(YouhuiBean promotion) {
        this.promotion = promotion;
    }

    public String getLessPeople() {
        return lessPeople;
    }

    public void setLessPeople(String lessPeople) {
        this.lessPeople = lessPeople;
    }

    public String getMainImagePath() {
        return mainImagePath;
    }

    public void setMainImagePath(String mainImagePath) {
        this.mainImagePath = mainImagePath;
    }

    public String getRegularPrice() {
        return sellingPrice;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCouponSid() {
        return couponSid;
    }

    public void setCouponSid(String couponSid) {
        this.couponSid = couponSid;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public boolean isStepPriceTag() {
        return stepPriceTag;
    }

    public void setStepPriceTag(boolean stepPriceTag) {
        this.stepPriceTag = stepPriceTag;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * When title is null or empty, this falls back to spuName and writes that value into title, so
     * later calls keep returning it even if spuName changes afterwards. If spuName is also null,
     * title stays null and the fallback runs again on the next call.
     */
    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            title = spuName;
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategorySid() {
        return categorySid;
    }

    public void setCategorySid(String categorySid) {
        this.categorySid = categorySid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getBrandSid() {
        return brandSid;
    }

    public void setBrandSid(String brandSid) {
        this.brandSid = brandSid;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getCoupSid() {
        return coupSid;
    }

    public void setCoupSid(String coupSid) {
        this.coupSid = coupSid;
    }

    public String getAfterCoupPrice() {
        return afterCoupPrice;
    }

    public void setAfterCoupPrice(String afterCoupPrice) {
        this.afterCoupPrice = afterCoupPrice;
    }

    public String getAfterCoupPriceType() {
        return afterCoupPriceType;
    }

    public void setAfterCoupPriceType(String afterCoupPriceType) {
        this.afterCoupPriceType = afterCoupPriceType;
    }

    public String getMemberDiscount() {
        return memberDiscount;
    }

    public void setMemberDiscount(String memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public Integer getGroupPeopleNumber() {
        return groupPeopleNumber;
    }

    public void setGroupPeopleNumber(Integer groupPeopleNumber) {
        this.groupPeopleNumber = groupPeopleNumber;
    }

    public String getGroupStyle() {
        return groupStyle;
    }

    public void setGroupStyle(String groupStyle) {
        this.groupStyle = groupStyle;
    }

    public String getGroupHeaderPrice() {
        return groupHeaderPrice;
    }

    public void setGroupHeaderPrice(String groupHeaderPrice) {
        this.groupHeaderPrice = groupHeaderPrice;
    }

    public String getMaxCommissionPrice() {
        return maxCommissionPrice;
    }

    public void setMaxCommissionPrice(String maxCommissionPrice) {
        this.maxCommissionPrice = maxCommissionPrice;
    }

    public boolean isPolicyDefault() {
        return policyDefault;
    }

    public void setPolicyDefault(boolean policyDefault) {
        this.policyDefault = policyDefault;
    }

    public List<GoodsSkuStepPriceBean.StepPriceBean> getStepPriceList() {
        return stepPriceList;
    }

    public void setStepPriceList(List<GoodsSkuStepPriceBean.StepPriceBean> stepPriceList) {
        this.stepPriceList = stepPriceList;
    }

    public String getSpuSid() {
        return spuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getCoupContent() {
        return coupContent;
    }

    public void setCoupContent(String coupContent) {
        this.coupContent = coupContent;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public LimitBuyInfo getLimitBuyInfo() {
        return limitBuyInfo;
    }

    public void setLimitBuyInfo(LimitBuyInfo limitBuyInfo) {
        this.limitBuyInfo = limitBuyInfo;
    }

    /**
     * Never returns null: a missing id comes back as an empty string. The public field itself can
     * still be null for code that reads it directly.
     */
    public String getSupplierSid() {
        return supplierSid == null ? "" : supplierSid;
    }

    public void setSupplierSid(String supplierSid) {
        this.supplierSid = supplierSid;
    }

    /**
     * Same null-to-empty substitution as getSupplierSid.
     */
    public String getSupplierName() {
        return supplierName == null ? "" : supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getAgentOrganName() {
        return agentOrganName;
    }

    public void setAgentOrganName(String agentOrganName) {
        this.agentOrganName = agentOrganName;
    }

    public String getAgentOrganCode() {
        return agentOrganCode;
    }

    public void setAgentOrganCode(String agentOrganCode) {
        this.agentOrganCode = agentOrganCode;
    }

    public int getVisibleCode() {
        return visibleCode;
    }

    public void setVisibleCode(int visibleCode) {
        this.visibleCode = visibleCode;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoSid() {
        return videoSid;
    }

    public void setVideoSid(String videoSid) {
        this.videoSid = videoSid;
    }

    public String getCategoryParenSid() {
        return categoryParenSid;
    }

    public void setCategoryParenSid(String categoryParenSid) {
        this.categoryParenSid = categoryParenSid;
    }

    public String getGroupHeadDiscount() {
        return groupHeadDiscount;
    }

    public void setGroupHeadDiscount(String groupHeadDiscount) {
        this.groupHeadDiscount = groupHeadDiscount;
    }

    public String getCommonDiscount() {
        return commonDiscount;
    }

    public void setCommonDiscount(String commonDiscount) {
        this.commonDiscount = commonDiscount;
    }

    public String getGroupDiscount() {
        return groupDiscount;
    }

    public void setGroupDiscount(String groupDiscount) {
        this.groupDiscount = groupDiscount;
    }

    public String getLimitBuyingDiscount() {
        return limitBuyingDiscount;
    }

    public void setLimitBuyingDiscount(String limitBuyingDiscount) {
        this.limitBuyingDiscount = limitBuyingDiscount;
    }

    public String getLimitBuyingPrice() {
        return limitBuyingPrice;
    }

    public void setLimitBuyingPrice(String limitBuyingPrice) {
        this.limitBuyingPrice = limitBuyingPrice;
    }

    public String getLimitBuyingState() {
        return limitBuyingState;
    }

    public void setLimitBuyingState(String limitBuyingState) {
        this.limitBuyingState = limitBuyingState;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public String getEmployeeEarnPrice() {
        return employeeEarnPrice;
    }

    public void setEmployeeEarnPrice(String employeeEarnPrice) {
        this.employeeEarnPrice = employeeEarnPrice;
    }

    public String getEmployeeEconomizePrice() {
        return employeeEconomizePrice;
    }

    public void setEmployeeEconomizePrice(String employeeEconomizePrice) {
        this.employeeEconomizePrice = employeeEconomizePrice;
    }

    public String getEmployeeDiscount() {
        return employeeDiscount;
    }

    public void setEmployeeDiscount(String employeeDiscount) {
        this.employeeDiscount = employeeDiscount;
    }

    public String getMemberEconomizePrice() {
        return memberEconomizePrice;
    }

    public void setMemberEconomizePrice(String memberEconomizePrice) {
        this.memberEconomizePrice = memberEconomizePrice;
    }

    public String getAdvanceTime() {
        return advanceTime;
    }

    public void setAdvanceTime(String advanceTime) {
        this.advanceTime = advanceTime;
    }

    public String getActivityTagImage() {
        return activityTagImage;
    }

    public void setActivityTagImage(String activityTagImage) {
        this.activityTagImage = activityTagImage;
    }

    public boolean isAddShoppingCart() {
        return addShoppingCart;
    }

    public void setAddShoppingCart(boolean addShoppingCart) {
        this.addShoppingCart = addShoppingCart;
    }

    public PriceCutInfo getPriceCutInfo() {
        return priceCutInfo;
    }

    public void setPriceCutInfo(PriceCutInfo priceCutInfo) {
        this.priceCutInfo = priceCutInfo;
    }

    public int getWxPriceState() {
        return wxPriceState;
    }

    public void setWxPriceState(int wxPriceState) {
        this.wxPriceState = wxPriceState;
    }

    /**
     * True only while a price cut is active and greater than zero for the current kind of user.
     * The server time in priceCutInfo must lie strictly between its start and end times, so a time
     * equal to either bound counts as outside. After that, a stored user_identify of "0" selects
     * the employee price cut. Any other value, including the empty default when nothing is stored,
     * selects the member price cut.
     */
    public boolean isDirectlyDrop() {
        if (priceCutInfo != null && priceCutInfo.getServerTime() > priceCutInfo.getStartTime() && priceCutInfo.getServerTime() < priceCutInfo.getEndTime()) {//当前时间要在保值时间内
            // The identity is read from shared preferences on every call, so the result follows
            // the value stored at that moment rather than one captured when the bean was filled.
            if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
                // The cut must be non-empty and parse to a BigDecimal above zero: "0.50" passes,
                // while "0" or "-1" fails. A non-numeric string makes the BigDecimal constructor
                // throw NumberFormatException out of this method.
                if (!TextUtils.isEmpty(priceCutInfo.getEmployeePriceCut()) && new BigDecimal(priceCutInfo.getEmployeePriceCut()).compareTo(BigDecimal.ZERO) == 1) {
                    return true;
                }
            } else {
                // Same non-empty and greater-than-zero test as the employee branch, applied to the
                // member price cut, with the same NumberFormatException on non-numeric text.
                if (!TextUtils.isEmpty(priceCutInfo.getMemberPriceCut()) && new BigDecimal(priceCutInfo.getMemberPriceCut()).compareTo(BigDecimal.ZERO) == 1) {
                    return true;
                }
            }
        }
        return false;
    }
}
