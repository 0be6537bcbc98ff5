/*
 * Holds one goods-detail record as public fields paired with getters and setters, where some
 * getters derive or normalise values rather than return the field as stored. Several String
 * getters turn null into an empty string, and the rest pass null through. isDirectlyDrop combines
 * priceCutInfo's server, start and end times with the identity stored under "user_identify" in
 * SharedPreferenceUtil. isSelfPick derives its result from sendType and writes it back,
 * getWxPriceState masks wxPriceState by visible, and the group-style checks compare groupStyle
 * with GoodsDetailsBean constants. Two nested types carry per-image data.
 */
package com.pribenix.taipinghuihui.bean.mall.goodsdetails;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsSkuStepPriceBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.ui.mallpage.entity.PriceCutInfo;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * Every field is public, so code that reads a field directly skips the getter logic. That logic
 * includes the empty-string defaults, the masking in getWxPriceState and the sendType override in
 * isSelfPick, so reading the field can give a different value from the getter.
 */
public class DataBean {

    public String sid;
    public String title;
    public String subTitle;
    public String type;
    public String typeName;
    public String state;
    public String stateName;
    /**
     * Besides its own getter, visible is read by getWxPriceState, where a value of 2 forces that
     * getter to return 0 whatever wxPriceState holds.
     */
    public int visible;
    public int visibleCode;
    public int auditType;
    public int spuType;


    public String shopSid;
    public String shopName;
    public String merchantSid;
    public String merchantName;
    public String merchantLogo;
    public int merchantSpuNum;

    public String categorySid;
    public String categoryParenSid;
    public String categoryName;

    public String brandSid;
    public String brandName;

    public String supplierSid;
    public String supplierName;

    public String agentSid;
    public String agentName;
    public String agentOrganName;
    public String agentOrganCode;

    /**
     * Prices are kept as text, not numbers. Of these, employeePrice, memberPrice, groupPrice and
     * groupHeaderPrice have getters that return "" for null. sellingPrice, employeeEconomizePrice,
     * memberEconomizePrice and the discount strings are returned unchanged, so callers must handle
     * null themselves.
     */
    public String sellingPrice;
    public String regularPrice;
    public String employeePrice;
    public String employeeEconomizePrice;
    /**
     * These are boxed Long values, so they can be null. Unboxing a null one into a long, for
     * example in arithmetic, throws NullPointerException.
     */
    public Long employeePricel;
    public Long sellingPricel;
    public String groupPrice;
    public String groupHeaderPrice;
    public String employeeDiscount;
    public String memberDiscount;

    public String memberPrice;
    public String memberEconomizePrice;
    public String groupEconomizePrice;
    public String groupDiscount;
    public String groupHeadDiscount;

    public String costPrice;
    public int inventoryCount;
    public int minimum;
    public int version;
    public String createdTime;
    public String updatedTime;
    public String auditTime;

    public String secondPieces;
    public String firstPieces;
    public String secondFee;
    public String firstFee;
    public String shippingFee;

    /**
     * This field is only the fallback. isSelfPick() replaces it with a value derived from sendType
     * whenever sendType is non-empty, so a value set through setSelfPick survives only while
     * sendType is null or empty.
     */
    public boolean isSelfPick;

    public boolean invoice; // 是否支持开发票
    public int fillAddress;

    public boolean overseas;

    public String commonDiscount;
    public String lessPeople;

    public String saleNumber;
    public boolean showSaleNumber;
    public String videoPath;
    public String mainImagePath;
    public String miniImagePath;
    public String servicePhone;

    /**
     * Read through getWxPriceState, which reports 0 instead of this value when visible is 2.
     */
    public int wxPriceState;
    public List<String> spuImagesPath;
    public List<String> afterSaleSet;
    public List<String> afterSaleNoSupport;

    public LimitBuyInfo limitBuyInfo;

    public List<ImageBean> spuImages;
    /**
     * isDirectlyDrop reads this object. When it is null, that method returns false without
     * consulting the user identity.
     */
    public PriceCutInfo priceCutInfo;
    //拼团相关
    public String groupBuyingSid;
    public int groupDisplayOriginal;
    public int groupSalesNumber;
    public int groupInventory;
    public int groupLimitMax;

    public int shareTimes;

