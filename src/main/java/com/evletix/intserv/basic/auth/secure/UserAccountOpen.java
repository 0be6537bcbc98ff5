/*
 * Defines the contract for creating or cancelling a user's account of a given type, and for
 * looking up that account's name.
 */
package com.evletix.intserv.basic.auth.secure;

import com.evletix.intserv.basic.util.Results;

public interface UserAccountOpen{
	public Results cancelUserAccount(String accountType, int accountId, String userId, String oldAccount, Operator operator);
	public Results createUserAccount(String accountType, int accountId, String userId, String newAccount, Operator operator);
	public String getAccountName(String accountType, int appId);
}
