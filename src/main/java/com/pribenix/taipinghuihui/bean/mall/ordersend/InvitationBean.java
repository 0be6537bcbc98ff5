/*
 * Holds the data for one activity invitation tied to an order, as strings, ints and flags, with no
 * logic beyond null handling. Most String getters turn a null field into an empty string so
 * callers can show values without null checks, while the int and boolean fields come back exactly
 * as stored. toString reads the raw fields instead, so it can print null where a getter would give
 * an empty string.
 */
package com.pribenix.taipinghuihui.bean.mall.ordersend;

public class InvitationBean {

//    发起人头像
    public String imagePath;
//    昵称
    public String nickName;
    //订单号
    public String orderId;
//    商品id
    public String spuSid;
    /**
     * needShowAddress is an int rather than a boolean, and getNeedShowAddress returns it
     * unchanged; no value range is checked anywhere in this class.
     */
    public int needShowAddress;
    public boolean needReserve;
//    活动地点
    public String activityAddress;
//      活动时间
    public String activityTime;
//      活动时间
    public String activityTimeStr;
//    活动说明
    public String activityDescription;
//    活动名称
    public String activityName;
//    邀请人数
    public int invitePeopleNum;
//      是否为发起人
    public boolean isMyself;
//    是否接受邀请
    public boolean isAccept;
//     经度
    public String longitude;
//        纬度
    public String latitude;

    /**
     * Returns an empty string when the field is null, so a caller can set it as text or test
     * isEmpty() without a null check; the same pattern holds for every String getter here except
     * getLongitude.
     */
    public String getActivityAddress() {
        return activityAddress == null ? "" : activityAddress;
    }

    public String getActivityDescription() {
        return activityDescription == null ? "" : activityDescription;
    }

    public String getActivityName() {
        return activityName == null ? "" : activityName;
    }

    public String getActivityTime() {
        return activityTime == null ? "" : activityTime;
    }

    public String getActivityTimeStr() {
        return activityTimeStr == null ? "" : activityTimeStr;
    }

    public String getImagePath() {
        return imagePath == null ? "" : imagePath;
    }

    /**
     * invitePeopleNum is 0 when never set, and nothing here bounds it or rejects negative values.
     */
    public int getInvitePeopleNum() {
        return invitePeopleNum;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    /**
     * Unlike getLatitude, this returns the field as stored, so it yields null when longitude was
     * never set; a caller pairing the two coordinates cannot assume both are non-null.
     */
    public String getLongitude() {
        return longitude;
    }

    public int getNeedShowAddress() {
        return needShowAddress;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getSpuSid() {
        return spuSid == null ? "" : spuSid;
    }

    /**
     * Reads the isAccept field; the accessor names keep the field's is prefix, giving isIsAccept
     * and setIsAccept, and isIsMyself works the same way for isMyself.
     */
    public boolean isIsAccept() {
        return isAccept;
    }

    public boolean isIsMyself() {
        return isMyself;
    }

    public boolean isNeedReserve() {
        return needReserve;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public void setActivityDescription(String activityDescription) {
        this.activityDescription = activityDescription;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public void setActivityTimeStr(String activityTimeStr) {
        this.activityTimeStr = activityTimeStr;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setInvitePeopleNum(int invitePeopleNum) {
        this.invitePeopleNum = invitePeopleNum;
    }

    public void setIsAccept(boolean isAccept) {
        this.isAccept = isAccept;
    }

    public void setIsMyself(boolean isMyself) {
        this.isMyself = isMyself;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNeedReserve(boolean needReserve) {
        this.needReserve = needReserve;
    }

    public void setNeedShowAddress(int needShowAddress) {
        this.needShowAddress = needShowAddress;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    /**
     * Builds the text from the fields rather than the getters, so an unset string field appears as
     * null here even though its getter would return an empty string.
     */
    @Override
    public String toString() {
        return "InvitationBean{" +
                "imagePath='" + imagePath + '\'' +
                ", nickName='" + nickName + '\'' +
                ", orderId='" + orderId + '\'' +
                ", spuSid='" + spuSid + '\'' +
                ", needShowAddress=" + needShowAddress +
                ", needReserve=" + needReserve +
                ", activityAddress='" + activityAddress + '\'' +
                ", activityTime='" + activityTime + '\'' +
                ", activityTimeStr='" + activityTimeStr + '\'' +
                ", activityDescription='" + activityDescription + '\'' +
                ", activityName='" + activityName + '\'' +
                ", invitePeopleNum=" + invitePeopleNum +
                ", isMyself=" + isMyself +
                ", isAccept=" + isAccept +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }
}
