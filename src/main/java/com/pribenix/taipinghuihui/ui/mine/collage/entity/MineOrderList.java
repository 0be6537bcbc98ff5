/*
 * Holds a list response of group orders as plain Serializable data: a result code, a shared
 * remaining-time string, a user list, a forward flag and a list of Data entries. Each Data entry
 * describes one order with its prices, state, group counts and member users. DetailVO and its Spus
 * hold a second shape, an order with its item lines and amounts. Every nested type is an inner
 * class, so each instance keeps a reference to its enclosing object, and because every enclosing
 * type implements Serializable that reference is serialized with it. Only Data adds logic beyond
 * getters and setters: isAppCustomer, which ShareListWrapper uses to choose its share text.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class MineOrderList implements Serializable {

    /**
     * Result code as an int; it reads 0 when never set, since that is the field default.
     */
    public int code;
    /**
     * Remaining time kept as text with no parsing here; each Data entry carries its own
     * remainingTimestamp, and the two are separate fields.
     */
    public String remainingTimestamp;
    /**
     * Elements are the top-level User type below, which has no commander flag, unlike Data.User.
     */
    public List<User> users;
    /**
     * False until set; Data has its own forward flag that is set independently of this one.
     */
    public boolean forward;

    public boolean isForward() {
        return forward;
    }

    public void setForward(boolean forward) {
        this.forward = forward;
    }

    public String getRemainingTimestamp() {
        return remainingTimestamp;
    }

    public void setRemainingTimestamp(String remainingTimestamp) {
        this.remainingTimestamp = remainingTimestamp;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    /**
     * The order entries; each element is a Data, and ShareListWrapper wraps one element at a time
     * to build a share.
     */
    public List<Data> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * A user with avatar URL, sid and name as plain strings; a separate type from Data.User, so a
     * list of one cannot hold elements of the other.
     */
    public class User implements Serializable{

        public String avatarUrl;
        public String sid;
        public String userName;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * One order entry, with prices, ids and state as strings and group sizes as ints;
     * ShareListWrapper reads these directly and appends the price strings to share text as they
     * are, without parsing or formatting.
     */
    public class Data implements Serializable {
        public String stateName;
        /**
         * All price fields here are text, so whatever format a value such as groupPrice holds
         * appears unchanged in a share title built from it.
         */
        public String groupDiscount;
        public String groupPrice;
        public String employeePrice;
        public String groupSumPrice;
        public String sellPrice;
        public String spuName;
        public String groupBuyingSid;
        /**
         * Per-entry remaining time, separate from the list-level remainingTimestamp of the same
         * name.
         */
        public String remainingTimestamp;
        /**
         * Compared with the literal GetCustomer by isAppCustomer; the match is exact and
         * case-sensitive.
         */
        public String groupStyle;
        public String memberPrice;
        /**
         * ShareListWrapper falls back to number - 1 for the remaining-place count when
         * needPeopleNumber is 0 or less, e.g. number 4 gives "3".
         */
        public int number;
        public String spuSid;
        public String orderId;
        public String spuImg;
        /**
         * The share wrappers compare this with the literals Success and Active to choose the title
         * text; any other value takes their fallback branch.
         */
        public String state;
        public boolean forward;
        public boolean overseas;
        public String couponShippingFee;
        /**
         * ShareListWrapper maps FORBIDDEN, SELLING_PRICE and EMPLOYEE_PRICE to wxPriceState 0, 1
         * and 2; any other value leaves wxPriceState unset.
         */
        public String shareType;
        public String refundState;

        /**
         * Here User resolves to Data.User declared further down, because a member class of Data
         * shadows the outer MineOrderList.User, so these elements carry the commander flag.
         */
        public List<User> groupBuyingSimpleUserVOS;
        public boolean shareAfterGroup;
        /**
         * groupHeaderJoin and groupMemberPay are copied onto the share bean as they are; with the
         * GetCustomer group style, a false groupMemberPay selects the zero-price share title.
         */
        public boolean groupHeaderJoin;
        public boolean groupMemberPay;
        public String tpEmployeePrice;
        public String specifics;
        /**
         * Total group size; the zero-price title offers groupPeopleNumber - 1 places, e.g. 5 gives
         * 4.
         */
        public int groupPeopleNumber;
        /**
         * Places still open; when above 0 ShareListWrapper uses it directly as the remaining-place
         * count.
         */
        public int needPeopleNumber;


        public String getCouponShippingFee() {
            return couponShippingFee;
        }

        public void setCouponShippingFee(String couponShippingFee) {
            this.couponShippingFee = couponShippingFee;
        }

        public boolean isOverseas() {
            return overseas;
        }

        public void setOverseas(boolean overseas) {
            this.overseas = overseas;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public boolean isForward() {
            return forward;
        }

        public void setForward(boolean forward) {
            this.forward = forward;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getGroupDiscount() {
            return groupDiscount;
        }

        public void setGroupDiscount(String groupDiscount) {
            this.groupDiscount = groupDiscount;
        }

        public String getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(String groupPrice) {
            this.groupPrice = groupPrice;
        }

        public String getEmployeePrice() {
            return employeePrice;
        }

        public void setEmployeePrice(String employeePrice) {
            this.employeePrice = employeePrice;
        }

        public String getGroupSumPrice() {
            return groupSumPrice;
        }

        public void setGroupSumPrice(String groupSumPrice) {
            this.groupSumPrice = groupSumPrice;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getSpuName() {
            return spuName;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }

        /**
         * Accessor names differ from the field: getGroupSid and setGroupSid read and write
         * groupBuyingSid, and ShareListWrapper uses this value for the share's groupId.
         */
        public String getGroupSid() {
            return groupBuyingSid;
        }

        public void setGroupSid(String groupBuyingSid) {
            this.groupBuyingSid = groupBuyingSid;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getSpuSid() {
            return spuSid;
        }

        public void setSpuSid(String spuSid) {
            this.spuSid = spuSid;
        }

        /**
         * Reads and writes orderId despite the OrderNum name.
         */
        public String getOrderNum() {
            return orderId;
        }

        public void setOrderNum(String orderId) {
            this.orderId = orderId;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getShareType() {
            return shareType;
        }

        public void setShareType(String shareType) {
            this.shareType = shareType;
        }

        public String getSpuImg() {
            return spuImg;
        }

        public void setSpuImg(String spuImg) {
            this.spuImg = spuImg;
        }

        public String getRefundState() {
            return refundState;
        }

        public void setRefundState(String refundState) {
            this.refundState = refundState;
        }

        public List<User> getGroupBuyingSimpleUserVOS() {
            return groupBuyingSimpleUserVOS;
        }

        public void setGroupBuyingSimpleUserVOS(List<User> groupBuyingSimpleUserVOS) {
            this.groupBuyingSimpleUserVOS = groupBuyingSimpleUserVOS;
        }

        public boolean isShareAfterGroup() {
            return shareAfterGroup;
        }

        public void setShareAfterGroup(boolean shareAfterGroup) {
            this.shareAfterGroup = shareAfterGroup;
        }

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

        public String getTpEmployeePrice() {
            return tpEmployeePrice;
        }

        public void setTpEmployeePrice(String tpEmployeePrice) {
            this.tpEmployeePrice = tpEmployeePrice;
        }

        public String getSpecifics() {
            return specifics;
        }

        public void setSpecifics(String specifics) {
            this.specifics = specifics;
        }

        public int getGroupPeopleNumber() {
            return groupPeopleNumber;
        }

        public void setGroupPeopleNumber(int groupPeopleNumber) {
            this.groupPeopleNumber = groupPeopleNumber;
        }

        public String getRemainingTimestamp() {
            return remainingTimestamp;
        }

        public void setRemainingTimestamp(String remainingTimestamp) {
            this.remainingTimestamp = remainingTimestamp;
        }

        public int getNeedPeopleNumber() {
            return needPeopleNumber;
        }

        public void setNeedPeopleNumber(int needPeopleNumber) {
            this.needPeopleNumber = needPeopleNumber;
        }

        public String getGroupStyle() {
            return groupStyle;
        }

        public void setGroupStyle(String groupStyle) {
            this.groupStyle = groupStyle;
        }

        /**
         * True only when groupStyle equals GetCustomer; TextUtils.equals accepts a null groupStyle
         * without throwing and returns false for it.
         */
        public boolean isAppCustomer(){
            return TextUtils.equals("GetCustomer", groupStyle);
        }

        /**
         * A member of a group entry; unlike the top-level User it adds the commander flag, which
         * is false until set.
         */
        public class User implements Serializable{
            public boolean commander;
            public String avatarUrl;
            public String userName;
            public String sid;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public boolean isCommander() {
                return commander;
            }

            public void setCommander(boolean commander) {
                this.commander = commander;
            }
        }
    }
    /**
     * 订单详情
     * */
    public class DetailVO implements Serializable{

        /**
         * Amounts as text, such as the paid total and the shipping fee; no arithmetic is done on
         * them here.
         */
        public String realAmount;
        public String shippingFee;
        /**
         * Marks the order as a group purchase; false until set.
         */
        public boolean groupBuying ;
        /**
         * Remaining places held as a string here, while Data keeps its group counts as ints.
         */
        public String lessPeople;
        /**
         * Exposed through getGroupSid and setGroupSid rather than by its own name.
         */
        public String groupBuyingSid;
        /**
         * Uses plain getOrderId and setOrderId here, unlike Data, where orderId sits behind
         * getOrderNum.
         */
        public String orderId;
        /**
         * Item lines of the order, each a Spus.
         */
        public List<Spus> spus;
        public String refundState;

        public String getRefundState() {
            return refundState;
        }

        public String getLessPeople() {
            return lessPeople;
        }

        public void setLessPeople(String lessPeople) {
            this.lessPeople = lessPeople;
        }

        public void setRefundState(String refundState) {
            this.refundState = refundState;
        }

        public boolean isGroupBuying() {
            return groupBuying;
        }

        public void setGroupBuying(boolean groupBuying) {
            this.groupBuying = groupBuying;
        }

        public String getGroupSid() {
            return groupBuyingSid;
        }

        public void setGroupSid(String groupBuyingSid) {
            this.groupBuyingSid = groupBuyingSid;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public String getShippingFee() {
            return shippingFee;
        }

        public void setShippingFee(String shippingFee) {
            this.shippingFee = shippingFee;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public List<Spus> getSpus() {
            return spus;
        }

        public void setSpus(List<Spus> spus) {
            this.spus = spus;
        }

        /**
         * One item line in an order detail, with spu and sku ids, a quantity, two image paths and
         * several price strings.
         */
        public class Spus implements Serializable{

            /**
             * Item-level price text runs through regularPrice and unitPrice below, alongside a
             * separate set of spu-level prices further down.
             */
            public String sellingPrice;
            public String title;
            /**
             * Quantity as an int, 0 until set.
             */
            public int number;
            public String name;
            public String imagePath;
            /**
             * Two image paths are kept, imagePath and mainImagePath, and each has its own
             * accessors.
             */
            public String mainImagePath;
            public String amount;
            public String sid;
            public String spuSid;
            public String skuSid;
            public String type;
            /**
             * Stored as an int with no mapping in this class, unlike Data, whose shareType string
             * ShareListWrapper turns into a wxPriceState number.
             */
            public int wxPriceState;
            public String regularPrice;
            public String unitPrice;
            /**
             * Overseas flag and per-item shipping fee, separate from the order-level shippingFee
             * in DetailVO.
             */
            public boolean overseas;
            public String shippingFee;

            /**
             * Spu-level and group prices, kept apart from the item-level prices above, each with
             * its own getter and setter.
             */
            public String employeePrice;
            public String groupPrice;
            public String sellingSpuPrice;
            public String regularSpuPrice;
            public String groupSellPrice;
            public String employeeSpuPrice;
            /**
             * Group size for this item, 0 until set.
             */
            public int groupPeopleNumber;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Returns the regularPrice field, which the setter writes.
             */
            public String getRegularPrice() {
                return regularPrice;
            }

            public void setRegularPrice(String regularPrice) {
                this.regularPrice = regularPrice;
            }

            public int getWxPriceState() {
                return wxPriceState;
            }

            public void setWxPriceState(int wxPriceState) {
                this.wxPriceState = wxPriceState;
            }

            public String getEmployeePrice() {
                return employeePrice;
            }

            public void setEmployeePrice(String employeePrice) {
                this.employeePrice = employeePrice;
            }

            public String getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
            }

            public String getSellingSpuPrice() {
                return sellingSpuPrice;
            }

            public void setSellingSpuPrice(String sellingSpuPrice) {
                this.sellingSpuPrice = sellingSpuPrice;
            }



            public String getGroupSellPrice() {
                return groupSellPrice;
            }

            public void setGroupSellPrice(String groupSellPrice) {
                this.groupSellPrice = groupSellPrice;
            }

            public String getEmployeeSpuPrice() {
                return employeeSpuPrice;
            }

            public void setEmployeeSpuPrice(String employeeSpuPrice) {
                this.employeeSpuPrice = employeeSpuPrice;
            }

            public String getRegularSpuPrice() {
                return regularSpuPrice;
            }

            public void setRegularSpuPrice(String regularSpuPrice) {
                this.regularSpuPrice = regularSpuPrice;
            }

            public int getGroupPeopleNumber() {
                return groupPeopleNumber;
            }

            public void setGroupPeopleNumber(int groupPeopleNumber) {
                this.groupPeopleNumber = groupPeopleNumber;
            }

            public String getMainImagePath() {
                return mainImagePath;
            }

            public void setMainImagePath(String mainImagePath) {
                this.mainImagePath = mainImagePath;
            }

            /**
             * Returns the sellingPrice field.
             */
            public String getSellingPrice() {
                return sellingPrice;
            }

            public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSpuSid() {
                return spuSid;
            }

            public void setSpuSid(String spuSid) {
                this.spuSid = spuSid;
            }

            public String getSkuSid() {
                return skuSid;
            }

            public void setSkuSid(String skuSid) {
                this.skuSid = skuSid;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public boolean isOverseas() {
                return overseas;
            }

            public void setOverseas(boolean overseas) {
                this.overseas = overseas;
            }

            public String getShippingFee() {
                return shippingFee;
            }

            public void setShippingFee(String shippingFee) {
                this.shippingFee = shippingFee;
            }
        }
    }
}
