package com.evletix.intserv.basic.auth.user;

import com.evletix.intserv.basic.remote.RemoteFactory;

import java.util.Map;

/**
 * Static helpers that forward role changes to the SSO-side UserRoleManageServlet through a new
 * remote proxy each call.
 */
public class UserRoleManageClient {

	/**
	 * 增加用户角色。
	 * 此方法必须在同一事务中运行。
	 * 
	 * @param userId 用户编号
	 * @param roleIds 角色编号数组
	 * @return 返回对应角色所增加的权限ID，不支持的新增为null值。
	 */
	public static Map addUserRole(String userId, String[] roleIds) {
		// Each call creates its own proxy; the interface requires both role calls for one change
		// to run in one transaction, which this client does not open.
		return createURManage().addUserRole(userId, roleIds);
	}

	public static UserRoleManage createURManage() {
		RemoteFactory tcp = new RemoteFactory("SSO");
		return (UserRoleManage) tcp.create(UserRoleManage.class, "com.evletix.intserv.basic.auth.user.UserRoleManageServlet");
	}

	/**
	 * 删除用户角色。
	 * 此方法必须在同一事务中运行。
	 * 
	 * @param userId 用户编号
	 * @param roleIds 角色编号数组
	 * @return 返回对应角色所删除的权限ID，不支持的删除为null值。
	 */
	public static Map delUserRole(String userId, String[] roleIds) {
		return createURManage().delUserRole(userId, roleIds);
	}

	/**
	 * 增加用户角色。
	 * 此方法必须在同一事务中运行。
	 * 
	 * @param sysCode 应用系统编号
	 * @param userId 用户编号
	 * @param roleIds 角色编号数组
	 * @return 返回对应角色所增加的权限ID，不支持的新增为null值。
	 */
	public static Map addUserRole(int sysCode, String userId, String[] roleIds) {
		// Argument order here is (sysCode, userId), while UserRoleManage declares (int userId,
		// String sysNo), so keep both in line when editing either.
		return createURManage().addUserRole(sysCode, userId, roleIds);
	}

	/**
	 * 删除用户角色。
	 * 此方法必须在同一事务中运行。
	 * 
	 * @param sysCode 应用系统编号
	 * @param userId 用户编号
	 * @param roleIds 角色编号数组
	 * @return 返回对应角色所删除的权限ID，不支持的删除为null值。
	 */
	public static Map delUserRole(int sysCode, String userId, String[] roleIds) {
		// Returned map holds removed permission IDs per role, with null for roles whose removal is
		// not supported.
		return createURManage().delUserRole(sysCode, userId, roleIds);
	}
}
