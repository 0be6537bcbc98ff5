/*
 * Manages the login state kept in the HTTP session under INTSERV_USER (the ISUser) and
 * INTSERV_TOKEN (the auth token), and leaves verification, user lookup, revocation and persistent
 * hold tokens to UserAccessClient. login and crossLogin verify a password or a foreign token,
 * rotate the session id, and then call afterVerify, which enforces the online limit and fills the
 * session. holdSession either restores a login from the INTSERV_HOLD_<context> cookie or applies
 * for a new hold token. It reports its outcome in the request attribute INTSERV_HOLD, as "clear"
 * or a token, and the caller turns that into a cookie through setHoldCookie. logout revokes the
 * token and drops the online-cache entry and the hold cookie, and destorySession also invalidates
 * the session.
 */
package com.evletix.intserv.basic.auth.login;

import com.evletix.intserv.basic.auth.secure.Operator;
import com.evletix.intserv.basic.auth.user.ISUser;
import com.evletix.intserv.basic.auth.user.UserAccessClient;
import com.evletix.intserv.basic.auth.user.UserAccessConfig;
import com.evletix.intserv.basic.runtime.Property;
import com.evletix.intserv.basic.runtime.plant.Plant;
import com.evletix.intserv.basic.util.exception.AppException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.basic.util.web.BrowserUser;

