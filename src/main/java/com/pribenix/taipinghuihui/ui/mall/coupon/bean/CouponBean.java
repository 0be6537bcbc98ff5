/*
 * Models one coupon as sent to the client, together with order-page flags such as selection,
 * availability, conflict and collapse that screens set locally. It lets the whole record travel
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor flatten and
 * restore all 35 instance fields in one shared order, and CREATOR ties the two together for the
 * platform. Booleans travel as single bytes, and the nullable fullNum travels as a tagged value so
 * that null survives.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券信息封装
 */
public class CouponBean implements Parcelable {
    /**
     * These hold the two useType values named in that field's comment. Compare useType against
     * them with equals, because useType is filled separately and is not the same String reference.
     */
    public static String USE_ALL = "ALL";   //全平台
    public static String USE_NOT_EMPLOYEE = "NOT_EMPLOYEE";  //普通会员
    /**
     * 优惠券名称
     */
    public String couName;

    /**
     * 优惠券内容
     */
    public String coupContent;

    /**
     * 已优惠金额
     */
    public String coupActualAmount;

    /**
     * true：已领取 false：未领取
     */
    public boolean coupPreState;

    /**
     * true：未到优惠券使用期/未推送  false：正常情况
     */
    public boolean coupNotYet;

    /**
     * 优惠券sid
     */
    public String coupSid;

    /**
     * 优惠券放券派发sid
     */
    public String couponSid;

    /**
     * 优惠券类型
     */
    public String coutType;

    /**
     * 优惠券过使用结束时间
     */
    public String endTime;

    /**
     * 优惠券可使用开始时间
     */
    public String startTimeS;

    /**
     * 优惠券可使用结束时间
     */
    public String endTimeS;

    /**
     * 优惠券满减Num 说明最低消费N元使用 N元券为0
     */
    public Integer fullNum;

    /**
     * A primitive int, so a coupon whose source omits it reads as 0 rather than null, unlike the
     * boxed fullNum.
     */
    public int linkType;

    public String linkValue;

    /**
     * 是否领取
     */
    public boolean receiveCoup;

    /**
     * 优惠券生成开始时间
     */
    public String startTime;

    /**
     * 减免Num N元券或者满减券减免Num
     */
    public String subNum;

    /**
     * 使用说明
     */
    public String useExplain;

    /**
     * 优惠券有效时长（天）
     */
    public int validDay;

    /**
     * 页面使用（是否选中） 下单用
     */
    public boolean isSelected;

    /**
     * 是否可用 下单用
     */
    public boolean available;

    /**
     * 是否冲突 下单用
     */
    public boolean conflict;

    /**
     * 描述
     */
    public String desc;

    /**
     * 是否折叠 下单用
     */
    public boolean isCollapsible;

    /**
     * 是否可赠送 1：是 0：否
     */
    public int supportTransfer;

    /**
     * 得到优惠券的途径和方式 1 有购物赠送活动 2 免费领取 3 定向人群赠送
     */
    public int useState;

    /**
     * 得到优惠券的权限
     */
    public int getJurisdiction;

    /**
     * Kept as a string like the other time fields; this class never parses it, so its format is
     * whatever the producer supplies.
     */
    public String serviceTime;

    /**
     * 赠送人名称
     */
    public String giveUserName;

    /**
     * 更新时间
     */
    public String updatedTime;
    /**
     * 优惠券使用状态：0：未开放领取；1：可领取、可使用；2：不可领取、可使用；3：不可领取、不可使用；4：系统冲突；5：赠送活动推荐
     */
    public int couponState;

    /**
     * 活动将要打开页面
     */
    public String targetPage;
    /**
     * 使用终端: ALL全平台; NOT_EMPLOYEE普通会员
     */
    public String useType;

    /**
     * 优惠卷使用限制、1:只能购买第三方商品；2：只能购买自营商品；
     */
    public int useLimit;


    /**
     * This is the last value in the parcel stream. A new field added after it must be written
     * after this byte in writeToParcel and read after it in the Parcel constructor.
     */
    public boolean isFirst;

