/*
 * Static facade over the remote UserAccess service, plus a local check of request paths against a
 * user's module URLs. Every forwarding method calls createAccess, passes its arguments through
 * unchanged and returns the remote result. checkURI makes no remote call and works on an ISUser
 * the caller already holds.
 */
package com.evletix.intserv.basic.auth.user;

import com.evletix.intserv.basic.auth.secure.Operator;
import com.evletix.intserv.basic.remote.RemoteFactory;
import com.evletix.intserv.basic.util.exception.AppException;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * 用户鉴权服务
 */
public class UserAccessClient {
	/**
	 * 
	 * @param user 登录用户
	 * @param request HTTP请求类
	 * @return 如果存在于模块资源，即<code>true</code>，否则为<code>false</code>
	 */
	public static boolean checkURI(ISUser user, HttpServletRequest request) {
		// A missing user is treated as having no access instead of raising an error.
		if (user == null) return false;

		// The set is used directly, so it must be non-null whenever user is non-null.
		Set<String> set = user.getModuleUrlSet();
		String servletPath = request.getServletPath();
		String requestURI = request.getRequestURI();
		String requestURL = request.getRequestURL().toString();

		// Three forms of the same request are tried, so the set may hold entries in any of them:
		// with context path /app and a servlet mapped at /a.do, servletPath is /a.do, requestURI
		// is /app/a.do, and requestURL adds scheme and host. A match on any one returns true. None
		// of the three includes the query string, so entries that carry one never match.
		return set.contains(servletPath) || set.contains(requestURI) || set.contains(requestURL);
	}

	/**
	 * @return 创建一个客户端
	 */
	public static UserAccess createAccess() {
		try {
			// The factory is built with the name SSO, and a fresh one and a fresh proxy are made
			// on every call, so nothing is cached between calls.
			RemoteFactory tcp = new RemoteFactory("SSO");
			return (UserAccess) tcp.create(UserAccess.class,
					"com.evletix.intserv.basic.auth.user.UserAccessServlet");
		} catch (Exception ex) {
			// Any failure while creating the proxy, checked or unchecked, is rethrown as
			// AppException with code 9999 wrapping the cause. Failures inside the forwarded remote
			// methods are not caught here.
			throw new AppException(9999, ex);
		}
	}

	public static String crossApply(int userId, String moduleId, int subSys) {
		return createAccess().crossApply(userId, moduleId, subSys);
	}

	public static UserAccessConfig crossVerify(int userId, String moduleId, String token, Operator opr) {
		return createAccess().crossVerify(userId, moduleId, token, opr);
	}
	
	/**
	 * @param user 登录用户
	 * @return 用户信息
	 */
	public static ISUser getISUserByName(String user) {
		return createAccess().getISUserByName(user);
	}

	/**
	 * Uses the Operator overload; getUserModel(String) and getUserModel(int, String) further down
	 * are the deprecated forms.
	 */
	public static ISUser getUserModel(int userId, Operator opr) {
		return createAccess().getUserModel(userId, opr);
	}
	
	//查询用户真实姓名
	public static String getUserNameByNick(String nickname){
		return createAccess().getUserNameByNick(nickname);
		
	}
	public static List<ISUserOrganBO> getUserOrganList(Operator opr,boolean haspermit) {
		return createAccess().getUserOrganList(opr,haspermit);
	}

	public static String holdApply(int userId, String moduleId,  String mac, Operator opr) {
		return createAccess().holdApply(userId, moduleId, mac, opr);
	}
	
	public static void revoke(int userId, String moduleId, String token, Operator opr) {
				createAccess().revoke(userId, moduleId, token, opr);
	}
	
	public static UserAccessConfig verify(String userName, String password, String moduleId, Operator opr) {
		return createAccess().verify(userName, password, moduleId, opr);
	}
	
	public static UserAccessConfig holdVerify(int userId, String moduleId, String token, Operator opr) {
		return createAccess().holdVerify(userId, moduleId, token, opr);
	}
	/**
	 * Deprecated forwards follow; each maps onto the deprecated UserAccess method with the same
	 * signature.
	 */
	@Deprecated
	public static Map checkLogin(String userName, String password, String userCate) {
		return createAccess().checkLogin(userName, password, userCate);
	}
	@Deprecated
	public static String crossVerify(int userId, String moduleId) {
		return createAccess().crossVerify(userId, moduleId);
	}
	@Deprecated
	public static PasswordConfig getPwdConfigModel(String subSys) {
		return createAccess().getPwdConfigModel(subSys);
	}
	@Deprecated
	public static ISUser getUserModel(String userName) {
		return createAccess().getUserModel(userName);
	}
	@Deprecated
	public static ISUser getUserModel(int userId, String moduleId) {
		return createAccess().getUserModel(userId, moduleId);
	}
	@Deprecated
	public static void updateUser(String userId, String newPassword, String oldPassword) {
		createAccess().updateUser(userId, newPassword, oldPassword);
	}
	@Deprecated
	public static String verify(int userId, String moduleId, String token, String password, String encryption) {
		return createAccess().verify(userId, moduleId, token, password, encryption);
	}
}