    /**
     * Compared case-sensitively with "SelfPick" inside isSelfPick(). An empty or null value leaves
     * the stored isSelfPick flag in charge.
     */
    public String sendType;
    public boolean isPurchasePriceStep;
    public List<GoodsSkuStepPriceBean.StepPriceBean> stepPriceList;
    /**
     * Boxed Integer, so it stays null when never set. Callers that unbox it must check for null
     * first.
     */
    public Integer isRemind;
    public boolean addPersonalPage;
    public String checkEndTime;

    public String groupCloseTime;
    public String groupAddTime;

    public String offlineTime;
    public String associateSpuSid;
    public boolean associateTag;

    public String stepMemberPrice;
    public String stepEmployeePrice;
    public boolean stepPriceTag;
    public boolean greetingCard;
    public boolean bindBoxSpu;
    /**
     * Set and read only through its own accessors. Nothing in this class derives it from
     * limitBuyInfo, so the two can disagree unless the code that fills this object keeps them
     * aligned.
     */
    public boolean inLimitBuy;

    public boolean isInLimitBuy() {
        return inLimitBuy;
    }

    public void setInLimitBuy(boolean inLimitBuy) {
        this.inLimitBuy = inLimitBuy;
    }

    public boolean isBindBoxSpu() {
        return bindBoxSpu;
    }

    public void setBindBoxSpu(boolean bindBoxSpu) {
        this.bindBoxSpu = bindBoxSpu;
    }

    /**
     * The accessors for isAirportVipCardV2 appear above the field they wrap, which Java allows
     * because field order does not matter to methods.
     */
    public boolean isAirportVipCardV2() {
        return isAirportVipCardV2;
    }

    public void setAirportVipCardV2(boolean airportVipCardV2) {
        isAirportVipCardV2 = airportVipCardV2;
    }

    public boolean isAirportVipCardV2;


    public boolean isGreetingCard() {
        return greetingCard;
    }

    public void setGreetingCard(boolean greetingCard) {
        this.greetingCard = greetingCard;
    }

    /**
     * This boolean getter uses a get prefix rather than is, so callers must look it up under the
     * name getAllowInCart.
     */
    public boolean getAllowInCart() {
        return isAllowInCart;
    }

    public void setAllowInCart(boolean allowInCart) {
        isAllowInCart = allowInCart;
    }

    public boolean isAllowInCart;//是否可以加入购物车

    public boolean isStepPriceTag() {
        return stepPriceTag;
    }

    public void setStepPriceTag(boolean stepPriceTag) {
        this.stepPriceTag = stepPriceTag;
    }

    public String getStepMemberPrice() {
        return stepMemberPrice;
    }

    public void setStepMemberPrice(String stepMemberPrice) {
        this.stepMemberPrice = stepMemberPrice;
    }

    public String getStepEmployeePrice() {
        return stepEmployeePrice;
    }

    public void setStepEmployeePrice(String stepEmployeePrice) {
        this.stepEmployeePrice = stepEmployeePrice;
    }

    public String getAssociateSpuSid() {
        return associateSpuSid;
    }

    public void setAssociateSpuSid(String associateSpuSid) {
        this.associateSpuSid = associateSpuSid;
    }

    public boolean isAssociateTag() {
        return associateTag;
    }

