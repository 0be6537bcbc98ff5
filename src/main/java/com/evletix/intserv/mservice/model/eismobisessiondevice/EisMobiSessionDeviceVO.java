/*
 * Plain serializable bean for one user-device row, carrying the fields that
 * EisMobiSessionDeviceDAO binds and matches on.
 */
package com.evletix.intserv.mservice.model.eismobisessiondevice;

import java.io.Serializable;

/**
 * EIS_MOBI_SESSION_DEVICE 的一行：用户登录所用的设备与令牌.
 */
public class EisMobiSessionDeviceVO implements Serializable {

	public static final long serialVersionUID = 1L;

	/**
	 * This is a primitive long, so an unset id is 0 and the DAO binds it as 0 rather than NULL.
	 */
	public long userId;
	public String deviceCode;
	public String deviceType;
	public String authToken;

	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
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
	public String getAuthToken() {
		return authToken;
	}
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public String toString() {
		// The DAO failure messages embed this string, so it names the row that failed.
		return "EisMobiSessionDeviceVO[" + userId + "," + deviceCode + "," + deviceType + "," + authToken + "]";
	}
}
