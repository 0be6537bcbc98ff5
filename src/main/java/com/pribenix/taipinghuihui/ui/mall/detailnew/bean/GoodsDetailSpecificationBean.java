/*
 * Holds the specification data for one goods detail: a response object carrying a DataBean with a
 * per-SKU list and a list of specification groups, plus a minimum commission price and a
 * commission list. Each nested type is a plain holder whose fields are public and are also exposed
 * through getters and setters, so reading a field directly or through its accessor gives the same
 * value. No method here computes, validates or defaults anything, so unset strings and lists stay
 * null, ints 0 and booleans false.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.bean;

import com.pribenix.taipinghuihui.bean.BaseResponseBean;
import com.pribenix.taipinghuihui.ui.index.bean.CommissionBean;

import java.util.List;

/**
 * Extends BaseResponseBean and adds three payload fields; nothing here links data to
 * minCommissionPrice or mCommissionList, so each can be set or left null on its own.
 */
public class GoodsDetailSpecificationBean extends BaseResponseBean {
    public DataBean data;
    /**
     * Kept as a String rather than a number, so callers must parse it before any arithmetic and
     * must handle null when it was never set.
     */
    public String minCommissionPrice;
    /**
     * Its accessors are named getCommissionList and setCommissionList without the m prefix, so
     * anything that matches accessors by property name sees commissionList, while direct field
     * access uses mCommissionList.
     */
    public List<CommissionBean.Commission> mCommissionList;

    /**
     * Returns the stored list reference itself, so changes made through the result show up in this
     * bean; it is null until set.
     */
    public List<CommissionBean.Commission> getCommissionList() {
        return mCommissionList;
    }

    public DataBean getData() {
        return data;
    }

    public String getMinCommissionPrice() {
        return minCommissionPrice;
    }

