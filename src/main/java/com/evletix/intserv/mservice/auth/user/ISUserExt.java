/*
 * Extends ISUser with the session's auth token, device code and type, activity marker and latest
 * IP, all kept as strings with bean accessors.
 */
package com.evletix.intserv.mservice.auth.user;

import com.evletix.intserv.basic.auth.user.ISUser;

/**
 * 移动端会话中的用户：ISUser 加上登录设备、令牌与活跃状态.
 */
public class ISUserExt extends ISUser {

	public static final long serialVersionUID = 1L;

	public String authToken;
	public String deviceCode;
	/**
	 * Unlike MobileSession, the device type here is a string, so converting between the two needs
	 * parsing.
	 */
	public String deviceType;
	/**
	 * isActive is a free string, and no value stored in it is checked here.
	 */
	public String isActive;
	public String latestIp;

	public String getAuthToken() {
		return authToken;
	}
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
	public String getDeviceCode() {
		return deviceCode;
	}
	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}
	public String getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	public String getIsActive() {
		return isActive;
	}
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}
	public String getLatestIp() {
		return latestIp;
	}
	public void setLatestIp(String latestIp) {
		this.latestIp = latestIp;
	}
}
