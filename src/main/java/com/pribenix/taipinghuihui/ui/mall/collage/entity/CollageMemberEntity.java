/*
 * Holds group-join data for a product: a count of added people and a list of groups, each with its
 * own list of users. Member is a non-static inner class of CollageMemberEntity, and User is a
 * non-static inner class of Member. Building either by hand therefore needs an enclosing instance,
 * as in outer.new Member(). Apart from isAppCustomer, which compares groupStyle with a fixed
 * string, every method only reads or writes one field.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.entity;

import android.text.TextUtils;

import java.util.List;

public class CollageMemberEntity {

    public int addPeopleNumber;
    /**
     * Stays null until set, and getVos hands back this same list reference, so changes made
     * through the returned list show here.
     */
    public List<Member> vos;

    public int getAddPeopleNumber() {
        return addPeopleNumber;
    }

    public void setAddPeopleNumber(int addPeopleNumber) {
        this.addPeopleNumber = addPeopleNumber;
    }

    public List<Member> getVos() {
        return vos;
    }

    public void setVos(List<Member> vos) {
        this.vos = vos;
    }

    public class Member {

        public String groupBuyingSid;
        public int groupPeopleNumber;
        public String groupStyle;
        public boolean groupHeaderJoin;
        public boolean groupMemberPay;
        public int needPeopleNumber;
        /**
         * Kept as a String and not parsed here, so any conversion to a number, and its failure on
         * bad text, happens in the caller.
         */
        public String remainingTimestamp;
        public String spuSid;
        public String userSid;
        public boolean joined;
        public List<User> users;

        public String getGroupBuyingSid() {
            return groupBuyingSid;
        }

        public void setGroupBuyingSid(String groupBuyingSid) {
            this.groupBuyingSid = groupBuyingSid;
        }

        /**
         * Alias for groupBuyingSid: getSid and setSid read and write the same field as
         * getGroupBuyingSid and setGroupBuyingSid, so a value set through one pair is seen through
         * the other.
         */
        public String getSid() {
            return groupBuyingSid;
        }

        public void setSid(String groupBuyingSid) {
            this.groupBuyingSid = groupBuyingSid;
        }

        public int getGroupPeopleNumber() {
            return groupPeopleNumber;
        }

        public void setGroupPeopleNumber(int groupPeopleNumber) {
            this.groupPeopleNumber = groupPeopleNumber;
        }

        public String getGroupStyle() {
            return groupStyle;
        }

        public void setGroupStyle(String groupStyle) {
            this.groupStyle = groupStyle;
        }

        public boolean isAppCustomer() {
            // TextUtils.equals treats one null as unequal, so a null groupStyle gives false. Only
            // the exact, case-sensitive string "GetCustomer" gives true, while "getcustomer" gives
            // false.
            return TextUtils.equals("GetCustomer",groupStyle);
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

        public int getNeedPeopleNumber() {
            return needPeopleNumber;
        }

        public void setNeedPeopleNumber(int needPeopleNumber) {
            this.needPeopleNumber = needPeopleNumber;
        }

        public String getRemainingTimestamp() {
            return remainingTimestamp;
        }

        public void setRemainingTimestamp(String remainingTimestamp) {
            this.remainingTimestamp = remainingTimestamp;
        }

        public String getSpuSid() {
            return spuSid;
        }

        public void setSpuSid(String spuSid) {
            this.spuSid = spuSid;
        }

        public String getUserSid() {
            return userSid;
        }

        public void setUserSid(String userSid) {
            this.userSid = userSid;
        }

        public boolean isJoined() {
            return joined;
        }

        public void setJoined(boolean joined) {
            this.joined = joined;
        }

        public List<User> getUsers() {
            return users;
        }

        public void setUsers(List<User> users) {
            this.users = users;
        }

        public class User {

            public String avatarUrl;
            /**
             * The field is named isNeed while its setter is setNeed(boolean need). The setter
             * assigns the parameter without this., which works because the two names differ.
             */
            public boolean isNeed;
            public String sid;
            public String userName;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public boolean isNeed() {
                return isNeed;
            }

            public void setNeed(boolean need) {
                isNeed = need;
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
    }
}
