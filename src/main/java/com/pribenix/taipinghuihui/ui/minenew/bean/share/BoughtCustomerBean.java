package com.pribenix.taipinghuihui.ui.minenew.bean.share;

/**
 * A customer of the user (bought or found), as listed in the customer manager.
 */
public class BoughtCustomerBean {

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
    public String updatedTime;
    public int fragmentType;

    public String getId() {
        return id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getUserSid() {
        return userSid;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getAddress() {
        return address;
    }

    public String getViewTime() {
        return viewTime;
    }

    public String getBoughtTime() {
        return boughtTime;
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
