/*
 * Deprecated serializable holder for password-policy settings, returned by the deprecated
 * UserAccess.getPwdConfigModel call. All eight settings, counts and times included, are kept as
 * strings with public fields and plain accessors, so callers parse numeric values themselves.
 * UserAccessConfig carries comparable settings as ints.
 */
package com.evletix.intserv.basic.auth.user;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and any change to
 * its fields or methods breaks compatibility with instances serialized by the other side.
 */
@Deprecated
public class PasswordConfig implements Serializable{

	public String changeTime;
	public String complexity;
	public String encryption;
	public String errorTimes;
	public String failureTime;
	public String maximum;
	public String sessionTime;
	public String sysNo;
	
	public String getChangeTime() {
		return changeTime;
	}

	public String getComplexity() {
		return complexity;
	}

	public String getEncryption() {
		return encryption;
	}

	public String getErrorTimes() {
		return errorTimes;
	}

	public String getFailureTime() {
		return failureTime;
	}

	public String getMaximum() {
		return maximum;
	}

	public String getSessionTime() {
		return sessionTime;
	}

	public String getSysNo() {
		return sysNo;
	}

	public void setChangeTime(String changeTime) {
		this.changeTime = changeTime;
	}

	public void setComplexity(String complexity) {
		this.complexity = complexity;
	}

	public void setEncryption(String encryption) {
		this.encryption = encryption;
	}

	public void setErrorTimes(String errorTimes) {
		this.errorTimes = errorTimes;
	}

	public void setFailureTime(String failureTime) {
		this.failureTime = failureTime;
	}

	public void setMaximum(String maximum) {
		this.maximum = maximum;
	}

	public void setSessionTime(String sessionTime) {
		this.sessionTime = sessionTime;
	}

	public void setSysNo(String sysNo) {
		this.sysNo = sysNo;
	}
	
}
