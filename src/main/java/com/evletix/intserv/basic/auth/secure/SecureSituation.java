/*
 * Holds a serializable snapshot of a user's security settings: masked email and mobile, a hint, a
 * level and several Integer flags. Each field is public and also has a plain getter and setter, so
 * direct field access and bean-style access read the same value.
 */
package com.evletix.intserv.basic.auth.secure;

import java.io.Serializable;

public class SecureSituation implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds, as long as the
	 * field layout stays compatible.
	 */
	public static final long serialVersionUID = -6057882661273044687L;
	
	/**
	 * These strings hold already-masked values. Nothing in this class does the masking.
	 */
	public String maskEmail;
	public String maskMobile;
	public String secureHint;
	/**
	 * The level and the flags are Integer rather than int, so each one can be null when the source
	 * gives no value.
	 */
	public Integer secureLevel;
	public Integer secureQuestionOn;
	public Integer secureWarningOn;
	public Integer userAccountAgentCodeOn;
	public Integer userAccountEmailOn;
	public Integer userAccountNameOn;
	public Integer userAccountPhoneOn;
	
	public String getMaskEmail() {
		return maskEmail;
	}
	public String getMaskMobile() {
		return maskMobile;
	}
	public String getSecureHint() {
		return secureHint;
	}
	public Integer getSecureLevel() {
		return secureLevel;
	}
	public Integer getSecureQuestionOn() {
		return secureQuestionOn;
	}
	public Integer getSecureWarningOn() {
		return secureWarningOn;
	}
	public Integer getUserAccountAgentCodeOn() {
		return userAccountAgentCodeOn;
	}
	public Integer getUserAccountEmailOn() {
		return userAccountEmailOn;
	}
	public Integer getUserAccountNameOn() {
		return userAccountNameOn;
	}
	public Integer getUserAccountPhoneOn() {
		return userAccountPhoneOn;
	}
	public void setMaskEmail(String maskEmail) {
		this.maskEmail = maskEmail;
	}
	public void setMaskMobile(String maskMobile) {
		this.maskMobile = maskMobile;
	}
	public void setSecureHint(String secureHint) {
		this.secureHint = secureHint;
	}
	public void setSecureLevel(Integer secureLevel) {
		this.secureLevel = secureLevel;
	}
	public void setSecureQuestionOn(Integer secureQuestionOn) {
		this.secureQuestionOn = secureQuestionOn;
	}
	public void setSecureWarningOn(Integer secureWarningOn) {
		this.secureWarningOn = secureWarningOn;
	}
	public void setUserAccountAgentCodeOn(Integer userAccountAgentCodeOn) {
		this.userAccountAgentCodeOn = userAccountAgentCodeOn;
	}
	public void setUserAccountEmailOn(Integer userAccountEmailOn) {
		this.userAccountEmailOn = userAccountEmailOn;
	}
	public void setUserAccountNameOn(Integer userAccountNameOn) {
		this.userAccountNameOn = userAccountNameOn;
	}
	public void setUserAccountPhoneOn(Integer userAccountPhoneOn) {
		this.userAccountPhoneOn = userAccountPhoneOn;
	}
}
