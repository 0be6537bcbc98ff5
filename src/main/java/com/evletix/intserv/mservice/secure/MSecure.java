package com.evletix.intserv.mservice.secure;

import com.evletix.intserv.basic.auth.secure.Operator;
import com.evletix.intserv.basic.auth.secure.SecureSubject;
import com.evletix.intserv.basic.util.Results;

import java.util.List;

/**
 * Service contract for account security: questions and answers, hint, password and SMS
 * verification code operations, each tied to a userId.
 */
public interface MSecure {
	/**
	 * 激活并设置密保
	 * @param userId 用户id
	 * @param password 登录密码
	 * @param secureList 问题和答案
	 * @param operator 操作记录 
	 * @return
	 */
	public Results activate(String userId, String password, String secureList, Operator operator);
	
	/**
	 * 修改密码
	 * @param userId 用户id
	 * @param oldPassword 旧密码
	 * @param password 新密码
	 * @param operator 操作记录
	 * @return
	 */
	public Results changePassword(String userId, String oldPassword, String password, Operator operator);
	
	/**
	 * 获取密码提示
	 * @param userId 用户id
	 * @return
	 */
	public String getHint(String userId);
	
	/**
	 * 获取密保
	 * @param userId 用户id
	 * @param listCount 获取密保个数
	 * @param curPage 起始页
	 * @param ex_bo 排除的问题及排除条数
	 * @return
	 */
	public List<SecureSubject> getSecureList(String userId, int listCount, int curPage, List<SecureSubject> ex_bo);
	
	/**
	 * 有条件解除密保
	 * @param userId 用户id
	 * @param hint 密码提示
	 * @param operator 操作记录
	 * @return
	 */
	public Results removeSecure(String userId, String hint, Operator operator);
	
	/**
	 * 重置密码
	 * @param userId 用户id
	 * @param password 密码
	 * @param secureList 问题和答案
	 * @param hint 密码提示
	 * @param operator 操作记录
	 * @return
	 */
	public Results resetPassword(String userId, String password, List<SecureSubject> secureList, String hint, Operator operator);
	
	/**
	 * 发送短信验证码
	 * @param mobile 手机号码
	 * @param msgCodeType 短信验证码类型
	 * @param expireMinute 过期时间
	 * @return
	 */
	public Results sendMsgCode(String mobile, int msgCodeType, int expireMinute);
	
	/**
	 * 设置密码提示
	 * @param userId 用户id
	 * @param password 登录密码
	 * @param hint 密码提示
	 * @param operator 操作记录
	 * @return
	 */
	public Results setHint(String userId, String password, String hint, Operator operator);
	
	/**
	 * 设置密保，激活密保，更改密保
	 * @param userId 用户id
	 * @param password 登录密码
	 * @param secureList 问题和答案
	 * @param operator 操作记录
	 * @return
	 */
	public Results setSecure(String userId, String password, List<SecureSubject> secureList, Operator operator);
	
	/**
	 * 设置密码警告次数
	 * @param userId 用户id
	 * @param password 登录密码
	 * @param ignoreCount 忽略次数
	 * @param operator 操作记录
	 * @return
	 */
	public Results setWarning(String userId, String password, int ignoreCount, Operator operator);
	
	/**
	 * 解除已设置密保
	 * @param userId 用户id
	 * @param password 登录密码
	 * @param secureList 密保列表
	 * @param operator 操作记录
	 * @return
	 */
	public Results unlock(String userId, String password, String secureList, Operator operator);
	
	/**
	 * 验证短信验证码
	 * @param mobile 手机号码
	 * @param msgCodeType 短信验证码类型
	 * @param msgCode 短信验证码
	 * @return
	 */
	public Results verifyMsgCode(String mobile, int msgCodeType, String msgCode);
	
	/**
	 * 验证原密码
	 * @param userId 用户id
	 * @param password 登录密码
	 * @param operator 操作记录
	 * @return
	 */
	public Results verifyPassword(String userId, String password, Operator operator);
	
}
