/*
 * Base servlet that every GET and POST passes through. It sets UTF-8 request decoding and, when an
 * AUTH_TOKEN parameter is present, attempts a cross login. It then checks the session token and
 * user, an online limit and URI access, updates the hold cookie, and hands the request to the
 * subclass's process method. Any rejection forwards to the login page with a message key, and
 * exceptions from the whole chain reach handelException, which forwards to or includes the error
 * page. Page paths are computed once, in a static block, from the configured facade and template
 * engine.
 */
package com.evletix.intserv.basic.auth;

import com.evletix.intserv.basic.auth.login.ISLogin;
import com.evletix.intserv.basic.auth.login.UserOnline;
import com.evletix.intserv.basic.auth.user.ISUser;
import com.evletix.intserv.basic.auth.user.UserAccessClient;
import com.evletix.intserv.basic.runtime.Property;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Root servlet entrance, extends servlet for view logic.<br>
 * Controls the flow of HTTP Request and Response.
 */
public abstract class RootServlet extends HttpServlet {
	public static final long serialVersionUID = -8752432991587973748L;

	public static final String REQ_CHAR_ENCODING = "UTF-8";
	/**
	 * Defaults; the static block below overwrites these paths from configuration.
	 */
	public static String ERROR_PAGE = "/intserv/facade/default/error.jsp";
	public static String INDEX_PAGE = "/intserv/facade/default/index.jsp";
	public static String MAIN_PAGE = "/intserv/facade/default/main.jsp";
	public Log log = LogFactory.getLog(RootServlet.class);
	public static String facade = "default";
	public static boolean templatized = false;
	
	static {
		try {
			// Example: if the facade resolves to blue, ERROR_PAGE becomes
			// /intserv/facade/blue/error.jsp; if TEMPLATE_ENGINE also equals TILES in any letter
			// case, it becomes /intserv.facade.blue.error.screen instead.
			facade=Property.getProperty(0,
					"INTSERV_FACADE", facade);
			ERROR_PAGE="/intserv/facade/" + facade + "/error.jsp";
			INDEX_PAGE="/intserv/facade/" + facade + "/index.jsp";
			MAIN_PAGE="/intserv/facade/" + facade + "/main.jsp";
			String tmpl = Property.getProperty(0,
					"TEMPLATE_ENGINE", "NONE");
			if("TILES".equalsIgnoreCase(tmpl)){
				templatized=true;
				ERROR_PAGE="/intserv.facade." + facade + ".error.screen";
				INDEX_PAGE="/intserv.facade." + facade + ".index.screen";
				MAIN_PAGE="/intserv.facade." + facade + ".main.screen";
			}
		} catch (Exception x) {
			// A failure is only printed, and the paths keep whatever values were assigned before
			// it.
			x.printStackTrace();
		}
	}

	public void debug(Object x) {
		log.debug(x);
	}

	public void debug(Object x, Throwable t) {
		log.debug(x, t);
	}

	@Override
	public void destroy() {
		super.destroy();
	}

