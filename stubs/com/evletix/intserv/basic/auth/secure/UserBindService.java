/*
 * Stand-in for the sign-in plant's (SSO) binding service, com.evletix.intserv.basic.auth.secure.UserBindService,
 * which MUserBindImpl calls over Hessian at HESSIAN_URLBASE_SSO and which is not in this tree. The mobile and
 * e-mail of the sign-in stand-in's users (UserAccessServlet, sso-users.properties) are bound and unbound in
 * memory after the user's password is checked as its verify does; getMaskMobile/getMaskEmail mask the value of
 * the user with that id, else the value given. Results as UserSecureService's. Weibo and WeChat binding and the
 * unmasked getters are not offered (9999).
 */
package com.evletix.intserv.basic.auth.secure;

import com.caucho.hessian.server.HessianServlet;
import com.evletix.intserv.basic.auth.user.UserAccessServlet;
import com.evletix.intserv.basic.util.Results;
import com.evletix.intserv.basic.util.exception.AppException;

public class UserBindService extends HessianServlet implements UserBind {

	static final int MOBILE = 10, EMAIL = 11;

	static Results bind(String userId, int field, String value, String password) {
		String[] u = UserSecureService.checked(userId, password);
		if (u == null) return UserSecureService.result(false, "wrong user or password");
		u[field] = value;
		return UserSecureService.result(true, value.length() > 0 ? "bound" : "unbound");
	}

	/** The value of the user with id key, else key itself. */
	static String valueOf(String key, int field) {
		String[] u = UserAccessServlet.byId(key);
		return u == null ? key : u[field];
	}

	public Results bindEmail(String userId, String email, String password, Operator operator) {
		return bind(userId, EMAIL, email, password);
	}

	public Results bindMobile(String userId, String mobile, String password, Operator operator) {
		return bind(userId, MOBILE, mobile, password);
	}

	public Results unbindEmail(String userId, String password, Operator operator) {
		return bind(userId, EMAIL, "", password);
	}

	public Results unbindMobile(String userId, String password, Operator operator) {
		return bind(userId, MOBILE, "", password);
	}

	/** a***@example.com */
	public String getMaskEmail(String userIdOrEmail) {
		String email = valueOf(userIdOrEmail, EMAIL);
		int at = email == null ? -1 : email.indexOf('@');
		return at < 1 ? email : email.charAt(0) + "***" + email.substring(at);
	}

	/** 137****0001 */
	public String getMaskMobile(String userIdOrMobile) {
		String mobile = valueOf(userIdOrMobile, MOBILE);
		return mobile == null || mobile.length() < 8 ? mobile
				: mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
	}

	private static AppException refused() {
		return new AppException(9999, "not offered by the sign-in stand-in");
	}

	public Results bindWeibo(String userId, String weiboId, String weiboToken, Operator operator) { throw refused(); }
	public Results bindWeixin(String userId, String weixinId, String weixinToken, Operator operator) { throw refused(); }
	public String getEmail(String userId) { throw refused(); }
	public String getMobile(String userId) { throw refused(); }
	public Results unbindWeibo(String userId, String weiboCode, Operator operator) { throw refused(); }
	public Results unbindWeixin(String userId, String weixinCode, Operator operator) { throw refused(); }
}
