/*
 * Holds one user's account, profile, work and login-token data and lets Android pass it through a
 * Parcel. writeToParcel writes the fields in one fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order, so both lists must always change
 * together. Most getters turn a null string into an empty one, so callers reading through them
 * need no null check, while code reading the public fields directly still sees null. Setters store
 * values unchanged, and the labels list and the sign flag have no such default.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.user_info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserSimpleBean implements Parcelable {

    /**
     * Fields are public and also have accessors; only reads through the getters get the
     * empty-string default.
     */
    public String sid;
    public String name;
    public String nickname;
    public String userType;
    public String types;
    public String state;
    public String createTime;
    public String mobile;
    public String organCode;
    public String loginName;
    public String channelId;
    public String areaId;
    public String areaName;
    public String taiPingUserName;
    public String workNumber;
    public String workLevel;
    public String departCode;
    public String userSid;

    public String mergeName;
    public String avatarSid;
    public String avatar;
    public String avatarPath;

    /**
     * 性别
     */
    public String gender;
    public String birthday;
    public String signature;
    public String areaSid;
    public String invitationCode;
    /**
     * 用户等级
     */
    public String gradeName;
    /**
     * Primitive, so it defaults to false and never reads as null; it travels through the parcel as
     * a single byte.
     */
    public boolean sign;
    public String ywxlName;
    public String agentCate;
    public String miniOpenId;
    public String unionId;
    /**
     * 用户类型
     */
    public String userTypeEnum;
    /**
     * Last string field parcelled before the labels list.
     */
    public String commissionType;

    /**
     * Unlike the string fields, this list has no empty default: getLabels returns it as stored,
     * possibly null.
     */
    public List<String> labels;
    public String employeeType;
    public String employeeTypeName;
    public String ywtxName;

    /**
     * Card title and avatar are parcelled title first, then avatar, just before token.
     */
    public String userCardTitle;
    public String userCardAvatar;
    /**
     * Written last in writeToParcel and read last in the Parcel constructor.
     */
    public String token;

    /**
     * Returns an empty string instead of null, so a bean that was never given a token yields ""
     * rather than failing on a later string call.
     */
    public String getToken() {
        return token == null ? "" : token;
    }

    /**
     * Stores null unchanged; only getToken hides it.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Leaves every field at its default: strings and the list null, sign false, so each string
     * getter returns "".
     */
    public UserSimpleBean() {
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean and in
     * the next parcel write.
     */
    public List<String> getLabels() {
        return labels;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    /**
     * Each string getter below follows one rule: a null field reads as "", any other value is
     * returned as is; for example sid null gives "" and sid "a1" gives "a1".
     */
    public String getSid() {
        return sid == null ? "" : sid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getUserType() {
        return userType == null ? "" : userType;
    }

    public String getTypes() {
        return types == null ? "" : types;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getOrganCode() {
        return organCode == null ? "" : organCode;
    }

    public String getLoginName() {
        return loginName == null ? "" : loginName;
    }

    public String getChannelId() {
        return channelId == null ? "" : channelId;
    }

    public String getAreaId() {
        return areaId == null ? "" : areaId;
    }

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }

    public String getTaiPingUserName() {
        return taiPingUserName == null ? "" : taiPingUserName;
    }

    public String getWorkNumber() {
        return workNumber == null ? "" : workNumber;
    }

    public String getWorkLevel() {
        return workLevel == null ? "" : workLevel;
    }

    public String getDepartCode() {
        return departCode == null ? "" : departCode;
    }

    /**
     * Separate from sid; the two are stored, read and parcelled independently.
     */
    public String getUserSid() {
        return userSid == null ? "" : userSid;
    }

    public String getMergeName() {
        return mergeName == null ? "" : mergeName;
    }

    public String getAvatarSid() {
        return avatarSid == null ? "" : avatarSid;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getAvatarPath() {
        return avatarPath == null ? "" : avatarPath;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public String getSignature() {
        return signature == null ? "" : signature;
    }

    public String getAreaSid() {
        return areaSid == null ? "" : areaSid;
    }

    public String getInvitationCode() {
        return invitationCode == null ? "" : invitationCode;
    }

    public String getGradeName() {
        return gradeName == null ? "" : gradeName;
    }

    /**
     * Reads the primitive flag directly; there is no null case to handle.
     */
    public boolean isSign() {
        return sign;
    }

    public String getYwxlName() {
        return ywxlName == null ? "" : ywxlName;
    }

    public String getAgentCate() {
        return agentCate == null ? "" : agentCate;
    }

    public String getMiniOpenId() {
        return miniOpenId == null ? "" : miniOpenId;
    }

    public String getUnionId() {
        return unionId == null ? "" : unionId;
    }

    public String getUserTypeEnum() {
        return userTypeEnum == null ? "" : userTypeEnum;
    }

    public String getCommissionType() {
        return commissionType == null ? "" : commissionType;
    }

    public String getEmployeeType() {
        return employeeType == null ? "" : employeeType;
    }

    public String getEmployeeTypeName() {
        return employeeTypeName == null ? "" : employeeTypeName;
    }

    public String getYwtxName() {
        return ywtxName == null ? "" : ywtxName;
    }

    /**
     * Declared before getUserCardTitle here, but the title is written to the parcel before the
     * avatar; accessor order has no effect on the parcel layout.
     */
    public String getUserCardAvatar() {
        return userCardAvatar == null ? "" : userCardAvatar;
    }

    public String getUserCardTitle() {
        return userCardTitle == null ? "" : userCardTitle;
    }

    /**
     * Setters store values exactly as given, null included; the empty-string default is applied
     * only when reading through a getter.
     */
    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setTaiPingUserName(String taiPingUserName) {
        this.taiPingUserName = taiPingUserName;
    }

    public void setWorkNumber(String workNumber) {
        this.workNumber = workNumber;
    }

    public void setWorkLevel(String workLevel) {
        this.workLevel = workLevel;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public void setUserSid(String userSid) {
        this.userSid = userSid;
    }

    public void setMergeName(String mergeName) {
        this.mergeName = mergeName;
    }

    public void setAvatarSid(String avatarSid) {
        this.avatarSid = avatarSid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setAreaSid(String areaSid) {
        this.areaSid = areaSid;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * Takes a primitive, so sign can never be cleared to null.
     */
    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public void setYwxlName(String ywxlName) {
        this.ywxlName = ywxlName;
    }

    public void setAgentCate(String agentCate) {
        this.agentCate = agentCate;
    }

    public void setMiniOpenId(String miniOpenId) {
        this.miniOpenId = miniOpenId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserTypeEnum(String userTypeEnum) {
        this.userTypeEnum = userTypeEnum;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    public void setEmployeeType(String employeeType) {
        this.employeeType = employeeType;
    }

    public void setEmployeeTypeName(String employeeTypeName) {
        this.employeeTypeName = employeeTypeName;
    }

    public void setYwtxName(String ywtxName) {
        this.ywtxName = ywtxName;
    }

    public void setUserCardAvatar(String userCardAvatar) {
        this.userCardAvatar = userCardAvatar;
    }

    public void setUserCardTitle(String userCardTitle) {
        this.userCardTitle = userCardTitle;
    }


    /**
     * Parcelable requires this static CREATOR; createFromParcel hands the parcel to the reading
     * constructor and newArray allocates an array of the requested size whose slots start null.
     */
    public static final Creator<UserSimpleBean> CREATOR = new Creator<UserSimpleBean>() {
        @Override
        public UserSimpleBean createFromParcel(Parcel in) {
            return new UserSimpleBean(in);
        }

        @Override
        public UserSimpleBean[] newArray(int size) {
            return new UserSimpleBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors; the bean parcels only strings, a
        // string list and one byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the parcel layout: the Parcel constructor reads the same fields in the
        // same order, with no names or tags in between, so inserting, removing or reordering a
        // field here without the same change there shifts every later value into the wrong field.
        dest.writeString(sid);
        dest.writeString(name);
        dest.writeString(nickname);
        dest.writeString(userType);
        dest.writeString(types);
        dest.writeString(state);
        dest.writeString(createTime);
        dest.writeString(mobile);
        dest.writeString(organCode);
        dest.writeString(loginName);
        dest.writeString(channelId);
        dest.writeString(areaId);
        dest.writeString(areaName);
        dest.writeString(taiPingUserName);
        dest.writeString(workNumber);
        dest.writeString(workLevel);
        dest.writeString(departCode);
        dest.writeString(userSid);
        dest.writeString(mergeName);
        dest.writeString(avatarSid);
        dest.writeString(avatar);
        dest.writeString(avatarPath);
        dest.writeString(gender);
        dest.writeString(birthday);
        dest.writeString(signature);
        dest.writeString(areaSid);
        dest.writeString(invitationCode);
        dest.writeString(gradeName);
        // The boolean goes out as one byte: true becomes 1, false becomes 0; the reader maps any
        // nonzero byte back to true.
        dest.writeByte((byte) (sign ? 1 : 0));
        dest.writeString(ywxlName);
        dest.writeString(agentCate);
        dest.writeString(miniOpenId);
        dest.writeString(unionId);
        dest.writeString(userTypeEnum);
        dest.writeString(commissionType);
        // The list is written whole at this slot, between commissionType and employeeType, and
        // must be read back at the same slot.
        dest.writeStringList(labels);
        dest.writeString(employeeType);
        dest.writeString(employeeTypeName);
        dest.writeString(ywtxName);
        dest.writeString(userCardTitle);
        dest.writeString(userCardAvatar);
        // Written last, matching the final read in the Parcel constructor.
        dest.writeString(token);
    }

    /**
     * Rebuilds the bean by reading each field in writeToParcel's order; for example, the 29th
     * value read is the sign byte because it was the 29th written, so any mismatch in order hands
     * values to the wrong fields.
     */
    public UserSimpleBean(Parcel in) {
        sid = in.readString();
        name = in.readString();
        nickname = in.readString();
        userType = in.readString();
        types = in.readString();
        state = in.readString();
        createTime = in.readString();
        mobile = in.readString();
        organCode = in.readString();
        loginName = in.readString();
        channelId = in.readString();
        areaId = in.readString();
        areaName = in.readString();
        taiPingUserName = in.readString();
        workNumber = in.readString();
        workLevel = in.readString();
        departCode = in.readString();
        userSid = in.readString();
        mergeName = in.readString();
        avatarSid = in.readString();
        avatar = in.readString();
        avatarPath = in.readString();
        gender = in.readString();
        birthday = in.readString();
        signature = in.readString();
        areaSid = in.readString();
        invitationCode = in.readString();
        gradeName = in.readString();
        // Turns the byte back into the flag: 1 gives true, 0 gives false.
        sign = in.readByte() != 0;
        ywxlName = in.readString();
        agentCate = in.readString();
        miniOpenId = in.readString();
        unionId = in.readString();
        userTypeEnum = in.readString();
        commissionType = in.readString();

        // Builds a new list from the parcelled strings, so the restored bean does not share the
        // writer's list object.
        labels = in.createStringArrayList();


        employeeType = in.readString();
        employeeTypeName = in.readString();
        ywtxName = in.readString();
        userCardTitle = in.readString();
        userCardAvatar = in.readString();
        // Last read, pairing with the last write of token.
        token = in.readString();
    }
}
