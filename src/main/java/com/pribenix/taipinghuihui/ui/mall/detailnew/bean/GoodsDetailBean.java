/*
 * Models a product detail response: the fields inherited from BaseResponseBean plus one data
 * payload of type DataBean. DataBean holds prices and discounts as strings, stock counts,
 * group-buy settings, limited-purchase info, images, supplier and delivery details. Nearly every
 * accessor reads or writes one field directly; three carry logic. getCheckEndTime replaces a null
 * or empty checkEndTime with "" and stores it back, isSelfPick recomputes the selfPick field from
 * sendType whenever sendType is non-empty, and isCustomer tests groupStyle against GROUP_CUSTOMER.
 * Because two of those getters write fields, the public checkEndTime and selfPick fields can read
 * differently before and after their getter first runs.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.bean;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.BaseResponseBean;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageDetailEntity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;

import java.util.List;

public class GoodsDetailBean extends BaseResponseBean {

    /**
     * Null until setData or a direct write supplies it, so callers must check it before reading
     * any product field.
     */
    public DataBean data;

    /**
     * GROUP_CUSTOMER is the value isCustomer matches against groupStyle; the match is exact and
     * case-sensitive.
     */
    public static String GROUP_COMMANDER = "Group";
    public static String GROUP_CUSTOMER = "GetCustomer";
    public static String GROUP_COMMON = "Common";

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat product payload: String fields stay null and numeric or boolean fields stay 0 or false
     * when never set, so a false flag may mean unset as well as no.
     */
    public static class DataBean {
        public String categorySid;
        /**
         * Prices and discounts in this class are strings; callers parse them before doing
         * arithmetic and must handle null.
         */
        public String discount;
        public String employeeDiscount;
        public String employeeEarnPrice;
        public boolean enableCashCoupon;
        public String employeeEconomizePrice;
        public String employeePrice;
        public String groupActivityTitle;
        public String groupAddTime;
        public String groupBuyingSid;
        public String groupCloseTime;
        public String groupCountDownOpen;
        public String groupDiscount;
        /**
         * Kept as an int code rather than a boolean; this class does not interpret its values.
         */
        public int groupDisplayOriginal;
        public String groupHeadDiscount;
        public String groupHeaderPrice;
        public int groupInventory;
        public String groupPreTime;
        public String groupPrice; // 团购价
        public int groupSalesNumber;
        /**
         * Read by isCustomer, which returns true only when this equals GROUP_CUSTOMER exactly.
         */
        public String groupStyle;
        public String groupTipContent;
        public boolean groupHeaderJoin;
        public boolean groupMemberPay;
        public int groupType;
        public int groupPeopleNumber;
        /**
         * A separate flag from limitBuyInfo; nothing here keeps the two consistent.
         */
        public boolean inLimitBuy;
        /**
         * Separate from groupInventory; neither count is adjusted from the other here.
         */
        public int inventoryCount;
        public String marketSellingPrice;
        public String mainImagePath;
        public String memberDiscount;
        public String memberEconomizePrice;
        public String memberPrice;
        public boolean overseas;
        /**
         * A boxed Integer, so unlike the int fields it can be null; unboxing a null result of
         * getIsRemind into an int throws NullPointerException.
         */
        public Integer isRemind;
        public String platformImagePath;
        public String sellingDiscount;
        public String sellingPrice;
        public String shareType;
        public String sid;
        /**
         * May be null when never set; getSpuImages hands back this same list, so a caller that
         * changes it changes this bean.
         */
        public List<SpuImagesBean> spuImages;
        public String state;
        public String stateName;
        public String subTitle;
        public String title;
        public String type;
        public int version;
        public String supplierSid;
        public String supplierName;
        public String videoPath;
        //分享赚专属字段
        public String shopSharePrice;
        public int visibleCode;
        /**
         * Null unless set; setGroupBuyingVo stores the reference it is given.
         */
        public CollageDetailEntity.DataBean.GroupBuyingVo groupBuyingVo;
        public boolean airportVipCard;
        public LimitBuyInfo limitBuyInfo;
        /**
         * Field carries an is prefix, so its accessors are isAirportVipCardV2 and
         * setAirportVipCardV2; isAllowInCart, isSupportCompensate and isCouponFrom follow the same
         * pattern.
         */
        public boolean isAirportVipCardV2; //是否机场贵宾卡商品
        public boolean policyDefault;//是否是政策性商品
        public boolean isAllowInCart;
        public int shareTypeCode;
        /**
         * Stored as text rather than an int like groupPeopleNumber, so callers must parse it
         * before any numeric check.
         */
        public String lessPeople; //商品不足多少人无法拼团展示
        /**
         * Read through getCheckEndTime, which replaces null with an empty string.
         */
        public String checkEndTime; // 拼团失效时间
        public boolean isSupportCompensate; //开启服务承诺标识
        /**
         * When non-empty, isSelfPick derives selfPick from this value.
         */
        public String sendType;
        /**
         * Only a fallback: isSelfPick overwrites it whenever sendType is non-empty, so a value
         * written here survives only while sendType is null or empty.
         */
        public boolean selfPick;
        public boolean isCouponFrom;
        public String openTime;

        public String getCategorySid() {
            return categorySid;
        }

        /**
         * Writes "" back into the field when it is null or empty, so after the first call the
         * public field is no longer null; any non-empty value is returned unchanged.
         */
        public String getCheckEndTime() {
            if (TextUtils.isEmpty(checkEndTime)) {
                checkEndTime = "";
            }
            return checkEndTime;
        }

        public String getDiscount() {
            return discount;
        }

        public String getEmployeeDiscount() {
            return employeeDiscount;
        }

        public String getEmployeeEarnPrice() {
            return employeeEarnPrice;
        }

        public String getEmployeeEconomizePrice() {
            return employeeEconomizePrice;
        }

        public String getEmployeePrice() {
            return employeePrice;
        }

        public String getGroupActivityTitle() {
            return groupActivityTitle;
        }

        public String getGroupAddTime() {
            return groupAddTime;
        }

        public String getGroupBuyingSid() {
            return groupBuyingSid;
        }

        public String getGroupCloseTime() {
            return groupCloseTime;
        }

        public String getGroupCountDownOpen() {
            return groupCountDownOpen;
        }

        public String getGroupDiscount() {
            return groupDiscount;
        }

        public int getGroupDisplayOriginal() {
            return groupDisplayOriginal;
        }

        public String getGroupHeadDiscount() {
            return groupHeadDiscount;
        }

        public String getGroupHeaderPrice() {
            return groupHeaderPrice;
        }

        public int getGroupInventory() {
            return groupInventory;
        }

        public String getGroupPreTime() {
            return groupPreTime;
        }

        public String getGroupPrice() {
            return groupPrice;
        }

        public int getGroupSalesNumber() {
            return groupSalesNumber;
        }

        public String getGroupStyle() {
            return groupStyle;
        }

        public String getGroupTipContent() {
            return groupTipContent;
        }

        public int getGroupType() {
            return groupType;
        }

        public int getGroupPeopleNumber() {
            return groupPeopleNumber;
        }

        public int getInventoryCount() {
            return inventoryCount;
        }

        public Integer getIsRemind() {
            return isRemind;
        }

        public LimitBuyInfo getLimitBuyInfo() {
            return limitBuyInfo;
        }

        public String getMainImagePath() {
            return mainImagePath;
        }

        public String getMarketSellingPrice() {
            return marketSellingPrice;
        }

        public String getMemberDiscount() {
            return memberDiscount;
        }

        public String getMemberEconomizePrice() {
            return memberEconomizePrice;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getPlatformImagePath() {
            return platformImagePath;
        }

        public String getSellingDiscount() {
            return sellingDiscount;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public String getShareType() {
            return shareType;
        }

        public String getSid() {
            return sid;
        }

        public List<SpuImagesBean> getSpuImages() {
            return spuImages;
        }

        public String getState() {
            return state;
        }

        public String getStateName() {
            return stateName;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getVersion() {
            return version;
        }

        public boolean isEnableCashCoupon() {
            return enableCashCoupon;
        }

        public boolean isGroupHeaderJoin() {
            return groupHeaderJoin;
        }

        public boolean isGroupMemberPay() {
            return groupMemberPay;
        }

        public boolean isInLimitBuy() {
            return inLimitBuy;
        }

        public boolean isOverseas() {
            return overseas;
        }

        public boolean isAirportVipCard() {
            return airportVipCard;
        }

        public boolean isPolicyDefault() {
            return policyDefault;
        }
        public boolean isAirportVipCardV2() {
            return isAirportVipCardV2;
        }

        public String getSupplierSid() {
            return supplierSid;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public int getVisibleCode() {
            return visibleCode;
        }

        public String getLessPeople() {
            return lessPeople;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public boolean isAllowInCart() {
            return isAllowInCart;
        }

        public int getShareTypeCode() {
            return shareTypeCode;
        }

        public String getShopSharePrice() {
            return shopSharePrice;
        }

        public CollageDetailEntity.DataBean.GroupBuyingVo getGroupBuyingVo() {
            return groupBuyingVo;
        }

        public void setGroupBuyingVo(CollageDetailEntity.DataBean.GroupBuyingVo groupBuyingVo) {
            this.groupBuyingVo = groupBuyingVo;
        }

        public void setLimitBuyInfo(LimitBuyInfo limitBuyInfo) {
            this.limitBuyInfo = limitBuyInfo;
        }

        public boolean isSupportCompensate() {
            return isSupportCompensate;
        }

        public String getSendType() {
            return sendType;
        }

        /**
         * Derives the result from sendType and caches it in selfPick. Example: sendType "SelfPick"
         * gives true; any other non-empty value, such as "Express", gives false; the match is
         * case-sensitive, so "selfpick" also gives false. A null or empty sendType skips the check
         * and returns whatever selfPick already holds, which is false by default.
         */
        public boolean isSelfPick() {
            // TextUtils.isEmpty treats null and "" alike, so both leave selfPick unchanged.
            if (!TextUtils.isEmpty(sendType)) {
                if (TextUtils.equals("SelfPick", sendType)) {
                    selfPick = true;
                } else {
                    selfPick = false;
                }
            }

            return selfPick;
        }

        public boolean isCouponFrom() {
            return isCouponFrom;
        }

        public String getOpenTime() {
            return openTime;
        }

        /**
         * TextUtils.equals accepts null on either side, so a null groupStyle returns false instead
         * of throwing.
         */
        public boolean isCustomer() {
            return TextUtils.equals(GROUP_CUSTOMER, groupStyle);
        }

        /**
         * One entry of spuImages, holding only an image path string that may be null.
         */
        public static class SpuImagesBean {

            public String imagePath;


            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }
        }

        public void setCategorySid(String categorySid) {
            this.categorySid = categorySid;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setEmployeeDiscount(String employeeDiscount) {
            this.employeeDiscount = employeeDiscount;
        }

        public void setEmployeeEarnPrice(String employeeEarnPrice) {
            this.employeeEarnPrice = employeeEarnPrice;
        }

        public void setEmployeeEconomizePrice(String employeeEconomizePrice) {
            this.employeeEconomizePrice = employeeEconomizePrice;
        }

        public void setEmployeePrice(String employeePrice) {
            this.employeePrice = employeePrice;
        }

        public void setEnableCashCoupon(boolean enableCashCoupon) {
            this.enableCashCoupon = enableCashCoupon;
        }

        public void setGroupActivityTitle(String groupActivityTitle) {
            this.groupActivityTitle = groupActivityTitle;
        }

        public void setGroupAddTime(String groupAddTime) {
            this.groupAddTime = groupAddTime;
        }

        public void setGroupBuyingSid(String groupBuyingSid) {
            this.groupBuyingSid = groupBuyingSid;
        }

        public void setGroupCloseTime(String groupCloseTime) {
            this.groupCloseTime = groupCloseTime;
        }

        public void setGroupCountDownOpen(String groupCountDownOpen) {
            this.groupCountDownOpen = groupCountDownOpen;
        }

        public void setGroupDiscount(String groupDiscount) {
            this.groupDiscount = groupDiscount;
        }

        public void setGroupDisplayOriginal(int groupDisplayOriginal) {
            this.groupDisplayOriginal = groupDisplayOriginal;
        }

        public void setGroupHeadDiscount(String groupHeadDiscount) {
            this.groupHeadDiscount = groupHeadDiscount;
        }

        public void setGroupHeaderPrice(String groupHeaderPrice) {
            this.groupHeaderPrice = groupHeaderPrice;
        }

        public void setGroupInventory(int groupInventory) {
            this.groupInventory = groupInventory;
        }

        public void setGroupPreTime(String groupPreTime) {
            this.groupPreTime = groupPreTime;
        }

        public void setGroupPrice(String groupPrice) {
            this.groupPrice = groupPrice;
        }

        public void setGroupSalesNumber(int groupSalesNumber) {
            this.groupSalesNumber = groupSalesNumber;
        }

        public void setGroupStyle(String groupStyle) {
            this.groupStyle = groupStyle;
        }

        public void setGroupTipContent(String groupTipContent) {
            this.groupTipContent = groupTipContent;
        }

        public void setGroupHeaderJoin(boolean groupHeaderJoin) {
            this.groupHeaderJoin = groupHeaderJoin;
        }

        public void setGroupMemberPay(boolean groupMemberPay) {
            this.groupMemberPay = groupMemberPay;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public void setGroupPeopleNumber(int groupPeopleNumber) {
            this.groupPeopleNumber = groupPeopleNumber;
        }

        public void setInLimitBuy(boolean inLimitBuy) {
            this.inLimitBuy = inLimitBuy;
        }

        public void setInventoryCount(int inventoryCount) {
            this.inventoryCount = inventoryCount;
        }

        public void setMarketSellingPrice(String marketSellingPrice) {
            this.marketSellingPrice = marketSellingPrice;
        }

        public void setMainImagePath(String mainImagePath) {
            this.mainImagePath = mainImagePath;
        }

        public void setMemberDiscount(String memberDiscount) {
            this.memberDiscount = memberDiscount;
        }

        public void setMemberEconomizePrice(String memberEconomizePrice) {
            this.memberEconomizePrice = memberEconomizePrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public void setOverseas(boolean overseas) {
            this.overseas = overseas;
        }

        /**
         * Accepts null, and getIsRemind then returns that null.
         */
        public void setIsRemind(Integer isRemind) {
            this.isRemind = isRemind;
        }

        public void setPlatformImagePath(String platformImagePath) {
            this.platformImagePath = platformImagePath;
        }

        public void setSellingDiscount(String sellingDiscount) {
            this.sellingDiscount = sellingDiscount;
        }

        public void setShareType(String shareType) {
            this.shareType = shareType;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setSpuImages(List<SpuImagesBean> spuImages) {
            this.spuImages = spuImages;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setAirportVipCard(boolean airportVipCard) {
            this.airportVipCard = airportVipCard;
        }

        public void setPolicyDefault(boolean policyDefault) {
            this.policyDefault = policyDefault;
        }
        /**
         * Assigns without this. because the parameter name differs from the field
         * isAirportVipCardV2.
         */
        public void setAirportVipCardV2(boolean airportVipCardV2) {
            isAirportVipCardV2 = airportVipCardV2;
        }

        public void setSupplierSid(String supplierSid) {
            this.supplierSid = supplierSid;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public void setVisibleCode(int visibleCode) {
            this.visibleCode = visibleCode;
        }

        /**
         * Writes the is-prefixed field read by isAllowInCart; the value is stored with no check
         * against state or inventory.
         */
        public void setAllowInCart(boolean allowInCart) {
            isAllowInCart = allowInCart;
        }

        public void setShareTypeCode(int shareTypeCode) {
            this.shareTypeCode = shareTypeCode;
        }

        public void setShopSharePrice(String shopSharePrice) {
            this.shopSharePrice = shopSharePrice;
        }

        /**
         * Stores the text as given; no parsing or range check happens here.
         */
        public void setLessPeople(String lessPeople) {
            this.lessPeople = lessPeople;
        }

        public void setSupportCompensate(boolean supportCompensate) {
            isSupportCompensate = supportCompensate;
        }

        /**
         * A new sendType changes what the next isSelfPick returns, but selfPick itself updates
         * only when isSelfPick runs. Setting sendType to null afterwards leaves the last computed
         * selfPick in place.
         */
        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public void setCouponFrom(boolean couponFrom) {
            isCouponFrom = couponFrom;
        }

        /**
         * openTime is kept as a raw string; no format or time zone is applied here.
         */
        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }
    }
}
