/*
 * Serves the add-app form. A request with sAction addInit loads the code-to-description map of app
 * types from EIS_MOBI_APP_TYPE through FetchUtil, stores it as request attribute appTypeMap and
 * forwards to download_add.jsp. GET is routed through POST, and any other sAction value, including
 * none, ends the request without writing anything.
 */
package com.evletix.intserv.mservice.instep.version;

import com.evletix.intserv.basic.runtime.db.FetchUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 功能说明：APP上传管理Servlet
 */
public class AppUploadServlet extends HttpServlet
{

	public static final long serialVersionUID = -5183634211590266756L;
	
	public static Log logger = LogFactory.getLog(AppUploadServlet.class);
	

	
	public final void doGet(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException {	
		doPost(request, response);
	}
	
	public final void doPost(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException {	
		//设置编码方式
		request.setCharacterEncoding("UTF-8");
		String sAction=request.getParameter("sAction");
		logger.debug("AppUploadServlet start......"+sAction);
		// equals is called on the literal, so a missing sAction parameter (null) just falls
		// through.
		if("addInit".equals(sAction)){
			getAddInitInfo(request,response);
		}
	}
	
	public void getAddInitInfo(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException {
		try{
			String type_sql="SELECT APP_TYPE,APP_ABBR FROM EIS_MOBI_APP_TYPE" ;
			@SuppressWarnings("rawtypes")
			HashMap app_type_map = FetchUtil.getCodeDescHashMap(type_sql);
			request.setAttribute("appTypeMap",app_type_map);
			
		} catch (Exception e) {
			// A failed query is only printed; control still reaches the forward below, so the JSP
			// then sees no appTypeMap attribute.
			e.printStackTrace();
		}
			
		request.getRequestDispatcher("/intserv/mservice/download_add.jsp").forward(request, response);
	}

}
