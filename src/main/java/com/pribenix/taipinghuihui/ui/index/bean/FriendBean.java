/*
 * Holds one friend record: the user's ids, name, phone and type, the parent user and channel, an
 * activation image, and created, updated and expiry times.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

public class FriendBean {

    public String activationUserImg;
    public int id;
    public String loseEffectTime;
    public String mobilePhone;
    public int parentChannelId;
    public String parentChannelName;
    public String parentMobilePhone;
    public int parentUserId;
    public String parentUserName;
    public String sid;
    public String updatedTime;
    public int userId;
    public String userName;
    public int userType;
    public String createdTime;
}
