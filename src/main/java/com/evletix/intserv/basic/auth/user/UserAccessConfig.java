/*
 * Serializable result of the verify, crossVerify and holdVerify calls in UserAccess. It carries
 * the token, the user id and password-policy values such as the length limit and a JSON complexity
 * string. Fields are public with plain accessors and no validation; the numeric settings are ints,
 * so an unset value reads as 0, not null.
 */
package com.evletix.intserv.basic.auth.user;

import java.io.Serializable;

/**
 * 密码配置信息主要注意两个字段
 * lengthlimit(密码最大输入长度)
 * complexity(复杂度JSON格式)
 */
public class UserAccessConfig implements Serializable{

	public static final long serialVersionUID = -2224468717939828987L;
	public int abnormal;
	public String complexity; // 复杂度,JSON
	public int hintChange;
	public int hintDays;
	/**
	 * An int here, while ISUser keeps isFirstLogin as a String, so the two cannot be compared
	 * directly.
	 */
	public int isFirstLogin; // 是否为第一次登录
	public int lengthLimit; // 密码输入长度限制
	public int sessionTime;
	public String token; // 产生的TOKEN
	/**
	 * A String here, although UserAccess methods take the user id as an int, so callers convert
	 * before passing it back.
	 */
	public String userId;
	
	public int getAbnormal() {
		return abnormal;
	}
	public String getComplexity() {
		return complexity;
	}
	public int getHintChange() {
		return hintChange;
	}
	public int getHintDays() {
		return hintDays;
	}
	public int getIsFirstLogin() {
		return isFirstLogin;
	}
	public int getLengthLimit() {
		return lengthLimit;
	}
	public int getSessionTime() {
		return sessionTime;
	}
	public String getToken() {
		return token;
	}
	public String getUserId() {
		return userId;
	}
	public void setAbnormal(int abnormal) {
		this.abnormal = abnormal;
	}
	public void setComplexity(String complexity) {
		this.complexity = complexity;
	}
	public void setHintChange(int hintChange) {
		this.hintChange = hintChange;
	}
	public void setHintDays(int hintDays) {
		this.hintDays = hintDays;
	}
	public void setIsFirstLogin(int isFirstLogin) {
		this.isFirstLogin = isFirstLogin;
	}
	public void setLengthLimit(int lengthLimit) {
		this.lengthLimit = lengthLimit;
	}
	public void setSessionTime(int sessionTime) {
		this.sessionTime = sessionTime;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

}
