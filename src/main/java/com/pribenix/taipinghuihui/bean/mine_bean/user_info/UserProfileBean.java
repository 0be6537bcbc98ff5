/*
 * User profile holder that Android can pass in a Parcel. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Booleans travel as single bytes and labels as a string list. Any new field must be
 * written and read at the same point in both methods, or every later field is read out of
 * alignment.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.user_info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @desc: 类描述：用户信息
 */
public class UserProfileBean implements Parcelable {
    private String userSid;
    private String name;
    private String nickname;
    private String avatar;
    private String avatarSid;
    private String signature;
    private String areaSid;
    private String areaName;
    private String mergeName;
    private String gradeName;
    private boolean sign;  // 是否签到
    /**
     * Parcelled between sign and userRealName, and it may be null.
     */
    private List<String> labels;
    private String userRealName;//用户真实姓名
    private String userIdType;//证件类型
    private String userIdNumber;//证件号
    private String realNameStatus;//是否认证
    private boolean bindBank;//是否绑卡
    private String mobile;
    private String userTypeEnum;//用户身份
    private String commissionType; //佣金类型

    public String getUserSid() {
        return userSid;
    }

    public void setUserSid(String userSid) {
        this.userSid = userSid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAreaSid() {
        return areaSid;
    }

    public void setAreaSid(String areaSid) {
        this.areaSid = areaSid;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getMergeName() {
        return mergeName;
    }

    public void setMergeName(String mergeName) {
        this.mergeName = mergeName;
    }

    public String getAvatarSid() {
        return avatarSid;
    }

    public void setAvatarSid(String avatarSid) {
        this.avatarSid = avatarSid;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getUserIdType() {
        return userIdType;
    }

    public void setUserIdType(String userIdType) {
        this.userIdType = userIdType;
    }

    public String getUserIdNumber() {
        return userIdNumber;
    }

    public void setUserIdNumber(String userIdNumber) {
        this.userIdNumber = userIdNumber;
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(String realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    /**
     * Uses a get prefix, unlike isSign, so bean tools that look for is on booleans will not pair
     * it with its setter by that name.
     */
    public boolean getBindBank() {
        return bindBank;
    }

    public void setBindBank(boolean bindBank) {
        this.bindBank = bindBank;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserTypeEnum() {
        return userTypeEnum;
    }

    public void setUserTypeEnum(String userTypeEnum) {
        this.userTypeEnum = userTypeEnum;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    /**
     * Lists the fields up to bindBank plus labels, but mobile, userTypeEnum and commissionType are
     * not included.
     */
    @Override
    public String toString() {
        return "UserProfileBean{" +
                "userSid='" + userSid + '\'' +
                ", name='" + name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", avatarSid='" + avatarSid + '\'' +
                ", signature='" + signature + '\'' +
                ", areaSid='" + areaSid + '\'' +
                ", areaName='" + areaName + '\'' +
                ", mergeName='" + mergeName + '\'' +
                ", gradeName='" + gradeName + '\'' +
                ", sign=" + sign +
                ", userRealName='" + userRealName + '\'' +
                ", userIdType='" + userIdType + '\'' +
                ", userIdNumber='" + userIdNumber + '\'' +
                ", realNameStatus='" + realNameStatus + '\'' +
                ", bindBank=" + bindBank +
                ", labels=" + labels +
                '}';
    }

    /**
     * Reads in exactly the order writeToParcel writes. For example, the sign byte sits between
     * gradeName and labels. Swapping two string reads would silently swap those values, and
     * misplacing a byte read would misread every value after it.
     */
    protected UserProfileBean(Parcel in) {
        userSid = in.readString();
        name = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        avatarSid = in.readString();
        signature = in.readString();
        areaSid = in.readString();
        areaName = in.readString();
        mergeName = in.readString();
        gradeName = in.readString();
        // Any non-zero byte counts as true, and writeToParcel writes only 1 or 0.
        sign = in.readByte() != 0;
        // Pairs with writeStringList. A null list is written with length -1 and read back as null,
        // not as an empty list.
        labels = in.createStringArrayList();
        userRealName = in.readString();
        userIdType = in.readString();
        userIdNumber = in.readString();
        realNameStatus = in.readString();
        // Follows realNameStatus on both sides, and mobile, userTypeEnum and commissionType come
        // after it, in this order, as the last values.
        bindBank=in.readByte()!=0;
        mobile=in.readString();
        userTypeEnum=in.readString();
        commissionType=in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR, which the framework calls to rebuild single
     * instances and typed arrays.
     */
    public static final Creator<UserProfileBean> CREATOR = new Creator<UserProfileBean>() {
        @Override
        public UserProfileBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which must consume every value written.
            return new UserProfileBean(in);
        }

        @Override
        public UserProfileBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new UserProfileBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The order here defines the layout that the Parcel constructor must mirror, and flags is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userSid);
        dest.writeString(name);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(avatarSid);
        dest.writeString(signature);
        dest.writeString(areaSid);
        dest.writeString(areaName);
        dest.writeString(mergeName);
        dest.writeString(gradeName);
        // Stored as 1 or 0 to match the non-zero test used when reading.
        dest.writeByte((byte) (sign ? 1 : 0));
        // Written between sign and userRealName, and writeStringList accepts a null list.
        dest.writeStringList(labels);
        dest.writeString(userRealName);
        dest.writeString(userIdType);
        dest.writeString(userIdNumber);
        dest.writeString(realNameStatus);
        // Written right after realNameStatus, matching the read position of bindBank.
        dest.writeByte((byte) (bindBank? 1: 0));
        dest.writeString(mobile);
        dest.writeString(userTypeEnum);
        dest.writeString(commissionType);
    }


}
