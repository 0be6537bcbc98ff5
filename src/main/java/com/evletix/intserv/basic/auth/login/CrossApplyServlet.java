/*
 * Answers a cross-site apply request with the base URL of the destination plant named by
 * DST_PLANT_ID and a token obtained for that plant. Unless SKIP_AUTH is "Y", the token comes from
 * UserAccessClient.crossApply using the local plant id and the INTSERV_TOKEN held in the caller's
 * session, so the caller must already be logged in. If there is no logged-in user or no session,
 * the response ends with no body. The result is written as JSON when DATA_TYPE is "JSON", and
 * otherwise as XML declared as GBK.
 */
package com.evletix.intserv.basic.auth.login;

import com.evletix.intserv.basic.auth.user.ISUser;
import com.evletix.intserv.basic.auth.user.UserAccessClient;
import com.evletix.intserv.basic.runtime.plant.Plant;
import com.evletix.intserv.basic.runtime.plant.PlantAccessClient;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.io.OutputStream;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import lombok.SneakyThrows;

public class CrossApplyServlet extends HttpServlet {

	public static final long serialVersionUID = 5930765220897437587L;
	public static Log log = LogFactory.getLog(CrossApplyServlet.class);

	@Override
	@SneakyThrows
	public void service(HttpServletRequest request, HttpServletResponse response) {

		OutputStream out = response.getOutputStream();
		String dataType = request.getParameter("DATA_TYPE");
		String skipAuth = request.getParameter("SKIP_AUTH");
		ISUser fromUser = ISLogin.getISUser(request);
		String urlBase = null;
		String winkToken = null;
		int dstPlantId;
		try {
			// A missing or non-numeric DST_PLANT_ID makes parseInt throw, so the catch below sets
			// status 500 and writes no body.
			dstPlantId = Integer.parseInt(request.getParameter("DST_PLANT_ID"));
			urlBase = PlantAccessClient.getPlantUrlBaseCross(dstPlantId);
			if (!"Y".equals(skipAuth)) {
				if (fromUser == null) {
					// With no logged-in user, nothing is written and the flush at the end is
					// skipped, so the response is empty.
					return;
				}
				HttpSession session = request.getSession(false);
				if (session == null) {
					return;
				}
				String authToken = (String) session.getAttribute("INTSERV_TOKEN");// 本系统authToken
				winkToken = UserAccessClient.crossApply(Plant.getLocalId(), authToken, dstPlantId);// 向目标站点申请winkToken
			} else {
				// When authentication is skipped, the URL base is still returned, paired with an
				// empty token string.
				winkToken = "";
			}
			if ("JSON".equals(dataType)) {
				StringBuilder jsonResponse = new StringBuilder();
				jsonResponse.append("{\"urlBase\":\"").append(urlBase).append("\",").append("\"winkToken\":\"")
						.append(winkToken).append("\"}");
				out.write(jsonResponse.toString().getBytes("UTF-8"));
			} else {
				response.setContentType("text/xml; charset=GBK");
				StringBuilder xmlResponse = new StringBuilder();
				xmlResponse.append("<?xml version=\"1.0\" encoding=\"GBK\"?>\n").append("<CROSS>\n")
						.append("  <AUTH_TOKEN>").append(winkToken).append("</AUTH_TOKEN>\n")
						.append("  <URL_BASE>").append(urlBase).append("</URL_BASE>\n").append("</CROSS>\n");
				out.write(xmlResponse.toString().getBytes());
			}
		} catch (Exception e) {
			// The log line holds the data type, the skip flag, and the user name, or "no user"
			// when no one is logged in.
			log.error("" + dataType + "," + skipAuth + "," + (fromUser == null ? "no user" : fromUser.getUserName()), e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		out.flush();
	}

}
