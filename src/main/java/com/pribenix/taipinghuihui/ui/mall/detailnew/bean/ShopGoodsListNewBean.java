/*
 * Holds one paged goods-list response: an outer envelope with a status code, message, state,
 * server time and trace id wraps a DataBean page, which holds paging flags and counts, a
 * PageableBean with the page request, and a list of ContentBean goods items. Each field is public
 * and also has a plain getter and setter that store or return the value unchanged, so the types
 * keep no rules between fields. ContentBean holds the only logic here. isDirectlyDrop checks
 * whether a direct price cut applies right now to the current user, reading that user's identity
 * from SharedPreferenceUtil on each call. Two group-discount getters return an empty string in
 * place of null.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.bean;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.PriceCutInfo;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * Response envelope: no field is checked on set, so a bean can hold a failed response and still
 * have non-null data, or the reverse.
 */
public class ShopGoodsListNewBean {

    /**
     * Primitive int, so an unset code reads as 0 rather than null.
     */
    public int        code;
    /**
     * May be null when the response carried no page; check it before chaining into getContent().
     */
    public DataBean   data;
    public String     message;
    /**
     * Kept as raw text here, while PriceCutInfo compares its own server time as a number, so the
     * two are not interchangeable without parsing.
     */
    public String     serverTime;
    public String     state;
    public String     traceId;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getState() {
        return state;
    }

    public String getTraceId() {
        return traceId;
    }

    /**
     * Setters only assign; changing code does not touch message or state.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the reference given, so later changes to that DataBean show through getData().
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }


    /**
     * One page of results; the counts and flags are stored as received and nothing here derives
     * one from another.
     */
    public static class DataBean {

        /**
         * first and last are independent booleans; neither is computed from number or totalPages,
         * so both can be true, for example for a single-page result.
         */
        public boolean         first;
        public boolean         last;
        /**
         * Stored as given; no check keeps it below totalPages or makes it agree with
         * pageable.pageNumber.
         */
        public int             number;
        /**
         * Nothing ties this count to content.size(); read the list itself when the real item count
         * matters.
         */
        public int             numberOfElements;
        public PageableBean    pageable;
        public int             size;
        /**
         * Typed as Object, so whatever value is set is kept untyped and callers must check and
         * cast it themselves.
         */
        public Object          sort;
        public int             totalElements;
        public int             totalPages;
        /**
         * May be null when unset. getContent returns this same list rather than a copy, so adding
         * or removing items through it changes the bean.
         */
        public List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public int getNumber() {
            return number;
        }

        public int getNumberOfElements() {
            return numberOfElements;
        }

        public PageableBean getPageable() {
            return pageable;
        }

        public int getSize() {
            return size;
        }