	/**
	 * Final and delegating, so GET and POST share one flow that subclasses cannot bypass.
	 */
	public final void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		doPost(request, response);
	}

	public final void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// Must run before any parameter is read, AUTH_TOKEN included, or the encoding has no
		// effect on decoding.
		request.setCharacterEncoding(REQ_CHAR_ENCODING);
		try {
			// cross login
			String crossToken = request.getParameter("AUTH_TOKEN");
			if (!(crossToken == null || "".equals(crossToken))) {
				Object crc = ISLogin.crossLogin(request, crossToken);
				// A null result rejects the request; a message already in the is_loginMsg
				// attribute is passed on, otherwise crossDeny is used.
				if (crc == null) {
					String crs = (String) request.getAttribute("is_loginMsg");
					if (crs == null || "".equals(crs)) {
						crs = "crossDeny";
					}
					gotoLoginPage(request, response, crs);
					return;
				}
			}
			// simple flow ctrl
			ISLogin.holdSession(request, response);
			// getSession(false) never creates a session, so a missing one means no login and sends
			// the user to the login page.
			HttpSession session = request.getSession(false);
			if (session == null) {
				gotoLoginPage(request, response, "sessionLost");
				return;
			}
			String token = (String) session.getAttribute("INTSERV_TOKEN");
			ISUser user = (ISUser) session.getAttribute("INTSERV_USER");
			if (token == null || user == null) {
				gotoLoginPage(request, response, "sessionLost");
				return;
			}
			// Any nonzero cache value refuses the visit, and the user is logged out before being
			// forwarded.
			if (UserOnline.visitCacheValue(user.getUserId()) != 0) {
				log.info("visit refused:" + user.getUserName() + ",online limit");
				ISLogin.logout(request, response);
				gotoLoginPage(request, response, "onlineLimit");
				return;
			}
			if (!UserAccessClient.checkURI(user, request)) {
				gotoLoginPage(request, response, "authDeny");
				return;
			}
			// application logic
			String hold = (String) request.getAttribute("INTSERV_HOLD");
			// The value clear removes the hold cookie, any other non-empty value is stored in it,
			// and null or empty leaves it untouched.
			if ("clear".equals(hold)) {
				ISLogin.setHoldCookie(request, response, null);
			} else if (hold != null && !"".equals(hold)) {
				ISLogin.setHoldCookie(request, response, hold);
			}
			process(request, response, user);
		} catch (Exception x) {
			// Catches everything from the checks and from process, so subclass failures end in the
			// error page handling.
			handelException(request, response, x);
		}
	}

	public void forward(HttpServletRequest request,
							HttpServletResponse response, String url)
			throws ServletException, IOException {
		RequestDispatcher dispatcher = request.getRequestDispatcher(url);
		dispatcher.forward(request, response);
	}

	/**
	 * Returns the container's map; only if that throws does it build one itself. In that map a
	 * single value becomes a String and anything else a String[], so ?a=1&b=2&b=3 gives a to "1"
	 * and b to {"2","3"}.
	 */
	public Map getParameterMap(HttpServletRequest request) {
		try {
			return request.getParameterMap();
		} catch (Throwable e) {
			// fall back to collecting the parameters one by one
		}
		Map map = new HashMap();
		Enumeration parameterNames = request.getParameterNames();
		while (parameterNames.hasMoreElements()) {
			String k = (String) parameterNames.nextElement();
			String[] values = request.getParameterValues(k);
			if (values != null && values.length == 1) {
				map.put(k, values[0]);
			} else {
				map.put(k, values);
			}
		}
		return map;
	}

	/**
	 * Saves the original URI, servlet path, parameters and the message key (the crossDeny
	 * argument) as request attributes, then forwards to INDEX_PAGE.
	 */
	public void gotoLoginPage(HttpServletRequest request,
			HttpServletResponse response, String crossDeny)
			throws ServletException, IOException {
		String hold = (String) request.getAttribute("INTSERV_HOLD");
		if ("clear".equals(hold)) {
			ISLogin.setHoldCookie(request, response, null);
		}
		request.setAttribute("is_loginFwdURI", request.getRequestURI());
		request.setAttribute("is_loginFwdPath", request.getServletPath());
		request.setAttribute("is_fwdParamMap", getParameterMap(request));
		request.setAttribute("is_loginMsg", crossDeny);
		String url = INDEX_PAGE;
		forward(request, response, url);
	}

	public void handelException(HttpServletRequest request,
			HttpServletResponse response, Exception x)
			throws ServletException, IOException {
		log.info("Exception caught: " + x);
		log.debug(x);
		// ServletException is rethrown unchanged for the container to handle; other exceptions are
		// exposed to the error page through the standard error attributes.
		if (x instanceof ServletException) {
			throw (ServletException) x;
		}
		request.setAttribute("url", request.getRequestURI());
		request.setAttribute("javax.servlet.error.exception", x);
		request.setAttribute("javax.servlet.jsp.jspException", x);
		// A forward is only possible before the response is committed; afterwards the error page
		// is included into output already sent, and failures there are only logged.
		if (!response.isCommitted()) {
			String err = ERROR_PAGE;
			forward(request, response, err);
		} else {
			try {
				include(request, response, ERROR_PAGE);
			} catch (IOException e) {
				log.error(
						"IOException when trying to include the error page path "
								+ ERROR_PAGE, e);
			} catch (ServletException e) {
				log.error(
						"ServletException when trying to include the error page path "
								+ ERROR_PAGE, e);
			}
		}
	}

	/**
	 * Wraps checked exceptions in RuntimeException so subclasses can report errors from process,
	 * which declares no checked exceptions.
	 */
	public void handleError(HttpServletRequest request,
			HttpServletResponse response, Exception ex) {
		try {
			handelException(request, response, ex);
		} catch (Exception x) {
			if (RuntimeException.class.isInstance(x)) {
				throw (RuntimeException) x;
			} else {
				throw new RuntimeException(x);
			}
		}
	}

	public void include(HttpServletRequest request,
			HttpServletResponse response, String url)
			throws ServletException, IOException {
		// Resolves the url against the servlet context, while forward resolves it through the
		// request.
		ServletContext servletContext = this.getServletContext();
		RequestDispatcher dispatcher = servletContext
				.getRequestDispatcher(url);
		dispatcher.include(request, response);
	}

	public void init() {
	}

	/**
	 * 业务处理.
	 * 
	 * @param request
	 * @param response
	 * @param user
	 */
	public abstract void process(HttpServletRequest request,
			HttpServletResponse response, ISUser user);

	public void redirect(HttpServletResponse response, String url)
			throws IOException {
		// encodeRedirectURL may add the session id to the URL when the client does not use
		// cookies.
		response.sendRedirect(response.encodeRedirectURL(url));
	}

	/**
	 * Final, so routing by HTTP method stays with HttpServlet and only GET and POST reach the
	 * shared doPost flow.
	 */
	@Override
	public final void service(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		super.service(request, response);
	}

	public void setReadonly(HttpServletRequest request, boolean r) {
		// Stored as a Boolean through autoboxing.
		request.setAttribute("com.evletix.intserv.basic.auth.READONLY", r);
	}
}
