/*
 * Models a service response for a group-buy product detail: a top-level envelope with code,
 * message and state, plus a DataBean payload carrying product, price, merchant, shipping and
 * group-buy attributes. Most members are plain fields with matching accessors, but a few getters
 * derive their result. isAppCommander, isAppCommon and isAppCustomer compare groupStyle against
 * the three static constants, isSelfPick recomputes its stored flag from sendType, and
 * getGroupEconomizePrice swaps null for an empty string. GroupBuyingVo describes one open group,
 * and SpuImagesvoBean describes one image record. No call order is required, except that
 * isSelfPick writes its field as a side effect.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.entity;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.mall.goodsdetails.GoodsDetailStaticBean;
import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBean;

import java.util.List;

/**
 * Envelope around the payload. code, message and state describe the outcome of the request, and
 * data carries the detail. Every field is public and also has a getter and setter, so values can
 * be written either way with the same effect.
 */
public class CollageDetailEntity {

    /**
     * 拼团类型
     */
    public static String GROUP_COMMANDER = "Group";  // Group=拼团
    /**
     * The three style constants are the values that the DataBean style checks compare groupStyle
     * against. They are static but not final, so assigning a new value to one changes how every
     * instance classifies its groupStyle.
     */
    public static String GROUP_COMMON = "Common";  // Common=拼团团长
    /**
     * Matching against these constants is exact and case-sensitive, so a groupStyle of
     * "getcustomer" matches none of the three checks.
     */
    public static String GROUP_CUSTOMER = "GetCustomer";  // GetCustomer=享受购买资格

    /**
     * Holds 0 until set, because it is a primitive int.
     */
    public int code;
    public DataBean data;
    public String message;
    public String state;

    public int getCode() {
        return code;
    }

    /**
     * Returns the payload reference as stored, with no null guard, so callers must check for null
     * before reading payload fields.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Payload of the response. Prices, discounts, fees and piece counts are kept as String, so any
     * arithmetic on them needs parsing by the caller. The int and boolean fields read 0 or false
     * whenever they were never assigned.
     */
    public static class DataBean {
        /**
         * groupStyle : Group
         * "groupStyle":"Common"       拼团团长
         * "groupStyle":"GetCustomer"    享受资格
         */

        public String createdTime;
        public String groupBuyingSid;
        // 团购
        public String groupPrice;
        /**
         * Nested details of a single group. It stays null unless assigned, and getGroupBuyingVo
         * returns it unchanged.
         */
        public GroupBuyingVo groupBuyingVo;
        public boolean greetingCard;
        public boolean invoice;
        public boolean policyDefault;
        public String sid;
        public String title;
        public String type;
        public String typeName;
        public int version;

        public String activityTagImage;
        public String agentSid;
        public String agentName;

        public String auditorSid;
        public String auditName;
        public int auditType;
        public String auditTime;
        public String benefitNumber;
        public String benefitScore;
        public String brandSid;
        public String brandName;
        public String categorySid;
        public String categoryParenSid;
        public String categoryName;
        public String checkEndTime;

        public String costPrice;
        public String employeeDiscount;
        public String employeeEconomizePrice;
        public String employeeEarnPrice;

        public String employeePrice;
        // 首重
        public String firstFee;
        // 首重量
        public String firstPieces;
        // 活动名称
        public String groupActivityTitle;
        /**
         * Stored as text like the other discount and price fields. Nothing in this class parses or
         * validates it.
         */
        public String groupHeadDiscount;
        public String groupHeaderPrice;
        // 活动限制
        public String groupLimitTime;
        public String groupEconomizePrice;
        /**
         * Stored as an int, not a boolean. This class gives its values no meaning and only passes
         * them through the accessors.
         */
        public int groupDisplayOriginal;
        public String groupStateName;
        // 拼团类型（拼团团长、享受资格、拼团）
        public String groupStyle;

