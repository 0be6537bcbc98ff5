/*
 * Relays Hessian calls from mobile clients. service reads the client headers into an Operator and
 * branches on INS_TYPE: device blacklist check, login, heartbeat, sightseer, or by default token,
 * single-session and URI permission checks. Login and heartbeat are answered locally by the
 * inherited HessianServlet.service. Sightseer requests and requests that pass the other checks are
 * forwarded: the last URI segment is the action, ForwardService maps it to a backend URL, service2
 * requires POST and opens a ServiceContext, and invoke2 pipes the bodies over HttpURLConnection.
 * Results reach the client in errorcode and errormsg response headers.
 */
package com.evletix.intserv.mservice.proxy.hessian;

import com.caucho.hessian.server.HessianServlet;
import com.caucho.services.server.ServiceContext;
import com.evletix.intserv.basic.auth.secure.Operator;
import com.evletix.intserv.basic.util.exception.AppException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.basic.util.web.WebTools;
import com.evletix.intserv.mservice.auth.login.LoginService;
import com.evletix.intserv.mservice.auth.login.MLogin;
import com.evletix.intserv.mservice.auth.session.DeviceAtom;
import com.evletix.intserv.mservice.auth.session.MobileSessionBean;
import com.evletix.intserv.mservice.auth.session.TokenAtom;
import com.evletix.intserv.mservice.auth.user.AuthorityService;
import com.evletix.intserv.mservice.proxy.forward.ForwardService;

import com.caucho.hessian.io.SerializerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * hessian中转.
 *
 */
public class MRootHessianServlet extends HessianServlet {
	
	public static final long serialVersionUID = 9069923545709493451L;

	/**
	 * 日志变量定义.
	 */
	public static Log log = LogFactory.getLog(MRootHessianServlet.class);
	/**
	 * 设置超时时间20秒
	 */
	public static int CON_TIME = 20000;
	
	/**
	 * Copies the whole request body to forwardurl, then the whole backend reply to os, 64 KB per
	 * read; the upload must be flushed and closed before getInputStream, which sends the request
	 * and waits for the reply.
	 */
	public void invoke2(InputStream is, OutputStream os,
			String objectId, SerializerFactory factory, String forwardurl) {

		HttpURLConnection conn = null;

		try {

			URL url = new URL(forwardurl);

			long a = System.currentTimeMillis();

			log.info("mobile connetion start:" + a +",it url="+forwardurl);

			conn = (HttpURLConnection) url.openConnection();

			// 设置超时时间
			conn.setConnectTimeout(CON_TIME);
			conn.setReadTimeout(CON_TIME);

			conn.setRequestProperty("Content-Type", "x-application/hessian");

			conn.setDoOutput(true);
			conn.setRequestMethod("POST");

			OutputStream out = conn.getOutputStream();

			byte[] inbuffer = new byte[65536];

			while (true) {
				int len = is.read(inbuffer);
				// read returns -1 at end of stream; a 0 is also taken as the end.
				if (len <= 0)
					break;

				out.write(inbuffer, 0, len);
			}
			out.flush();
			out.close();

			// For an HTTP error status from the backend this throws IOException, which the catch
			// below wraps.
			InputStream input = conn.getInputStream();
			byte[] outbuffer = new byte[65536];

			while (true) {
				int len = input.read(outbuffer);
				if (len <= 0)
					break;

				os.write(outbuffer, 0, len);
			}
			input.close();

			long b = System.currentTimeMillis();
			log.info("mobile connetion close,it takes:" + (b - a)
					+ "(milliseconds)" +",it url="+forwardurl);
		} catch (Exception e) {
			// Timeouts and I/O errors are wrapped and rethrown; service2 passes them on and
			// service maps them to errorcode 99999.
			log.info("mobile invoke timeout Exception:" + e.getMessage()+",it url="+forwardurl);
			throw sneakyThrow(new Exception(e));
		} finally {
			if (conn != null) {
				// Releases the backend connection on success and on failure alike.
				conn.disconnect();
			}
		}
	}

