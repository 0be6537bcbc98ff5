/*
 * Issues and checks one-time form tokens held in the session. newTokenInput stores an MD5 hex
 * token and returns a hidden input carrying it. isTokenValid compares the posted parameter of the
 * same name with the stored value. With reset true, as in assertTokenValid, the stored token is
 * removed during the check, so a token passes at most once.
 */
package com.evletix.intserv.basic.util.web;

import java.security.MessageDigest;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

@Deprecated
public class TokenUtil {
	public static final String TRANSACTION_TOKEN_KEY = "com.evletix.intserv.basic.util.web.TokenUtil.TOKEN";

	public static String TOKEN_INVALID_MSG = "校验失败！可能原因：刷新页面、重复提交或会话丢失。请重新登录系统。";

	public static void assertTokenValid(HttpServletRequest request) {
		if (!isTokenValid(request, true))
			throw new IllegalStateException(TOKEN_INVALID_MSG);
	}

	public static String createToken(HttpServletRequest request) {
		HttpSession session = request.getSession();
		try {
			// The digest covers only the session id and the current milliseconds, so two calls in
			// the same millisecond for one session give the same token.
			byte id[] = session.getId().getBytes();
			byte now[] = (new Long(System.currentTimeMillis())).toString()
					.getBytes();
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(id);
			md.update(now);
			return toHex(md.digest());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static boolean isTokenValid(HttpServletRequest request) {
		return isTokenValid(request, false);
	}

	public static String newTokenInput(HttpServletRequest request) {
		HttpSession session = request.getSession();
		String newToken = null;
		newToken = createToken(request);
		if (newToken != null) {
			session.setAttribute(TRANSACTION_TOKEN_KEY, newToken);
		}
		return "<input type='hidden' name='" + TRANSACTION_TOKEN_KEY
				+ "' value='" + newToken + "'>";
	}

	public static void resetToken(HttpServletRequest request) {
		HttpSession session = request.getSession(false);
		if (session == null)
			return;
		session.removeAttribute(TRANSACTION_TOKEN_KEY);
	}

	public static String toHex(byte buffer[]) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < buffer.length; i++) {
			// Masking yields 0 to 255, and a single digit gets a leading zero, so each byte
			// becomes exactly two hex digits; 10 becomes "0a".
			String s = Integer.toHexString(0xff & buffer[i]);
			if (s.length() < 2)
				sb.append('0');
			sb.append(s);
		}

		return sb.toString();
	}


	public static boolean isTokenValid(HttpServletRequest request, boolean reset) {
		HttpSession session = request.getSession(false);
		if (session == null)
			return false;


		String saved = null;
		// The lock makes read-and-remove one step across concurrent requests of a session. The
		// removal comes before the parameter check, so a wrong or missing token also uses up the
		// stored one.
		synchronized (session) {
			saved = (String) session.getAttribute(TRANSACTION_TOKEN_KEY);
			if (saved == null)
				return false;
			if (reset)
				session.removeAttribute(TRANSACTION_TOKEN_KEY);
			String token = request.getParameter(TRANSACTION_TOKEN_KEY);

			if (token == null) {
				return false;
			}
			return saved.equals(token);
		}
	}
}
