package com.evletix.intserv.basic.auth.secure;

import com.evletix.intserv.basic.util.Results;

import java.util.List;

/**
 * Defines the contract for a user's password and security operations: activating, changing,
 * resetting, verifying and unlocking with a password, managing the hint, security subjects and
 * warning setting, and sending or verifying message codes. Calls that change state take an
 * Operator and return a Results.
 */
public interface UserSecure {
	public Results activate(String userId, String password, String securityCode, Operator operator);
	public Results changePassword(String userId, String oldPassword, String newPassword, Operator operator);
	
	public String getHint(String userId);
	public List<SecureSubject> getSecureList(String userId, int subjectCate, int secureLevel, List<SecureSubject> subjectResult);
	public SecureSituation getSecureSituation(String userId, Operator operator);
	
	public Results removeSecure(String userId, String oldList, Operator operator);
	public Results resetPassword(String userId, String newPassword, List<SecureSubject> secureResult, String securityCode, Operator operator);
	
	/**
	 * Each overload that takes oldMobile also takes an extra mobile number. Both overloads are
	 * needed by any implementation.
	 */
	public Results sendMsgCode(String userId, int codeType, int timeOut);
	public Results sendMsgCode(String userId, int codeType, int timeOut, String oldMobile);
	
	public Results setHint(String userId, String oldAnswer, String oldHint, Operator operator);
	/**
	 * oldList is passed as a String, while newList is passed as SecureSubject objects.
	 */
	public Results setSecure(String userId, String oldList, List<SecureSubject> newList, Operator operator);
	public Results setWarning(String userId, String oldWarning, int newWarning, Operator operator);
	
	public Results unlock(String userId, String newPassword, String securityCode, Operator operator);
	public Results verifyMsgCode(String userId, int codeType, String securityCode);
	public Results verifyMsgCode(String userId, int codeType, int timeOut, String securityCode, String oldMobile);
	public Results verifyPassword(String userId, String oldPassword, Operator operator);
}
