/*
 * Holds the fields of a group-buying detail: top-level prices, counts and flags for the group, a
 * nested DetailVO with order totals and its Spus line items, and a list of User members. Fields
 * are public, with getters and setters that only copy values. The exceptions are two price getters
 * that turn null into an empty string, the getGroupSid/setGroupSid pair that aliases
 * groupBuyingSid, getUsers, which returns the same member list, and isAppCustomer, which tests
 * groupStyle. Nothing here validates or computes, and all prices and amounts stay strings. Unset
 * fields stay null, 0 or false.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class MineOrderDetail {
        /**
         * Read through getGroupMemberPrice, which returns an empty string instead of null.
         */
        public String groupMemberPrice;
        /**
         * employeePrice, tpEmployeePrice, memberPrice and sellPrice are independent strings with
         * plain accessors; nothing here derives one from another.
         */
        public String employeePrice;
        /**
         * Only isAppCustomer reads this, by comparing it with the literal GetCustomer.
         */
        public String groupStyle;
        public String tpEmployeePrice;
        /**
         * One field behind two accessor pairs: getGroupBuyingSid/setGroupBuyingSid and
         * getGroupSid/setGroupSid all read or write this value.
         */
        public String groupBuyingSid;
        public String spuName;
        /**
         * Read through getGroupPrice, which maps null to an empty string.
         */
        public String groupPrice;
        public String spuSid;
        public String spuImg;
        public String memberPrice;
        public String specifics;
        public String sellPrice;
        public int number;
        public String state;
        /**
         * Kept as a string. Callers must parse it themselves before treating it as a number.
         */
        public String remainingTimestamp;
        /**
         * peopleNumber, needPeopleNumber, groupNumber and groupPeopleNumber default to 0 when
         * never set. No method here checks them against each other.
         */
        public int peopleNumber;
        public int needPeopleNumber;
        public int groupNumber;
        /**
         * Group-level flag, separate from the commander flag each User carries. Nothing keeps the
         * two consistent.
         */
        public boolean commander;
        public int groupPeopleNumber;
        public boolean shareAfterGroup;
        public boolean groupHeaderJoin;
        public boolean groupMemberPay;
        /**
         * May be null, in which case getDetailVO returns null.
         */
        public DetailVO detailVO;
        /**
         * getGroupBuyingSimpleUserVOS and getUsers both return this same list object, so a change
         * made through either is seen by both.
         */
        public List<User> groupBuyingSimpleUserVOS;


        public String getGroupMemberPrice() {
                // Example: an unset groupMemberPrice yields "" here, while the public field itself
                // still holds null.
                return groupMemberPrice==null?"":groupMemberPrice;
        }

        public String getEmployeePrice() {
                return employeePrice;
        }

        public String getGroupStyle() {
                return groupStyle;
        }

        public String getTpEmployeePrice() {
                return tpEmployeePrice;
        }

        public String getGroupBuyingSid() {
                return groupBuyingSid;
        }

        /**
         * Alias of getGroupBuyingSid: both return groupBuyingSid.
         */
        public String getGroupSid() {
                return groupBuyingSid;
        }

        public String getSpuName() {
                return spuName;
        }

        public String getGroupPrice() {
                // Same null-to-empty rule as getGroupMemberPrice. Other price getters such as
                // getMemberPrice can still return null.
                return groupPrice==null?"":groupPrice;
        }

        public String getSpuSid() {
                return spuSid;
        }

        public String getSpuImg() {
                return spuImg;
        }

        public String getMemberPrice() {
                return memberPrice;
        }

        public String getSpecifics() {
                return specifics;
        }

        public String getSellPrice() {
                return sellPrice;
        }

        public int getNumber() {
                return number;
        }

        public String getState() {
                return state;
        }

        public String getRemainingTimestamp() {
                return remainingTimestamp;
        }

        public int getPeopleNumber() {
                return peopleNumber;
        }

        public int getNeedPeopleNumber() {
                return needPeopleNumber;
        }

        public int getGroupNumber() {
                return groupNumber;
        }

        public boolean isCommander() {
                return commander;
        }

        public int getGroupPeopleNumber() {
                return groupPeopleNumber;
        }

        public boolean isShareAfterGroup() {
                return shareAfterGroup;
        }

        public boolean isGroupHeaderJoin() {
                return groupHeaderJoin;
        }

        public boolean isGroupMemberPay() {
                return groupMemberPay;
        }

        public DetailVO getDetailVO() {
                return detailVO;
        }

        public List<User> getGroupBuyingSimpleUserVOS() {
                return groupBuyingSimpleUserVOS;
        }

        public void setCommander(boolean commander) {
                this.commander = commander;
        }

        /**
         * Stores the reference as given. Passing null clears the nested order data.
         */
        public void setDetailVO(DetailVO detailVO) {
                this.detailVO = detailVO;
        }

        public void setEmployeePrice(String employeePrice) {
                this.employeePrice = employeePrice;
        }

        public void setGroupBuyingSid(String groupBuyingSid) {
                this.groupBuyingSid = groupBuyingSid;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through both list
         * getters.
         */
        public void setGroupBuyingSimpleUserVOS(List<User> groupBuyingSimpleUserVOS) {
                this.groupBuyingSimpleUserVOS = groupBuyingSimpleUserVOS;
        }

        public void setGroupHeaderJoin(boolean groupHeaderJoin) {
                this.groupHeaderJoin = groupHeaderJoin;
        }

        public void setGroupMemberPay(boolean groupMemberPay) {
                this.groupMemberPay = groupMemberPay;
        }

        public void setGroupMemberPrice(String groupMemberPrice) {
                this.groupMemberPrice = groupMemberPrice;
        }

        public void setGroupNumber(int groupNumber) {
                this.groupNumber = groupNumber;
        }

        public void setGroupPeopleNumber(int groupPeopleNumber) {
                this.groupPeopleNumber = groupPeopleNumber;
        }

        public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
        }

        /**
         * Writes the same field as setGroupBuyingSid, so whichever of the two is called last wins.
         */
        public void setGroupSid(String groupBuyingSid) {
                this.groupBuyingSid = groupBuyingSid;
        }

        public void setGroupStyle(String groupStyle) {
                this.groupStyle = groupStyle;
        }

        public void setMemberPrice(String memberPrice) {
                this.memberPrice = memberPrice;
        }

        public void setNeedPeopleNumber(int needPeopleNumber) {
                this.needPeopleNumber = needPeopleNumber;
        }

        public void setNumber(int number) {
                this.number = number;
        }

        public void setPeopleNumber(int peopleNumber) {
                this.peopleNumber = peopleNumber;
        }

        /**
         * No parsing or range check happens on the way in.
         */
        public void setRemainingTimestamp(String remainingTimestamp) {
                this.remainingTimestamp = remainingTimestamp;
        }

        public void setSellPrice(String sellPrice) {
                this.sellPrice = sellPrice;
        }

        public void setShareAfterGroup(boolean shareAfterGroup) {
                this.shareAfterGroup = shareAfterGroup;
        }

        public void setSpecifics(String specifics) {
                this.specifics = specifics;
        }

        public void setSpuImg(String spuImg) {
                this.spuImg = spuImg;
        }

        public void setSpuName(String spuName) {
                this.spuName = spuName;
        }

        public void setSpuSid(String spuSid) {
                this.spuSid = spuSid;
        }

        public void setState(String state) {
                this.state = state;
        }

        public void setTpEmployeePrice(String tpEmployeePrice) {
                this.tpEmployeePrice = tpEmployeePrice;
        }

        /**
         * TextUtils.equals is null-safe, so a null groupStyle gives false instead of throwing.
         * Example: "GetCustomer" gives true, while "getcustomer" gives false, because the match is
         * case-sensitive.
         */
        public boolean isAppCustomer() {
                return TextUtils.equals("GetCustomer", groupStyle);
        }

        /**
         * Same list object as getGroupBuyingSimpleUserVOS.
         */
        public List<User> getUsers() {
                return groupBuyingSimpleUserVOS;
        }

        /**
         * A non-static inner class, so creating one needs an enclosing MineOrderDetail instance.
         */
        public class User implements Serializable {
                public String avatarUrl;
                public String sid;
                public String userName;
                /**
                 * Per-member flag with plain accessors, separate from MineOrderDetail.commander.
                 */
                public boolean commander;
                /**
                 * The field keeps the is prefix, while its accessors are isNeed and setNeed.
                 */
                public boolean isNeed;
                /**
                 * Like isNeed, it is read by isSeeAll and written by setSeeAll.
                 */
                public boolean isSeeAll;

                public String getAvatarUrl() {
                        return avatarUrl;
                }

                public String getSid() {
                        return sid;
                }

                public String getUserName() {
                        return userName;
                }

                public boolean isCommander() {
                        return commander;
                }

                public boolean isNeed() {
                        return isNeed;
                }

                public boolean isSeeAll() {
                        return isSeeAll;
                }

                public void setAvatarUrl(String avatarUrl) {
                        this.avatarUrl = avatarUrl;
                }

                public void setCommander(boolean commander) {
                        this.commander = commander;
                }

                /**
                 * Assigns the field directly, because the parameter name differs from the field
                 * name.
                 */
                public void setNeed(boolean need) {
                        isNeed = need;
                }

                public void setSeeAll(boolean seeAll) {
                        isSeeAll = seeAll;
                }

                public void setSid(String sid) {
                        this.sid = sid;
                }

                public void setUserName(String userName) {
                        this.userName = userName;
                }
        }

        /**
         * A non-static inner class, so it needs an enclosing MineOrderDetail. Its peopleNumber and
         * groupBuyingSid are separate copies, and nothing syncs them with the outer fields.
         */
        public class DetailVO {
                public int peopleNumber;
                public String orderId;
                /**
                 * A string, while peopleNumber is an int; no conversion between them happens here.
                 */
                public String lessPeople;
                public String groupBuyingSid;
                public boolean groupBuying;
                /**
                 * shippingFee, amount and realAmount are independent strings. No total is computed
                 * from spus or the shipping fee.
                 */
                public String shippingFee;
                public String amount;
                /**
                 * May be null. getSpus returns the stored list itself.
                 */
                public List<Spus> spus;
                public String realAmount;

                public String getAmount() {
                        return amount;
                }

                public String getGroupBuyingSid() {
                        return groupBuyingSid;
                }

                public String getLessPeople() {
                        return lessPeople;
                }

                public String getOrderId() {
                        return orderId;
                }

                public int getPeopleNumber() {
                        return peopleNumber;
                }

                public String getRealAmount() {
                        return realAmount;
                }

                public String getShippingFee() {
                        return shippingFee;
                }

                public List<Spus> getSpus() {
                        return spus;
                }

                public boolean isGroupBuying() {
                        return groupBuying;
                }

                public void setAmount(String amount) {
                        this.amount = amount;
                }

                public void setGroupBuying(boolean groupBuying) {
                        this.groupBuying = groupBuying;
                }

                public void setGroupBuyingSid(String groupBuyingSid) {
                        this.groupBuyingSid = groupBuyingSid;
                }

                public void setLessPeople(String lessPeople) {
                        this.lessPeople = lessPeople;
                }

                public void setOrderId(String orderId) {
                        this.orderId = orderId;
                }

                public void setPeopleNumber(int peopleNumber) {
                        this.peopleNumber = peopleNumber;
                }

                public void setRealAmount(String realAmount) {
                        this.realAmount = realAmount;
                }

                public void setShippingFee(String shippingFee) {
                        this.shippingFee = shippingFee;
                }

                public void setSpus(List<Spus> spus) {
                        this.spus = spus;
                }

                /**
                 * Nested twice, so an instance needs a DetailVO, which in turn needs a
                 * MineOrderDetail.
                 */
                public class Spus {
                        /**
                         * Price pairs such as employeeSpuPrice/employeePrice,
                         * regularSpuPrice/regularPrice and sellingSpuPrice/sellingPrice are stored
                         * separately. No accessor picks between them.
                         */
                        public String employeeSpuPrice;
                        public String sid;
                        public String imagePath;
                        public String unitPrice;
                        /**
                         * Per-item fee, separate from DetailVO.shippingFee; nothing here sums item
                         * fees into that one.
                         */
                        public String shippingFee;
                        public String regularSpuPrice;
                        public String amount;
                        public String spuSid;
                        /**
                         * Item count, 0 when never set. It is not multiplied into amount here.
                         */
                        public int number;
                        public String type;
                        public String title;
                        public String regularPrice;
                        public String employeePrice;
                        public String sellingPrice;
                        /**
                         * groupPrice and groupSellPrice are separate strings, and the outer
                         * getGroupPrice null handling does not apply to either.
                         */
                        public String groupPrice;
                        public String groupSellPrice;
                        /**
                         * Stored as a raw int with no constants or checks here, so callers decide
                         * what each value means.
                         */
                        public int wxPriceState;
                        public boolean overseas;
                        /**
                         * name and title, and likewise imagePath and mainImagePath, are
                         * independent fields; neither getter falls back to the other when one is
                         * null.
                         */
                        public String name;
                        public String mainImagePath;
                        public String sellingSpuPrice;

                        public String getAmount() {
                                return amount;
                        }

                        public String getEmployeePrice() {
                                return employeePrice;
                        }

                        public String getEmployeeSpuPrice() {
                                return employeeSpuPrice;
                        }

                        public String getGroupPrice() {
                                // Returns null when unset, unlike MineOrderDetail.getGroupPrice.
                                return groupPrice;
                        }

                        public String getGroupSellPrice() {
                                return groupSellPrice;
                        }

                        public String getImagePath() {
                                return imagePath;
                        }

                        public String getMainImagePath() {
                                return mainImagePath;
                        }

                        public String getName() {
                                return name;
                        }

                        public int getNumber() {
                                return number;
                        }

                        /**
                         * Returns regularPrice, as set by setRegularPrice.
                         */
                        public String getRegularPrice() {
                                return regularPrice;
                        }

                        public String getRegularSpuPrice() {
                                return regularSpuPrice;
                        }

                        public String getSellingPrice() {
                                return sellingPrice;
                        }

                        public String getSellingSpuPrice() {
                                return sellingSpuPrice;
                        }

                        public String getShippingFee() {
                                return shippingFee;
                        }

                        public String getSid() {
                                return sid;
                        }

                        public String getSpuSid() {
                                return spuSid;
                        }

                        public String getTitle() {
                                return title;
                        }

                        public String getType() {
                                return type;
                        }

                        public String getUnitPrice() {
                                return unitPrice;
                        }

                        /**
                         * Returns the stored int unchanged, 0 when never set.
                         */
                        public int getWxPriceState() {
                                return wxPriceState;
                        }

                        public boolean isOverseas() {
                                return overseas;
                        }

                        public void setAmount(String amount) {
                                this.amount = amount;
                        }

                        public void setEmployeePrice(String employeePrice) {
                                this.employeePrice = employeePrice;
                        }

                        public void setEmployeeSpuPrice(String employeeSpuPrice) {
                                this.employeeSpuPrice = employeeSpuPrice;
                        }

                        public void setGroupPrice(String groupPrice) {
                                this.groupPrice = groupPrice;
                        }

                        public void setGroupSellPrice(String groupSellPrice) {
                                this.groupSellPrice = groupSellPrice;
                        }

                        public void setImagePath(String imagePath) {
                                this.imagePath = imagePath;
                        }

                        public void setMainImagePath(String mainImagePath) {
                                this.mainImagePath = mainImagePath;
                        }

                        public void setName(String name) {
                                this.name = name;
                        }

                        public void setNumber(int number) {
                                this.number = number;
                        }

                        /**
                         * Only stores the flag; nothing in this class reacts to it.
                         */
                        public void setOverseas(boolean overseas) {
                                this.overseas = overseas;
                        }

                        public void setRegularPrice(String regularPrice) {
                                this.regularPrice = regularPrice;
                        }

                        public void setRegularSpuPrice(String regularSpuPrice) {
                                this.regularSpuPrice = regularSpuPrice;
                        }

                        public void setSellingPrice(String sellingPrice) {
                                this.sellingPrice = sellingPrice;
                        }

                        public void setSellingSpuPrice(String sellingSpuPrice) {
                                this.sellingSpuPrice = sellingSpuPrice;
                        }

                        public void setShippingFee(String shippingFee) {
                                this.shippingFee = shippingFee;
                        }

                        public void setSid(String sid) {
                                this.sid = sid;
                        }

                        public void setSpuSid(String spuSid) {
                                this.spuSid = spuSid;
                        }

                        public void setTitle(String title) {
                                this.title = title;
                        }

                        public void setType(String type) {
                                this.type = type;
                        }

                        public void setUnitPrice(String unitPrice) {
                                this.unitPrice = unitPrice;
                        }

                        /**
                         * Accepts any int, with no range check.
                         */
                        public void setWxPriceState(int wxPriceState) {
                                this.wxPriceState = wxPriceState;
                        }
                }
        }



}
