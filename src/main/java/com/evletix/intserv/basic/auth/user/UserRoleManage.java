package com.evletix.intserv.basic.auth.user;

import java.util.Map;

/**
 * 用户角色管理接口
 */
public interface UserRoleManage {

	/**
	 * 增加用户角色。
	 * 此方法必须在同一事务中运行。
	 * 
	 * @param userId 用户编号
	 * @param sysNo 应用系统编号
	 * @param roleIds 角色编号数组
	 * @return 返回对应角色所增加的权限ID，不支持的新增为null值。
	 */
	Map addUserRole(int userId, String sysNo, String[] roleIds);
	
	/**
	 * 删除用户角色。
	 * 此方法必须在同一事务中运行。
	 * 
	 * @param userId 用户编号
	 * @param sysNo 应用系统编号
	 * @param roleIds 角色编号数组
	 * @return 返回对应角色所删除的权限ID，不支持的删除为null值。
	 */
	Map delUserRole(int userId, String sysNo, String[] roleIds);

	/**
	 * 增加用户角色。
	 * 此方法必须在同一事务中运行。
	 * 
	 * @param userId 用户编号
	 * @param roleIds 角色编号数组
	 */
	Map addUserRole(String userId, String[] roleIds);
	
	/**
	 * 删除用户角色。
	 * 此方法必须在同一事务中运行。
	 * 
	 * @param userId 用户编号
	 * @param roleIds 角色编号数组
	 */
	Map delUserRole(String userId, String[] roleIds);
}
