/*
 * Holds one goods-detail SKU response as plain mutable objects. Status fields at the top level
 * wrap a DataBean, which carries the purchasable SKU rows (ItemSkuListBean) and a two-level
 * specification tree (SpuSpecificsBean holding ChildrenBean options). Every field is public, so
 * callers may set values through the setters or by writing fields directly, and the two paths can
 * disagree. Most getters return the stored value unchanged. A few substitute defaults instead: two
 * quantity getters report 1 for a stored 0, and several String getters return "" for null. No code
 * here parses, validates or computes prices.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.bean;

import java.util.List;

/**
 * Outer envelope of the response: code and state carry the status, message carries text, and data
 * carries the payload. Nothing in this class initialises data, so getData() returns null until
 * something assigns it, and callers must check for that before reading SKU rows.
 */
public class GoodsDetailSkuBean {

    public int code;
    public DataBean data;
    public String message;
    /**
     * The prices in this file are Strings rather than numbers, so any arithmetic or comparison
     * means the caller must parse them. A null or non-numeric value fails in that caller, not
     * here.
     */
    public String minCommissionPrice;
    /**
     * This server time belongs to the outer response and is a separate field from
     * PriceCutInfo.serverTime. No code keeps the two in step.
     */
    public String serverTime;
    public String state;
    public String traceId;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMinCommissionPrice() {
        return minCommissionPrice;
    }

