/*
 * Remote contract of the user-authentication service; UserAccessClient gets a proxy for it through
 * RemoteFactory and forwards its static calls to it. Logins run either through verify with a name
 * and password, returning a UserAccessConfig, or through pairs whose apply call (crossApply,
 * holdApply) returns a String and whose verify call (crossVerify, holdVerify) takes a token and
 * returns a UserAccessConfig. revoke takes the same user, module and token. Deprecated overloads
 * sit beside newer forms that take an Operator.
 */
package com.evletix.intserv.basic.auth.user;

import com.evletix.intserv.basic.auth.secure.Operator;

import java.util.List;
import java.util.Map;

public interface UserAccess {
	@Deprecated
	Map checkLogin(String userName, String password, String userCate);

	String crossApply(int userId, String moduleId, int subSys);

	UserAccessConfig crossVerify(int userId, String moduleId, String token, Operator opr);

	/**
	 * Deprecated overload without token or Operator; it returns a String instead of a
	 * UserAccessConfig.
	 */
	@Deprecated
	String crossVerify(int userId, String moduleId);
	
	/**
	 * 查找ISUser。
	 * @param user 登录名称
	 */
	ISUser getISUserByName(String user);

	@Deprecated
	PasswordConfig getPwdConfigModel(String subSys);
	
	/**
	 * 查找ISUser。
	 * @param sysNo 应用系统编号
	 * @param userName 登录名称
	 */
	ISUser getUserModelByName(int sysNo, String userName);

	@Deprecated
	ISUser getUserModel(String userName);
	
	@Deprecated
	ISUser getUserModel(int userId, String moduleId);

	ISUser getUserModel(int userId, Operator opr);

	@Deprecated
	Map getUserModelB(int userId, String moduleId);
	
	
	String getUserNameByNick(String nickname);
	
	List<ISUserOrganBO> getUserOrganList(Operator opr,boolean haspermit);

	@Deprecated
	void revoke(int userId, String moduleId);
	
	void revoke(int userId, String moduleId, String token, Operator signer);

	@Deprecated
	void updateUser(String userId, String newPassword, String oldPassword);

	@Deprecated
	boolean validUserInfo(String identity, String password, String moduleId);
	
	String holdApply(int userId, String moduleId, String mac, Operator opr);
	
	UserAccessConfig verify(String userName, String password, String moduleId, Operator opr);
	
	UserAccessConfig holdVerify(int userId, String moduleId, String token, Operator opr);

	/**
	 * Deprecated verify keyed by user id that takes token, password and encryption together and
	 * returns a String, unlike the name-based verify above.
	 */
	@Deprecated
	String verify(int userId, String moduleId, String token, String password, String encryption);
}