    public String getCouName() {
        return couName;
    }

    public String getCoupContent() {
        return coupContent;
    }

    public String getCoupSid() {
        return coupSid;
    }

    public String getCouponSid() {
        return couponSid;
    }

    public int getCouponState() {
        return couponState;
    }

    public String getCoutType() {
        return coutType;
    }

    public String getDesc() {
        return desc;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndTimeS() {
        return endTimeS;
    }

    /**
     * Returns the boxed value, which may be null, and unboxing a null into an int throws
     * NullPointerException. The field comment gives 0 for a coupon with no spending threshold, so
     * null and 0 are different states.
     */
    public Integer getFullNum() {
        return fullNum;
    }

    /**
     * The name repeats "get" because the field itself starts with "get" and the getter follows
     * bean naming.
     */
    public int getGetJurisdiction() {
        return getJurisdiction;
    }

    public String getGiveUserName() {
        return giveUserName;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartTimeS() {
        return startTimeS;
    }

    public String getSubNum() {
        return subNum;
    }

    public int getSupportTransfer() {
        return supportTransfer;
    }

    public String getTargetPage() {
        return targetPage;
    }

    /**
     * An alias of getUpdatedTime that reads the same updatedTime field. Both setters,
     * setUpdateTime and setUpdatedTime, write that same field, so either pair can be used without
     * the values diverging.
     */
    public String getUpdateTime() {
        return updatedTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getUseExplain() {
        return useExplain;
    }

    public int getUseLimit() {
        return useLimit;
    }

    public int getUseState() {
        return useState;
    }

    public String getUseType() {
        return useType;
    }

    public int getValidDay() {
        return validDay;
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * The field and this getter share the name isCollapsible, while the setter drops the prefix as
     * setCollapsible; isSelected and isFirst follow the same pattern.
     */
    public boolean isCollapsible() {
        return isCollapsible;
    }

    public boolean isConflict() {
        return conflict;
    }

    public boolean isCoupNotYet() {
        return coupNotYet;
    }

    public boolean isCoupPreState() {
        return coupPreState;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isReceiveCoup() {
        return receiveCoup;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setCollapsible(boolean collapsible) {
        isCollapsible = collapsible;
    }

    public void setConflict(boolean conflict) {
        this.conflict = conflict;
    }

    public void setCouName(String couName) {
        this.couName = couName;
    }

    public void setCoupContent(String coupContent) {
        this.coupContent = coupContent;
    }

    public void setCoupNotYet(boolean coupNotYet) {
        this.coupNotYet = coupNotYet;
    }

    public void setCoupPreState(boolean coupPreState) {
        this.coupPreState = coupPreState;
    }

    public void setCoupSid(String coupSid) {
        this.coupSid = coupSid;
    }

    public void setCouponSid(String couponSid) {
        this.couponSid = couponSid;
    }

    public void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    public void setCoutType(String coutType) {
        this.coutType = coutType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeS(String endTimeS) {
        this.endTimeS = endTimeS;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setFullNum(Integer fullNum) {
        this.fullNum = fullNum;
    }

    public void setGetJurisdiction(int getJurisdiction) {
        this.getJurisdiction = getJurisdiction;
    }

    public void setGiveUserName(String giveUserName) {
        this.giveUserName = giveUserName;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public void setReceiveCoup(boolean receiveCoup) {
        this.receiveCoup = receiveCoup;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeS(String startTimeS) {
        this.startTimeS = startTimeS;
    }

    public void setSubNum(String subNum) {
        this.subNum = subNum;
    }

    public void setSupportTransfer(int supportTransfer) {
        this.supportTransfer = supportTransfer;
    }

    public void setTargetPage(String targetPage) {
        this.targetPage = targetPage;
    }

    public void setUpdateTime(String updateTime) {
        this.updatedTime = updateTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUseExplain(String useExplain) {
        this.useExplain = useExplain;
    }

    public void setUseLimit(int useLimit) {
        this.useLimit = useLimit;
    }

    public void setUseState(int useState) {
        this.useState = useState;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public void setValidDay(int validDay) {
        this.validDay = validDay;
    }

    public CouponBean() {
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is the contract: each write here has a read at the same position in
     * CouponBean(Parcel). For example, the fifth item is the coupNotYet byte, and reading it as a
     * string would shift every later field. To add a field, append it at the same spot in both
     * methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couName);
        dest.writeString(this.coupContent);
        dest.writeString(this.coupActualAmount);
        // Each boolean goes out as a byte of 1 or 0, and the constructor turns any nonzero byte
        // back into true.
        dest.writeByte(this.coupPreState ? (byte) 1 : (byte) 0);
        dest.writeByte(this.coupNotYet ? (byte) 1 : (byte) 0);
        dest.writeString(this.coupSid);
        dest.writeString(this.couponSid);
        dest.writeString(this.coutType);
        dest.writeString(this.endTime);
        dest.writeString(this.startTimeS);
        dest.writeString(this.endTimeS);
        // writeValue is used instead of writeInt because fullNum is an Integer that may be null.
        // writeValue records a type tag so null is kept, which means the reader must use
        // readValue.
        dest.writeValue(this.fullNum);
        dest.writeInt(this.linkType);
        dest.writeString(this.linkValue);
        dest.writeByte(this.receiveCoup ? (byte) 1 : (byte) 0);
        dest.writeString(this.startTime);
        dest.writeString(this.subNum);
        dest.writeString(this.useExplain);
        dest.writeInt(this.validDay);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeByte(this.conflict ? (byte) 1 : (byte) 0);
        dest.writeString(this.desc);
        dest.writeByte(this.isCollapsible ? (byte) 1 : (byte) 0);
        dest.writeInt(this.supportTransfer);
        dest.writeInt(this.useState);
        dest.writeInt(this.getJurisdiction);
        dest.writeString(this.serviceTime);
        dest.writeString(this.giveUserName);
        dest.writeString(this.updatedTime);
        dest.writeInt(this.couponState);
        dest.writeString(this.targetPage);
        dest.writeString(this.useType);
        dest.writeInt(this.useLimit);
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds the object by reading in exactly the order writeToParcel wrote. The parcel position
     * moves forward with each read, so these statements cannot be reordered.
     */
    public CouponBean(Parcel in) {
        this.couName = in.readString();
        this.coupContent = in.readString();
        this.coupActualAmount = in.readString();
        this.coupPreState = in.readByte() != 0;
        this.coupNotYet = in.readByte() != 0;
        this.coupSid = in.readString();
        this.couponSid = in.readString();
        this.coutType = in.readString();
        this.endTime = in.readString();
        this.startTimeS = in.readString();
        this.endTimeS = in.readString();
        // readValue returns an Object, which is cast back to Integer. The class loader argument
        // resolves the value's class, and a null written by writeValue comes back as null.
        this.fullNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.linkType = in.readInt();
        this.linkValue = in.readString();
        this.receiveCoup = in.readByte() != 0;
        this.startTime = in.readString();
        this.subNum = in.readString();
        this.useExplain = in.readString();
        this.validDay = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.available = in.readByte() != 0;
        this.conflict = in.readByte() != 0;
        this.desc = in.readString();
        this.isCollapsible = in.readByte() != 0;
        this.supportTransfer = in.readInt();
        this.useState = in.readInt();
        this.getJurisdiction = in.readInt();
        this.serviceTime = in.readString();
        this.giveUserName = in.readString();
        this.updatedTime = in.readString();
        this.couponState = in.readInt();
        this.targetPage = in.readString();
        this.useType = in.readString();
        this.useLimit = in.readInt();
        this.isFirst = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name when unparcelling. createFromParcel hands off to
     * the Parcel constructor, and newArray allocates an array of nulls of the requested size.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel source) {
            return new CouponBean(source);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };
}
