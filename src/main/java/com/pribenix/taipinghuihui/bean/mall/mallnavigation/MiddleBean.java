/*
 * Holds one navigation entry as a Realm model object that can also be passed through an Android
 * Parcel. Every public getter and setter delegates to a realmGet$ or realmSet$ accessor from the
 * Realm proxy interface. In this class those accessors just read and write the plain fields, so a
 * RealmObjectProxy subclass can override them to supply stored values. Parcelling goes through
 * writeToParcel and the Parcel constructor, which must handle the same nineteen values in the same
 * order, and CREATOR connects that constructor to the Parcelable machinery.
 */
package com.pribenix.taipinghuihui.bean.mall.mallnavigation;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.com_pribenix_taipinghuihui_bean_mall_mallnavigation_MiddleBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;

public class MiddleBean extends RealmObject implements Parcelable,
		com_pribenix_taipinghuihui_bean_mall_mallnavigation_MiddleBeanRealmProxyInterface {

	/**
	 * The fields are public, but code that reads or writes them directly skips the
	 * realmGet$/realmSet$ accessors that a RealmObjectProxy subclass can override; the getters and
	 * setters go through those accessors.
	 */
	public String sid;
	public String logoSid;
	public String logoPath;
	public String parentSid;
	public String parentName;
	public String title;
	public String subTitle;
	/**
	 * rank and the two booleans below are primitives, so an unset instance holds 0 and false
	 * rather than null, and the Parcel format writes them with writeInt and writeByte instead of
	 * writeString.
	 */
	public int rank;
	public boolean displayable;
	public boolean editable;
	public String type;
	public String typeName;
	public String channelSid;
	public String position;
	public String positionName;
	public String template;
	public String templateName;
	public String state;
	public String stateName;



	/**
	 * Each getter returns its realmGet$ accessor's value rather than the field, so an override in
	 * a proxy subclass takes effect here too.
	 */
	public String getChannelSid() {
		return realmGet$channelSid();
	}

	public String getLogoPath() {
		return realmGet$logoPath();
	}

	public String getLogoSid() {
		return realmGet$logoSid();
	}

	public String getParentName() {
		return realmGet$parentName();
	}

	public String getParentSid() {
		return realmGet$parentSid();
	}

	public String getPosition() {
		return realmGet$position();
	}

	public String getPositionName() {
		return realmGet$positionName();
	}

	public int getRank() {
		return realmGet$rank();
	}

	public String getSid() {
		return realmGet$sid();
	}

	public String getState() {
		return realmGet$state();
	}

	public String getStateName() {
		return realmGet$stateName();
	}

	public String getSubTitle() {
		return realmGet$subTitle();
	}

	public String getTemplate() {
		return realmGet$template();
	}

	public String getTemplateName() {
		return realmGet$templateName();
	}

	public String getTitle() {
		return realmGet$title();
	}

	public String getType() {
		return realmGet$type();
	}

	public String getTypeName() {
		return realmGet$typeName();
	}

	public boolean isDisplayable() {
		return realmGet$displayable();
	}

	public boolean isEditable() {
		return realmGet$editable();
	}

	/**
	 * Each setter stores through its realmSet$ accessor, mirroring how the getters read through
	 * realmGet$.
	 */
	public void setChannelSid(String channelSid) {
		realmSet$channelSid(channelSid);
	}

	public void setDisplayable(boolean displayable) {
		realmSet$displayable(displayable);
	}

	public void setEditable(boolean editable) {
		realmSet$editable(editable);
	}

	public void setLogoPath(String logoPath) {
		realmSet$logoPath(logoPath);
	}

	public void setLogoSid(String logoSid) {
		realmSet$logoSid(logoSid);
	}

	public void setParentName(String parentName) {
		realmSet$parentName(parentName);
	}

	public void setParentSid(String parentSid) {
		realmSet$parentSid(parentSid);
	}

	public void setPosition(String position) {
		realmSet$position(position);
	}

	public void setPositionName(String positionName) {
		realmSet$positionName(positionName);
	}

	public void setRank(int rank) {
		realmSet$rank(rank);
	}

	public void setSid(String sid) {
		realmSet$sid(sid);
	}

	public void setState(String state) {
		realmSet$state(state);
	}

	public void setStateName(String stateName) {
		realmSet$stateName(stateName);
	}

	public void setSubTitle(String subTitle) {
		realmSet$subTitle(subTitle);
	}

	public void setTemplate(String template) {
		realmSet$template(template);
	}

	public void setTemplateName(String templateName) {
		realmSet$templateName(templateName);
	}

	public void setTitle(String title) {
		realmSet$title(title);
	}

	public void setType(String type) {
		realmSet$type(type);
	}

	public void setTypeName(String typeName) {
		realmSet$typeName(typeName);
	}

	/**
	 * On a plain instance the instanceof test is false and nothing happens;
	 * realm$injectObjectContext is called only when this object is itself a RealmObjectProxy.
	 */
	public MiddleBean() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}


	/**
	 * Parcelable needs this static CREATOR; createFromParcel hands the Parcel to the Parcel
	 * constructor, which reads values back in writeToParcel's order.
	 */
	public static final Creator<MiddleBean> CREATOR = new Creator<MiddleBean>() {
		@Override
		public MiddleBean createFromParcel(Parcel source) {
			return new MiddleBean(source);
		}
		@Override
		public MiddleBean[] newArray(int size) {
			// The new array holds only null entries; nothing is read from a Parcel here.
			return new MiddleBean[size];
		}
	};

	/**
	 * Returns 0 because no file descriptors are written into the Parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes nineteen values in a fixed order that differs from the field declaration order: nine
	 * strings from sid to typeName, two flag bytes, channelSid, rank, then six strings from
	 * position to stateName. The Parcel constructor reads them back by position alone, so adding,
	 * removing or reordering a value here without the same change there shifts every later read.
	 */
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
		// Each flag becomes a single byte, 1 for true and 0 for false.
		dest.writeByte(this.realmGet$displayable() ? (byte) 1 : (byte) 0);
		dest.writeByte(this.realmGet$editable() ? (byte) 1 : (byte) 0);
		dest.writeString(this.realmGet$channelSid());
		// rank is written with writeInt between two strings, so the reader must use readInt at the
		// same position or every later value is read from the wrong offset.
		dest.writeInt(this.realmGet$rank());
		dest.writeString(this.realmGet$position());
		dest.writeString(this.realmGet$positionName());
		dest.writeString(this.realmGet$template());
		dest.writeString(this.realmGet$templateName());
		dest.writeString(this.realmGet$state());
		dest.writeString(this.realmGet$stateName());
	}

	/**
	 * Rebuilds an instance from a Parcel produced by writeToParcel, reading values strictly in the
	 * order they were written; the proxy context injection comes first, before any realmSet$ call.
	 */
	public MiddleBean(Parcel in) {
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
		// Any nonzero byte reads back as true, so the 1 written for true restores true and the 0
		// restores false.
		this.realmSet$displayable(in.readByte() != 0);
		this.realmSet$editable(in.readByte() != 0);
		this.realmSet$channelSid(in.readString());
		this.realmSet$rank(in.readInt());
		this.realmSet$position(in.readString());
		this.realmSet$positionName(in.readString());
		this.realmSet$template(in.readString());
		this.realmSet$templateName(in.readString());
		this.realmSet$state(in.readString());
		this.realmSet$stateName(in.readString());
	}

	/**
	 * These realmGet$ methods implement the Realm proxy interface and return the backing fields
	 * directly; the public getters above delegate to them.
	 */
	@Override
	public String realmGet$channelSid() {
		return channelSid;
	}

	@Override
	public boolean realmGet$displayable() {
		return displayable;
	}

	@Override
	public boolean realmGet$editable() {
		return editable;
	}

	@Override
	public String realmGet$logoPath() {
		return logoPath;
	}

	@Override
	public String realmGet$logoSid() {
		return logoSid;
	}

	@Override
	public String realmGet$parentName() {
		return parentName;
	}

	@Override
	public String realmGet$parentSid() {
		return parentSid;
	}

	@Override
	public String realmGet$position() {
		return position;
	}

	@Override
	public String realmGet$positionName() {
		return positionName;
	}

	@Override
	public int realmGet$rank() {
		return rank;
	}

	@Override
	public String realmGet$sid() {
		return sid;
	}

	@Override
	public String realmGet$state() {
		return state;
	}

	@Override
	public String realmGet$stateName() {
		return stateName;
	}

	@Override
	public String realmGet$subTitle() {
		return subTitle;
	}

	@Override
	public String realmGet$template() {
		return template;
	}

	@Override
	public String realmGet$templateName() {
		return templateName;
	}

	@Override
	public String realmGet$title() {
		return title;
	}

	@Override
	public String realmGet$type() {
		return type;
	}

	@Override
	public String realmGet$typeName() {
		return typeName;
	}

	/**
	 * The realmSet$ counterparts assign the backing fields; both the public setters and the Parcel
	 * constructor write through them.
	 */
	@Override
	public void realmSet$channelSid(String channelSid) {
		this.channelSid = channelSid;
	}

	@Override
	public void realmSet$displayable(boolean displayable) {
		this.displayable = displayable;
	}

	@Override
	public void realmSet$editable(boolean editable) {
		this.editable = editable;
	}

	@Override
	public void realmSet$logoPath(String logoPath) {
		this.logoPath = logoPath;
	}

	@Override
	public void realmSet$logoSid(String logoSid) {
		this.logoSid = logoSid;
	}

	@Override
	public void realmSet$parentName(String parentName) {
		this.parentName = parentName;
	}

	@Override
	public void realmSet$parentSid(String parentSid) {
		this.parentSid = parentSid;
	}

	@Override
	public void realmSet$position(String position) {
		this.position = position;
	}

	@Override
	public void realmSet$positionName(String positionName) {
		this.positionName = positionName;
	}

	@Override
	public void realmSet$rank(int rank) {
		this.rank = rank;
	}

	@Override
	public void realmSet$sid(String sid) {
		this.sid = sid;
	}

	@Override
	public void realmSet$state(String state) {
		this.state = state;
	}

	@Override
	public void realmSet$stateName(String stateName) {
		this.stateName = stateName;
	}

	@Override
	public void realmSet$subTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	@Override
	public void realmSet$template(String template) {
		this.template = template;
	}

	@Override
	public void realmSet$templateName(String templateName) {
		this.templateName = templateName;
	}

	@Override
	public void realmSet$title(String title) {
		this.title = title;
	}

	@Override
	public void realmSet$type(String type) {
		this.type = type;
	}

	@Override
	public void realmSet$typeName(String typeName) {
		this.typeName = typeName;
	}
}