    public void setAssociateTag(boolean associateTag) {
        this.associateTag = associateTag;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public String getGroupCloseTime() {
        return groupCloseTime;
    }

    public void setGroupCloseTime(String groupCloseTime) {
        this.groupCloseTime = groupCloseTime;
    }

    public String getGroupAddTime() {
        return groupAddTime;
    }

    public void setGroupAddTime(String groupAddTime) {
        this.groupAddTime = groupAddTime;
    }

    public String getCheckEndTime() {
        return checkEndTime;
    }

    /**
     * Kept as a String, not a number or flag. No conversion happens here, so interpreting the text
     * is up to the caller.
     */
    public String getGroupCountDownOpen() {
        return groupCountDownOpen;
    }

    public void setGroupCountDownOpen(String groupCountDownOpen) {
        this.groupCountDownOpen = groupCountDownOpen;
    }

    public String groupCountDownOpen;

    public String getAgentSid() {
        return agentSid;
    }

    public void setAgentSid(String agentSid) {
        this.agentSid = agentSid;
    }

    public void setCheckEndTime(String checkEndTime) {
        this.checkEndTime = checkEndTime;
    }


    public String groupActivityTitle;

    public String getGroupActivityTitle() {
        return groupActivityTitle;
    }

    public void setGroupActivityTitle(String groupActivityTitle) {
        this.groupActivityTitle = groupActivityTitle;
    }


    /**
     * 参团人数
     */
    public Integer groupPeopleNumber;

    /**
     * Boxed Integer like groupPeopleNumber, so it may be null and must be checked before unboxing.
     */
    public Integer groupType;


    public boolean policyDefault;
    public String activityTagImage;

    public String getActivityTagImage() {
        return activityTagImage;
    }

    public void setActivityTagImage(String activityTagImage) {
        this.activityTagImage = activityTagImage;
    }

    public Integer getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(Integer isRemind) {
        this.isRemind = isRemind;
    }

    public PriceCutInfo getPriceCutInfo() {
        return priceCutInfo;
    }

    public void setPriceCutInfo(PriceCutInfo priceCutInfo) {
        this.priceCutInfo = priceCutInfo;
    }

    /**
     * 当前是否处于直降活动期内，且当前身份（员工/会员）对应的直降金额大于零
     */
    public boolean isDirectlyDrop() {
        // The null test on this local guards every later access to priceCutInfo in the method.
        // Without it, the time comparisons would throw NullPointerException for goods that have no
        // price-cut data.
        PriceCutInfo priceCutInfo = this.priceCutInfo;
        // Both bounds are strict. With start 1000 and end 2000, a server time of 1500 passes,
        // while 1000 or 2000 fails and the method returns false. The server time carried in
        // priceCutInfo is used, not the device clock.
        if (priceCutInfo != null && priceCutInfo.getServerTime() > this.priceCutInfo.getStartTime()
                && this.priceCutInfo.getServerTime() < this.priceCutInfo.getEndTime()) {
            // The identity comes from the "user_identify" preference with "" as default. Only the
            // exact string "0" selects the employee cut, and a missing value or any other string
            // falls to the member branch below.
            if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
                // The isEmpty check comes first because new BigDecimal("") would throw
                // NumberFormatException, and non-numeric text still throws here. compareTo
                // returning 1 means strictly above zero: "3.50" gives true, while "0.00"
                // (compareTo 0) and "-1" (compareTo -1) give false.
                if (!TextUtils.isEmpty(this.priceCutInfo.getEmployeePriceCut())
                        && new BigDecimal(this.priceCutInfo.getEmployeePriceCut()).compareTo(BigDecimal.ZERO) == 1) {
                    return true;
                }
            } else if (!TextUtils.isEmpty(this.priceCutInfo.getMemberPriceCut())
                    && new BigDecimal(this.priceCutInfo.getMemberPriceCut()).compareTo(BigDecimal.ZERO) == 1) {
                return true;
            }
        }
        // Reached when priceCutInfo is null, the server time lies outside the window, or the cut
        // for the current identity is empty or not above zero.
        return false;
    }


    public boolean isCouponFrom() {
        return isCouponFrom;
    }

    public void setCouponFrom(boolean couponFrom) {
        isCouponFrom = couponFrom;
    }

    public boolean isCouponFrom;

    public LimitBuyInfo getLimitBuyInfo() {
        return limitBuyInfo;
    }

    public void setLimitBuyInfo(LimitBuyInfo limitBuyInfo) {
        this.limitBuyInfo = limitBuyInfo;
    }


    public String getShopSid() {
        return shopSid;
    }

