/*
 * Serializable bean for one login log entry. It records who logged in (id, names, certificate
 * code, category, head, organisation and department), from which device and address, on which
 * plant, and when.
 */
package com.evletix.intserv.mservice.model.eismobisessionlog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * EIS_MOBI_SESSION_LOG 的一行：用户登录客户端的日志.
 */
public class EisMobiSessionLogVO implements Serializable {

	public static final long serialVersionUID = 1L;

	/**
	 * This is a primitive, so an unset id reads as 0, while the BigDecimal, String and Timestamp
	 * fields read as null.
	 */
	public long userId;
	public String userName;
	public String realName;
	public String certiCode;
	/**
	 * userCate and headId are kept as BigDecimal, so numeric values keep their exact scale rather
	 * than being narrowed to int or long.
	 */
	public BigDecimal userCate;
	public BigDecimal headId;
	public String organId;
	public String deptCode;
	public String deviceType;
	public String deviceCode;
	public String loginIp;
	/**
	 * plantId is a String here, while EisMobiSessionModuleVO keeps its plantId as BigDecimal, so
	 * moving values between them needs conversion.
	 */
	public String plantId;
	/**
	 * setLoginTime stores the given Timestamp itself, so later changes to that object show here.
	 */
	public Timestamp loginTime;

	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public String getCertiCode() {
		return certiCode;
	}
	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}
	public BigDecimal getUserCate() {
		return userCate;
	}
	public void setUserCate(BigDecimal userCate) {
		this.userCate = userCate;
	}
	public BigDecimal getHeadId() {
		return headId;
	}
	public void setHeadId(BigDecimal headId) {
		this.headId = headId;
	}
	public String getOrganId() {
		return organId;
	}
	public void setOrganId(String organId) {
		this.organId = organId;
	}
	public String getDeptCode() {
		return deptCode;
	}
	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}
	public String getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	public String getDeviceCode() {
		return deviceCode;
	}
	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}
	public String getLoginIp() {
		return loginIp;
	}
	public void setLoginIp(String loginIp) {
		this.loginIp = loginIp;
	}
	public String getPlantId() {
		return plantId;
	}
	public void setPlantId(String plantId) {
		this.plantId = plantId;
	}
	public Timestamp getLoginTime() {
		return loginTime;
	}
	public void setLoginTime(Timestamp loginTime) {
		this.loginTime = loginTime;
	}

	public String toString() {
		// Fields print in declaration order, comma separated, with null shown as "null".
		return "EisMobiSessionLogVO[" + userId + "," + userName + "," + realName + "," + certiCode + "," + userCate + "," + headId + "," + organId + "," + deptCode + "," + deviceType + "," + deviceCode + "," + loginIp + "," + plantId + "," + loginTime + "]";
	}
}