import java.io.IOException;
import java.util.Date;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ISLogin {

	public static Log log = LogFactory.getLog(ISLogin.class);
	/**
	 * Set once at class load from the property INTSERV_HOLD_ENABLED. It becomes true only for
	 * "true" in any letter case, with surrounding spaces ignored.
	 */
	public static boolean holdEnabled = false;

	static {
		try {
			String enabled = Property.getProperty(0, "INTSERV_HOLD_ENABLED");
			if (enabled != null && "true".equalsIgnoreCase(enabled.trim())) {
				holdEnabled = true;
			}
		} catch (Exception e) {
			// If the property lookup fails, only the stack trace is printed, so the class still
			// loads with hold disabled.
			e.printStackTrace();
		}
	}

	/**
	 * 令牌核实完毕后，进行会话管理操作
	 */
	public static ISUser afterVerify(HttpServletRequest request, Operator operator, UserAccessConfig uaConfig, ISUser isUser) {
		String userId = uaConfig.getUserId();
		// Any non-zero value from the online cache refuses the login. The ONLINE_STATUS value
		// "overLimit" lets LoginServlet log the user out.
		int overLimit = UserOnline.visitCacheValue(userId);
		if (overLimit != 0) {
			log.info("visit refused:" + userId + ",online limit");
			request.setAttribute("ONLINE_STATUS", "overLimit");
			request.setAttribute("is_loginMsg", "onlineLimit");
			return null;
		}
		// 保证session内存储的是新的用户
		HttpSession curSession = request.getSession(false);
		// With no current session, nothing is stored and the passed isUser is returned unchanged,
		// which is null on the password-login path.
		if (curSession != null) {
			// cross login has ISUser, login not has isUser
			if (isUser == null) {
				operator = getOperator(request, 0);
				operator.setUserId(uaConfig.getUserId());//写入userId
				operator.setAuthToken(uaConfig.getToken());//写入authToken
				isUser = UserAccessClient.getUserModel(Plant.getLocalId(), operator);
				if (isUser == null) {
					log.info("cannot found user!");
					return null;
				}
				curSession.setAttribute("INTSERV_USER", isUser);
			}
			// The verified token is stored in the session so that getOperator in mode 1 and logout
			// work with the current token.
			curSession.setAttribute("INTSERV_TOKEN", uaConfig.getToken());
		}
		return isUser;
	}

	/**
	 * 当前服务器域名区别于发起域名，通过访问token本系统核实session授权
	 */
	public static ISUser crossLogin(HttpServletRequest request, String authToken) {
		Operator operator = getOperator(request, 0);
		// The session is created if absent, because its id must be passed to crossVerify.
		HttpSession curSession = request.getSession(true);
		// 获取本地已登录状态，测试是否允许登录
		String sessionToken = null;
		ISUser sessionUser = null;
		if (curSession != null) {
			sessionToken = (String) curSession.getAttribute("INTSERV_TOKEN");
			sessionUser = (ISUser) curSession.getAttribute("INTSERV_USER");
		}
		// 登录前更换会话，避免沿用认证前的会话标识
		if (sessionUser == null && !curSession.isNew()) {
			curSession.invalidate();
			curSession = request.getSession(true);
		}
		// crossVerify receives the local plant id, the foreign token and the current session id. A
		// null result counts as a rejected token, and the method then returns null.
		UserAccessConfig uaConfig = UserAccessClient.crossVerify(Plant.getLocalId(), authToken, curSession.getId(),
				operator);
		// 应用跨域登录
		if (uaConfig != null) {
			String newToken = uaConfig.getToken();
			// If the verified token equals the one already in the session, the session is already
			// logged in with it, and the existing user is returned without calling afterVerify.
			if (!newToken.equals(sessionToken)) {
				String newUserId = uaConfig.getUserId();
				// For example, if the session holds user "u1" and the token resolves to "u2",
				// ONLINE_STATUS becomes "another" and null is returned; LoginServlet then destroys
				// the session.
				if (newUserId != null && sessionUser != null) {
					if (!newUserId.equals(sessionUser.getUserId())) {
						request.setAttribute("ONLINE_STATUS", "another");
						request.setAttribute("is_loginMsg", "another");
						return null;
					}
				}

				// Clearing INTSERV_HOLD_TIME lets holdSession apply for a fresh hold token at once
				// instead of waiting out the five-minute window.
				curSession.removeAttribute("INTSERV_HOLD_TIME");
				operator.setUserId(newUserId);// 写入用户ID
				operator.setAuthToken(newToken);// 写入认证标记
				// The existing session user is passed on, so afterVerify loads the user model only
				// when that user is null, and otherwise just refreshes the token.
				sessionUser = afterVerify(request, operator, uaConfig, sessionUser);
			}
		} else {
			sessionUser = null;
		}
		if (sessionUser == null) {
			return null;
		}
		log.info("cross login sucess:" + sessionUser.getUserName());
		log.info("loginUserInfos:"//
				+ "{ userName=" + sessionUser.getUserName()//
				+ " , userId=" + sessionUser.getUserId()//
				+ " , rawStaffCode=" + sessionUser.getRawStaffCode()//
				+ " , rawStaffId=" + sessionUser.getRawStaffId()//
				+ " , userCate=" + sessionUser.getUserCate()//
				+ " , organId=" + sessionUser.getOrganId()//
				+ " , deptCode=" + sessionUser.getDeptCode() + " }"
				+ " , clientIP=" + operator.getIpAddr()
				+ " , deviceId=" + operator.getDeviceId()
				+ " , User-Agent=" + request.getHeader("User-Agent"));   
		return sessionUser;
	}

	/**
	 * 注销并删除本地的session
	 */
	public static void destorySession(HttpServletRequest request, HttpServletResponse response) {
		// logout runs first, while the token is still in the session and can be revoked; only
		// afterwards is the session invalidated.
		logout(request, response);
		HttpSession curSession = request.getSession(false);
		if (curSession != null) {
			curSession.removeAttribute("INTSERV_USER");
			curSession.invalidate();
		}
	}

	/**
	 * 读取INTSERV_HOLD持久会话cookie
	 */
	public static String getHoldCookie(HttpServletRequest request) {
		Cookie[] cookies = request.getCookies();
		if (cookies == null) {
			return null;
		}
		// The cookie name is INTSERV_HOLD_ followed by the context path with its slashes removed,
		// so context "/is" gives "INTSERV_HOLD_is". setHoldCookie builds the same name, so the two
		// must stay in step. Only the first matching cookie is returned.
		String holdName = "INTSERV_HOLD_" + request.getContextPath().replace("/", "");
		for (Cookie cookie : cookies) {
			if (holdName.equals(cookie.getName())) {
				return cookie.getValue();
			}
		}
		return null;
	}

	public static ISUser getISUser(HttpServletRequest request) {
		HttpSession session = request.getSession(false);
		if (session == null) {
			return null;
		}
		return (ISUser) session.getAttribute("INTSERV_USER");
	}

	/**
	 * Mode 1 also copies the session's token and user id into the operator. Any other mode fills
	 * in only the client IP, device data, location and local plant id.
	 */
	public static Operator getOperator(HttpServletRequest request, int mode) {
		Operator operator = new Operator();
		BrowserUser browserUser = new BrowserUser(request);

		// 客户端IP地址及设备信息
		operator.setIpAddr(browserUser.getIpAddr());
		operator.setDeviceType(browserUser.getDeviceType());
		operator.setDeviceId(browserUser.getDeviceId());
		operator.setGeoXy(browserUser.getGeoXy());

		operator.setPlantId(Plant.getLocalId());
		if (mode == 1) {// 补充凭证
			HttpSession curSession = request.getSession(false);
			if (curSession != null) {
				String authToken = (String) curSession.getAttribute("INTSERV_TOKEN");
				if (authToken != null) {
					operator.setAuthToken(authToken);// 写入认证标记
				}
				ISUser isUser = (ISUser) curSession.getAttribute("INTSERV_USER");
				if (isUser != null) {
					operator.setUserId(isUser.getUserId());// 写入用户ID
				}
			}
		}
		return operator;
	}

	/**
	 * 保存持久会话cookie
	 */
	public static void holdSession(HttpServletRequest request, HttpServletResponse response) {

		if (!holdEnabled) {
			return;
		}

		HttpSession curSession = request.getSession(false);
		if (curSession == null) {
			return;
		}

		// 没有登录信息，从cookie恢复登录状态
		String authToken = (String) curSession.getAttribute("INTSERV_TOKEN");
		ISUser isUser = (ISUser) curSession.getAttribute("INTSERV_USER");
		// A restore is tried only when the session holds neither a token nor a user. holdVerify
		// exchanges the hold cookie value for a new token and user id.
		if (authToken == null && isUser == null) {
			// 从cookie取INTSERV_HOLD并验证
			String holdToken = getHoldCookie(request);
			if (holdToken != null && !"".equals(holdToken)) {
				try {
					Operator operator = getOperator(request, 0);
					UserAccessConfig uaConfig = UserAccessClient.holdVerify(Plant.getLocalId(), holdToken,
							curSession.getId(), operator);
					if (uaConfig != null) {
						authToken = uaConfig.getToken();
						operator.setAuthToken(authToken);// 写入认证标记
						operator.setUserId(uaConfig.getUserId());// 写入用户ID
						// The user model is stored even when getUserModel returns null. In that
						// case the checks below treat the session as not logged in and clear the
						// cookie.
						isUser = UserAccessClient.getUserModel(Plant.getLocalId(), operator);
						curSession.removeAttribute("INTSERV_HOLD_TIME");
						curSession.setAttribute("INTSERV_USER", isUser);
						curSession.setAttribute("INTSERV_TOKEN", authToken);
						log.info("operType=holdVerify operStatus=success");
					}
				} catch (AppException e) {
					log.error("operType=holdVerify operStatus=failed", e);
					// 失败就是清空操作
					authToken = null;
					isUser = null;
				}
			}
		}

		// 保存持久化cookie
		if (authToken != null && isUser != null) { // 已登录，刷新或重置hold
			// 限制短期内重复申请hold
			Date lastApplyTime = (Date) curSession.getAttribute("INTSERV_HOLD_TIME");
			// Applications are throttled to one per five minutes: if the last one was four minutes
			// ago, holdApply is skipped and INTSERV_HOLD is left unset.
			if (lastApplyTime == null || lastApplyTime.getTime() < System.currentTimeMillis() - 300000L) {// 5 * 60 * 1000
				try {
					// The timestamp is set before holdApply is called, so a failed application
					// also waits out the five minutes before a retry.
					curSession.setAttribute("INTSERV_HOLD_TIME", new Date());
					Operator operator = getOperator(request, 1);
					String holdToken = UserAccessClient.holdApply(Plant.getLocalId(), authToken, curSession.getId(),
							operator);
					// 设置cookie
					request.setAttribute("INTSERV_HOLD", holdToken);
					log.info("operType=holdApply operStatus=success");
				} catch (Exception e) {// 避免影响INTSERV系统主流程
					log.error("operType=holdApply operStatus=failed", e);
					request.setAttribute("INTSERV_HOLD", "clear");
				}
			}
		}
		// 未登录但遗留hold，清空cookie
		if ((authToken == null || isUser == null) && getHoldCookie(request) != null) {
			request.setAttribute("INTSERV_HOLD", "clear");
		}
	}

	/**
	 * 通过检验返回ISUser
	 */
	public static ISUser login(HttpServletRequest request, String userName, String password) {
		// userName must not be null. It is lower-cased to match the lower-cased name that
		// LoginServlet uses to look up the user.
		userName = userName.toLowerCase();// 用户名统一转为小写
		log.info("login user:" + userName);
		Operator operator = getOperator(request, 0);
		HttpSession curSession = request.getSession(true);
		// 获取本地已登录状态，测试是否允许登录
		ISUser loginUser = null;
		if (curSession != null) {
			loginUser = (ISUser) curSession.getAttribute("INTSERV_USER");
		}
		UserAccessConfig uaConfig = null;
		try {
			// An existing session user with a different name blocks the login with ONLINE_STATUS
			// "another", while the same name may log in again.
			if (loginUser != null) {
				String loginUserName = loginUser.getUserName();
				if (!userName.equals(loginUserName)) {
					request.setAttribute("ONLINE_STATUS", "another");
					request.setAttribute("is_loginMsg", "another");
					return null;
				}
			}

			// 登录前更换会话，避免沿用认证前的会话标识
			if (!curSession.isNew()) {
				curSession.invalidate();
				curSession = request.getSession(true);
			}

			// 移除本地最后一次登录的cookies记录
			request.setAttribute("INTSERV_HOLD", "clear");
			curSession.removeAttribute("INTSERV_HOLD_TIME");
			curSession.removeAttribute("INTSERV_TOKEN");

			uaConfig = UserAccessClient.verify(userName, password, curSession.getId(), operator);
			// Verification counts as failed when there is no config or the token is null or empty.
			// An AppException from verify instead reports its message through is_loginMsg.
			if (uaConfig == null || uaConfig.getToken() == null || "".equals(uaConfig.getToken())) {
				log.info("token lost:" + userName);
				return null;
			}
			// The first-login reminder takes priority over the password-change hint, and effDay
			// carries getHintDays for the page.
			if (uaConfig.getIsFirstLogin() == 1) {
				request.setAttribute("is_remind", "first_login");
			} else if (uaConfig.getHintChange() != 0) {
				request.setAttribute("is_remind", "remind_day");
				request.setAttribute("effDay", uaConfig.getHintDays());
			}
			log.info("login success:" + userName);

		} catch (AppException e) {
			log.info("login failed:" + userName + "," + e.getErrCode() + "-" + e.getMessage());
			request.setAttribute("is_loginMsg", e.getMessage());
			request.setAttribute("userName", userName);
			return null;
		}
		operator.setUserId(uaConfig.getUserId());// 写入用户ID
		operator.setAuthToken(uaConfig.getToken());// 写入认证标记
		// Passing null makes afterVerify load the user model and store it in the session.
		loginUser = afterVerify(request, operator, uaConfig, null);
		if (loginUser == null) {
			return null;
		}
		request.removeAttribute("INTSERV_HOLD");// 登录成功，取消清除hold cookie
		// A session time of zero or less keeps the container's default timeout.
		if (uaConfig.getSessionTime() > 0) {
			curSession.setMaxInactiveInterval(uaConfig.getSessionTime());
		}
		
		log.info("loginUserInfos:"//
				+ "{ userName=" + loginUser.getUserName()//
				+ " , userId=" + loginUser.getUserId()//
				+ " , rawStaffCode=" + loginUser.getRawStaffCode()//
				+ " , rawStaffId=" + loginUser.getRawStaffId()//
				+ " , userCate=" + loginUser.getUserCate()//
				+ " , organId=" + loginUser.getOrganId()//
				+ " , deptCode=" + loginUser.getDeptCode() + " }"
				+ " , clientIP=" + operator.getIpAddr()
				+ " , deviceId=" + operator.getDeviceId()
				+ " , User-Agent=" + request.getHeader("User-Agent"));

		return loginUser;
	}

	/**
	 * 清除当前authToken，结束有效会话
	 */
	public static void logout(HttpServletRequest request, HttpServletResponse response) {
		HttpSession curSession = request.getSession(false);
		if (curSession != null) {
			String authToken = (String) curSession.getAttribute("INTSERV_TOKEN");
			// Only a session with a non-empty token is acted on. A failed revoke is logged, and
			// the local cleanup still runs.
			if (authToken != null && !"".equals(authToken)) {
				try {
					Operator operator = getOperator(request, 1);
					UserAccessClient.revoke(Plant.getLocalId(), authToken, curSession.getId(), operator);
					log.info("operType=logout operStatus=success");
				} catch (Exception e) {// 避免影响INTSERV系统主流程
					log.error("operType=logout operStatus=failed", e);
				}
				// 清除持久会话
				setHoldCookie(request, response, null);
				request.removeAttribute("INTSERV_HOLD");
				// 清除本身已无效的INTSERV_TOKEN
				curSession.removeAttribute("INTSERV_TOKEN");
				// 移除在线用户缓存
				ISUser isUser = (ISUser) curSession.getAttribute("INTSERV_USER");
				if (isUser != null) {
					// This frees the user's entry in the online cache that afterVerify checks.
					UserOnline.removeCacheValue(isUser.getUserId());
				}
			}
		}
	}

	/**
	 * 保存INTSERV_HOLD持久会话cookie
	 */
	public static void setHoldCookie(HttpServletRequest request, HttpServletResponse response, String holdToken) {
		String holdName = "INTSERV_HOLD_" + request.getContextPath().replace("/", "");
		Cookie cookie = new Cookie(holdName, holdToken);
		// 同一服务器：必须保证所有暴露服务跟记录cookie在同一基目录上
		cookie.setPath(request.getContextPath());
		if (holdToken == null || "".equals(holdToken)) {// 空值时删除cookie
			// Max age 0 tells the browser to delete the cookie. Otherwise no max age is set, so
			// the cookie lasts for the browser session.
			cookie.setMaxAge(0);
		}
		response.addCookie(cookie);
	}
}