    public void setCommissionList(List<CommissionBean.Commission> commissionList) {
        mCommissionList = commissionList;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMinCommissionPrice(String minCommissionPrice) {
        this.minCommissionPrice = minCommissionPrice;
    }

    /**
     * Payload with two lists: itemSkuList has one entry per SKU with its prices, stock, limit and
     * group fields, and spuSpecifics holds the specification groups with their options. The lists
     * hold no references to each other; matching an option to a SKU has to go through shared
     * strings such as spuSid or value, and nothing in this class compares them.
     */
    public static class DataBean {
        public List<ItemSkuListBean> itemSkuList;
        public List<SpuSpecificsBean> spuSpecifics;
        public List<ItemSkuListBean> getItemSkuList() {
            return itemSkuList;
        }
        public List<SpuSpecificsBean> getSpuSpecifics() {
            return spuSpecifics;
        }
        public void setItemSkuList(List<ItemSkuListBean> itemSkuList) {
            this.itemSkuList = itemSkuList;
        }
        public void setSpuSpecifics(List<SpuSpecificsBean> spuSpecifics) {
            this.spuSpecifics = spuSpecifics;
        }

        /**
         * One SKU row. Money amounts, discounts, times and some counts such as limitBuyNumber are
         * Strings, while other counts such as inventoryCount, limitMax and goodsCount are ints. A
         * limitBuyNumber of "3" must therefore go through Integer.parseInt before it can be
         * compared with an int such as limitMax.
         */
        public static class ItemSkuListBean {
            public String skuSid;
            public String specificCode;
            /**
             * The supply, market, selling, member and employee prices are separate Strings, and no
             * rule here relates one to another or picks which applies.
             */
            public String supplyPrice;
            public String marketSellingPrice;
            public String sellingPrice;
            public String memberPrice;
            public String employeePrice;
            public String imagePath;
            public String spuSid;
            /**
             * value and fullValue are two independent strings; neither is derived from the other
             * here.
             */
            public String value;
            public String fullValue;
            /**
             * Reads 0 when never set, which a caller cannot tell apart from a real stock of zero.
             */
            public int inventoryCount;
            public String inventoryName;
            /**
             * limitState is a String and limitBuying is a separate boolean, and nothing in this
             * class keeps the two consistent.
             */
            public String limitState;
            public String limitTitle;
            public String limitStartTime;
            public String limitEndTime;
            public int limitMax;
            public int limitInventoryCount;
            public String limitBuyNumber;
            public String limitBuyingDiscount;
            public String limitSellingPrice;
            public String limitAdvanceTime;
            public String limitMaxTip;
            public String limitActivityId;
            public String sellingDiscount;//折扣
            public String memberDiscount;//折扣
            public String employeeDiscount;//折扣
            public String discount;//折扣,限时抢购
            public String groupHeaderPrice;
            public String groupPrice;
            public String groupDiscount;//折扣，拼团
            /**
             * Unlike the other discount fields this one is typed Object, so a caller must check
             * its runtime type before treating it as text or as a number.
             */
            public Object groupHeadDiscount;//折扣，拼团团长

            /**
             * The group counters are ints and default to 0 when absent.
             */
            public int groupInventoryNumber;
            public int groupRefundNumber;
            public int groupSoldCount;
            /**
             * groupActivityId is an int while limitActivityId is a String, so the two identifiers
             * cannot be compared without a conversion.
             */
            public int groupActivityId;
            public int groupSoldMonthCount;

            /**
             * A mutable quantity with no bounds check here: setGoodsCount accepts zero, negatives
             * or values above inventoryCount or minCount alike.
             */
            public int goodsCount;
            public boolean limitBuying;
            public int minCount;//商品起售数量
            public String showRange;
            /**
             * The only field in this class with an explicit initializer; it can be flipped through
             * setSelect. The field and the isSelect() method share a name, which Java allows
             * because one is a field and the other a method.
             */
            public boolean isSelect = false;

            public String getDiscount() {
                return discount;
            }

            public String getEmployeeDiscount() {
                return employeeDiscount;
            }

            public String getEmployeePrice() {
                return employeePrice;
            }

            public String getFullValue() {
                return fullValue;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public int getGroupActivityId() {
                return groupActivityId;
            }

            public String getGroupDiscount() {
                return groupDiscount;
            }

            /**
             * Returns the untyped value as stored, with no conversion.
             */
            public Object getGroupHeadDiscount() {
                return groupHeadDiscount;
            }

            public String getGroupHeaderPrice() {
                return groupHeaderPrice;
            }

            public int getGroupInventoryNumber() {
                return groupInventoryNumber;
            }

            public String getGroupPrice() {
                return groupPrice;
            }

            public int getGroupRefundNumber() {
                return groupRefundNumber;
            }

            public int getGroupSoldCount() {
                return groupSoldCount;
            }

            public int getGroupSoldMonthCount() {
                return groupSoldMonthCount;
            }

            public String getImagePath() {
                return imagePath;
            }

            public int getInventoryCount() {
                return inventoryCount;
            }

            public String getInventoryName() {
                return inventoryName;
            }

            public String getLimitActivityId() {
                return limitActivityId;
            }

            public String getLimitAdvanceTime() {
                return limitAdvanceTime;
            }

            public String getLimitBuyNumber() {
                return limitBuyNumber;
            }

            public String getLimitBuyingDiscount() {
                return limitBuyingDiscount;
            }

            public String getLimitEndTime() {
                return limitEndTime;
            }

            public int getLimitInventoryCount() {
                return limitInventoryCount;
            }

            public int getLimitMax() {
                return limitMax;
            }

            public String getLimitMaxTip() {
                return limitMaxTip;
            }

            public String getLimitSellingPrice() {
                return limitSellingPrice;
            }

            public String getLimitStartTime() {
                return limitStartTime;
            }

            public String getLimitState() {
                return limitState;
            }

            public String getLimitTitle() {
                return limitTitle;
            }

            public String getMarketSellingPrice() {
                return marketSellingPrice;
            }

            public String getMemberDiscount() {
                return memberDiscount;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public int getMinCount() {
                return minCount;
            }

            public String getSellingDiscount() {
                return sellingDiscount;
            }

            public String getSellingPrice() {
                return sellingPrice;
            }

            public String getShowRange() {
                return showRange;
            }

            public String getSkuSid() {
                return skuSid;
            }

            public String getSpecificCode() {
                return specificCode;
            }

            public String getSpuSid() {
                return spuSid;
            }

            public String getSupplyPrice() {
                return supplyPrice;
            }

            public String getValue() {
                return value;
            }

            public boolean isLimitBuying() {
                return limitBuying;
            }

            public boolean isSelect() {
                return isSelect;
            }


            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setEmployeeDiscount(String employeeDiscount) {
                this.employeeDiscount = employeeDiscount;
            }

            public void setEmployeePrice(String employeePrice) {
                this.employeePrice = employeePrice;
            }

            public void setFullValue(String fullValue) {
                this.fullValue = fullValue;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public void setGroupActivityId(int groupActivityId) {
                this.groupActivityId = groupActivityId;
            }

            public void setGroupDiscount(String groupDiscount) {
                this.groupDiscount = groupDiscount;
            }

            public void setGroupHeadDiscount(Object groupHeadDiscount) {
                this.groupHeadDiscount = groupHeadDiscount;
            }

            public void setGroupHeaderPrice(String groupHeaderPrice) {
                this.groupHeaderPrice = groupHeaderPrice;
            }

            public void setGroupInventoryNumber(int groupInventoryNumber) {
                this.groupInventoryNumber = groupInventoryNumber;
            }

            public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
            }

            public void setGroupRefundNumber(int groupRefundNumber) {
                this.groupRefundNumber = groupRefundNumber;
            }

            public void setGroupSoldCount(int groupSoldCount) {
                this.groupSoldCount = groupSoldCount;
            }

            public void setGroupSoldMonthCount(int groupSoldMonthCount) {
                this.groupSoldMonthCount = groupSoldMonthCount;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public void setInventoryCount(int inventoryCount) {
                this.inventoryCount = inventoryCount;
            }

            public void setInventoryName(String inventoryName) {
                this.inventoryName = inventoryName;
            }

            public void setLimitActivityId(String limitActivityId) {
                this.limitActivityId = limitActivityId;
            }

            public void setLimitAdvanceTime(String limitAdvanceTime) {
                this.limitAdvanceTime = limitAdvanceTime;
            }

            public void setLimitBuyNumber(String limitBuyNumber) {
                this.limitBuyNumber = limitBuyNumber;
            }

            public void setLimitBuying(boolean limitBuying) {
                this.limitBuying = limitBuying;
            }

            public void setLimitBuyingDiscount(String limitBuyingDiscount) {
                this.limitBuyingDiscount = limitBuyingDiscount;
            }

            public void setLimitEndTime(String limitEndTime) {
                this.limitEndTime = limitEndTime;
            }

            public void setLimitInventoryCount(int limitInventoryCount) {
                this.limitInventoryCount = limitInventoryCount;
            }

            public void setLimitMax(int limitMax) {
                this.limitMax = limitMax;
            }

            public void setLimitMaxTip(String limitMaxTip) {
                this.limitMaxTip = limitMaxTip;
            }

            public void setLimitSellingPrice(String limitSellingPrice) {
                this.limitSellingPrice = limitSellingPrice;
            }

            public void setLimitStartTime(String limitStartTime) {
                this.limitStartTime = limitStartTime;
            }

            public void setLimitState(String limitState) {
                this.limitState = limitState;
            }

            public void setLimitTitle(String limitTitle) {
                this.limitTitle = limitTitle;
            }

            public void setMarketSellingPrice(String marketSellingPrice) {
                this.marketSellingPrice = marketSellingPrice;
            }

            public void setMemberDiscount(String memberDiscount) {
                this.memberDiscount = memberDiscount;
            }

            public void setMemberPrice(String memberPrice) {
                this.memberPrice = memberPrice;
            }

            public void setMinCount(int minCount) {
                this.minCount = minCount;
            }

            /**
             * The parameter is named select, so the assignment to isSelect needs no this
             * qualifier.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setSellingDiscount(String sellingDiscount) {
                this.sellingDiscount = sellingDiscount;
            }

            public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public void setShowRange(String showRange) {
                this.showRange = showRange;
            }

            public void setSkuSid(String skuSid) {
                this.skuSid = skuSid;
            }

            public void setSpecificCode(String specificCode) {
                this.specificCode = specificCode;
            }

            public void setSpuSid(String spuSid) {
                this.spuSid = spuSid;
            }

            public void setSupplyPrice(String supplyPrice) {
                this.supplyPrice = supplyPrice;
            }

            public void setValue(String value) {
                this.value = value;
            }

        }

        /**
         * One specification group with its own sid, value and rank and a list of ChildrenBean
         * options. Its imagePath is typed Object, while the options and the SKU rows use String
         * for the same name.
         */
        public static class SpuSpecificsBean {
            public String sid;
            public String spuSid;
            public String value;
            /**
             * A plain int; nothing here sorts the groups by it, so list order is whatever was
             * stored.
             */
            public int rank;
            public Object imagePath;
            /**
             * Null until set; an empty group and an unset list are different states to a caller.
             */
            public List<ChildrenBean> children;
            public String getSid() {
                return sid;
            }
            public String getSpuSid() {
                return spuSid;
            }
            public String getValue() {
                return value;
            }
            public int getRank() {
                return rank;
            }
            public Object getImagePath() {
                return imagePath;
            }
            public List<ChildrenBean> getChildren() {
                return children;
            }
            public void setSid(String sid) {
                this.sid = sid;
            }
            public void setSpuSid(String spuSid) {
                this.spuSid = spuSid;
            }
            public void setValue(String value) {
                this.value = value;
            }
            public void setRank(int rank) {
                this.rank = rank;
            }
            public void setImagePath(Object imagePath) {
                this.imagePath = imagePath;
            }
            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }
            /**
             * One option inside a group. parentRank is a plain int copy; nothing in this class
             * ties it to the rank of the group that holds this option, so a change to one is not
             * reflected in the other.
             */
            public static class ChildrenBean {
                public String sid;
                public String spuSid;
                public String value;
                public int rank;
                public String imagePath;
                public int parentRank;
                /**
                 * Defaults to false, the same as the explicitly initialized flag on
                 * ItemSkuListBean.
                 */
                public boolean isSelect;
                /**
                 * Typed List of Object, so any element read from it needs a type check and a cast.
                 */
                public List<Object> children;
                public String getSid() {
                    return sid;
                }
                public String getSpuSid() {
                    return spuSid;
                }
                public String getValue() {
                    return value;
                }
                public int getRank() {
                    return rank;
                }
                public String getImagePath() {
                    return imagePath;
                }
                public int getParentRank() {
                    return parentRank;
                }
                public boolean isSelect() {
                    return isSelect;
                }
                public List<Object> getChildren() {
                    return children;
                }
                public void setSid(String sid) {
                    this.sid = sid;
                }
                public void setSpuSid(String spuSid) {
                    this.spuSid = spuSid;
                }
                public void setValue(String value) {
                    this.value = value;
                }
                public void setRank(int rank) {
                    this.rank = rank;
                }
                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }
                public void setParentRank(int parentRank) {
                    this.parentRank = parentRank;
                }
                /**
                 * Writes the field isSelect; the parameter name differs, so no this qualifier is
                 * needed.
                 */
                public void setSelect(boolean select) {
                    isSelect = select;
                }
                public void setChildren(List<Object> children) {
                    this.children = children;
                }
            }
        }

    }
}
