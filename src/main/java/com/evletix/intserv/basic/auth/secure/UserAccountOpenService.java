package com.evletix.intserv.basic.auth.secure;

import com.evletix.intserv.basic.remote.RemoteServlet;
import com.evletix.intserv.basic.util.Results;

/**
 * Exposes UserAccountOpen as a remote servlet. Each method forwards its arguments unchanged to the
 * matching static method of UserAccountOpenBean and returns that result, so this class holds no
 * state of its own.
 */
public class UserAccountOpenService extends RemoteServlet implements UserAccountOpen{
	/**
	 * The fixed serialVersionUID keeps the serialized form stable when the servlet class is
	 * recompiled.
	 */
	public static final long serialVersionUID = -7568130084950504622L;
	
	public Results cancelUserAccount(String accountType, int accountId, String userId, String oldAccount, Operator operator) {
		return UserAccountOpenBean.cancelUserAccount(accountType, accountId, userId, oldAccount, operator);
	}

	public Results createUserAccount(String accountType, int accountId, String userId, String newAccount, Operator operator) {
		return UserAccountOpenBean.createUserAccount(accountType, accountId, userId, newAccount, operator);
	}

	public String getAccountName(String accountType, int appId) {
		return UserAccountOpenBean.getAccountName(accountType, appId);
	}
}
