/*
 * Routes download-page requests by the sAction parameter. Each action loads app categories, types
 * or version lists through DistinguishOsType or VersionService, turns them into JSON-like text
 * with toJson, and forwards to a JSP; moreMobileVersionList instead writes that text directly. GET
 * delegates to POST, and an unknown or missing sAction forwards to download_distinguish.jsp. Most
 * handlers catch their own exceptions, log them and set status 500, while pcDownloadAbove and
 * ipadDownloadAbove let forwarding errors propagate. toJson serialises a page's rows plus a
 * trailing paging object and looks up device names for deviceType entries.
 */
package com.evletix.intserv.mservice.instep.version;

import com.evletix.intserv.basic.runtime.Property;
import com.evletix.intserv.basic.runtime.db.FetchUtil;
import com.evletix.intserv.basic.runtime.db.page.ListPage;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 功能说明：系统区分终端  
 * <p>Servlet
 * 
 * 
 */
public class versionDownloadPageServlet extends HttpServlet {

	
	public static final long serialVersionUID = 1L;	
	public static Log logger = LogFactory.getLog(VersionDownloadServlet.class);
	 /**
	  * Page size for both mobile history-version queries; it is static and non-final, so changing
	  * it affects every request.
	  */
	 public static int PAGE_SIZE = 10;
	
	
	
		
	/**重写 HttpServlet.doGet(HttpServletRequest req, HttpServletResponse resp)*/
	public void doGet(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException {	
		doPost(request, response);
	}
	
	/**重写HttpServlet.doPost(javax.servlet.http.HttpServletRequest req, javax.servlet.http.HttpServletResponse resp)*/
	public void doPost(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException {	
		//设置编码方式
		request.setCharacterEncoding("UTF-8");
		
		String sAction=request.getParameter("sAction");
		logger.debug("sAction start......"+sAction);
		// Actions are matched case-sensitively against fixed strings, with equals called on the
		// literal, so a null sAction reaches the final else.
		if("distinguishTerrace".equals(sAction)){	
			
			distinguishTerrace(request,response);
			
		}else if("pcdownloadabove".equals(sAction)){
			pcDownloadAbove(request,response);
		}else if("moreversionmobile".equals(sAction)){
			moreversionmobile(request,response);
		}else if("pcdownloadabove".equals(sAction)){
			pcDownloadAbove(request,response);
		}else if("pcdownloadleft".equals(sAction)){
			pcDownloadLeft(request,response);
		}else if("pcdownloadright1".equals(sAction)){
			pcDownloadRight1(request,response);
		}else if("pcdownloadright2".equals(sAction)){
			pcDownloadRight2(request,response);
		}else if("ipaddownloadabove".equals(sAction)){
			ipadDownloadAbove(request,response);
		}else if("ipaddownloadleft".equals(sAction)){
			ipadDownloadLeft(request,response);
		}else if("ipaddownloadright1".equals(sAction)){
			ipadDownloadRight1(request,response);
		}else if("ipaddownloadright2".equals(sAction)){
			ipadDownloadRight2(request,response);
		}else if ("moreMobileVersionList".equals(sAction)){
			moreMobileVersionList(request,response);
		}else{
			skipPageGainParameter(request,response);
		}		
	}
	
	//ajax异步获取历史版本分页,固定加载历史版本
	private void moreMobileVersionList(HttpServletRequest request, HttpServletResponse response){
		response.setContentType("text/html;charset=UTF-8");
		String mobileAppType = request.getParameter("mobileAppType");
		String mobileCurrentPageNo = request.getParameter("mobileCurrentPageNo");
		VersionService androidVersionService = new VersionService();
		int pageNo=1;
		// The page defaults to 1 when the parameter is absent, blank or the literal text
		// undefined; any other non-numeric value makes parseInt throw NumberFormatException, which
		// is outside the try and so leaves this method.
		if(mobileCurrentPageNo !=null && !mobileCurrentPageNo.equals("undefined") && !mobileCurrentPageNo.trim().equals("")){
			pageNo=Integer.parseInt(mobileCurrentPageNo);
		}else{
			pageNo=1;
		}
		try {
			ListPage queryAll = androidVersionService.getMoreVersionMobile(mobileAppType,pageNo,PAGE_SIZE);
			// Unlike the other handlers, the text is written straight to the response, with no JSP
			// forward.
			String jsonAnd = toJson(queryAll);
			PrintWriter out=response.getWriter();
			out.print(jsonAnd);
		} catch (Exception e) {
			logger.error("moreMobileVersionList", e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}
	//跳转移动端更多历史版本页面
	private void moreversionmobile(HttpServletRequest request, HttpServletResponse response){
		
		String appType=request.getParameter("appType");

		String moreVersionMobileJson = "";
		VersionService androidVersionService = new VersionService();				
		try {
			// Requests page 0 of the history list with PAGE_SIZE rows and hands the serialised
			// text to more_download_mobile.jsp as attribute moreVersionMobile.
			ListPage moreVersionMobile = androidVersionService.getMoreVersionMobile(appType,0,PAGE_SIZE);			
			moreVersionMobileJson = toJson(moreVersionMobile);
			request.setAttribute("moreVersionMobile", moreVersionMobileJson);
			request.getRequestDispatcher("/intserv/mservice/more_download_mobile.jsp").forward(request, response);
		} catch (Exception e) {
			// Errors are logged and answered with an error status.
			logger.error("moreversionmobile"+e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	//跳转区分系统页面
	public void distinguishTerrace(HttpServletRequest request, HttpServletResponse response){

		try
		{
			request.setCharacterEncoding("UTF-8");
			String osType=request.getParameter("osType");
			// osType is passed on so the target JSP can read it, and the branch below picks the
			// page from the same value; anything other than iphone, android or ipad, including
			// null, gets the PC page.
			request.setAttribute("osType", osType);
			
            response.setContentType("text/plain; charset=utf-8");
			//设置编码方式
			logger.info("distinguishTerrace start...");	
			
			request.setAttribute("domainNamePath", Property.getProperty(0, "DOMAIN_NAME_PATH"));
			DistinguishOsType distinguishOsType = new DistinguishOsType(); 
			// Categories go to the JSP twice: as the ListPage object under AppCate and as toJson
			// text under mobileAppCate.
			ListPage pcAppCate = distinguishOsType.getAppCate();	
			String pcAppCateJson = toJson(pcAppCate);
			request.setAttribute("AppCate", pcAppCate);
			request.setAttribute("mobileAppCate", pcAppCateJson);
			if("iphone".equals(osType)){
				// Only the two mobile branches add the newest-version JSON, built from the first
				// page of 10 rows for that OS.
				request.setAttribute("mobileLastestVersion", toJson(distinguishOsType.getiphoneVersion()));
				request.getRequestDispatcher("/intserv/mservice/download_mobile.jsp").forward(request, response);
			}else if("android".equals(osType)){
				request.setAttribute("mobileLastestVersion", toJson(distinguishOsType.getAndroidVersion()));
				request.getRequestDispatcher("/intserv/mservice/download_mobile.jsp").forward(request, response);
			}else if("ipad".equals(osType)){
				request.getRequestDispatcher("/intserv/mservice/ipad_download_page/download_ipad.jsp").forward(request, response);
			}else{
				request.getRequestDispatcher("/intserv/mservice/pc_download_page/download_pc.jsp").forward(request, response);
			}
			
		} catch (Exception e) {
			logger.error("distinguishTerrace", e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		} 
	}
	
	/**
	 * 跳转PC版本更新历史（上边框）
	 * @param request
	 * @param response
	 * @throws ServletException
	 * @throws IOException
	 */
	public void pcDownloadAbove(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {	
		request.setAttribute("domainNamePath", Property.getProperty(0, "DOMAIN_NAME_PATH"));
		request.getRequestDispatcher("/intserv/mservice/pc_download_page/pc_download_above.jsp").forward(request, response);
	}
	
	/**
	 * 跳转PC版本更新历史（左边框）
	 * @param request
	 * @param response
	 */
	public void pcDownloadLeft(HttpServletRequest request, HttpServletResponse response)	{
		DistinguishOsType distinguishOsType = new DistinguishOsType();
		try {
			ListPage pcAppCate1 = distinguishOsType.getAppCate();
			request.setAttribute("AppCate", pcAppCate1);
			request.getRequestDispatcher("/intserv/mservice/pc_download_page/pc_download_left.jsp").forward(request, response);
		} catch (Exception e) {
			logger.error("pcDownloadLeft"+e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}
	
	/**
	 * 加载最新版本（右边框第一块）
	 * @param request
	 * @param response
	 */
	public void pcDownloadRight1(HttpServletRequest request, HttpServletResponse response){
		DistinguishOsType distinguishOsType = new DistinguishOsType();
		try {	
			request.setAttribute("domainNamePath", Property.getProperty(0, "DOMAIN_NAME_PATH"));
			
			// getAppType supplies the type list, and getPcVersion queries one version row for its
			// first type; the result is wrapped as {pcVersion:[...]} with an unquoted key.
			request.setAttribute("pcVersion", "{pcVersion:"+toJson(distinguishOsType.getPcVersion(distinguishOsType.getAppType()))+"}");
			request.getRequestDispatcher("/intserv/mservice/pc_download_page/pc_download_right1.jsp").forward(request, response);
		} catch (Exception e) {
			logger.error("pcDownloadRight1"+e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}
	
	/**
	 * 加载历史版本（右边框第二块）
	 * @param request
	 * @param response
	 */
	public void pcDownloadRight2(HttpServletRequest request, HttpServletResponse response){
		try {
			DistinguishOsType distinguishOsType = new DistinguishOsType();
			// getAppType runs twice here, once for the AppTypes list and once inside the version
			// lookup, giving {AppTypes:[...],Version:[...]}.
			request.setAttribute("pcJson", "{AppTypes:"+toJson(distinguishOsType.getAppType())+",Version:"+
							toJson(distinguishOsType.getPcVersion(distinguishOsType.getAppType()))+"}");
			request.getRequestDispatcher("/intserv/mservice/pc_download_page/pc_download_right2.jsp").forward(request, response);
		} catch (Exception e) {
			logger.error("pcDownloadRight2"+e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * 跳转Ipad版本更新历史（上边框）
	 * @param request
	 * @param response
	 * @throws ServletException
	 * @throws IOException
	 */
	public void ipadDownloadAbove(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException	{
		request.setAttribute("domainNamePath", Property.getProperty(0, "DOMAIN_NAME_PATH"));
		request.getRequestDispatcher("/intserv/mservice/ipad_download_page/ipad_download_above.jsp").forward(request, response);
	}
	
	/**
	 * 跳转Ipad版本更新历史（左边框）
	 * @param request
	 * @param response
	 */
	public void ipadDownloadLeft(HttpServletRequest request, HttpServletResponse response)	{
		DistinguishOsType distinguishOsType = new DistinguishOsType();
		try {
			ListPage pcAppCate1 = distinguishOsType.getAppCate();
			request.setAttribute("AppCate", pcAppCate1);
			request.getRequestDispatcher("/intserv/mservice/ipad_download_page/ipad_download_left.jsp").forward(request, response);
		} catch (Exception e) {
			logger.error("ipadDownloadLeft"+e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}
	
	/**
	 * 加载最新版本（右边框第一块）
	 * @param request
	 * @param response
	 */
	public void ipadDownloadRight1(HttpServletRequest request, HttpServletResponse response)	{
		DistinguishOsType distinguishOsType = new DistinguishOsType();
		try {	
			request.setAttribute("domainNamePath", Property.getProperty(0, "DOMAIN_NAME_PATH"));
			// Works like the PC version block, but the types come from queryAppType with "1" and
			// the version query filters on osType ipad; the attribute keeps the name pcVersion.
			request.setAttribute("pcVersion", "{pcVersion:"+toJson(distinguishOsType.getIpadVersion(distinguishOsType.getIpadAppType()))+"}");
			request.getRequestDispatcher("/intserv/mservice/ipad_download_page/ipad_download_right1.jsp").forward(request, response);
		} catch (Exception e) {
			logger.error("ipadDownloadRight1"+e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}
	
	/**
	 * 加载历史版本（右边节第二块）
	 * @param request
	 * @param response
	 */
	public void ipadDownloadRight2(HttpServletRequest request, HttpServletResponse response){
		try {
			DistinguishOsType distinguishOsType = new DistinguishOsType();
			// Stored under pcJson like the PC variant; getIpadAppType runs twice, as in
			// pcDownloadRight2.
			request.setAttribute("pcJson", "{AppTypes:"+toJson(distinguishOsType.getIpadAppType())+",Version:"+
						toJson(distinguishOsType.getIpadVersion(distinguishOsType.getIpadAppType()))+"}");
			request.getRequestDispatcher("/intserv/mservice/ipad_download_page/ipad_download_right2.jsp").forward(request, response);
		} catch (Exception e) {
			logger.error("ipadDownloadRight2"+e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		} 
	}

	//跳转区分终端服务器路径
	public void skipPageGainParameter(HttpServletRequest request, HttpServletResponse response){			
		try {
			response.setContentType("text/plain; charset=utf-8");
			request.getRequestDispatcher("/intserv/mservice/download_distinguish.jsp").forward(request, response);
		} catch (Exception e) {
			logger.error("skipPageGainParameter"+e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	private static String escapeJson(String s) {
		// Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
		// not doubled again; for example a"b\ becomes a\"b\\. Only these two characters are
		// escaped, so other control characters pass through unchanged.
		return s.replace("\\", "\\\\").replace("\"", "\\\"");
	}
	
	/**
	 * Produces an array with one object per row followed by a paging object; for example, rows
	 * {name=x} and {name=y} on page 1 of 3 give
	 * [{"name":"x"},{"name":"y"},{totalPageCount:3,currentPageNo:1}]. Every value is written as a
	 * quoted string, and a null value as "null". Keys keep the row map's own iteration order and
	 * are not escaped. An empty or null row list gives [{},{...paging...}].
	 */
	public String toJson(ListPage queryAll){
		
		StringBuffer jsonSB=new StringBuffer();
		jsonSB.append("[");
		if(null != queryAll)
		{ 
			@SuppressWarnings("unchecked")
			List<Map<String, String>> appList=queryAll.getList();
			//前size-1条记录后追加逗号，最后一条单独处理
			if(appList != null && appList.size() > 0)
			{
				// Rows before the last are closed with "}," and the last row is handled after the
				// loop with a plain "}", so no comma trails the row part; inside each row the same
				// split keeps the last entry free of a comma.
				int forSize=appList.size()-1;
				int i=0;
				for (;i<forSize;i++) 
				{
					jsonSB.append("{");							
					Map<String, String> kvMap=appList.get(i);
					List<Map.Entry<String, String>> kvList
							=new ArrayList<Map.Entry<String, String>>(kvMap.entrySet());							
					int forKvSize=kvList.size()-1;
					int j=0;
					for (;j<forKvSize ; j++) 
					{
						Map.Entry<String, String> kvObj=kvList.get(j);
						jsonSB.append("\""+kvObj.getKey()+"\"");
						jsonSB.append((":"));
						// Newlines are replaced with the marker |_| before escaping, so the value
						// stays on one line; a null value is concatenated as the text null inside
						// the quotes.
						jsonSB.append("\""+(kvObj.getValue()!=null?escapeJson(kvObj.getValue().toString().replace("\n", "|_|")):null)+"\"");
						jsonSB.append((","));
						// A non-null deviceType entry is followed by an extra deviceName field,
						// looked up by reloading the whole EIS_MOBI_DEVICE_TYPE code map through
						// FetchUtil for each such entry; an unknown code yields "null". Here the
						// comma goes after the field, since more entries follow.
						if(("deviceType").equals(kvObj.getKey())&&kvObj.getValue()!=null){
							String type_sql="SELECT KEY_TYPE,TYPE_NAME FROM EIS_MOBI_DEVICE_TYPE" ;
				    		HashMap map_type = FetchUtil.getCodeDescHashMap(type_sql);
				    		jsonSB.append("\"deviceName\":\""+(map_type.get(kvObj.getValue().toString()))+"\",");
							
						}
					}
					
					// The row's last entry is read unconditionally, so every row map must hold at
					// least one entry.
					Map.Entry<String, String> kvObj=kvList.get(j);
					jsonSB.append("\""+kvObj.getKey()+"\"");
					jsonSB.append((":"));
					jsonSB.append("\""+(kvObj.getValue()!=null?escapeJson(kvObj.getValue().toString().replace("\n", "|_|")):null)+"\"");
					// For the last entry the deviceName field is prefixed with a comma instead,
					// since nothing follows it.
					if(("deviceType").equals(kvObj.getKey())&&kvObj.getValue()!=null){
						String type_sql="SELECT KEY_TYPE,TYPE_NAME FROM EIS_MOBI_DEVICE_TYPE" ;
			    		HashMap map_type = FetchUtil.getCodeDescHashMap(type_sql);
			    		jsonSB.append(",\"deviceName\":\""+(map_type.get(kvObj.getValue().toString()))+"\"");
						
					}
					jsonSB.append("},");

				}
				// After the loop i equals size-1, so this is the last row; for a single-row list
				// the loop above never runs.
				Map<String, String> kvMap=appList.get(i);
				List<Map.Entry<String, String>> kvList
						=new ArrayList<Map.Entry<String, String>>(kvMap.entrySet());							
				int forKvSize=kvList.size()-1;
				jsonSB.append("{");
				int j=0;
				for (;j<forKvSize ; j++) 
				{	
					Map.Entry<String, String> kvObj=kvList.get(j);
					jsonSB.append("\""+kvObj.getKey()+"\"");
					jsonSB.append((":"));
					jsonSB.append("\""+(kvObj.getValue()!=null?escapeJson(kvObj.getValue().toString().replace("\n", "|_|")):null)+"\"");
					jsonSB.append((","));
					if(("deviceType").equals(kvObj.getKey())&&kvObj.getValue()!=null){
						String type_sql="SELECT KEY_TYPE,TYPE_NAME FROM EIS_MOBI_DEVICE_TYPE" ;
			    		HashMap map_type = FetchUtil.getCodeDescHashMap(type_sql);
			    		jsonSB.append("\"deviceName\":\""+(map_type.get(kvObj.getValue().toString()))+"\",");
						
					}
				}
				
				Map.Entry<String, String> kvObj=kvList.get(j);
				jsonSB.append("\""+kvObj.getKey()+"\"");
				jsonSB.append((":"));
				jsonSB.append("\""+(kvObj.getValue()!=null?escapeJson(kvObj.getValue().toString().replace("\n", "|_|")):null)+"\"");
				if(("deviceType").equals(kvObj.getKey())&&kvObj.getValue()!=null){
					String type_sql="SELECT KEY_TYPE,TYPE_NAME FROM EIS_MOBI_DEVICE_TYPE" ;
		    		HashMap map_type = FetchUtil.getCodeDescHashMap(type_sql);
		    		jsonSB.append(",\"deviceName\":\""+(map_type.get(kvObj.getValue().toString()))+"\"");
					
				}
				jsonSB.append("}");
			}
			else
			{
				jsonSB.append("{}");
			}
		}else{
			jsonSB.append("{}");
		}
		// The paging object follows the rows, with totalPageCount and currentPageNo taken from the
		// same ListPage and their keys left unquoted.
		jsonSB.append(",");
		int totalPageCount=queryAll.getTotalPageCount();
		int currentPageNo=queryAll.getCurrentPageNo();
		jsonSB.append("{totalPageCount:" + totalPageCount).append(",") .append("currentPageNo:" + currentPageNo).append("}").append("]");
		String jsonStr=jsonSB.toString();			
		return jsonStr;
	}
	
}