        /**
         * Kept separate from inventory further down. No logic in this class reads or compares the
         * two counts.
         */
        public int groupInventory;
        // 未参团倒计时
        public String groupCountDownOpen;
        public boolean showSaleNumber;
        public int groupSalesNumber;
        // 开团参团描述（ 几人团开团）
        public String groupTipContent;
        /**
         * Boxed Integer, unlike the int counters, so it can be null. Unboxing the result of
         * getGroupType into an int throws NullPointerException when the value was never set.
         */
        public Integer groupType;
        // 折扣
        public String groupDiscount;
        // 库存
        public int inventory;
        /**
         * maximum and minimum have no accessors here and are reached only as public fields.
         */
        public int maximum;
        public int minimum;
        // 成团条件（人数）
        public int groupPeopleNumber;
        // 成团人数
        public int needPeopleNumber;
        /**
         * Text, whereas the people-count fields above are ints. Nothing converts between them in
         * this class.
         */
        public String lessPeople;
        // 邮费
        public String shippingFee;
        /**
         * Second-tier shipping values, paired with firstFee and firstPieces. All four are strings
         * and none are used in any calculation here.
         */
        public String secondFee;
        public String secondPieces;
        public int spuType;
        /**
         * A single String rather than a list. Any structure inside it is left to the caller.
         */
        public String spuvoCategories;
        // 主图
        public String mainImagePath;
        /**
         * Has no accessor here, unlike mainImagePath, so it is read and written only as a public
         * field.
         */
        public String miniImagePath;
        public String merchantLogo;
        public String merchantName;
        // 商家
        public String merchantSid;
        public String memberEconomizePrice;
        public String memberPrice;
        public String offlineTime;
        public String onlineTime;
        /**
         * Also returned by getRegularPrice, so this one field backs two getters.
         */
        public String sellingPrice;
        // 配送类型：SelfPick=门店自取
        public String sendType;
        /**
         * Separate from the envelope's state field of the same name. Setting one does not affect
         * the other.
         */
        public String state;
        public String stateName;
        public String subTitle;
        public int merchantSpuNum;
        // 销量
        public int salesNumber;
        public int shareTimes;
        public String shopSid;
        public String shopName;
        public String shopLogo;
        // 服务提供商电话
        public String servicePhone;
        public String updatedTime;
        public String usePointCount;

        // 视频路径
        public String videoPath;
        /**
         * Exposed through isOverseas and setOverseas. It defaults to false.
         */
        public boolean overseas;

        public String opinion;

        /**
         * Promotion data of an external type. There is no accessor for it here, so it is used only
         * as a public field.
         */
        public YouhuiBean promotion;

        /**
         * Shared static product data of an external type, reachable only as a public field.
         */
        public GoodsDetailStaticBean staticData;
        public boolean groupMemberPay;

        /**
         * Integer state exposed through getWxPriceState. This class gives no meaning to its
         * values.
         */
        public int wxPriceState;

        // isAirportVipCardV2 是否支持 机场vip
        public boolean isAirportVipCardV2;

        /**
         * The getter has the same name as the field, which Java allows because methods and fields
         * live in separate namespaces. The setter drops the "is" prefix and is named
         * setAirportVipCardV2.
         */
        public boolean isAirportVipCardV2() {
            return isAirportVipCardV2;
        }

        public void setAirportVipCardV2(boolean airportVipCardV2) {
            isAirportVipCardV2 = airportVipCardV2;
        }

        public int getWxPriceState() {
            return wxPriceState;
        }

        public void setWxPriceState(int wxPriceState) {
            this.wxPriceState = wxPriceState;
        }

        public boolean isOverseas() {
            return overseas;
        }

        public void setOverseas(boolean overseas) {
            this.overseas = overseas;
        }

        public boolean isGroupMemberPay() {
            return groupMemberPay;
        }

        public void setGroupMemberPay(boolean groupMemberPay) {
            this.groupMemberPay = groupMemberPay;
        }

        public int getGroupDisplayOriginal() {
            return groupDisplayOriginal;
        }

        public void setGroupDisplayOriginal(int groupDisplayOriginal) {
            this.groupDisplayOriginal = groupDisplayOriginal;
        }

        /**
         * Unlike the other getters, this one never returns null: it gives "" when the field is
         * unset, so callers can display or compare the result without a null check.
         */
        public String getGroupEconomizePrice() {
            return groupEconomizePrice == null ? "" : groupEconomizePrice;
        }

        /**
         * Stores the value as given, including null. Only the getter substitutes the empty string.
         */
        public void setGroupEconomizePrice(String groupEconomizePrice) {
            this.groupEconomizePrice = groupEconomizePrice;
        }