    public void setShopSid(String shopSid) {
        this.shopSid = shopSid;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Separate from spuImages and spuImagesPath. No getter here converts between these three image
     * collections, so each one must be filled on its own.
     */
    public List<SpuImagesvoBean> getSpuImagesvo() {
        return spuImagesvo;
    }

    public void setSpuImagesvo(List<SpuImagesvoBean> spuImagesvo) {
        this.spuImagesvo = spuImagesvo;
    }

    public List<SpuImagesvoBean> spuImagesvo;
    public String spuvoCategories;

    public String getSpuvoCategories() {
        return spuvoCategories;
    }

    public void setSpuvoCategories(String spuvoCategories) {
        this.spuvoCategories = spuvoCategories;
    }


    /**
     * This is a static nested class, so instances can be created without an enclosing DataBean,
     * unlike ImageBean.
     */
    public static class SpuImagesvoBean {

        public String imgSid;
        public String path;
        /**
         * Each image carries its own main flag. Nothing in this class prevents several images, or
         * none, from being marked main.
         */
        public boolean main;
        public String spuSid;

        public String getImgSid() {
            return imgSid;
        }

        public void setImgSid(String imgSid) {
            this.imgSid = imgSid;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public boolean isMain() {
            return main;
        }

        public void setMain(boolean main) {
            this.main = main;
        }

        public String getSpuSid() {
            return spuSid;
        }

        public void setSpuSid(String spuSid) {
            this.spuSid = spuSid;
        }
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

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Returns "" for null, so callers can call equals or switch on the result without a null
     * check. Reading the type field directly can still give null.
     */
    public String getType() {
        if (type == null) {
            return "";
        }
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

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public int getVisibleCode() {
        return visibleCode;
    }

    public void setVisibleCode(int visibleCode) {
        this.visibleCode = visibleCode;
    }

    public int getAuditType() {
        return auditType;
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    public int getSpuType() {
        return spuType;
    }

    public void setSpuType(int spuType) {
        this.spuType = spuType;
    }

    public String getMerchantSid() {
        return merchantSid;
    }

    public void setMerchantSid(String merchantSid) {
        this.merchantSid = merchantSid;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public int getMerchantSpuNum() {
        return merchantSpuNum;
    }

    public void setMerchantSpuNum(int merchantSpuNum) {
        this.merchantSpuNum = merchantSpuNum;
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

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getRegularPrice() {
        return sellingPrice;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public int getInventoryCount() {
        return inventoryCount;
    }


    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Returns "" for a null path, so image loaders get an empty string rather than null. An empty
     * string is still not a usable path, so callers may need an isEmpty check.
     */
    public String getMainImagePath() {
        if (mainImagePath == null) {
            return "";
        }
        return mainImagePath;
    }

    public void setMainImagePath(String mainImagePath) {
        this.mainImagePath = mainImagePath;
    }

    public List<String> getSpuImagesPath() {
        return spuImagesPath;
    }

    public void setSpuImagesPath(List<String> spuImagesPath) {
        this.spuImagesPath = spuImagesPath;
    }

    /**
     * This is an inner (non-static) class, so each instance is tied to an enclosing DataBean
     * object and cannot be created from a static context without one.
     */
    public class ImageBean {

        public String imagePath;

        public String getImagePath() {
            // Converts a null path to "", matching the outer class's getMainImagePath.
            if (imagePath == null) {
                return "";
            }
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }

    public List<ImageBean> getSpuImages() {
        return spuImages;
    }

    public void setSpuImages(List<ImageBean> spuImages) {
        this.spuImages = spuImages;
    }

    /**
     * Returns "" rather than null, so a missing group-buying sid can be tested with isEmpty alone.
     */
    public String getGroupBuyingSid() {
        if (groupBuyingSid == null) {
            return "";
        }
        return groupBuyingSid;
    }

    public void setGroupBuyingSid(String groupBuyingSid) {
        this.groupBuyingSid = groupBuyingSid;
    }

    public int getGroupDisplayOriginal() {
        return groupDisplayOriginal;
    }

    public void setGroupDisplayOriginal(int groupDisplayOriginal) {
        this.groupDisplayOriginal = groupDisplayOriginal;
    }

    public int getGroupSalesNumber() {
        return groupSalesNumber;
    }

    public void setGroupSalesNumber(int groupSalesNumber) {
        this.groupSalesNumber = groupSalesNumber;
    }

    public int getGroupInventory() {
        return groupInventory;
    }

    public void setGroupInventory(int groupInventory) {
        this.groupInventory = groupInventory;
    }

    public int getGroupLimitMax() {
        return groupLimitMax;
    }

    public void setGroupLimitMax(int groupLimitMax) {
        this.groupLimitMax = groupLimitMax;
    }

    public int getShareTimes() {
        return shareTimes;
    }

    public void setShareTimes(int shareTimes) {
        this.shareTimes = shareTimes;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getSupplierSid() {
        return supplierSid;
    }

    public void setSupplierSid(String supplierSid) {
        this.supplierSid = supplierSid;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Example: with visible 2 and wxPriceState 1, the result is 0. With visible 1 and wxPriceState
     * 1, the result is 1. setWxPriceState does not clear this masking, because it depends on
     * visible at read time.
     */
    public int getWxPriceState() {
        if (visible == 2) {
            return 0;
        }
        return wxPriceState;
    }

    public void setWxPriceState(int wxPriceState) {
        this.wxPriceState = wxPriceState;
    }

    /**
     * Returns "" rather than null. Code that parses this into a number still has to reject the
     * empty string before calling a parser such as new BigDecimal.
     */
    public String getEmployeePrice() {
        if (employeePrice == null) {
            return "";
        }
        return employeePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public String getEmployeeEconomizePrice() {
        return employeeEconomizePrice;
    }

    public void setEmployeeEconomizePrice(String employeeEconomizePrice) {
        this.employeeEconomizePrice = employeeEconomizePrice;
    }

    /**
     * Like getEmployeePrice, returns "" for null so string operations on the result do not throw.
     */
    public String getMemberPrice() {
        if (memberPrice == null) {
            return "";
        }
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getMemberEconomizePrice() {
        return memberEconomizePrice;
    }

    public void setMemberEconomizePrice(String memberEconomizePrice) {
        this.memberEconomizePrice = memberEconomizePrice;
    }

    public String getCommonDiscount() {
        return commonDiscount;
    }

    public void setCommonDiscount(String commonDiscount) {
        this.commonDiscount = commonDiscount;
    }

    /**
     * This getter writes as well as reads. When sendType is non-empty, it overwrites the
     * isSelfPick field before returning it, so setSelfPick(true) is reverted on the next call if
     * sendType is, for example, "Express".
     */
    public boolean isSelfPick() {
        if (!TextUtils.isEmpty(sendType)) {
            // TextUtils.equals is case-sensitive, so "selfpick" or "SELFPICK" yields false.
            isSelfPick = TextUtils.equals("SelfPick", sendType);
        }
        return isSelfPick;
    }

    public void setSelfPick(boolean selfPick) {
        isSelfPick = selfPick;
    }

    /**
     * Normalises null to "", so a display can show an empty label instead of the text "null".
     */
    public String getSaleNumber() {
        if (saleNumber == null) {
            return "";
        }
        return saleNumber;
    }

    public void setSaleNumber(String saleNumber) {
        this.saleNumber = saleNumber;
    }

    public boolean isShowSaleNumber() {
        return showSaleNumber;
    }

    public void setShowSaleNumber(boolean showSaleNumber) {
        this.showSaleNumber = showSaleNumber;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getLessPeople() {
        return lessPeople;
    }

    public void setLessPeople(String lessPeople) {
        this.lessPeople = lessPeople;
    }

    public String getEmployeeDiscount() {
        return employeeDiscount;
    }

    public void setEmployeeDiscount(String employeeDiscount) {
        this.employeeDiscount = employeeDiscount;
    }

    public String getMemberDiscount() {
        return memberDiscount;
    }

    public void setMemberDiscount(String memberDiscount) {
        this.memberDiscount = memberDiscount;
    }


    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }


    public String getSecondPieces() {
        return secondPieces;
    }

    public void setSecondPieces(String secondPieces) {
        this.secondPieces = secondPieces;
    }

    public String getFirstPieces() {
        return firstPieces;
    }

    public void setFirstPieces(String firstPieces) {
        this.firstPieces = firstPieces;
    }

    public String getSecondFee() {
        return secondFee;
    }

    public void setSecondFee(String secondFee) {
        this.secondFee = secondFee;
    }

    public String getFirstFee() {
        return firstFee;
    }

    public void setFirstFee(String firstFee) {
        this.firstFee = firstFee;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public boolean isSupportCompensate() {
        return isSupportCompensate;
    }

    public void setSupportCompensate(boolean supportCompensate) {
        isSupportCompensate = supportCompensate;
    }

    public boolean isSupportCompensate;

    public List<String> getAfterSaleSet() {
        return afterSaleSet;
    }

    public void setAfterSaleSet(List<String> afterSaleSet) {
        this.afterSaleSet = afterSaleSet;
    }

    public List<String> getAfterSaleNoSupport() {
        return afterSaleNoSupport;
    }

    public void setAfterSaleNoSupport(List<String> afterSaleNoSupport) {
        this.afterSaleNoSupport = afterSaleNoSupport;
    }

    /**
     * TextUtils.equals handles nulls, so a null groupStyle never throws here. It matches only if
     * the constant itself is also null.
     */
    public boolean isAppCommon() {
        return TextUtils.equals(GoodsDetailsBean.GROUP_COMMON, groupStyle);
    }

    public boolean isAppCommander() {
        return TextUtils.equals(GoodsDetailsBean.GROUP_COMMANDER, groupStyle);
    }

    public boolean isAppCustomer() {
        return TextUtils.equals(GoodsDetailsBean.GROUP_CUSTOMER, groupStyle);
    }

    /**
     * Performs the same comparison as isAppCustomer, so the two always return the same value for
     * the same groupStyle.
     */
    public boolean isCustomer() {
        return TextUtils.equals(GoodsDetailsBean.GROUP_CUSTOMER, groupStyle);
    }


    public String getGroupStyle() {
        return groupStyle;
    }

    public void setGroupStyle(String groupStyle) {
        this.groupStyle = groupStyle;
    }

    /**
     * Holds the raw style string. The isAppCommon, isAppCommander, isAppCustomer and isCustomer
     * checks compare it with GoodsDetailsBean constants rather than parsing it.
     */
    public String groupStyle;// 团长非团长属性

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    /**
     * Both group price getters return "" for null, so a missing group or group-head price shows as
     * empty rather than throwing in string operations.
     */
    public String getGroupPrice() {
        if (groupPrice == null) {
            return "";
        }
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getGroupHeaderPrice() {
        if (groupHeaderPrice == null) {
            return "";
        }
        return groupHeaderPrice;
    }

    public void setGroupHeaderPrice(String groupHeaderPrice) {
        this.groupHeaderPrice = groupHeaderPrice;
    }


    public String getGroupEconomizePrice() {
        return groupEconomizePrice;
    }

    public void setGroupEconomizePrice(String groupEconomizePrice) {
        this.groupEconomizePrice = groupEconomizePrice;
    }

    public String getGroupDiscount() {
        return groupDiscount;
    }

    public void setGroupDiscount(String groupDiscount) {
        this.groupDiscount = groupDiscount;
    }

    public String getGroupHeadDiscount() {
        return groupHeadDiscount;
    }

    public void setGroupHeadDiscount(String groupHeadDiscount) {
        this.groupHeadDiscount = groupHeadDiscount;
    }

    public boolean isInvoice() {
        return invoice;
    }

    public void setInvoice(boolean invoice) {
        this.invoice = invoice;
    }

    public int getFillAddress() {
        return fillAddress;
    }

    public void setFillAddress(int fillAddress) {
        this.fillAddress = fillAddress;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    public boolean isPolicyDefault() {
        return policyDefault;
    }

    public void setPolicyDefault(boolean policyDefault) {
        this.policyDefault = policyDefault;
    }

    public String getEmployeeEarnPrice() {
        return employeeEarnPrice;
    }

    public void setEmployeeEarnPrice(String employeeEarnPrice) {
        this.employeeEarnPrice = employeeEarnPrice;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public Integer getGroupPeopleNumber() {
        return groupPeopleNumber;
    }

    public void setGroupPeopleNumber(Integer groupPeopleNumber) {
        this.groupPeopleNumber = groupPeopleNumber;
    }

    /**
     * Has no null default in its getter, so getEmployeeEarnPrice may return null.
     */
    public String employeeEarnPrice;

    /**
     * The list is exposed as the same reference that is stored, so changes a caller makes to it
     * show up in this object. isPurchasePriceStep and stepPriceTag are separate flags that no code
     * here derives from this list.
     */
    public List<GoodsSkuStepPriceBean.StepPriceBean> getStepPriceList() {
        return stepPriceList;
    }

    public void setStepPriceList(List<GoodsSkuStepPriceBean.StepPriceBean> stepPriceList) {
        this.stepPriceList = stepPriceList;
    }

    public boolean isPurchasePriceStep() {
        return isPurchasePriceStep;
    }

    public void setPurchasePriceStep(boolean purchasePriceStep) {
        isPurchasePriceStep = purchasePriceStep;
    }

    /**
     * May return null because the field is a boxed Long. See the note on the field about unboxing.
     */
    public Long getEmployeePricel() {
        return employeePricel;
    }

    public Long getSellingPricel() {
        return sellingPricel;
    }

    public void setSellingPricel(Long sellingPricel) {
        this.sellingPricel = sellingPricel;
    }

    public void setEmployeePricel(Long employeePricel) {
        this.employeePricel = employeePricel;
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

    /**
     * A plain flag with no derived logic, set and read only through these accessors or direct
     * field access.
     */
    public boolean isAddPersonalPage() {
        return addPersonalPage;
    }

    public void setAddPersonalPage(boolean addPersonalPage) {
        this.addPersonalPage = addPersonalPage;
    }

}
