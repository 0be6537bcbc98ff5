/*
 * Stand-in for the sign-in plant's (SSO) security service, com.evletix.intserv.basic.auth.secure.UserSecureService,
 * which MSecureImpl calls over Hessian at HESSIAN_URLBASE_SSO and which is not in this tree. Users are those of
 * the sign-in stand-in (UserAccessServlet, sso-users.properties: mobile, e-mail and password hint); a password
 * is checked as its verify does. sendMsgCode sends a code through MessageSender (the SMS outbox stand-in) and
 * keeps it in memory until verifyMsgCode takes it or it expires. Results: code 0 with resultDesc, else 1 with
 * errDesc. Security questions, password changes and resets are not offered (9999).
 */
package com.evletix.intserv.basic.auth.secure;

import com.caucho.hessian.server.HessianServlet;
import com.evletix.intserv.basic.auth.user.UserAccessServlet;
import com.evletix.intserv.basic.runtime.avenue.MessageSender;
import com.evletix.intserv.basic.util.Results;
import com.evletix.intserv.basic.util.exception.AppException;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserSecureService extends HessianServlet implements UserSecure {

	/** mobile/code type -> code, expiry (ms) */
	static final Map<String, Object[]> CODES = new ConcurrentHashMap<String, Object[]>();
	static final SecureRandom RANDOM = new SecureRandom();

	static Results result(boolean ok, String desc) {
		Results r = new Results();
		r.setResultCode(ok ? 0 : 1);
		if (ok) r.setResultDesc(desc); else r.setErrDesc(desc);
		return r;
	}

	/** The user with userId when password is the user's, else null. */
	static String[] checked(String userId, String password) {
		String[] u = UserAccessServlet.byId(userId);
		return u != null && UserAccessServlet.passwordOk(u, password) ? u : null;
	}

	public String getHint(String userId) {
		String[] u = UserAccessServlet.byId(userId);
		return u == null ? null : u[12];
	}

	public Results setHint(String userId, String password, String hint, Operator operator) {
		String[] u = checked(userId, password);
		if (u == null) return result(false, "wrong user or password");
		u[12] = hint;
		return result(true, "hint set");
	}

	public Results verifyPassword(String userId, String password, Operator operator) {
		return checked(userId, password) == null ? result(false, "wrong user or password") : result(true, "password right");
	}

	/** mobile, code type, minutes the code holds. */
	public Results sendMsgCode(String mobile, int codeType, int timeOut) {
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		try {
			new MessageSender().sendMsg(mobile, "verification code " + code, null);
		} catch (Exception e) {
			return result(false, "code not sent: " + e.getMessage());
		}
		CODES.put(mobile + "/" + codeType, new Object[]{code, System.currentTimeMillis() + timeOut * 60000L});
		return result(true, "code sent");
	}

	/** mobile, code type, code: right once, before it expires. */
	public Results verifyMsgCode(String mobile, int codeType, String securityCode) {
		Object[] sent = CODES.get(mobile + "/" + codeType);
		if (sent == null || !sent[0].equals(securityCode) || System.currentTimeMillis() > (Long) sent[1]) {
			return result(false, "wrong or expired code");
		}
		CODES.remove(mobile + "/" + codeType);
		return result(true, "code right");
	}

	private static AppException refused() {
		return new AppException(9999, "not offered by the sign-in stand-in");
	}

	public Results activate(String userId, String password, String securityCode, Operator operator) { throw refused(); }
	public Results changePassword(String userId, String oldPassword, String newPassword, Operator operator) { throw refused(); }
	public List<SecureSubject> getSecureList(String userId, int subjectCate, int secureLevel, List<SecureSubject> subjectResult) { throw refused(); }
	public SecureSituation getSecureSituation(String userId, Operator operator) { throw refused(); }
	public Results removeSecure(String userId, String oldList, Operator operator) { throw refused(); }
	public Results resetPassword(String userId, String newPassword, List<SecureSubject> secureResult, String securityCode, Operator operator) { throw refused(); }
	public Results sendMsgCode(String userId, int codeType, int timeOut, String oldMobile) { throw refused(); }
	public Results setSecure(String userId, String oldList, List<SecureSubject> newList, Operator operator) { throw refused(); }
	public Results setWarning(String userId, String oldWarning, int newWarning, Operator operator) { throw refused(); }
	public Results unlock(String userId, String newPassword, String securityCode, Operator operator) { throw refused(); }
	public Results verifyMsgCode(String userId, int codeType, int timeOut, String securityCode, String oldMobile) { throw refused(); }
}
