// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMFriendInfo): a friend of the user logged in now.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    String userID;
    private String friendRemark;
    V2TIMUserFullInfo userProfile;

    public String getUserID() {
        return userID;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }
}