        public Object getSort() {
            return sort;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public boolean isFirst() {
            return first;
        }

        public boolean isLast() {
            return last;
        }

        /**
         * Keeps the caller's list reference; later edits by the caller show up in this page.
         */
        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setNumberOfElements(int numberOfElements) {
            this.numberOfElements = numberOfElements;
        }

        /**
         * Replaces the whole paging description; fields of the old PageableBean are not merged.
         */
        public void setPageable(PageableBean pageable) {
            this.pageable = pageable;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }


        /**
         * Paging request details; offset, pageNumber and pageSize are stored independently, with
         * no check that offset equals pageNumber times pageSize.
         */
        public static class PageableBean {
            public int    offset;
            public int    pageNumber;
            public int    pageSize;
            /**
             * paged and unpaged are two separate booleans; nothing keeps them opposite, so check
             * the one you need rather than negating the other.
             */
            public boolean paged;
            /**
             * Untyped like DataBean.sort and separate from it; setting one does not change the
             * other.
             */
            public Object sort;
            public boolean unpaged;

            public int getOffset() {
                return offset;
            }

            public int getPageNumber() {
                return pageNumber;
            }

            public int getPageSize() {
                return pageSize;
            }

            public Object getSort() {
                return sort;
            }

            public boolean isPaged() {
                return paged;
            }

            public boolean isUnpaged() {
                return unpaged;
            }

            public void setOffset(int offset) {
                this.offset = offset;
            }

            public void setPageNumber(int pageNumber) {
                this.pageNumber = pageNumber;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setPaged(boolean paged) {
                this.paged = paged;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            public void setUnpaged(boolean unpaged) {
                this.unpaged = unpaged;
            }

        }

        /**
         * One goods item; prices, discounts and cuts are held as text, so any arithmetic must
         * first parse them, as isDirectlyDrop does with BigDecimal.
         */
        public static class ContentBean extends MultiItemEntity {
            public String sellingDiscount;
            public String activityTagImage;
            public String brandName;
            /**
             * Price text is not validated on set; a non-numeric value only fails when some caller
             * parses it.
             */
            public String sellingPrice;
            public String categorySid;
            public String brandSid;
            public String coupContent;
            public String coupSid;
            public String channelSid;
            public String limitBuyingDiscount;
            public String limitBuyingState;
            public String limitBuyingPrice;
            public String memberPrice;
            /**
             * shareTypeCode and shareType are two unrelated fields; setting one never updates the
             * other.
             */
            public int shareTypeCode;
            public String title;
            public String sid;
            public String mainImagePath;
            public String categoryName;
            public String description;
            public String shareType;
            public String maxCommissionPrice;
            /**
             * When null, isDirectlyDrop returns false at once, whatever the other price fields
             * hold.
             */
            public PriceCutInfo priceCutInfo;

            /**
             * Object-typed fields such as this one keep whatever value was set, untyped; callers
             * must check the runtime type before casting.
             */
            public Object code;
            public String createdTime;
            public Object discount;
            public String employeeDiscount;
            public String employeeEarnPrice;
            public String employeeEconomizePrice;
            public String employeePrice;
            public String groupDiscount;//拼团价
            public String groupHeadDiscount;//团长价
            public String groupHeaderPrice;//团长价
            /**
             * Boxed Integer that may be null; unboxing it into an int throws NullPointerException
             * when unset.
             */
            public Integer groupPeopleNumber;
            public String groupPrice;
            public String groupStyle;
            /**
             * Also a boxed Integer that may be null, unlike the primitive salesCount and
             * viewCount, which read as 0 when unset.
             */
            public Integer groupType;
            public Object inventoryCount;
            /**
             * Primitive boolean, so an unset value reads as false.
             */
            public boolean joinPurchase;
            public String memberDiscount;
            public String memberEconomizePrice;
            public Object onlineTime;
            public boolean overseas;
            public String purchaseType;
            public int salesCount;
            public String subTitle;
            public String supplierName;
            public Object tmpTitle;
            public String tpEmployeeDiscount;
            public String tpEmployeeEconomizePrice;
            public String tpEmployeePrice;
            public String trackerOrgName;
            public Object type;
            public String updatedTime;
            public String videoPath;
            public int viewCount;
            public String visible;
            public boolean stepPriceTag;
            public String cloudOnlineTime;
            /**
             * Typed Object, unlike sellingPrice and memberPrice, which are Strings.
             */
            public Object marketSellingPrice;

            /**
             * The int argument primaryPositionMarketSellingPrice goes unchanged to the
             * MultiItemEntity constructor; this class keeps no copy and sets no other field from
             * it.
             */
            public ContentBean(int primaryPositionMarketSellingPrice) {
                super(primaryPositionMarketSellingPrice);
            }

            public String getActivityTagImage() {
                return activityTagImage;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getBrandSid() {
                return brandSid;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getCategorySid() {
                return categorySid;
            }

            public String getChannelSid() {
                return channelSid;
            }

            public String getCloudOnlineTime() {
                return cloudOnlineTime;
            }

            public Object getCode() {
                return code;
            }

            public String getCoupContent() {
                return coupContent;
            }

            public String getCoupSid() {
                return coupSid;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public String getDescription() {
                return description;
            }

            public Object getDiscount() {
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

            /**
             * Maps null to an empty string so callers can call String methods such as isEmpty or
             * concatenation without a null check; getGroupPrice below does not do this and can
             * return null.
             */
            public String getGroupDiscount() {
                return groupDiscount==null?"":groupDiscount;
            }

            /**
             * Same null-to-empty rule as getGroupDiscount; getGroupHeaderPrice just after returns
             * null as is, so the two head-price getters behave differently on missing data.
             */
            public String getGroupHeadDiscount() {
                return groupHeadDiscount==null?"":groupHeadDiscount;
            }

            public String getGroupHeaderPrice() {
                return groupHeaderPrice;
            }

            /**
             * Returns the boxed value, null included; assigning it straight to an int risks
             * NullPointerException.
             */
            public Integer getGroupPeopleNumber() {
                return groupPeopleNumber;
            }

            public String getGroupPrice() {
                return groupPrice;
            }

            public String getGroupStyle() {
                return groupStyle;
            }

            public Integer getGroupType() {
                return groupType;
            }

            public Object getInventoryCount() {
                return inventoryCount;
            }

            public String getLimitBuyingDiscount() {
                return limitBuyingDiscount;
            }

            public String getLimitBuyingPrice() {
                return limitBuyingPrice;
            }

            public String getLimitBuyingState() {
                return limitBuyingState;
            }

            public String getMainImagePath() {
                return mainImagePath;
            }

            /**
             * Returns the untyped value set, so callers must cast it.
             */
            public Object getMarketSellingPrice() {
                return marketSellingPrice;
            }

            public String getMaxCommissionPrice() {
                return maxCommissionPrice;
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

            public Object getOnlineTime() {
                return onlineTime;
            }

            /**
             * May return null; isDirectlyDrop handles that case, while other callers must check
             * before using it.
             */
            public PriceCutInfo getPriceCutInfo() {
                return priceCutInfo;
            }

            public String getPurchaseType() {
                return purchaseType;
            }

            /**
             * Primitive, so a missing count shows as 0 rather than unknown.
             */
            public int getSalesCount() {
                return salesCount;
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

            public int getShareTypeCode() {
                return shareTypeCode;
            }

            public String getSid() {
                return sid;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public String getTitle() {
                return title;
            }

            public Object getTmpTitle() {
                return tmpTitle;
            }

            public String getTpEmployeeDiscount() {
                return tpEmployeeDiscount;
            }

            public String getTpEmployeeEconomizePrice() {
                return tpEmployeeEconomizePrice;
            }

            public String getTpEmployeePrice() {
                return tpEmployeePrice;
            }

            public String getTrackerOrgName() {
                return trackerOrgName;
            }

            public Object getType() {
                return type;
            }

            public String getUpdatedTime() {
                return updatedTime;
            }

            public String getVideoPath() {
                return videoPath;
            }

            public int getViewCount() {
                return viewCount;
            }

            public String getVisible() {
                return visible;
            }

            public boolean isJoinPurchase() {
                return joinPurchase;
            }

            public boolean isOverseas() {
                return overseas;
            }

            public boolean isStepPriceTag() {
                return stepPriceTag;
            }


            /**
             * Returns true only when priceCutInfo is set, its server time lies strictly between
             * its start and end times, and the cut for the current identity is non-empty and
             * greater than zero. The bounds are exclusive: with start 100 and end 200, a server
             * time of 150 passes, while 100 or 200 fails. The result is worked out again on each
             * call and never cached, so changing priceCutInfo or the stored identity changes the
             * next answer.
             */
            public boolean isDirectlyDrop() {
                if (priceCutInfo != null && priceCutInfo.getServerTime() > priceCutInfo.getStartTime() && priceCutInfo.getServerTime() < priceCutInfo.getEndTime()) {
                    // Identity is read fresh on each call under the key "user_identify", with ""
                    // as the default, so a user who never stored an identity gets the member
                    // branch below.
                    String identify = SharedPreferenceUtil.getInstance().getString("user_identify", "");
                    // Only the exact text "0" selects the employee cut; every other value,
                    // including "", selects the member cut. TextUtils.isEmpty guards null and ""
                    // before parsing, but non-numeric text still makes new BigDecimal throw
                    // NumberFormatException. compareTo ignores scale, so "0.00" equals zero and
                    // gives false, "-3" gives false, and "2.50" gives true.
                    if (identify.equals("0")) {
                        //员工
                        if (!TextUtils.isEmpty(priceCutInfo.getEmployeePriceCut()) && new BigDecimal(priceCutInfo.getEmployeePriceCut()).compareTo(BigDecimal.ZERO) == 1){
                            return true;
                        }else {
                            // Employee cut missing or not above zero, so no direct drop is shown
                            // even though the time window is open.
                            return false;
                        }
                    } else {
                        //会员
                        if (!TextUtils.isEmpty(priceCutInfo.getMemberPriceCut()) && new BigDecimal(priceCutInfo.getMemberPriceCut()).compareTo(BigDecimal.ZERO) == 1){
                            // Member branch: the same positive-amount test, applied to the member
                            // cut value instead of the employee one.
                            return true;
                        }else {
                            // Member cut empty, zero or negative yields false.
                            return false;
                        }
                    }
                } else {
                    // Reached when priceCutInfo is null or the server time falls outside the open
                    // interval between start and end, including exactly on either bound.
                    return false;
                }
            }

            public void setActivityTagImage(String activityTagImage) {
                this.activityTagImage = activityTagImage;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setBrandSid(String brandSid) {
                this.brandSid = brandSid;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setCategorySid(String categorySid) {
                this.categorySid = categorySid;
            }

            public void setChannelSid(String channelSid) {
                this.channelSid = channelSid;
            }

            public void setCloudOnlineTime(String cloudOnlineTime) {
                this.cloudOnlineTime = cloudOnlineTime;
            }

            public void setCode(Object code) {
                this.code = code;
            }

            public void setCoupContent(String coupContent) {
                this.coupContent = coupContent;
            }

            public void setCoupSid(String coupSid) {
                this.coupSid = coupSid;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDiscount(Object discount) {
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

            /**
             * Accepts null; getGroupDiscount later reports it as "", so a stored null and a stored
             * "" read the same way.
             */
            public void setGroupDiscount(String groupDiscount) {
                this.groupDiscount = groupDiscount;
            }

            /**
             * Same as setGroupDiscount: a null stored here comes back from the getter as "".
             */
            public void setGroupHeadDiscount(String groupHeadDiscount) {
                this.groupHeadDiscount = groupHeadDiscount;
            }

            public void setGroupHeaderPrice(String groupHeaderPrice) {
                this.groupHeaderPrice = groupHeaderPrice;
            }

            /**
             * Accepts null, which getGroupPeopleNumber then returns as is.
             */
            public void setGroupPeopleNumber(Integer groupPeopleNumber) {
                this.groupPeopleNumber = groupPeopleNumber;
            }

            public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
            }

            public void setGroupStyle(String groupStyle) {
                this.groupStyle = groupStyle;
            }

            public void setGroupType(Integer groupType) {
                this.groupType = groupType;
            }

            public void setInventoryCount(Object inventoryCount) {
                this.inventoryCount = inventoryCount;
            }

            public void setJoinPurchase(boolean joinPurchase) {
                this.joinPurchase = joinPurchase;
            }

            public void setLimitBuyingDiscount(String limitBuyingDiscount) {
                this.limitBuyingDiscount = limitBuyingDiscount;
            }

            public void setLimitBuyingPrice(String limitBuyingPrice) {
                this.limitBuyingPrice = limitBuyingPrice;
            }

            public void setLimitBuyingState(String limitBuyingState) {
                this.limitBuyingState = limitBuyingState;
            }

            public void setMainImagePath(String mainImagePath) {
                this.mainImagePath = mainImagePath;
            }

            /**
             * Takes any object; no type or number check is done on set.
             */
            public void setMarketSellingPrice(Object marketSellingPrice) {
                this.marketSellingPrice = marketSellingPrice;
            }

            public void setMaxCommissionPrice(String maxCommissionPrice) {
                this.maxCommissionPrice = maxCommissionPrice;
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

            public void setOnlineTime(Object onlineTime) {
                this.onlineTime = onlineTime;
            }

            public void setOverseas(boolean overseas) {
                this.overseas = overseas;
            }

            /**
             * Takes effect on the next isDirectlyDrop call, since that method reads this field
             * directly each time; passing null turns the direct-drop result off.
             */
            public void setPriceCutInfo(PriceCutInfo priceCutInfo) {
                this.priceCutInfo = priceCutInfo;
            }

            public void setPurchaseType(String purchaseType) {
                this.purchaseType = purchaseType;
            }

            public void setSalesCount(int salesCount) {
                this.salesCount = salesCount;
            }

            public void setSellingDiscount(String sellingDiscount) {
                this.sellingDiscount = sellingDiscount;
            }

            public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public void setShareType(String shareType) {
                this.shareType = shareType;
            }

            /**
             * Does not update shareType; keep the two in step yourself if both are read.
             */
            public void setShareTypeCode(int shareTypeCode) {
                this.shareTypeCode = shareTypeCode;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            /**
             * Only stores the flag; no price field here reads it.
             */
            public void setStepPriceTag(boolean stepPriceTag) {
                this.stepPriceTag = stepPriceTag;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTmpTitle(Object tmpTitle) {
                this.tmpTitle = tmpTitle;
            }

            public void setTpEmployeeDiscount(String tpEmployeeDiscount) {
                this.tpEmployeeDiscount = tpEmployeeDiscount;
            }

            public void setTpEmployeeEconomizePrice(String tpEmployeeEconomizePrice) {
                this.tpEmployeeEconomizePrice = tpEmployeeEconomizePrice;
            }

            public void setTpEmployeePrice(String tpEmployeePrice) {
                this.tpEmployeePrice = tpEmployeePrice;
            }

            public void setTrackerOrgName(String trackerOrgName) {
                this.trackerOrgName = trackerOrgName;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public void setUpdatedTime(String updatedTime) {
                this.updatedTime = updatedTime;
            }

            public void setVideoPath(String videoPath) {
                this.videoPath = videoPath;
            }

            public void setViewCount(int viewCount) {
                this.viewCount = viewCount;
            }

            /**
             * Stored as text with no check on its value.
             */
            public void setVisible(String visible) {
                this.visible = visible;
            }


        }
    }
}