    public void setMinCommissionPrice(String minCommissionPrice) {
        this.minCommissionPrice = minCommissionPrice;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Payload of the response. The SKU rows and the specification tree sit side by side as
     * separate lists, and no code here links a row to its specification options or checks that
     * they match.
     */
    public static class DataBean {

        /**
         * A plain int, so when no value has been set it reads 0, and this class cannot tell that
         * apart from a real zero.
         */
        public int num;
        public String regularPrice;
        public String skuGroupName;
        public String supSid;
        /**
         * Both lists stay null until set. The getters return the same list object the setters
         * received, with no copy, so a caller that changes the returned list also changes this
         * bean.
         */
        public List<ItemSkuListBean> itemSkuList;
        public List<SpuSpecificsBean> spuSpecifics;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getRegularPrice() {
            return regularPrice;
        }

        public void setRegularPrice(String regularPrice) {
            this.regularPrice = regularPrice;
        }

        public String getSkuGroupName() {
            return skuGroupName;
        }

        public void setSkuGroupName(String skuGroupName) {
            this.skuGroupName = skuGroupName;
        }

        public String getSupSid() {
            return supSid;
        }

        public void setSupSid(String supSid) {
            this.supSid = supSid;
        }

        public List<ItemSkuListBean> getItemSkuList() {
            return itemSkuList;
        }

        public void setItemSkuList(List<ItemSkuListBean> itemSkuList) {
            this.itemSkuList = itemSkuList;
        }

        public List<SpuSpecificsBean> getSpuSpecifics() {
            return spuSpecifics;
        }

        public void setSpuSpecifics(List<SpuSpecificsBean> spuSpecifics) {
            this.spuSpecifics = spuSpecifics;
        }

        /**
         * One purchasable SKU row, holding its prices, stock, quantity bounds, group-buy fields
         * and limited-time-sale fields. Only some getters apply defaults, so reading a field
         * directly can give a different answer from its getter.
         */
        public static class ItemSkuListBean {

            /**
             * Null unless assigned, and getPriceCutInfo() passes null straight through. Only
             * PriceCutInfo's own String getters guard against null, so callers must check the
             * object itself first.
             */
            public PriceCutInfo priceCutInfo;

            /**
             * Read it through getCount(), which replaces 0 with 1. The raw field still holds 0
             * when unset.
             */
            public int count;
            /**
             * Typed Object, so it holds whatever was assigned. Any caller that treats it as a
             * number or string must check its runtime type before casting, or the cast throws.
             */
            public Object discount;
            public String employeeDiscount;
            public String employeeEconomizePrice;
            public String employeePrice;
            public String fullValue;
            /**
             * Read it through getGoodsCount(), which applies the same 0-to-1 rule as getCount().
             */
            public int goodsCount;
            public GoodsSkuStepPriceBean goodsSkuStepPriceBean;
            /**
             * The group-buy fields typed Object follow the same rule as discount: the stored type
             * is whatever was put there, and the getters return it uncast.
             */
            public Object groupActivityId;
            public Object groupDiscount;
            public Object groupHeadDiscount;
            public String groupHeaderPrice;
            /**
             * Unlike the Object-typed group fields, this one is an int and defaults to 0 when
             * never set.
             */
            public int groupInventoryNumber;
            public String groupPrice;
            public Object groupRefundNumber;
            public Object groupSoldCount;
            public Object groupSoldMonthCount;
            public String imagePath;
            public int inventoryCount;
            public String inventoryName;
            public String limitAdvanceTime;
            /**
             * Declared Object, but setLimitBuyNumber accepts only a String. Writing the field
             * directly can still store any other type, so getLimitBuyNumber() may return something
             * that is not a String.
             */
            public Object limitBuyNumber;
            /**
             * A primitive boolean that defaults to false, so a row that was never assigned this
             * flag reads as not limited.
             */
            public boolean limitBuying;
            public String limitBuyingDiscount;
            /**
             * The limit counters are ints with no default substitution. Each reads 0 when unset,
             * and the getters return that 0 unchanged.
             */
            public int limitCount;
            public int limitDay;
            public String limitEndTime;
            public int limitInventoryCount;
            public int limitMax;
            public String limitMaxTip;
            public String limitSellingPrice;
            public String limitStartTime;
            public String limitState;
            public String limitTitle;
            public String marketSellingPrice;
            public String memberDiscount;
            public String memberEconomizePrice;
            public String memberPrice;
            /**
             * Unlike count and goodsCount, minCount has no guard: getMinCount() returns 0 for an
             * unset value.
             */
            public int minCount;
            public String sellingPrice;
            public String showRange;
            public String skuSid;
            public String specificCode;
            public String spuSid;
            public String value;

            public PriceCutInfo getPriceCutInfo() {
                return priceCutInfo;
            }

            public void setPriceCutInfo(PriceCutInfo priceCutInfo) {
                this.priceCutInfo = priceCutInfo;
            }

            /**
             * Returns 1 whenever the stored count is exactly 0. For example, stored 0 gives 1 and
             * stored 3 gives 3. A negative value such as -2 is returned unchanged, because only
             * zero is replaced.
             */
            public int getCount() {
                return count == 0 ? 1 : count;
            }

            /**
             * Storing 0 here is allowed, but getCount() will then report 1.
             */
            public void setCount(int count) {
                this.count = count;
            }

            public Object getDiscount() {
                return discount;
            }

            public void setDiscount(Object discount) {
                this.discount = discount;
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

            public String getEmployeePrice() {
                return employeePrice;
            }

            public void setEmployeePrice(String employeePrice) {
                this.employeePrice = employeePrice;
            }

            /**
             * Returns "" for a null fullValue, so string operations on the result need no null
             * check. An actual empty string comes back as "" too, so the two cases cannot be told
             * apart.
             */
            public String getFullValue() {
                return fullValue == null ? "" : fullValue;
            }

            public void setFullValue(String fullValue) {
                this.fullValue = fullValue;
            }

            /**
             * Same rule as getCount(): stored 0 becomes 1, and any other value, negative ones
             * included, passes through.
             */
            public int getGoodsCount() {
                return goodsCount == 0 ? 1 : goodsCount;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public GoodsSkuStepPriceBean getGoodsSkuStepPriceBean() {
                return goodsSkuStepPriceBean;
            }

            public void setGoodsSkuStepPriceBean(GoodsSkuStepPriceBean goodsSkuStepPriceBean) {
                this.goodsSkuStepPriceBean = goodsSkuStepPriceBean;
            }

            public Object getGroupActivityId() {
                return groupActivityId;
            }

            public void setGroupActivityId(Object groupActivityId) {
                this.groupActivityId = groupActivityId;
            }

            public Object getGroupDiscount() {
                return groupDiscount;
            }

            public void setGroupDiscount(Object groupDiscount) {
                this.groupDiscount = groupDiscount;
            }

            public Object getGroupHeadDiscount() {
                return groupHeadDiscount;
            }

            public void setGroupHeadDiscount(Object groupHeadDiscount) {
                this.groupHeadDiscount = groupHeadDiscount;
            }

            public String getGroupHeaderPrice() {
                return groupHeaderPrice;
            }

            public void setGroupHeaderPrice(String groupHeaderPrice) {
                this.groupHeaderPrice = groupHeaderPrice;
            }

            public int getGroupInventoryNumber() {
                return groupInventoryNumber;
            }

            public void setGroupInventoryNumber(int groupInventoryNumber) {
                this.groupInventoryNumber = groupInventoryNumber;
            }

            public String getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
            }

            public Object getGroupRefundNumber() {
                return groupRefundNumber;
            }

            public void setGroupRefundNumber(Object groupRefundNumber) {
                this.groupRefundNumber = groupRefundNumber;
            }

            public Object getGroupSoldCount() {
                return groupSoldCount;
            }

            public void setGroupSoldCount(Object groupSoldCount) {
                this.groupSoldCount = groupSoldCount;
            }

            public Object getGroupSoldMonthCount() {
                return groupSoldMonthCount;
            }

            public void setGroupSoldMonthCount(Object groupSoldMonthCount) {
                this.groupSoldMonthCount = groupSoldMonthCount;
            }

            /**
             * Maps null to "", so the result is always a non-null String. The other path-like and
             * text fields in this row, such as inventoryName, have no such guard.
             */
            public String getImagePath() {
                return imagePath == null ? "" : imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public int getInventoryCount() {
                return inventoryCount;
            }

            public void setInventoryCount(int inventoryCount) {
                this.inventoryCount = inventoryCount;
            }

            public String getInventoryName() {
                return inventoryName;
            }

            public void setInventoryName(String inventoryName) {
                this.inventoryName = inventoryName;
            }

            public String getLimitAdvanceTime() {
                return limitAdvanceTime;
            }

            public void setLimitAdvanceTime(String limitAdvanceTime) {
                this.limitAdvanceTime = limitAdvanceTime;
            }

            /**
             * Returns the field as Object. The value may have come from the String-only setter or
             * from a direct field write of another type.
             */
            public Object getLimitBuyNumber() {
                return limitBuyNumber;
            }

            /**
             * Narrower than the field: through this setter only Strings (or null) can be stored.
             */
            public void setLimitBuyNumber(String limitBuyNumber) {
                this.limitBuyNumber = limitBuyNumber;
            }

            public boolean isLimitBuying() {
                return limitBuying;
            }

            public void setLimitBuying(boolean limitBuying) {
                this.limitBuying = limitBuying;
            }

            /**
             * Maps null to "", unlike the neighbouring limit getters for title, state and times,
             * which can return null.
             */
            public String getLimitBuyingDiscount() {
                return limitBuyingDiscount == null ? "" : limitBuyingDiscount;
            }

            public void setLimitBuyingDiscount(String limitBuyingDiscount) {
                this.limitBuyingDiscount = limitBuyingDiscount;
            }

            /**
             * The limit getters from here to getLimitTitle return the raw value. Int ones give 0
             * and String ones give null when unset.
             */
            public int getLimitCount() {
                return limitCount;
            }

            public void setLimitCount(int limitCount) {
                this.limitCount = limitCount;
            }

            public int getLimitDay() {
                return limitDay;
            }

            public void setLimitDay(int limitDay) {
                this.limitDay = limitDay;
            }

            public String getLimitEndTime() {
                return limitEndTime;
            }

            public void setLimitEndTime(String limitEndTime) {
                this.limitEndTime = limitEndTime;
            }

            public int getLimitInventoryCount() {
                return limitInventoryCount;
            }

            public void setLimitInventoryCount(int limitInventoryCount) {
                this.limitInventoryCount = limitInventoryCount;
            }

            public int getLimitMax() {
                return limitMax;
            }

            public void setLimitMax(int limitMax) {
                this.limitMax = limitMax;
            }

            public String getLimitMaxTip() {
                return limitMaxTip;
            }

            public void setLimitMaxTip(String limitMaxTip) {
                this.limitMaxTip = limitMaxTip;
            }

            public String getLimitSellingPrice() {
                return limitSellingPrice;
            }

            public void setLimitSellingPrice(String limitSellingPrice) {
                this.limitSellingPrice = limitSellingPrice;
            }

            public String getLimitStartTime() {
                return limitStartTime;
            }

            public void setLimitStartTime(String limitStartTime) {
                this.limitStartTime = limitStartTime;
            }

            public String getLimitState() {
                return limitState;
            }

            public void setLimitState(String limitState) {
                this.limitState = limitState;
            }

            public String getLimitTitle() {
                return limitTitle;
            }

            public void setLimitTitle(String limitTitle) {
                this.limitTitle = limitTitle;
            }

            public String getMarketSellingPrice() {
                return marketSellingPrice;
            }

            public void setMarketSellingPrice(String marketSellingPrice) {
                this.marketSellingPrice = marketSellingPrice;
            }

            public String getMemberDiscount() {
                return memberDiscount;
            }

            public void setMemberDiscount(String memberDiscount) {
                this.memberDiscount = memberDiscount;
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

            public int getMinCount() {
                return minCount;
            }

            public void setMinCount(int minCount) {
                this.minCount = minCount;
            }

            /**
             * The row carries several price variants as separate Strings, including selling,
             * market, member, employee, group and limit prices. No getter chooses between them, so
             * that choice belongs to the caller.
             */
            public String getSellingPrice() {
                return sellingPrice;
            }

            public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public String getShowRange() {
                return showRange;
            }

            public void setShowRange(String showRange) {
                this.showRange = showRange;
            }

            public String getSkuSid() {
                return skuSid;
            }

            public void setSkuSid(String skuSid) {
                this.skuSid = skuSid;
            }

            public String getSpecificCode() {
                return specificCode;
            }

            public void setSpecificCode(String specificCode) {
                this.specificCode = specificCode;
            }

            public String getSpuSid() {
                return spuSid;
            }

            public void setSpuSid(String spuSid) {
                this.spuSid = spuSid;
            }

            /**
             * The raw value, with no null guard, unlike getFullValue().
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * One specification dimension of the product. Its rank orders it among the other
         * dimensions, and its children hold the options a user can pick within it.
         */
        public static class SpuSpecificsBean {
            public int rank;
            public String sid;
            public String spuSid;
            public String value;
            /**
             * Null until set, and returned by reference, so changes to the returned list affect
             * this bean.
             */
            public List<ChildrenBean> children;

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getSpuSid() {
                return spuSid;
            }

            public void setSpuSid(String spuSid) {
                this.spuSid = spuSid;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * One selectable option within a dimension. parentRank records the rank of the
             * dimension it belongs to and rank its own position, and isSelect holds the current
             * selection state.
             */
            public static class ChildrenBean {
                /**
                 * The field and its accessor both use the name isSelect, which Java allows because
                 * fields and methods live in separate namespaces. setSelect writes this field.
                 */
                public boolean isSelect;
                /**
                 * Nothing in this class checks that parentRank equals the owning
                 * SpuSpecificsBean's rank. Whoever builds the tree must keep them consistent.
                 */
                public int parentRank;
                public int rank;
                public String sid;
                public String spuSid;
                public String value;
                /**
                 * Typed List<?>, so through the getter's reference a caller can read elements only
                 * as Object and can add nothing except null. The setter accepts a list of any
                 * element type.
                 */
                public List<?> children;

                public int getParentRank() {
                    return parentRank;
                }

                public void setParentRank(int parentRank) {
                    this.parentRank = parentRank;
                }

                public int getRank() {
                    return rank;
                }

                public boolean isSelect() {
                    return isSelect;
                }

                /**
                 * Changes only this option's flag. Clearing sibling options when one is chosen is
                 * left to the caller, since no code here walks the parent's children.
                 */
                public void setSelect(boolean select) {
                    isSelect = select;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }

                public String getSid() {
                    return sid;
                }

                public void setSid(String sid) {
                    this.sid = sid;
                }

                public String getSpuSid() {
                    return spuSid;
                }

                public void setSpuSid(String spuSid) {
                    this.spuSid = spuSid;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                /**
                 * Null unless set, and returned as the same list that was stored.
                 */
                public List<?> getChildren() {
                    return children;
                }

                public void setChildren(List<?> children) {
                    this.children = children;
                }
            }
        }

        /**
         * Declared inside DataBean, yet ItemSkuListBean.priceCutInfo refers to it by its simple
         * name, which works because both are nested in DataBean. Its four price getters map null
         * to "", and its three time getters return null unchanged.
         */
        public static class PriceCutInfo {

            public String employeePriceCut;
            public String endTime;
            public String memberPriceCut;
            public String originalEmployeePrice;
            public String originalMemberPrice;
            /**
             * Independent of the outer response's serverTime. Each is set and read on its own,
             * with no copying between them.
             */
            public String serverTime;
            public String startTime;

            /**
             * Returns "" for null. A caller that parses this as a number must handle the empty
             * string, which is not a valid number.
             */
            public String getEmployeePriceCut() {
                return employeePriceCut == null ? "" : employeePriceCut;
            }

            public void setEmployeePriceCut(String employeePriceCut) {
                this.employeePriceCut = employeePriceCut;
            }

            /**
             * Unlike the price getters in this class, this returns null when unset, so
             * time-parsing callers must guard against null.
             */
            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getMemberPriceCut() {
                return memberPriceCut == null ? "" : memberPriceCut;
            }

            public void setMemberPriceCut(String memberPriceCut) {
                this.memberPriceCut = memberPriceCut;
            }

            /**
             * Maps null to "", so it cannot tell an absent original price from one that was
             * explicitly empty.
             */
            public String getOriginalEmployeePrice() {
                return originalEmployeePrice == null ? "" : originalEmployeePrice;
            }

            public void setOriginalEmployeePrice(String originalEmployeePrice) {
                this.originalEmployeePrice = originalEmployeePrice;
            }

            public String getOriginalMemberPrice() {
                return originalMemberPrice == null ? "" : originalMemberPrice;
            }

            public void setOriginalMemberPrice(String originalMemberPrice) {
                this.originalMemberPrice = originalMemberPrice;
            }

            /**
             * No null guard: returns whatever was stored, including null.
             */
            public String getServerTime() {
                return serverTime;
            }

            public void setServerTime(String serverTime) {
                this.serverTime = serverTime;
            }

            /**
             * Returns null when unset, like getEndTime(). Nothing here checks that startTime comes
             * before endTime.
             */
            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }
}
