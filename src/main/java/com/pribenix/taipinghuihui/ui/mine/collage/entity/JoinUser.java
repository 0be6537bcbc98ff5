/*
 * Data holder for one group-buy participant, made of public fields with getters only. Besides the
 * profile part (nickname, avatar, join time) it carries delivery contact data and a transport id.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.entity;

/**
 * A member of a group buy.
 */
public class JoinUser {

    public String nickname;
    public String avatarUrl;
    public String joinTime;
    /**
     * userType is the only numeric field, and this class does not interpret its values.
     */
    public int userType;
    public String name;
    public String phone;
    public String areaSid;
    public String address;
    public String fullAddress;
    public String company;
    public String transportId;

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public int getUserType() {
        return userType;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAreaSid() {
        return areaSid;
    }

    public String getAddress() {
        return address;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getCompany() {
        return company;
    }

    public String getTransportId() {
        return transportId;
    }

}
