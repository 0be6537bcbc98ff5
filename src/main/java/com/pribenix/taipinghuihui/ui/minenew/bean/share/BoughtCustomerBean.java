/*
 * Describes one customer in a list: identifiers, contact and profile fields, and view, purchase
 * and update times as text, plus two integers, one a list tag and one a read marker. Unlike the
 * read-only guest beans, nearly every field has both a getter and a setter, so records can be
 * built or edited in code; updatedTime has only a getter. It implements Serializable and has a
 * public no-argument constructor, so instances can be passed as serialized data and rebuilt.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean.share;

import java.io.Serializable;

/**
 * A customer of the user (bought or found), as listed in the customer manager.
 */
public class BoughtCustomerBean implements Serializable {

    /**
     * Empty public constructor, so an instance can be created first and then filled through the
     * setters.
     */
    public BoughtCustomerBean() {
    }

    public String id;
    public String customerId;
    public String customerType;
    public String userSid;
    public String openId;
    public String unionId;
    public String linkId;
    public String nickName;
    public String headImgUrl;
    public String mobile;
    public String sex;
    public String address;
    public String viewTime;
    public String boughtTime;
    /**
     * updatedTime has no setter, so only a direct field write changes it.
     */
    public String updatedTime;
    /**
     * An integer tag with no named values here; callers set it and compare raw numbers.
     */
    public int fragmentType;
    /**
     * isRead is an int rather than a boolean, so any value can be stored, not only 0 and 1. A new
     * instance starts at zero.
     */
    public int isRead;

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getUserSid() {
        return userSid;
    }

    public void setUserSid(String userSid) {
        this.userSid = userSid;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getViewTime() {
        return viewTime;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }

    public String getBoughtTime() {
        return boughtTime;
    }

    public void setBoughtTime(String boughtTime) {
        this.boughtTime = boughtTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public int getFragmentType() {
        return fragmentType;
    }

    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }

}
