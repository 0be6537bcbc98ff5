/*
 * Serializable carrier for one mobile session, from device and app to the latest access and
 * heartbeat times, together with the session's user. Every field is public and also has a plain
 * bean getter and setter.
 */
package com.evletix.intserv.mservice.auth.session;

import com.evletix.intserv.basic.auth.user.ISUser;

import java.io.Serializable;
import java.util.Date;

/**
 * 移动会话（eis_mobi_session 的一行）及会话用户，经 Hessian 返回给客户端.
 */
public class MobileSession implements Serializable {

	public static final long serialVersionUID = 1L;

	public String token;
	public String userId;
	public String userName;
	/**
	 * Device and app kinds are plain int codes, and they are 0 when never set.
	 */
	public int deviceType;
	public String deviceId;
	public int appType;
	public String releaseCode;
	/**
	 * authToken is held apart from token, and nothing here links the two.
	 */
	public String authToken;
	public String latestSid;
	public String latestIp;
	/**
	 * The Date setters store the given object and the getters return it as is, so changing a
	 * returned Date changes this session.
	 */
	public Date latestTime;
	public Date accessTime;
	public Date beatTime;
	/**
	 * Stays 0 until setRandSeed is called.
	 */
	public long randSeed;
	/**
	 * Serializing a session also serializes this user, whose class must be serializable or writing
	 * fails with NotSerializableException.
	 */
	public ISUser user;

	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public int getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public int getAppType() {
		return appType;
	}
	public void setAppType(int appType) {
		this.appType = appType;
	}
	public String getReleaseCode() {
		return releaseCode;
	}
	public void setReleaseCode(String releaseCode) {
		this.releaseCode = releaseCode;
	}
	public String getAuthToken() {
		return authToken;
	}
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
	public String getLatestSid() {
		return latestSid;
	}
	public void setLatestSid(String latestSid) {
		this.latestSid = latestSid;
	}
	public String getLatestIp() {
		return latestIp;
	}
	public void setLatestIp(String latestIp) {
		this.latestIp = latestIp;
	}
	public Date getLatestTime() {
		return latestTime;
	}
	public void setLatestTime(Date latestTime) {
		this.latestTime = latestTime;
	}
	public Date getAccessTime() {
		return accessTime;
	}
	public void setAccessTime(Date accessTime) {
		this.accessTime = accessTime;
	}
	public Date getBeatTime() {
		return beatTime;
	}
	public void setBeatTime(Date beatTime) {
		this.beatTime = beatTime;
	}
	public long getRandSeed() {
		return randSeed;
	}
	public void setRandSeed(long randSeed) {
		this.randSeed = randSeed;
	}
	public ISUser getUser() {
		return user;
	}
	public void setUser(ISUser user) {
		this.user = user;
	}
}
