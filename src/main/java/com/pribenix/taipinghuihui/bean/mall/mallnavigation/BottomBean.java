/*
 * Models one mall navigation entry as a Realm-storable object that can also travel between Android
 * components as a Parcelable. Its nineteen fields are public, but the public getters and setters
 * route through the realmGet$ and realmSet$ methods of the Realm proxy interface rather than the
 * fields. A Realm-managed proxy subclass can therefore override those methods to read and write
 * the stored record. writeToParcel and the Parcel constructor move the same values in one fixed
 * order, and CREATOR lets Android rebuild instances from a Parcel.
 */
package com.pribenix.taipinghuihui.bean.mall.mallnavigation;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.com_pribenix_taipinghuihui_bean_mall_mallnavigation_BottomBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;

/**
 * Extends RealmObject and implements the Realm proxy interface so Realm can persist it, while
 * Parcelable is implemented by hand further down.
 */
public class BottomBean extends RealmObject implements Parcelable,
        com_pribenix_taipinghuihui_bean_mall_mallnavigation_BottomBeanRealmProxyInterface {

    /**
     * sid : 1
     * title : 影视娱乐
     * subTitle : test
     * parentSid : 0
     * parentName : test
     * logoSid : 1
     * logoPath : setting/logo/1.png
     * type : goods
     * typeName : 商品
     * displayable : true
     * editable : true
     * channelSid : 24
     * rank : 1
     * position : 1
     * positionName : 推荐位
     * template : 1
     * templateName : 品牌模板
     * state : enabled
     * stateName : 启用
     */

    public String sid;
    public String title;
    public String subTitle;
    public String parentSid;
    public String parentName;
    public String logoSid;
    public String logoPath;
    public String type;
    public String typeName;
    /**
     * Booleans are not written to the Parcel as booleans; each goes out as a single byte, 1 for
     * true and 0 for false.
     */
    public boolean displayable;
    public boolean editable;
    public String channelSid;
    /**
     * rank is the only int field and is carried in the Parcel with writeInt and readInt.
     */
    public int rank;
    public String position;
    public String positionName;
    public String template;
    public String templateName;
    public String state;
    public String stateName;

    /**
     * Reads through realmGet$sid instead of the field, so a proxy subclass that overrides
     * realmGet$sid decides where the value comes from; every getter and setter below follows the
     * same pattern.
     */
    public String getSid() {
        return realmGet$sid();
    }

    public void setSid(String sid) {
        realmSet$sid(sid);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getSubTitle() {
        return realmGet$subTitle();
    }

    public void setSubTitle(String subTitle) {
        realmSet$subTitle(subTitle);
    }

    public String getParentSid() {
        return realmGet$parentSid();
    }

    public void setParentSid(String parentSid) {
        realmSet$parentSid(parentSid);
    }

    public String getParentName() {
        return realmGet$parentName();
    }

    public void setParentName(String parentName) {
        realmSet$parentName(parentName);
    }

    public String getLogoSid() {
        return realmGet$logoSid();
    }

    public void setLogoSid(String logoSid) {
        realmSet$logoSid(logoSid);
    }

    public String getLogoPath() {
        return realmGet$logoPath();
    }

    public void setLogoPath(String logoPath) {
        realmSet$logoPath(logoPath);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getTypeName() {
        return realmGet$typeName();
    }

    public void setTypeName(String typeName) {
        realmSet$typeName(typeName);
    }

    public boolean isDisplayable() {
        return realmGet$displayable();
    }

    public void setDisplayable(boolean displayable) {
        realmSet$displayable(displayable);
    }

    public boolean isEditable() {
        return realmGet$editable();
    }

    public void setEditable(boolean editable) {
        realmSet$editable(editable);
    }

    public String getChannelSid() {
        return realmGet$channelSid();
    }

    public void setChannelSid(String channelSid) {
        realmSet$channelSid(channelSid);
    }

    public int getRank() {
        return realmGet$rank();
    }

    public void setRank(int rank) {
        realmSet$rank(rank);
    }

    public String getPosition() {
        return realmGet$position();
    }

    public void setPosition(String position) {
        realmSet$position(position);
    }

    public String getPositionName() {
        return realmGet$positionName();
    }

    public void setPositionName(String positionName) {
        realmSet$positionName(positionName);
    }

    public String getTemplate() {
        return realmGet$template();
    }

    public void setTemplate(String template) {
        realmSet$template(template);
    }

    public String getTemplateName() {
        return realmGet$templateName();
    }

    public void setTemplateName(String templateName) {
        realmSet$templateName(templateName);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public String getStateName() {
        return realmGet$stateName();
    }

    public void setStateName(String stateName) {
        realmSet$stateName(stateName);
    }

    /**
     * Runs both for plain instances and for a Realm proxy subclass; realm$injectObjectContext is
     * called only in the proxy case, which the instanceof check detects, so the proxy has its
     * context before it is used.
     */
    public BottomBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realmGet$sid());
        dest.writeString(this.realmGet$title());
        dest.writeString(this.realmGet$subTitle());
        dest.writeString(this.realmGet$parentSid());
        dest.writeString(this.realmGet$parentName());
        dest.writeString(this.realmGet$logoSid());
        dest.writeString(this.realmGet$logoPath());
        dest.writeString(this.realmGet$type());
        dest.writeString(this.realmGet$typeName());
        // true becomes 1 and false becomes 0; the constructor turns any nonzero byte back into
        // true.
        dest.writeByte(this.realmGet$displayable() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.realmGet$editable() ? (byte) 1 : (byte) 0);
        dest.writeString(this.realmGet$channelSid());
        // rank sits between channelSid and position in both the write order and the read order.
        dest.writeInt(this.realmGet$rank());
        dest.writeString(this.realmGet$position());
        dest.writeString(this.realmGet$positionName());
        dest.writeString(this.realmGet$template());
        dest.writeString(this.realmGet$templateName());
        dest.writeString(this.realmGet$state());
        dest.writeString(this.realmGet$stateName());
    }

    /**
     * Rebuilds an entry from a Parcel produced by writeToParcel, and the Parcel must be positioned
     * at the first value, sid. Like the default constructor it injects the Realm context first,
     * then sets each field through realmSet$.
     */
    public BottomBean(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$sid(in.readString());
        this.realmSet$title(in.readString());
        this.realmSet$subTitle(in.readString());
        this.realmSet$parentSid(in.readString());
        this.realmSet$parentName(in.readString());
        this.realmSet$logoSid(in.readString());
        this.realmSet$logoPath(in.readString());
        this.realmSet$type(in.readString());
        this.realmSet$typeName(in.readString());
        this.realmSet$displayable(in.readByte() != 0);
        this.realmSet$editable(in.readByte() != 0);
        this.realmSet$channelSid(in.readString());
        // This readInt must line up with the writeInt for rank, or it and every value after it are
        // misread.
        this.realmSet$rank(in.readInt());
        this.realmSet$position(in.readString());
        this.realmSet$positionName(in.readString());
        this.realmSet$template(in.readString());
        this.realmSet$templateName(in.readString());
        this.realmSet$state(in.readString());
        this.realmSet$stateName(in.readString());
    }

    /**
     * Android calls createFromParcel to rebuild a BottomBean sent through a Parcel, and newArray
     * to allocate a typed array of the requested size whose slots start out null.
     */
    public static final Creator<BottomBean> CREATOR = new Creator<BottomBean>() {
        @Override
        public BottomBean createFromParcel(Parcel source) {
            return new BottomBean(source);
        }

        @Override
        public BottomBean[] newArray(int size) {
            return new BottomBean[size];
        }
    };

    /**
     * These are the plain field accessors required by the Realm proxy interface; on an unmanaged
     * instance the fields are the storage, and the public getters and setters above reach the
     * fields only through these methods.
     */
    @Override
    public String realmGet$sid() {
        return sid;
    }

    @Override
    public void realmSet$sid(String sid) {
        this.sid = sid;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$subTitle() {
        return subTitle;
    }

    @Override
    public void realmSet$subTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public String realmGet$parentSid() {
        return parentSid;
    }

    @Override
    public void realmSet$parentSid(String parentSid) {
        this.parentSid = parentSid;
    }

    @Override
    public String realmGet$parentName() {
        return parentName;
    }

    @Override
    public void realmSet$parentName(String parentName) {
        this.parentName = parentName;
    }

    @Override
    public String realmGet$logoSid() {
        return logoSid;
    }

    @Override
    public void realmSet$logoSid(String logoSid) {
        this.logoSid = logoSid;
    }

    @Override
    public String realmGet$logoPath() {
        return logoPath;
    }

    @Override
    public void realmSet$logoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$typeName() {
        return typeName;
    }

    @Override
    public void realmSet$typeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * displayable and editable are primitive booleans, so an unmanaged instance that was never set
     * reports false.
     */
    @Override
    public boolean realmGet$displayable() {
        return displayable;
    }

    @Override
    public void realmSet$displayable(boolean displayable) {
        this.displayable = displayable;
    }

    @Override
    public boolean realmGet$editable() {
        return editable;
    }

    @Override
    public void realmSet$editable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public String realmGet$channelSid() {
        return channelSid;
    }

    @Override
    public void realmSet$channelSid(String channelSid) {
        this.channelSid = channelSid;
    }

    /**
     * rank is a primitive int and reads as 0 when it was never set.
     */
    @Override
    public int realmGet$rank() {
        return rank;
    }

    @Override
    public void realmSet$rank(int rank) {
        this.rank = rank;
    }

    @Override
    public String realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$position(String position) {
        this.position = position;
    }

    @Override
    public String realmGet$positionName() {
        return positionName;
    }

    @Override
    public void realmSet$positionName(String positionName) {
        this.positionName = positionName;
    }

    @Override
    public String realmGet$template() {
        return template;
    }

    @Override
    public void realmSet$template(String template) {
        this.template = template;
    }

    @Override
    public String realmGet$templateName() {
        return templateName;
    }

    @Override
    public void realmSet$templateName(String templateName) {
        this.templateName = templateName;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    /**
     * This is the last accessor pair, and stateName is also the last value written to and read
     * from the Parcel.
     */
    @Override
    public String realmGet$stateName() {
        return stateName;
    }

    @Override
    public void realmSet$stateName(String stateName) {
        this.stateName = stateName;
    }
}