	/**
	 * 按请求类型校验后转发请求
	 */
	public void service(ServletRequest request, ServletResponse response) {
		HttpServletRequest req = (HttpServletRequest) request;
		HttpServletResponse res = (HttpServletResponse) response;

		String RequestUrl = req.getRequestURI();
		
		//请求头
		String tWINK_TOKEN = req.getHeader("WINK_TOKEN");
		
		String tINTSERV_TOKEN = req.getHeader("INTSERV_TOKEN");
		
		String tINS_TYPE = req.getHeader("INS_TYPE");
		
		String tDEVICE_TYPE = req.getHeader("DEVICE_TYPE");
		
		String tDEVICE_CODE = req.getHeader("DEVICE_CODE");
		
		String tRELEASE_CODE = req.getHeader("RELEASE_CODE");
		
		String tGEO_XY = req.getHeader("GEO_XY");
		
		//插件请求的app_type,为空时按3取平台
		String tAPP_TYPE = req.getHeader("APP_TYPE");
	    // A missing APP_TYPE means 3; a non-numeric value throws NumberFormatException here,
	    // before the try block below.
	    Integer PLANT_ID=MobileSessionBean.getPlantId(Integer.parseInt((tAPP_TYPE==null)?"3":tAPP_TYPE));
		
		String sAction = req.getHeader("_login_sAction");

		String pwd = req.getHeader("_login_encrypt_password");

		String userCode = "";
		/**
		 * 小写化
		 */
		if(req.getHeader("_login_user_name")!=null) userCode = (req
				.getHeader("_login_user_name")).toLowerCase();

		String login_user_id = req.getHeader("_login_user_id");

		// Creates a session if none exists, so login always receives a session ID.
		String sessionId = req.getSession(true).getId();

		String ipAddr = WebTools.getIpAddr(req);

		Operator operator = new Operator();
		operator.setPlantId(PLANT_ID);

		operator.setDeviceId(tDEVICE_CODE);
		// DEVICE_TYPE defaults to 0 when absent; a non-numeric value throws outside the try block,
		// as does APP_TYPE.
		operator.setDeviceType(new Integer((tDEVICE_TYPE!=null)?tDEVICE_TYPE:"0"));
		operator.setIpAddr(ipAddr);
		operator.setAuthToken(tINTSERV_TOKEN);
		operator.setGeoXy(tGEO_XY);
		operator.setUserId(login_user_id);

		try {
			// A device that is not blacklisted falls through to forwarding without the token and
			// permission checks of the final branch.
			if ("BASICZ_INS".equals(tINS_TYPE)) {
				
				if (DeviceAtom.isBlacklist(new Integer((tDEVICE_TYPE!=null)?tDEVICE_TYPE:"0"),
						tDEVICE_CODE)) {
					res.addHeader("errorcode", "10001");
					res.addHeader("errormsg", "不允许该设备登录！");
					log.info("mobile info: Device is illegal " + "  deviceCode:"
							+ tDEVICE_CODE);
					return;
				}

			} else if ("LOGIN_INS".equals(tINS_TYPE)) {

				HashMap hashmap = new HashMap();
				hashmap = (new LoginService()).getLoginMap(sAction, tWINK_TOKEN,
						tINTSERV_TOKEN, userCode, pwd, tAPP_TYPE, sessionId,
						tRELEASE_CODE, operator);
				/**
				 * 判断登陆状态
				 */
				if ("false".equals(hashmap.get("flag"))) {
					res.addHeader("errorcode", (String) hashmap.get("errorcode"));
					res.addHeader("errormsg", (String) hashmap.get("errormsg"));
					log.info("mobile info: can not login " + "  userName:"
							+ userCode);
					return;
				} else if ("cross".equals(hashmap.get("flag"))) {
					log.info("mobile info: cross login persis " + " userName:"
							+ userCode);
				} else {
					log.info("mobile info: normal login persis " + " userName:"
							+ userCode);
				}
				// Headers have to be added before super.service writes and commits the body, or
				// they would be lost.
				res.addHeader("errorcode", (String) hashmap.get("errorcode"));
				res.addHeader("errormsg", (String) hashmap.get("errormsg"));
				res.addHeader("INTSERV_TOKEN", (String) hashmap.get("INTSERV_TOKEN"));
				// Login is served by the inherited Hessian service in this servlet, not forwarded.
				super.service(request, response);
				return;
			} else if ("HEART_THROB".equals(tINS_TYPE)) {
				res.addHeader("errorcode", "90001");
				res.addHeader("errormsg", "心跳，接入端接口调用！");
				super.service(request, response);
				return;
			} else if ("SIGHTSEER".equals(tINS_TYPE)) {
				res.addHeader("errorcode", "90001");
				res.addHeader("errormsg", "游客，接入端接口调用！");
				// The request's Cookie header is copied onto the response under the same name, and
				// the log masks its value.
				res.setHeader("Cookie", req.getHeader("Cookie"));
				log.info("mobile Cookie:" + (req.getHeader("Cookie") != null ? "***" : null));
				ForwardService frd = new ForwardService();

				// The action is the last path segment, e.g. "/m/hessian/queryOrder" splits to ["",
				// "m", "hessian", "queryOrder"], giving "queryOrder"; split drops trailing empty
				// strings, so "/m/a/" gives "a".
				String[] RequestUrlspil = RequestUrl.split("/");

				String TransferUrl = frd.getForwardUrl(RequestUrlspil[RequestUrlspil.length - 1]);

				log.info("mobile sightseer:" + RequestUrl + "  TransferUrl:"
						+ TransferUrl);
				
				service2(request, response, TransferUrl);
				return;
			} else {
				// Checks run in order (live token, then single session, then URI permission); the
				// first failure returns with error headers and an empty body.
				if (!TokenAtom.isAlive(operator.getUserId(), tINTSERV_TOKEN)) {
					res.addHeader("errorcode", "40002");
					res.addHeader("errormsg", "连接超时，请重新登录！");
					log.info("mobile info: Timeout,token=N " + "  userName:" + userCode);
					return;
				}
				if (!MobileSessionBean.checkAccess(userCode, tINTSERV_TOKEN)) {
					res.addHeader("errorcode", "40001");
					res.addHeader("errormsg", "该用户已在别处登陆，请重新登录！");
					log.info("mobile info: Another login,cache has token "
							+ " deviceCode:" + tDEVICE_CODE);
					return;
				}

				String uri = req.getServletPath();

				// checkURI receives the servlet path and the full request URI.
				if (!AuthorityService.checkURI(MLogin.getISUser(login_user_id, tINTSERV_TOKEN), uri, RequestUrl)) {
					res.addHeader("errorcode", "30011");
					res.addHeader("errormsg", "对不起，您没有访问权限！");
					log.info("mobile info: There is no authority " + "  userName:"
							+ userCode);
					return;
				}
			}
			res.setHeader("Cookie", req.getHeader("Cookie"));
			log.info("mobile Cookie:" + (req.getHeader("Cookie") != null ? "***" : null));
			res.addHeader("errorcode", "90001");
			res.addHeader("errormsg", "其他接口调用！");
			ForwardService frd = new ForwardService();

			String[] RequestUrlspil = RequestUrl.split("/");

			String TransferUrl = frd.getForwardUrl(RequestUrlspil[RequestUrlspil.length - 1]);

			log.info("mobile RequestUrl:" + RequestUrl + "  TransferUrl:"
					+ TransferUrl);
			System.out.println(TransferUrl);
			
			service2(request, response, TransferUrl);
			return;
		} catch (AppException e) {
			log.info("mobile business Exception:" + e);
			res.setHeader("errorcode", "88888");
			res.setHeader("errormsg", "后台业务接口无应答！");

			return;
		} catch (Exception e) {
			log.info("mobile Exception:" + e);
			res.setHeader("errorcode", "99999");
			res.setHeader("errormsg", "接入端网路异常！");
			return;
		}

	}

