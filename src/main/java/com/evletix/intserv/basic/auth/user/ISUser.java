/*
 * Serializable value object for one user account, as returned by UserAccess.getISUserByName,
 * UserAccess.getUserModel and UserManage.getISUser, and as read by UserAccessClient.checkURI.
 * Every field is public and also has a plain getter and setter, so callers may use either, and no
 * method here validates or derives anything. Status values such as the lock flag, failure count
 * and first-login flag are held as strings. The module and role lists are raw List types whose
 * element type is not fixed by this class.
 */
package com.evletix.intserv.basic.auth.user;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;
import java.util.Set;

public class ISUser implements Serializable {

	/**
	 * Fixed so that an instance serialized on one side of the remote call still deserializes on
	 * the other after compatible class changes; changing the value makes older serialized forms
	 * fail with InvalidClassException.
	 */
	public static final long serialVersionUID = 2146824021518278950L;
	public String certiCode; // 证件代码
	public String deptCode;       /*部门代码*/
	/**
	 * This and the other status fields (isFirstLogin, isLocked, pwdNeedChange, lockedType) are
	 * plain strings whose allowed values are not checked anywhere in this class.
	 */
	public String disabled;  
	public String encryption;
	/**
	 * Held as a String, not a number, so any arithmetic on it must parse it first.
	 */
	public String failTimes;
	public String headId;
	public String isFirstLogin;
	public String isLocked;
	public Timestamp latestLoginTime;
	public Timestamp lockedTime;
	public String lockedType;
	public List moduleList;        
	/**
	 * UserAccessClient.checkURI calls contains on this set directly, so a user passed there must
	 * have it set, not null.
	 */
	public Set<String> moduleUrlSet;
	public String organId;
	public String password;
	public Timestamp pwdChange;
	public String pwdNeedChange;
	public String rawStaffCode; /*  真实用户工号 */
	public String rawStaffId;   /*	真实工号ID */  
	public String realName;
	public List roleList;
	public String userCate;      //用户类型
	public String userId;
	public String userName;
	
	
	public String getCertiCode() {
		return certiCode;
	}
	public String getDeptCode() {
		return deptCode;
	}
	public String getDisabled() {
		return disabled;
	}
	public String getEncryption() {
		return encryption;
	}
	public String getFailTimes() {
		return failTimes;
	}
	public String getHeadId() {
		return headId;
	}
	public String getIsFirstLogin() {
		return isFirstLogin;
	}
	public String getIsLocked() {
		return isLocked;
	}
	public Timestamp getLatestLoginTime() {
		return latestLoginTime;
	}
	public Timestamp getLockedTime() {
		return lockedTime;
	}
	public String getLockedType() {
		return lockedType;
	}
	public List getModuleList() {
		return moduleList;
	}
	/**
	 * Returns the stored set itself, so changes a caller makes are seen by this user and by later
	 * checkURI calls.
	 */
	public Set<String> getModuleUrlSet() {
		return moduleUrlSet;
	}
	public String getOrganId() {
		return organId;
	}
	public String getPassword() {
		return password;
	}
	public Timestamp getPwdChange() {
		return pwdChange;
	}
	public String getPwdNeedChange() {
		return pwdNeedChange;
	}
	public String getRawStaffCode() {
		return rawStaffCode;
	} 

	public String getRawStaffId() {
		return rawStaffId;
	}

	public String getRealName() {
		return realName;
	}
	public List getRoleList() {
		return roleList;
	}

	
	public String getUserCate() {
		return userCate;
	}
 
	public String getUserId() {
		return userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}
	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}
	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}
	public void setEncryption(String encryption) {
		this.encryption = encryption;
	}
	public void setFailTimes(String failTimes) {
		this.failTimes = failTimes;
	}
	public void setHeadId(String headId) {
		this.headId = headId;
	}
	public void setIsFirstLogin(String isFirstLogin) {
		this.isFirstLogin = isFirstLogin;
	}
	public void setIsLocked(String isLocked) {
		this.isLocked = isLocked;
	}
	public void setLatestLoginTime(Timestamp latestLoginTime) {
		this.latestLoginTime = latestLoginTime;
	}
	public void setLockedTime(Timestamp lockedTime) {
		this.lockedTime = lockedTime;
	}
	public void setLockedType(String lockedType) {
		this.lockedType = lockedType;
	} 
	/**
	 * Stores the given list reference without copying; later changes to the caller's list show
	 * through this object, and likewise for setRoleList and setModuleUrlSet.
	 */
	public void setModuleList(List moduleList) {
		this.moduleList = moduleList;
	}
	public void setModuleUrlSet(Set<String> moduleUrlSet) {
		this.moduleUrlSet = moduleUrlSet;
	}
	public void setOrganId(String organId) {
		this.organId = organId;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setPwdChange(Timestamp pwdChange) {
		this.pwdChange = pwdChange;
	}
	public void setPwdNeedChange(String pwdNeedChange) {
		this.pwdNeedChange = pwdNeedChange;
	}
	public void setRawStaffCode(String rawStaffCode) { 
		this.rawStaffCode = rawStaffCode; 
	}

	public void setRawStaffId(String rawStaffId) {  
		this.rawStaffId = rawStaffId; 
	}
	
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setRoleList(List roleList) {
		this.roleList = roleList;
	}
	
	
	public void setUserCate(String userCate) {
		this.userCate = userCate;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}

}
