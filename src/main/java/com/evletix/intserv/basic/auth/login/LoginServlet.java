/*
 * Handles the login form's actions. "logout" destroys the session, "crossLogin" logs in with a
 * foreign AUTH_TOKEN through ISLogin.crossLogin, and any other action performs a name and password
 * login. The password login resolves nicknames for some user categories, can RSA-decrypt the
 * password, and checks a verification code against the session when LOGIN_VERIFY_PATTERN is set.
 * It then transforms the password with ConvertPassword.firstEncrypt before calling ISLogin.login.
 * On success it runs ISLogin.holdSession, writes or deletes the hold cookie from INTSERV_HOLD, and
 * forwards to the saved path or the main page; failures forward to the index page.
 */
package com.evletix.intserv.basic.auth.login;

import com.evletix.intserv.basic.auth.RootServlet;
import com.evletix.intserv.basic.auth.user.ISUser;
import com.evletix.intserv.basic.auth.user.UserAccessClient;
import com.evletix.intserv.basic.runtime.Property;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.basic.util.security.ConvertPassword;
import com.evletix.intserv.basic.util.security.RSAUtil;

import javax.servlet.Servlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import lombok.SneakyThrows;

/**
 * Servlet implementation class for Servlet: LoginServlet
 */
public class LoginServlet extends HttpServlet implements Servlet {
	public static final long serialVersionUID = 1928866841890413473L;
	public static Log log = LogFactory.getLog(LoginServlet.class);

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest
	 * , javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public void doGet(HttpServletRequest request, HttpServletResponse response) {
		// GET requests are handled exactly as POST requests.
		doPost(request, response);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest
	 * , javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response) {
		String action = request.getParameter("_login_sAction");
		log.info("_login_sAction=" + action + " , User-Agent=" + request.getHeader("User-Agent"));
		try {
			// 移除用户
			if ("logout".equals(action)) {
				//移除token等当前所用有效关键凭证
				ISLogin.destorySession(request, response);
				request.setAttribute("is_loginMsg", "logout");
				this.gotoIndexPage(request, response);
				return;
			}

			// 通过认证接口登录
			ISUser isUser = null;
			if ("crossLogin".equals(action)) {
				String authToken = request.getParameter("AUTH_TOKEN");
				if (authToken == null || "".equals(authToken)) {
					request.setAttribute("is_loginMsg", "crossDeny");
					this.gotoIndexPage(request, response);
					return;
				}
				isUser = ISLogin.crossLogin(request, authToken);
				// Dropping any saved forward path sends cross logins to the main business page.
				request.removeAttribute("is_loginFwdPath");// 跳转到业务首页
			} else {
				String userCate = request.getParameter("_login_user_cate");
				String userName = null;
				// For these four categories, the name field is first looked up as a nickname. When
				// no user name is found, the raw input is used instead.
				if ("104".equals(userCate) || "110".equals(userCate) || "102".equals(userCate) || "105".equals(userCate)) {
					// user_name则为昵称查询
					userName = UserAccessClient.getUserNameByNick(request.getParameter("_login_user_name"));
					if (userName == null) {// 查不到，兼容采用用户名
						userName = request.getParameter("_login_user_name");
					}
				} else {
					userName = request.getParameter("_login_user_name");
				}
				String password = request.getParameter("_login_password");
				String authNum = request.getParameter("_login_verify_code");

				String isRsa = Property.getProperty(0, "IS_RSA");//是否启用RSA加密传输
				if ("1".equals(isRsa)) {
					password = RSAUtil.decrypt(request, password);
				}
				String whLoginAuth = Property.getProperty(0, "LOGIN_VERIFY_PATTERN");
				if (whLoginAuth != null && !"".equals(whLoginAuth)) {
					if (authNum == null || "".equals(authNum)) {
						request.setAttribute("is_loginMsg", "loginLack");
						this.gotoIndexPage(request, response);
						return;
					}
					// getSession() creates a session if absent, so a missing session leads to
					// "loginIncorrect" because the new session holds no code.
					HttpSession session = request.getSession();
					if (session == null || !authNum.equals(session.getAttribute("INTSERV_VERIFY_CODE"))) {
						request.setAttribute("is_loginMsg", "loginIncorrect");
						this.gotoIndexPage(request, response);
						return;
					}
					// The code is removed after a match, so each verification code is good for
					// only one attempt.
					session.removeAttribute("INTSERV_VERIFY_CODE");
				}
				if (userName == null || "".equals(userName) || password == null || "".equals(password)) {
					request.setAttribute("is_loginMsg", "loginLack");
					this.gotoIndexPage(request, response);
					return;
				}
				userName = userName.toLowerCase();
				isUser = UserAccessClient.getISUserByName(userName);
				if (isUser == null) {
					// An unknown user name gets the same message as a wrong password.
					request.setAttribute("is_loginMsg", "loginIncorrect");// 若用户名不存在，直接显示密码错误
					this.gotoIndexPage(request, response);
					return;
				}

				// The user category, parsed as an int, selects the password transform. A
				// non-numeric category throws, and the catch below forwards to the index page.
				password = ConvertPassword.firstEncrypt(Integer.parseInt(isUser.getUserCate()), password);

				isUser = ISLogin.login(request, userName, password);
			}
			if (isUser == null) {
				// The ONLINE_STATUS set by ISLogin decides the cleanup: "another" destroys the
				// whole session, while "overLimit" only logs the user out.
				if ("another".equals(request.getAttribute("ONLINE_STATUS"))) {
					// 已有其他用户登录，销毁当前会话
					ISLogin.destorySession(request, response);
				} else if ("overLimit".equals(request.getAttribute("ONLINE_STATUS"))) {
					// 在线数超限，注销当前用户
					ISLogin.logout(request, response);
				}
				this.gotoIndexPage(request, response);
				return;
			}

			// 保存持久会话
			ISLogin.holdSession(request, response);
			// INTSERV_HOLD is "clear" to delete the cookie, a token to set it, or absent to leave
			// the cookie untouched.
			String holdToken = (String) request.getAttribute("INTSERV_HOLD");
			if ("clear".equals(holdToken)) {
				ISLogin.setHoldCookie(request, response, null);
			} else if (holdToken != null && !"".equals(holdToken)) {
				ISLogin.setHoldCookie(request, response, holdToken);
			}

			// 若是首页，导向业务主页
			String fwd = (String) request.getAttribute("is_loginFwdPath");
			if (fwd == null || fwd.trim().length() == 0) {
				fwd = RootServlet.MAIN_PAGE;
			} else if (fwd.equals(request.getContextPath())) {
				fwd = RootServlet.MAIN_PAGE;
			}
			request.removeAttribute("is_loginFwdPath");

			request.getRequestDispatcher(fwd).forward(request, response);

		} catch (Exception e) {
			log.error(action, e);

			// 跳转到登录页
			request.setAttribute("exception", e);
			this.gotoIndexPage(request, response);
		}
	}

	@SneakyThrows
	public void gotoIndexPage(HttpServletRequest request, HttpServletResponse response) {
		// 清除持久会话cookie
		String holdToken = (String) request.getAttribute("INTSERV_HOLD");
		if ("clear".equals(holdToken)) {
			ISLogin.setHoldCookie(request, response, null);
		}
		// 跳转到登录页
		request.getRequestDispatcher(RootServlet.INDEX_PAGE).forward(request, response);
	}
}
