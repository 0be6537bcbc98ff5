package com.evletix.intserv.basic.auth.user;

/**
 * 用户管理接口
 */
public interface UserManage {
	/**
	 * 激活用户
	 * @param userId 激活用户
	 * @param userCode 应用系统编码
	 */
	void activate(int userId, int userCode);

	/**
	 * 修改用户密码
	 * @param sysNo 应用系统编号
	 * @param userId 用户标识
	 * @param newPassword 新密码
	 * @param oldPassword 旧密码
	 */
	void changPassword(int sysNo, int userId, String newPassword, String oldPassword);
	
	/**
	 * 获取用户信息
	 * @param userId 用户标识
	 * @return 用户信息
	 */
	ISUser getISUser(int userId);

	/**
	 * 恢复审批用户
	 * @param userId 恢复用户
	 * @param userCode 应用系统编码,不是userID
	 */
	void resume(int userId, int userCode);
	
	/**
	 * 注销用户
	 * @param userId 注销用户号
	 * @param userCode 应用系统编码
	 */
	void revoke(int userId, int userCode);
}