        /**
         * Returns the raw text, which may be null, with no fallback.
         */
        public String getLessPeople() {
            return lessPeople;
        }

        public void setLessPeople(String lessPeople) {
            this.lessPeople = lessPeople;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        /**
         * Returns the raw style string, so callers comparing it themselves must handle null. The
         * isApp checks below already do.
         */
        public String getGroupStyle() {
            return groupStyle;
        }

        public void setGroupStyle(String groupStyle) {
            this.groupStyle = groupStyle;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getGroupBuyingSid() {
            return groupBuyingSid;
        }

        public void setGroupBuyingSid(String groupBuyingSid) {
            this.groupBuyingSid = groupBuyingSid;
        }

        /**
         * May return null when no group details were assigned.
         */
        public GroupBuyingVo getGroupBuyingVo() {
            return groupBuyingVo;
        }

        public void setGroupBuyingVo(GroupBuyingVo groupBuyingVo) {
            this.groupBuyingVo = groupBuyingVo;
        }

        public boolean isGreetingCard() {
            return greetingCard;
        }

        public void setGreetingCard(boolean greetingCard) {
            this.greetingCard = greetingCard;
        }

        public boolean isInvoice() {
            return invoice;
        }

        public void setInvoice(boolean invoice) {
            this.invoice = invoice;
        }

        public boolean isPolicyDefault() {
            return policyDefault;
        }

        public void setPolicyDefault(boolean policyDefault) {
            this.policyDefault = policyDefault;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getTitle() {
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

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getGroupStateName() {
            return groupStateName;
        }

        public void setGroupStateName(String groupStateName) {
            this.groupStateName = groupStateName;
        }

        public String getActivityTagImage() {
            return activityTagImage;
        }

        public void setActivityTagImage(String activityTagImage) {
            this.activityTagImage = activityTagImage;
        }

        public String getAgentSid() {
            return agentSid;
        }

        public void setAgentSid(String agentSid) {
            this.agentSid = agentSid;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getAuditorSid() {
            return auditorSid;
        }

        public void setAuditorSid(String auditorSid) {
            this.auditorSid = auditorSid;
        }

        public String getAuditName() {
            return auditName;
        }

        public void setAuditName(String auditName) {
            this.auditName = auditName;
        }

        public int getAuditType() {
            return auditType;
        }

        public void setAuditType(int auditType) {
            this.auditType = auditType;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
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

        /**
         * Holds the group size condition. Like needPeopleNumber, it reads 0 when never set.
         */
        public int getGroupPeopleNumber() {
            return groupPeopleNumber;
        }

        public void setGroupPeopleNumber(int groupPeopleNumber) {
            this.groupPeopleNumber = groupPeopleNumber;
        }

        public int getNeedPeopleNumber() {
            return needPeopleNumber;
        }

        public void setNeedPeopleNumber(int needPeopleNumber) {
            this.needPeopleNumber = needPeopleNumber;
        }

        /**
         * Returns the list reference itself rather than a copy, so adding or removing entries
         * through the result changes this bean's list.
         */
        public List<String> getSpuImagesPath() {
            return spuImagesPath;
        }

        /**
         * Keeps the caller's list reference. Later changes the caller makes to that list show up
         * here.
         */
        public void setSpuImagesPath(List<String> spuImagesPath) {
            this.spuImagesPath = spuImagesPath;
        }

        // 图片集
        public List<String> spuImagesPath;

        public int getGroupSalesNumber() {
            return groupSalesNumber;
        }

        public void setGroupSalesNumber(int groupSalesNumber) {
            this.groupSalesNumber = groupSalesNumber;
        }

        /**
         * Returns the raw description text, which may be null.
         */
        public String getGroupTipContent() {
            return groupTipContent;
        }

        public void setGroupTipContent(String groupTipContent) {
            this.groupTipContent = groupTipContent;
        }

        public String getOpinion() {
            return opinion;
        }

        public void setOpinion(String opinion) {
            this.opinion = opinion;
        }

        public boolean isShowSaleNumber() {
            return showSaleNumber;
        }

        public void setShowSaleNumber(boolean showSaleNumber) {
            this.showSaleNumber = showSaleNumber;
        }

        public String getCheckEndTime() {
            return checkEndTime;
        }

        public void setCheckEndTime(String checkEndTime) {
            this.checkEndTime = checkEndTime;
        }

        public String getGroupLimitTime() {
            return groupLimitTime;
        }

        public void setGroupLimitTime(String groupLimitTime) {
            this.groupLimitTime = groupLimitTime;
        }

        /**
         * Reads 0 when never set, the same value as an explicit zero stock, so the getter cannot
         * tell the two apart.
         */
        public int getGroupInventory() {
            return groupInventory;
        }

        public void setGroupInventory(int groupInventory) {
            this.groupInventory = groupInventory;
        }

        public String getGroupCountDownOpen() {
            return groupCountDownOpen;
        }

        public void setGroupCountDownOpen(String groupCountDownOpen) {
            this.groupCountDownOpen = groupCountDownOpen;
        }

        public String getGroupActivityTitle() {
            return groupActivityTitle;
        }

        public void setGroupActivityTitle(String groupActivityTitle) {
            this.groupActivityTitle = groupActivityTitle;
        }

        public String getGroupDiscount() {
            return groupDiscount;
        }

        public void setGroupDiscount(String groupDiscount) {
            this.groupDiscount = groupDiscount;
        }

        /**
         * Plain pass-through. Unlike getGroupEconomizePrice, it does not default null to "".
         */
        public String getGroupHeaderPrice() {
            return groupHeaderPrice;
        }

        public void setGroupHeaderPrice(String groupHeaderPrice) {
            this.groupHeaderPrice = groupHeaderPrice;
        }

        /**
         * Returns the group price text unparsed.
         */
        public String getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(String groupPrice) {
            this.groupPrice = groupPrice;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getGroupHeadDiscount() {
            return groupHeadDiscount;
        }

        public void setGroupHeadDiscount(String groupHeadDiscount) {
            this.groupHeadDiscount = groupHeadDiscount;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public String getEmployeeDiscount() {
            return employeeDiscount;
        }

        public void setEmployeeDiscount(String employeeDiscount) {
            this.employeeDiscount = employeeDiscount;
        }

        public String getEmployeeEconomizePrice() {
            return employeeEconomizePrice;
        }

        public void setEmployeeEconomizePrice(String employeeEconomizePrice) {
            this.employeeEconomizePrice = employeeEconomizePrice;
        }

        public String getEmployeeEarnPrice() {
            return employeeEarnPrice;
        }

        public void setEmployeeEarnPrice(String employeeEarnPrice) {
            this.employeeEarnPrice = employeeEarnPrice;
        }

        public String getEmployeePrice() {
            return employeePrice;
        }

        public void setEmployeePrice(String employeePrice) {
            this.employeePrice = employeePrice;
        }

        public String getFirstFee() {
            return firstFee;
        }

        public void setFirstFee(String firstFee) {
            this.firstFee = firstFee;
        }

        public String getFirstPieces() {
            return firstPieces;
        }

        public void setFirstPieces(String firstPieces) {
            this.firstPieces = firstPieces;
        }

        /**
         * Returns the stored main image path, which may be null or empty.
         */
        public String getMainImagePath() {
            return mainImagePath;
        }

        public void setMainImagePath(String mainImagePath) {
            this.mainImagePath = mainImagePath;
        }

        public String getMerchantLogo() {
            return merchantLogo;
        }

        public void setMerchantLogo(String merchantLogo) {
            this.merchantLogo = merchantLogo;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMerchantSid() {
            return merchantSid;
        }

        public void setMerchantSid(String merchantSid) {
            this.merchantSid = merchantSid;
        }

        public String getMemberEconomizePrice() {
            return memberEconomizePrice;
        }

        public void setMemberEconomizePrice(String memberEconomizePrice) {
            this.memberEconomizePrice = memberEconomizePrice;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getOfflineTime() {
            return offlineTime;
        }

        public void setOfflineTime(String offlineTime) {
            this.offlineTime = offlineTime;
        }

        public String getOnlineTime() {
            return onlineTime;
        }

        public void setOnlineTime(String onlineTime) {
            this.onlineTime = onlineTime;
        }

        /**
         * An alias for getSellingPrice, since there is no separate regular-price field. Calling
         * setSellingPrice("99") makes both getters return "99".
         */
        public String getRegularPrice() {
            return sellingPrice;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        /**
         * The raw delivery type. isSelfPick reads this same field to decide its answer.
         */
        public String getSendType() {
            return sendType;
        }

        /**
         * Changing the delivery type here changes what the next isSelfPick call returns and
         * stores.
         */
        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public int getMerchantSpuNum() {
            return merchantSpuNum;
        }

        public void setMerchantSpuNum(int merchantSpuNum) {
            this.merchantSpuNum = merchantSpuNum;
        }

        public int getShareTimes() {
            return shareTimes;
        }

        public void setShareTimes(int shareTimes) {
            this.shareTimes = shareTimes;
        }

        public String getShopSid() {
            return shopSid;
        }

        public void setShopSid(String shopSid) {
            this.shopSid = shopSid;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getCategorySid() {
            return categorySid;
        }

        public void setCategorySid(String categorySid) {
            this.categorySid = categorySid;
        }

        public String getCategoryParenSid() {
            return categoryParenSid;
        }

        public void setCategoryParenSid(String categoryParenSid) {
            this.categoryParenSid = categoryParenSid;
        }

        /**
         * May return null. See the groupType field.
         */
        public Integer getGroupType() {
            return groupType;
        }

        public void setGroupType(Integer groupType) {
            this.groupType = groupType;
        }

        /**
         * The backing field is declared after its accessors, which Java permits because field
         * order within a class does not affect method access.
         */
        public boolean isAddPersonalPage() {
            return addPersonalPage;
        }

        public void setAddPersonalPage(boolean addPersonalPage) {
            this.addPersonalPage = addPersonalPage;
        }

        // 添加个人主页
        public boolean addPersonalPage;

        /**
         * Reads 0 when never set. This class does not interpret the value.
         */
        public int getShareGroup() {
            return shareGroup;
        }

        public void setShareGroup(int shareGroup) {
            this.shareGroup = shareGroup;
        }

        public int shareGroup;

        /**
         * True only when groupStyle equals GROUP_COMMANDER, which is "Group". TextUtils.equals is
         * null-safe, so a null groupStyle returns false instead of throwing.
         */
        public boolean isAppCommander() {
            return TextUtils.equals(GROUP_COMMANDER, groupStyle);
        }

        /**
         * True only for "Common" under the current constant values. Because the constants differ,
         * at most one of the three style checks is true for any groupStyle.
         */
        public boolean isAppCommon() {
            return TextUtils.equals(GROUP_COMMON, groupStyle);
        }

        /**
         * True only for "GetCustomer". For example, groupStyle "GetCustomer" makes this true and
         * isAppCommander and isAppCommon false, while any other text makes all three false.
         */
        public boolean isAppCustomer() {
            return TextUtils.equals(GROUP_CUSTOMER, groupStyle);
        }

        /**
         * Exposed through a plain getter and setter. Nothing else in this class reads it.
         */
        public boolean isGroupHeaderJoin() {
            return groupHeaderJoin;
        }

        public void setGroupHeaderJoin(boolean groupHeaderJoin) {
            this.groupHeaderJoin = groupHeaderJoin;
        }

        // 是否门店自取，有配送类型时按配送类型更新
        public boolean isSelfPick;

        /**
         * Derives the answer from sendType when one is present and caches it in isSelfPick.
         * Examples: sendType "SelfPick" stores and returns true; "Express" stores and returns
         * false, overwriting any earlier true; null or "" leaves the field alone and returns
         * whatever it already held, false by default.
         */
        public boolean isSelfPick() {
            // The empty check stops a missing delivery type from wiping out a flag that was
            // assigned directly to the public field.
            if (!TextUtils.isEmpty(sendType)) {
                // The comparison is exact and case-sensitive, so "selfpick" counts as not
                // self-pick.
                isSelfPick = TextUtils.equals("SelfPick", sendType);
            }
            // Because of the write above, reading the public field directly after this call gives
            // the same value this method returned.
            return isSelfPick;
        }

        /**
         * Returns the postage text unparsed, possibly null.
         */
        public String getShippingFee() {
            return shippingFee;
        }

        public void setShippingFee(String shippingFee) {
            this.shippingFee = shippingFee;
        }

        public String getSecondFee() {
            return secondFee;
        }

        public void setSecondFee(String secondFee) {
            this.secondFee = secondFee;
        }

        public String getSecondPieces() {
            return secondPieces;
        }

        public void setSecondPieces(String secondPieces) {
            this.secondPieces = secondPieces;
        }

        // 团长是否参团
        public boolean groupHeaderJoin;

        /**
         * Reads 0 when never set. This class gives no meaning to its values.
         */
        public int getSpuType() {
            return spuType;
        }

        public void setSpuType(int spuType) {
            this.spuType = spuType;
        }

        public String getSpuvoCategories() {
            return spuvoCategories;
        }

        public void setSpuvoCategories(String spuvoCategories) {
            this.spuvoCategories = spuvoCategories;
        }

        /**
         * General stock count, distinct from groupInventory. Reads 0 when unset.
         */
        public int getInventory() {
            return inventory;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        /**
         * One group instance. Every field is a String, including counts such as addPeopleNumber
         * and peopleNumer and times such as startTime and endTime, so this class neither parses
         * nor compares any of them.
         */
        public static class GroupBuyingVo {

            /**
             * Text count. Callers must parse it before doing arithmetic, and parsing fails on null
             * or non-numeric text.
             */
            public String addPeopleNumber;
            public String createType;
            /**
             * End time kept as text. Its format is not defined here, so comparisons need the
             * caller's own parsing.
             */
            public String endTime;
            public String finishTime;
            public String groupNum;
            public String leaderType;
            /**
             * The field and its accessors share the spelling peopleNumer, so renaming one without
             * the others breaks the pairing.
             */
            public String peopleNumer;
            public String sid;
            public String skuSid;
            public String spuSid;
            public String startTime;
            /**
             * The group's own state, independent of DataBean.state and the envelope state.
             */
            public String state;
            public String terminalType;
            /**
             * Stored as given, with no validation.
             */
            public String userSid;

            public String getAddPeopleNumber() {
                return addPeopleNumber;
            }

            public void setAddPeopleNumber(String addPeopleNumber) {
                this.addPeopleNumber = addPeopleNumber;
            }

            public String getCreateType() {
                return createType;
            }

            public void setCreateType(String createType) {
                this.createType = createType;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public String getGroupNum() {
                return groupNum;
            }

            public void setGroupNum(String groupNum) {
                this.groupNum = groupNum;
            }

            public String getLeaderType() {
                return leaderType;
            }

            public void setLeaderType(String leaderType) {
                this.leaderType = leaderType;
            }

            public String getPeopleNumer() {
                return peopleNumer;
            }

            public void setPeopleNumer(String peopleNumer) {
                this.peopleNumer = peopleNumer;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getSkuSid() {
                return skuSid;
            }

            public void setSkuSid(String skuSid) {
                this.skuSid = skuSid;
            }

            public String getSpuSid() {
                return spuSid;
            }

            public void setSpuSid(String spuSid) {
                this.spuSid = spuSid;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getTerminalType() {
                return terminalType;
            }

            public void setTerminalType(String terminalType) {
                this.terminalType = terminalType;
            }

            public String getUserSid() {
                return userSid;
            }

            public void setUserSid(String userSid) {
                this.userSid = userSid;
            }
        }

        /**
         * A single image entry that pairs a path with imgSid, spuSid and a main flag.
         * DataBean.spuImagesPath, by contrast, is a List of plain strings that holds paths only.
         */
        public static class SpuImagesvoBean {

            public String imgSid;
            public String spuSid;
            public String path;
            /**
             * Primitive boolean, so it reads false for any instance where it was never set.
             */
            public boolean main;

            public String getImgSid() {
                return imgSid;
            }

            public void setImgSid(String imgSid) {
                this.imgSid = imgSid;
            }

            public String getSpuSid() {
                return spuSid;
            }

            public void setSpuSid(String spuSid) {
                this.spuSid = spuSid;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            /**
             * Exposed as isMain, following the boolean getter convention used elsewhere in this
             * file.
             */
            public boolean isMain() {
                return main;
            }

            public void setMain(boolean main) {
                this.main = main;
            }
        }
    }
}
