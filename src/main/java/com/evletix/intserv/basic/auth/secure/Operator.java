/*
 * Plain serializable bean for one caller's identity and context: user id, auth token, IP address,
 * device id and type, coordinate text and plant id. Each field is public and also has a
 * getter/setter pair, so field access and accessor access see the same value. deviceType and
 * plantId are boxed Integers and stay null until set.
 */
package com.evletix.intserv.basic.auth.secure;

import java.io.Serializable;

/**
 * 操作人：发起一次调用的用户、令牌、设备与平台，随远程调用传递.
 */
public class Operator implements Serializable {

	public static final long serialVersionUID = 1L;

	public String userId;
	public String authToken;
	public String ipAddr;
	public String deviceId;
	public Integer deviceType;
	public String geoXy;
	public Integer plantId;

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getAuthToken() {
		return authToken;
	}
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
	public String getIpAddr() {
		return ipAddr;
	}
	public void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public Integer getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}
	public String getGeoXy() {
		return geoXy;
	}
	public void setGeoXy(String geoXy) {
		this.geoXy = geoXy;
	}
	public Integer getPlantId() {
		return plantId;
	}
	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}
}