	/**
	 * hessian 转发
	 */
	public void service2(ServletRequest request, ServletResponse response,
			String forwardurl) {
		HttpServletRequest req = (HttpServletRequest) request;
		HttpServletResponse res = (HttpServletResponse) response;

		// Only POST carries a Hessian call; other methods get status 500 and an HTML message.
		if (!req.getMethod().equals("POST")) {
			res.setStatus(500, "Hessian Requires POST");

			PrintWriter out;
			try {
				out = res.getWriter();
			} catch (IOException e) {
				throw sneakyThrow(e);
			}

			res.setContentType("text/html");
			out.println("<h1>Hessian Requires POST</h1>");

			return;
		}

		String serviceId = req.getPathInfo();

		// The object ID comes from the "id" parameter or, failing that, "ejbid", and may still be
		// null.
		String objectId = req.getParameter("id");
		if (objectId == null)
			objectId = req.getParameter("ejbid");

		try {
			// ServiceContext holds per-call request data; end in the finally block clears it even
			// when forwarding fails.
			ServiceContext.begin(req, res, serviceId, objectId);
			InputStream is = request.getInputStream();
			OutputStream os = response.getOutputStream();

			response.setContentType("application/x-hessian");

			invoke2(is, os, objectId, getSerializerFactory(), forwardurl);
		} catch (Exception e) {
			// Exceptions pass through unchanged, while other Throwables such as Errors are wrapped
			// in ServletException.
			throw sneakyThrow(e);
		} catch (Throwable e) {
			throw sneakyThrow(new ServletException(e));
		} finally {
			ServiceContext.end();
		}
	}

	/**
	 * 不声明受检异常而直接抛出
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
