/*
 * Describes one browse record: two user sids, ids, an open id, a nickname, an avatar image, a
 * phone, a browse time and two boolean flags. Every String getter returns an empty string for
 * null, and the int and boolean fields default to 0 and false when unset. It is Serializable,
 * matching LookMeBean, which holds it as browser.
 */
package com.pribenix.taipinghuihui.bean.homenew;

import java.io.Serializable;

public class LookerInsuranceBean implements Serializable {
	public String avatarImage;
	public String browseTime;
	public String fromUserSid;
	public String nickname;
	public String openId;
	public String phone;
	public String toUserSid;
	/**
	 * Not part of the browser sample in LookMeBean's block comment; when unset it reads as 0, the
	 * same as userId.
	 */
	public int shareUserId;
	public boolean registered;
	public boolean winCustomer;
	public int userId;

	public String getAvatarImage() {
		return avatarImage==null?"":avatarImage;
	}

	public void setAvatarImage(String avatarImage) {
		this.avatarImage = avatarImage;
	}

	/**
	 * Browse time is text and is not parsed here; a missing value reads as an empty string.
	 */
	public String getBrowseTime() {
		return browseTime==null?"":browseTime;
	}

	public void setBrowseTime(String browseTime) {
		this.browseTime = browseTime;
	}

	public String getFromUserSid() {
		return fromUserSid==null?"":fromUserSid;
	}

	public void setFromUserSid(String fromUserSid) {
		this.fromUserSid = fromUserSid;
	}

	public String getNickname() {
		return nickname==null?"":nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getOpenId() {
		return openId==null?"":openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getPhone() {
		return phone==null?"":phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getToUserSid() {
		return toUserSid==null?"":toUserSid;
	}

	public void setToUserSid(String toUserSid) {
		this.toUserSid = toUserSid;
	}

	public int getShareUserId() {
		return shareUserId;
	}

	public void setShareUserId(int shareUserId) {
		this.shareUserId = shareUserId;
	}

	public boolean isRegistered() {
		return registered;
	}

	public void setRegistered(boolean registered) {
		this.registered = registered;
	}

	public boolean isWinCustomer() {
		return winCustomer;
	}

	public void setWinCustomer(boolean winCustomer) {
		this.winCustomer = winCustomer;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
	
	
}
