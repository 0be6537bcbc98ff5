/*
 * Tracks login tokens in CacheManager, storing each user id against its token and each token
 * against its ISUserExt. The other methods answer token, device, expiry and existence questions
 * from those entries.
 */
package com.evletix.intserv.mservice.auth.session;

import com.evletix.intserv.mservice.auth.user.ISUserExt;

public class SessionService {
	public static void setExpired(String uid) {
		CacheManager.getContent(uid).setExpired(false);
	}

	public String getDBToken(String uid) {
		ISUserExt ext = SsnSrcBean.getUserExt(uid);
		if (ext == null)
			return null;
		String token = ext.getAuthToken();
		// An inactive user has both entries invalidated and gets the sentinel "N" instead of a
		// token, so callers must tell it apart from a real token.
		if ("N".equals(ext.getIsActive())) {
			CacheManager.invalidate(uid);
			CacheManager.invalidate(token);
			return "N";
		}

		CacheManager.putContent(uid, token, CacheManager.TIME_OUT);
		CacheManager.putContent(token, ext, CacheManager.TIME_OUT);
		return token;
	}

	public String getFreshToken(String uid) {
		if (CacheManager.getContent(uid) == null)
			return null;
		return (String) CacheManager.getContent(uid).getValue();
	}

	public boolean isSameDevice(String token, String deviceId) {
		if (CacheManager.getContent(token) == null)
			return false;
		Object ext = CacheManager.getContent(token).getValue();
		// A token entry holds an ISUserExt, while a user-id entry holds a String, so a user-id key
		// never matches here.
		if (ext instanceof ISUserExt) {
			if (deviceId.equals(((ISUserExt) ext).getDeviceCode()))
				return true;
		}
		return false;
	}

	public boolean isTimeOut(String token) {
		if (CacheManager.getContent(token).isExpired())
			return true;
		return false;
	}

	public boolean isTokenExsit(String token) {
		return CacheManager.getContent(token) != null;
	}
}
