/*
 * Mutable serializable holder for a logged-in user's fields, filled through setters and read back
 * through getters. Every field stays null until its setter runs, and no value is checked or
 * derived, so whatever is set is what comes back.
 */
package com.evletix.cntplogin.bo;

import java.io.Serializable;

/**
 * 登录成功后交给宿主应用的用户信息.
 */
public class User implements Serializable {

	public static final long serialVersionUID = 1L;

	private String userId;
	private String userName;
	private String realName;
	private String deptCode;
	private String organId;
	private String rawStaffCode;
	/**
	 * Written through setToken; this class has no getter for it.
	 */
	private String token;
	private String userKind;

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

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}

	public String getRawStaffCode() {
		return rawStaffCode;
	}

	public void setRawStaffCode(String rawStaffCode) {
		this.rawStaffCode = rawStaffCode;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUserKind() {
		return userKind;
	}

	public void setUserKind(String userKind) {
		this.userKind = userKind;
	}
}
