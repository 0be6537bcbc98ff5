/*
 * Defines the contract for binding and unbinding a user's email, mobile and two social identities,
 * and for reading the plain or masked email and mobile. Each bind or unbind call takes a code or
 * token and an Operator, and returns a Results.
 */
package com.evletix.intserv.basic.auth.secure;

import com.evletix.intserv.basic.util.Results;

public interface UserBind {
	public Results bindEmail(String userId, String email, String emailCode, Operator operator);
	public Results bindMobile(String userId, String mobile, String mobileCode, Operator operator);
	public Results bindWeibo(String userId, String weiboId, String weiboToken, Operator operator);
	public Results bindWeixin(String userId, String weixinId, String weixinToken, Operator operator);
	
	public String getEmail(String userId);
	public String getMaskEmail(String userId);
	public String getMaskMobile(String userId);
	public String getMobile(String userId);
	
	/**
	 * To unbind, a call passes only a code for the binding being removed, not the old value.
	 */
	public Results unbindEmail(String userId, String emailCode, Operator operator);
	public Results unbindMobile(String userId, String mobileCode, Operator operator);
	public Results unbindWeibo(String userId, String weiboCode, Operator operator);
	public Results unbindWeixin(String userId, String weixinCode, Operator operator);
}
