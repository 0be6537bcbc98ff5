/*
 * Each of the three operations throws an AppException with code 9999 from notLocal without reading
 * its arguments. No account is created, cancelled or named locally.
 */
package com.evletix.intserv.basic.auth.secure;

import com.evletix.intserv.basic.runtime.plant.Plant;
import com.evletix.intserv.basic.util.Results;
import com.evletix.intserv.basic.util.exception.AppException;

/**
 * 用户账号开通的本地实现：账号数据在 SSO 平台，本平台不是 SSO 时一律拒绝（错误码 9999）.
 */
public class UserAccountOpenBean {

	/**
	 * Builds the exception with the SSO and local plant ids in its message; callers throw what it
	 * returns.
	 */
	private static AppException notLocal() {
		return new AppException(9999, "user accounts are served by SSO plant " + Plant.getSsoId()
				+ ", not by plant " + Plant.getLocalId());
	}

	public static Results cancelUserAccount(String accountType, int accountId, String userId, String oldAccount,
			Operator operator) {
		throw notLocal();
	}

	public static Results createUserAccount(String accountType, int accountId, String userId, String newAccount,
			Operator operator) {
		throw notLocal();
	}

	public static String getAccountName(String accountType, int appId) {
		throw notLocal();
	}
}
