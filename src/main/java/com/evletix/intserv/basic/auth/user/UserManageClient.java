/*
 * Static facade over the remote UserManage service: each method builds a fresh proxy with
 * createManage and forwards to it. Unlike UserAccessClient.createAccess, createManage catches
 * nothing, so exceptions from RemoteFactory reach the caller unwrapped.
 */
package com.evletix.intserv.basic.auth.user;

import com.evletix.intserv.basic.remote.RemoteFactory;
import com.evletix.intserv.basic.runtime.plant.Plant;

/**
 * 本类用于对用户的管理，包括激活，恢复，注销，改密码
 */
public class UserManageClient{
	public static void activate(int userId, int userCode) {
		createManage().activate(userId, userCode);
	}

	public static void changPassword(int userId, String newPassword, String oldPassword) {
		// The system number is not a parameter here; it is filled from Plant.getLocalId() on every
		// call.
		createManage().changPassword(Plant.getLocalId(), userId, newPassword, oldPassword);
	}

	public static UserManage createManage() {
		RemoteFactory tcp = new RemoteFactory("SSO");
		return (UserManage) tcp.create(UserManage.class, "com.evletix.intserv.basic.auth.user.UserManageServlet");
	}

	public static ISUser getISUser(int userId) {
		return createManage().getISUser(userId);
	}
	
	public static void resume(int userId, int userCode) {
		createManage().resume(userId, userCode);

	}
	
	/**
	 * 注销用户
	 * 
	 * @param sysNo 系统编号
	 * @param userId 拟注销用户编号
	 */
	public static void revoke(int sysNo, int userId) {
		// UserManage.revoke takes the user first and the system number (userCode) second.
		createManage().revoke(userId, sysNo);
	}
}
