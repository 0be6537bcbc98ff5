/*
 * Serves an app-version download portal and a device admin console from one servlet: doGet hands
 * everything to doPost, which routes on the sAction parameter to one handler per action. List
 * handlers read filter and page parameters, echo them back as request attributes, load lookup maps
 * and a ListPage from DevSrcBean or VersionService, and forward to a JSP. Download handlers find
 * the stored file name for a version and stream it through downloadExistsFile, which honours a
 * start offset from the Range header and uses resolveInside to keep the path within the
 * appDownload directory. addNewVerion stores uploaded packages and records the version, and toJson
 * renders ListPage results for the ajax handlers.
 */
package com.evletix.intserv.mservice.instep.version;

import com.evletix.intserv.basic.runtime.Property;
import com.evletix.intserv.basic.runtime.db.FetchUtil;
import com.evletix.intserv.basic.runtime.db.page.ListPage;
import com.evletix.intserv.basic.runtime.file.FileUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.mservice.device.DevSrcBean;
import com.evletix.intserv.mservice.instep.version.download.DownloadAppBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * Every field is static, and handlers keep their data in locals and request or session attributes,
 * so the single servlet instance carries no per-request state.
 */
public class VersionDownloadServlet extends HttpServlet {
	
	public static final long serialVersionUID = 1L;
	public static Log logger =LogFactory.getLog(VersionDownloadServlet.class); 
	/**
	 * 1024*1024*0x64 = 104,857,600 bytes; getFileUploadItem uses it as both the whole-request
	 * limit and the per-file limit.
	 */
	public static long FILE_SIZE = 1024*1024*0x64;
	/**
	 * Rows per page for the paged list handlers; some ajax handlers pass their own page sizes (1
	 * or 10) instead.
	 */
	public static int PAGE_SIZE = 10;
	
	/**
	 * 在线用户列表
	 * @param request
	 * @param response
	 */
	public void onlineInfo(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException{
				
		// The filters are stored back as attributes so the JSP can refill its search form with the
		// values just used.
		String realName=request.getParameter("realName");
		String userName=request.getParameter("userName");
		
		String deviceType = request.getParameter("deviceType");
		
		request.setAttribute("deviceType", deviceType);
		request.setAttribute("userName", userName);
		request.setAttribute("realName", realName);

		
		// A missing or blank pageno means page 1; anything else goes through Integer.valueOf, and
		// text such as "2a" throws NumberFormatException outside the try, so the method exits
		// before forwarding.
		String pagenoStr =request.getParameter("pageno");
		int pageno = 1;

		if (pagenoStr != null && !"".equals(pagenoStr.trim())) {
			pageno = Integer.valueOf(pagenoStr).intValue();
		}
		
		// If the lookup or the query throws, the exception is only printed and the JSP is still
		// forwarded with a null listPage.
		ListPage listPage = null;
		try{
			//获取参数表类型
			HashMap deviceTypeMap =  FetchUtil.getCodeDescHashMap("SELECT KEY_TYPE,TYPE_NAME FROM EIS_MOBI_DEVICE_TYPE");
			request.setAttribute("deviceTypeMap", deviceTypeMap);
			// The device type map goes into the session as well, so later pages in the same
			// session can read it without their handler loading it again.
			request.getSession().setAttribute("deviceTypeMap", deviceTypeMap);
			listPage = DevSrcBean.queryOnlineInfo(realName,userName,deviceType,pageno, PAGE_SIZE);
			
		}catch (Exception e){
			e.printStackTrace();
		}
		request.setAttribute("listPage", listPage);
		RequestDispatcher disp = request
				.getRequestDispatcher("/intserv/mservice/online_list.jsp");

		disp.forward(request, response);
		
	}
	
	/**
	 *在线用户统计
	 * 
	 * @param response
	 */
	public void onlineUserCount(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException{
		// Same flow as onlineInfo plus a login time range; it runs the same DevSrcBean query as
		// queryDevAddInfo and differs only in the JSP it forwards to.
		String realName=request.getParameter("realName");
		String loginTimeStart =request.getParameter("loginTimeStart");
		String loginTimeEnd =request.getParameter("loginTimeEnd");
		String userName=request.getParameter("userName");
		
		String deviceType = request.getParameter("deviceType");
		
		request.setAttribute("deviceType", deviceType);
		request.setAttribute("userName", userName);
		request.setAttribute("realName", realName);
		request.setAttribute("loginTimeStart", loginTimeStart);
		request.setAttribute("loginTimeEnd", loginTimeEnd);
		
		String pagenoStr =request.getParameter("pageno");
		int pageno = 1;

		if (pagenoStr != null && !"".equals(pagenoStr.trim())) {
			pageno = Integer.valueOf(pagenoStr).intValue();
		}
		
		ListPage listPage = null;
		try{
			//获取参数表类型
			HashMap deviceTypeMap =  FetchUtil.getCodeDescHashMap("SELECT KEY_TYPE,TYPE_NAME FROM EIS_MOBI_DEVICE_TYPE");
			request.setAttribute("deviceTypeMap", deviceTypeMap);
			request.getSession().setAttribute("deviceTypeMap", deviceTypeMap);
			// The two login time strings are passed through unparsed; any format checking is left
			// to DevSrcBean.
			listPage = DevSrcBean.queryDevAddInfo(realName, loginTimeStart, loginTimeEnd,userName,deviceType,pageno, PAGE_SIZE);
			
		}catch (Exception e){
			e.printStackTrace();
		}
		request.setAttribute("listPage", listPage);
		RequestDispatcher disp = request
				.getRequestDispatcher("/intserv/mservice/log_list.jsp");

		disp.forward(request, response);
		
	}
	
	/**
	 * 显示失效设备
	 * 
	 * @param response
	 */
	public void queryDisableDev(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException{
		
		// Also serves as the result page after devAddHandler and updateDevStatus, which call it
		// with their own request, so deviceType, status and pageno are read from whatever that
		// request carried.
		String deviceType = request.getParameter("deviceType");
		String status=request.getParameter("status");
		
		request.setAttribute("deviceType", deviceType);
		request.setAttribute("status", status);
		
		String pagenoStr =request.getParameter("pageno");
		int pageno = 1;

		if (pagenoStr != null && !"".equals(pagenoStr.trim())) {
			pageno = Integer.valueOf(pagenoStr).intValue();
		}
		
		ListPage listPage = null;
		try{
			//获取参数表类型
			request.setAttribute("deviceTypeMap", 
					FetchUtil.getCodeDescHashMap("SELECT KEY_TYPE,TYPE_NAME FROM EIS_MOBI_DEVICE_TYPE"));
				
			// The device type map here is set on the request only, unlike the other device views,
			// which also put it in the session.
			listPage = DevSrcBean.queryDisableDev(status, deviceType, pageno, PAGE_SIZE);
			
		}catch (Exception e){
			e.printStackTrace();
		}
		request.setAttribute("listPage", listPage);
		RequestDispatcher disp = request
				.getRequestDispatcher("/intserv/mservice/invalid_dev_list.jsp");

		disp.forward(request, response);
	}
	
	/**
	 * 初始化添加以往的记录
	 * @param response
	 * @throws ServletException 
	 * @throws IOException 
	 */
	public void devAddHandler(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException{
		// Inserts the record, then redraws the device list; a failure from DevSrcBean is printed
		// and the list is still shown, so the user gets no error page.
		String deviceCode = request.getParameter("deviceCode");
		String deviceType = request.getParameter("deviceType");
		String deviceDesc = request.getParameter("deviceDesc");
		
		try {

			DevSrcBean.devAddHandler(deviceCode, deviceType, deviceDesc);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		queryDisableDev(request, response);
	}
	
	/**
	 * 显示添加记录
	 * @param response
	 */
	public void queryDevAddInfo(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException{
		
		String realName=request.getParameter("realName");
		String loginTimeStart =request.getParameter("loginTimeStart");
		String loginTimeEnd =request.getParameter("loginTimeEnd");
		String userName=request.getParameter("userName");
		
		String deviceType = request.getParameter("deviceType");
		
		request.setAttribute("deviceType", deviceType);
		request.setAttribute("userName", userName);
		request.setAttribute("realName", realName);
		request.setAttribute("loginTimeStart", loginTimeStart);
		request.setAttribute("loginTimeEnd", loginTimeEnd);
		
		String pagenoStr =request.getParameter("pageno");
		int pageno = 1;

		if (pagenoStr != null && !"".equals(pagenoStr.trim())) {
			pageno = Integer.valueOf(pagenoStr).intValue();
		}
		
		ListPage listPage = null;
		try{
			//获取参数表类型
			HashMap deviceTypeMap =  FetchUtil.getCodeDescHashMap("SELECT KEY_TYPE,TYPE_NAME FROM EIS_MOBI_DEVICE_TYPE");
			request.setAttribute("deviceTypeMap", deviceTypeMap);
			request.getSession().setAttribute("deviceTypeMap", deviceTypeMap);
			listPage = DevSrcBean.queryDevAddInfo(realName, loginTimeStart, loginTimeEnd,userName,deviceType,pageno, PAGE_SIZE);
			
		}catch (Exception e){
			e.printStackTrace();
		}
		request.setAttribute("listPage", listPage);
		RequestDispatcher disp = request
				.getRequestDispatcher("/intserv/mservice/dev_log_list.jsp");

		disp.forward(request, response);
		
	}
	
	/**
	 * 更新设备状态
	 * @param request
	 * @param response
	 */
	public void updateDevStatus(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException{
		// dCode and devstatus go to DevSrcBean unchecked; a null or empty value is whatever that
		// method does with it.
		String dCode = request.getParameter("dCode");
		String devstatus = request.getParameter("devstatus");
		try{
			DevSrcBean.updateDevStatus(dCode, devstatus);
		}catch (Exception e) {
			e.printStackTrace();
		}
		queryDisableDev(request, response);
	}
	
	/**
	 * 更新设备版本号
	 * @param request
	 * @param response
	 */
	public void devVersion(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException{
		// After the update, the download list is shown, not a device list, because the version
		// code belongs to the download view.
		String vcode = request.getParameter("vcode");
		try{
			DevSrcBean.devVersion(vcode);
		}catch (Exception e) {
			e.printStackTrace();
		}
		queryDownloadList(request, response);
	}
	
	/**
	 * GET and POST requests are handled identically, so every action can be reached with either
	 * method.
	 */
	public final void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		doPost(request, response);
	}
	
	public final void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		
		// The encoding must be set before the first getParameter call; once parameters are read,
		// the container has already decoded them with its default charset.
		request.setCharacterEncoding("UTF-8");
		String sAction = request.getParameter("sAction");  
		logger.debug("sAction start......"+sAction);
		
		// Each test calls equals on the constant, so a missing sAction is simply unmatched and
		// falls through to the final else.
		if("queryDownloadList".equals(sAction) ){
			queryDownloadList(request,response);
		}else if("mobileAjaxVersionList".equals(sAction) ){
			//ajax加载版本
			mobileAjaxVersionList(request,response);
		}else if("ajaxQueryDownloadList".equals(sAction) ){
			ajaxQueryDownloadList(request,response);
		}else if("ajaxQueryIpadAppType".equals(sAction) ){
			ajaxQueryIpadAppType(request,response);
		}else if("ajaxQueryIpadVersion".equals(sAction) ){
			ajaxQueryIpadVersion(request,response);
		}else if("mobileDownloadList".equals(sAction) ){
			//手机的下载
			mobileDownloadList(request,response);
		}else if("queryPList".equals(sAction) ){
			queryPList(request,response);
		}else if("download".equals(sAction) ){
			download(request,response);
		}else if("addNewVerion".equals(sAction) ){
			addNewVerion(request,response);
		}else if("devInit".equals(sAction) ){
			//设备初始化
			queryDisableDev(request, response);
			
		}else if("devAdd".equals(sAction) ){
			//添加以往的设备记录
			queryDevAddInfo(request, response);
			
		}else if("devAddHandler".equals(sAction) ){
			//添加以往的设备记录
			devAddHandler(request, response);
			
		}else if("onlineUserCount".equals(sAction) ){
			//在线用户统计
			onlineUserCount(request, response);
			
		}else if("updateDevStatus".equals(sAction) ){
			//更新设备状态
			updateDevStatus(request, response);
		}else if("onlineInfo".equals(sAction) ){
			//在线用户列表
			onlineInfo(request, response);
		}else if("devVersion".equals(sAction) ){
			//更新设备版本号
			devVersion(request, response);
		}else if("loadFile".equals(sAction) ){
			//跳转到下载页面
			loadFile(request, response);
		}else if("loadIos".equals(sAction) ){
			//ios直接下载
			loadIos(request, response);
		}else if("downloadApk".equals(sAction) ){
			//android直接下载
			downloadApk(request, response);
		}else if("loadIpa".equals(sAction) ){			
			//ios下载
			String downloadPath = Property.getProperty(0, "DOWNLOAD_PATH");
			// The whole request URL, including scheme and host, must start with the configured
			// DOWNLOAD_PATH, so the same path reached under another host name or scheme is refused
			// with a ServletException.
			if(request.getRequestURL().toString().startsWith(downloadPath)){
				loadIpa(request, response);
			}else{
			throw new ServletException("下载请求被拒绝，请联系中心运维部门！");	
			}
		}else if("loadApk".equals(sAction) ){
			//android直接下载
			loadApk(request, response);
		}else if("downloadExistsFile".equals(sAction) ){
			//下载已有文件
			String  destFileName =request.getParameter("fileName");
			// This action sets no content type before streaming, unlike download and downloadApk.
			String filePath = request.getParameter("filePath");
			downloadExistsFile(request, response, filePath, destFileName);
		}else if("addDownloadInfo".equals(sAction) ){
			//记录下载次数
			addDownloadInfo(request, response);
		}else{
			// An absent or unknown sAction ends here and gets the download landing page.
			ajaxQueryDownloadList(request,response);
		}
	}
	/**
	 * 下载已有文件
	 * 
	 * @param response
	 * @param filePath 远程路径
	 * @param destFileName
	 */
	private void downloadExistsFile(HttpServletRequest request,HttpServletResponse response,String filePath,String destFileName) throws IOException{
			
		// When FILE_PATH_ROOT is not configured, the default "none" becomes the root, so files are
		// looked for under "noneappDownload/".
		String plistUriPath = Property.getProperty(0, "FILE_PATH_ROOT", "none");

		String realPath = plistUriPath+"appDownload/";
		
		String fileName =destFileName;
			
		// filePath and the file name are joined with no separator, so filePath must end with one:
		// "android" plus "x.apk" gives "androidx.apk".
		String fileuri = filePath +fileName;

		long FracturePoint = 0;// 断点续传中断的位置,初始值为0表示没有中断过。
		// Try to retrive range from request for fracture point
		// Analyse range specification in HTTP-Request-Header.
		String rangefield = null;
		// Only the start offset of the Range header is used: "bytes=2279-" becomes 2279, and
		// "bytes=0-99,200-" becomes 0 because everything from the first dash is removed. A suffix
		// form such as "bytes=-500" parses as empty, so it falls back to 0. Status 206 is set
		// whenever the header is present, even when the offset falls back to 0.
		if ((rangefield = request.getHeader("Range")) != null) {
			response.setStatus(response.SC_PARTIAL_CONTENT);
			try {
				FracturePoint = Long.parseLong(request.getHeader("Range")
						.replaceAll("bytes=", "").replaceAll("-.*", "").trim()); // bytes=2279-
			} catch (NumberFormatException e) {
				FracturePoint = 0;
			}
		}
		// Advertised on every response so clients know they may resume with a Range header later.
		response.setHeader("Accept-Ranges", "bytes");// 告知客户端允许断点续传多线程连接下载,响应的格式是:Accept-Ranges: bytes
		response.setHeader("Content-Disposition",
				"attachment;   filename=\"" + destFileName + "\"");
		java.io.OutputStream output = null;
		output = response.getOutputStream();
		java.io.BufferedOutputStream buff = new java.io.BufferedOutputStream(
				output);
		// The file is opened before the try, so a FileNotFoundException from resolveInside or from
		// a missing file leaves the method before any body bytes are written.
		java.io.FileInputStream in = new java.io.FileInputStream(resolveInside(
				realPath, fileuri));
		try {
		logger.info("mobile downloadExistsFile =="+realPath+fileuri);			
		// For a freshly opened FileInputStream, available() gives the bytes left to read, which is
		// the file length, and that length is used as the total. Example: a length of 33743803
		// with offset 2279 gives Content-Range "bytes 2279-33743802/33743803" and Content-Length
		// 33741524.
		int totalLen = in.available();
		String range = new StringBuffer("bytes ").append(
				new Long(FracturePoint).toString()).append("-").append(
				new Long(totalLen - 1).toString()).append("/").append(
				new Long(totalLen).toString()).toString(); // bytes2279-33743802/33743803
		response.setHeader("Content-Range", range);// 断点开始

		response.setHeader("Content-Length", String.valueOf(totalLen - FracturePoint));// 文件大小

		// Skipping to the offset before the copy loop makes the body start exactly where the
		// Content-Range header says.
		in.skip(FracturePoint);
		byte[] b = new byte[1024 * 5];
		int len = 0;
		// Copies in 5120-byte chunks until read returns -1; len can be less than the buffer on the
		// last chunk, which is why only len bytes are written.
		while ((len = in.read(b, 0, 1024 * 5)) != -1) {
			buff.write(b, 0, len);
		}
		// Closing the buffered stream also closes the response stream, and the finally block then
		// closes it again.
		buff.flush();
		buff.close();
		} finally {
		in.close();
		output.close();
		}
	}
	
	/**
	 * Backslash-escapes double quotes and backslashes and turns newline, carriage return and tab
	 * into \n, \r and \t; for example a"b becomes a\"b. Other characters pass unchanged. A null
	 * value returns null, which toJson concatenates as the text null.
	 */
	private static String escapeJson(Object value) {
		if (value == null) {
			return null;
		}
		String s = value.toString();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c == '\n') {
				sb.append("\\n");
			} else if (c == '\r') {
				sb.append("\\r");
			} else if (c == '\t') {
				sb.append("\\t");
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Both paths are made canonical, which resolves "." and ".." segments and symbolic links, and
	 * the target must lie strictly below the base. Example: base ".../appDownload/" with relative
	 * "../x" resolves to a path beside appDownload and throws FileNotFoundException. A relative
	 * part that resolves to the base itself is also refused, because the check requires a trailing
	 * separator.
	 */
	private static File resolveInside(String base, String relative) throws IOException {
		File baseDir = new File(base).getCanonicalFile();
		File target = new File(base + relative).getCanonicalFile();
		if (!target.getPath().startsWith(baseDir.getPath() + File.separator)) {
			throw new FileNotFoundException(relative);
		}
		return target;
	}
	
	/**
	 * Content type for iOS packages; any failure, including a refused path, is only printed, and
	 * the response keeps whatever was already written.
	 */
	public void download(HttpServletRequest request,HttpServletResponse response){
		//文件名
		String destFileName =request.getParameter("fileName");
		//下载文件路径
		String filePath = request.getParameter("filePath");
		
		try{
		response.setContentType("iphone-package-archive");
		response.setHeader("UTF-8", "UTF-8");
		downloadExistsFile(request, response, filePath, destFileName);
		
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
/**
 * Same path as download, but with the Android package content type.
 */
public void downloadApk(HttpServletRequest request,HttpServletResponse response){
		
		String destFileName =request.getParameter("fileName");
		
		String filePath = request.getParameter("filePath");
		
		try{
		response.setContentType("application/vnd.android.package-archive");
		response.setHeader("UTF-8", "UTF-8");
		downloadExistsFile(request, response, filePath, destFileName);
		
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 记录下载次数
	 * @param request
	 * @param response
	 */
	public void addDownloadInfo(HttpServletRequest request,HttpServletResponse response){
				
		// flag and versionId are recorded as sent; when appType is missing, it is taken from the
		// first row of a one-row page for the version, and it stays null or blank if the version
		// has no row.
		String flag = request.getParameter("flag");
		String versionId = request.getParameter("versionId");
		String appType = request.getParameter("appType");
		if(appType ==null || appType.trim().equals("") ){
			ListPage list = VsnSrcBean.queryByVersionId(versionId, 1, 1); 
			if(list.getList().size()>0){
				appType =((Map)list.getList().get(0)).get("appType").toString();
			}
		}

		// Each fallback runs only while the value so far is null, empty or "unknown" (any letter
		// case). Since getRemoteAddr normally returns a value, the last two headers are read only
		// when it does not.
		String ip = request.getHeader("x-forwarded-for");   
        if (ip==null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {  
            ip = request.getHeader("Proxy-Client-IP");  
        }  
        if (ip==null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {  
            ip = request.getHeader("WL-Proxy-Client-IP");  
        }
        if (ip==null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {  
            ip = request.getRemoteAddr();  
        }
        
        if (ip==null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {  
            ip = request.getHeader("http_client_ip");  
        }
        if (ip==null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {  
            ip = request.getHeader("HTTP_X_FORWARDED_FOR");  
        }  

        // With a comma-separated list, the last entry is kept and trimmed: a header value "A, B"
        // records "B".
        if (ip != null && ip.indexOf(",")!= -1) {
        	 ip = ip.substring(ip.lastIndexOf(",") + 1, ip.length()).trim();  
        }

		// Nothing is written to the response, so the caller receives an empty body.
		DownloadAppBean.insertDownloadRecord(flag, versionId, appType, ip);
		
	}
	
	/**
	 * 添加版本页面的初始化信息
	 * @param request
	 * @param response
	 */
	public void getAddInitInfo(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException{
		// Loads app type codes with their abbreviations for the add-version form; a lookup failure
		// is printed and the form is still shown without the map.
		try {
			request.setAttribute("appTypeMap", 
					FetchUtil.getCodeDescHashMap("SELECT APP_TYPE,APP_ABBR FROM EIS_MOBI_APP_TYPE"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestDispatcher disp = request
				.getRequestDispatcher("/intserv/mservice/download_add.jsp");

		disp.forward(request, response);
	}
	
	/**
	 * Per the SELECT order, codeArrs holds release code, store path and app name. If the lookup
	 * throws, the array keeps three nulls and the request gets the failure page like an unknown
	 * version.
	 */
	public void loadIpa(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		String versionId = request.getParameter("versionId");
		
		String[] codeArrs = new String[3];
		try {
			codeArrs = VsnSrcBean.getCodeArrs("SELECT T.RELEASE_CODE,P.STORE_PATH,P.APP_NAME FROM EIS_MOBI_VERSION T , EIS_MOBI_APP_TYPE P WHERE T.APP_TYPE=P.APP_TYPE AND T.VERSION_ID=?",versionId);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		if(codeArrs == null || codeArrs[0] == null){
			request.getRequestDispatcher("/intserv/mservice/download_fail.jsp").forward(request, response);
			return;
		}
		// Example: app name "demo" with release code "1.2" reads "demo.1.2.plist" from the app's
		// store path.
		String destFileName = codeArrs[2]+"."+codeArrs[0]+".plist";
		String filePath = codeArrs[1];
		
		try {

			response.setContentType("text/xml");
			response.setHeader("UTF-8", "UTF-8");
			// FileUtil.readFile writes the file into the response under the "appDownload" category
			// and store path; errors after output has started are only printed.
			FileUtil.readFile(response.getOutputStream(), destFileName,"appDownload", filePath);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Has two modes. With a versionId, it streams that version's APK. Without one but with an
	 * appType, it forwards to downloading.jsp with the latest version's URL, or to the failure
	 * page when none is found. With neither, the method returns without writing anything.
	 */
	public void loadApk(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException{
		
		String versionId = request.getParameter("versionId");
		String appType = request.getParameter("appType");
		//判断有无版本号
		if(versionId == null || "".equals(versionId)){
			if(appType ==null || "".equals(appType)){		
			}else{
				String lastestVersion= null;
				try {
					lastestVersion = VsnSrcBean.getVersionURL(appType);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A null URL covers both a type with no version and a lookup that threw.
				if(lastestVersion ==null){		
					RequestDispatcher disp = request
							.getRequestDispatcher("/intserv/mservice/download_fail.jsp");
					disp.forward(request, response);
		
				}else{
					request.setAttribute("lastestVersion", lastestVersion);
					RequestDispatcher disp = request
							.getRequestDispatcher("/intserv/mservice/downloading.jsp");
					disp.forward(request, response);
				}	
			}
			
		}else{
			
		// Same lookup as loadIpa; the file name differs only by the ".apk" extension.
		String[] codeArrs = new String[3];
		try {
			codeArrs = VsnSrcBean.getCodeArrs("SELECT T.RELEASE_CODE,P.STORE_PATH,P.APP_NAME FROM EIS_MOBI_VERSION T , EIS_MOBI_APP_TYPE P WHERE T.APP_TYPE=P.APP_TYPE AND T.VERSION_ID=?",versionId);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		if(codeArrs == null || codeArrs[0] == null){
			request.getRequestDispatcher("/intserv/mservice/download_fail.jsp").forward(request, response);
			return;
		}
		String destFileName = codeArrs[2]+"."+codeArrs[0]+".apk";
		String filePath = codeArrs[1];
		
		try{
		response.setContentType("application/vnd.android.package-archive");
		response.setHeader("UTF-8", "UTF-8");
		downloadExistsFile(request, response, filePath, destFileName);
		
		}catch (Exception e) {
			e.printStackTrace();
		}
		}
	}
	
	/**
	 * Only the first row of a one-row page is used as the newest version for the app type; its
	 * plistUri is handed to downloading.jsp.
	 */
	public void loadIos(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException{
		String appType = request.getParameter("appType");
		
		VersionService service = new VersionService();
		ListPage listPage = null;
		try {
			listPage = service.queryAll(null, appType, null, 1, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
		//判断有无版本号
		if(appType ==null || "".equals(appType) || listPage == null || listPage.getList().size() == 0){		
			RequestDispatcher disp = request
					.getRequestDispatcher("/intserv/mservice/download_fail.jsp");

			disp.forward(request, response);

		}else{
			request.setAttribute("lastestVersion", ((Map)listPage.getList().get(0)).get("plistUri").toString());
			RequestDispatcher disp = request
					.getRequestDispatcher("/intserv/mservice/downloading.jsp");
			disp.forward(request, response);
			
		}
	}
	/**
	 * The query runs before versionId is checked, and the forward is inside the try, so any
	 * failure is only printed and the response is left as it stands.
	 */
	public void loadFile(HttpServletRequest request,HttpServletResponse response){
		String versionId = request.getParameter("versionId");

		VersionService service = new VersionService();
		
		ListPage listPage = null;
		try {
			listPage = service.queryByVersionId(versionId, 1, 1);
		
			//判断有无版本号
			if(versionId ==null || "".equals(versionId) || listPage.getList().size() == 0){
				RequestDispatcher disp = request
						.getRequestDispatcher("/intserv/mservice/download_fail.jsp");

				disp.forward(request, response);

			}else{
				request.setAttribute("lastestVersion", ((Map)listPage.getList().get(0)).get("plistUri").toString());
				RequestDispatcher disp = request
						.getRequestDispatcher("/intserv/mservice/downloading.jsp");
				disp.forward(request, response);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * The file name, category and path come straight from request parameters and are passed
	 * unchanged to FileUtil.readFile, which writes the file to the response.
	 */
	public void queryPList(HttpServletRequest request,HttpServletResponse response){
		
		String fileName = request.getParameter("fileName");
		String fileCate = request.getParameter("fileCate");
		String filePath = request.getParameter("filePath");
		try {

			response.setContentType("text/xml");
			response.setHeader("UTF-8", "UTF-8");
			FileUtil.readFile(response.getOutputStream(), fileName, fileCate, filePath);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 手机下载界面
	 * @param request
	 * @param response
	 * @throws ServletException
	 * @throws IOException
	 */

	public void mobileDownloadList(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException{ 
		// Same filters and paging as queryDownloadList, but with only the app type maps, and it
		// forwards to the phone layout.
		logger.info("mobile mobileDownloadList start...");
		String appType = request.getParameter("appType");
		String osType = request.getParameter("osType");
		String releaseType = request.getParameter("releaseType");
		String deviceType = request.getParameter("deviceType");
		
		request.setAttribute("appType", appType);
		request.setAttribute("osType", osType);
		request.setAttribute("releaseType", releaseType);
		request.setAttribute("deviceType", deviceType);
		
		logger.info("mobile mobileDownloadList start...appType"+appType+" deviceType"+deviceType);
		
		String pagenoStr =request.getParameter("pageno");
		int pageno = 1;

		if (pagenoStr != null && !"".equals(pagenoStr.trim())) {
			pageno = Integer.valueOf(pagenoStr).intValue();
		}
		VersionService service = new VersionService();
		ListPage listPage = null;
		
		try {
			// Two maps from the same table: one gives each app type's abbreviation, the other its
			// icon file.
			HashMap appTypeMap =  FetchUtil.getCodeDescHashMap("SELECT APP_TYPE,APP_ABBR FROM EIS_MOBI_APP_TYPE");
			HashMap appTypeMap2 =  FetchUtil.getCodeDescHashMap("SELECT APP_TYPE,ICON_FILE FROM EIS_MOBI_APP_TYPE");
			
			request.setAttribute("appTypeMap", appTypeMap);
			request.setAttribute("appTypeMap2", appTypeMap2);
			
			listPage = service.getDownloadInfoPages(appType,osType,releaseType,deviceType,pageno, PAGE_SIZE);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		request.setAttribute("listPage", listPage);
		
		logger.info("mobile mobileDownloadList end...");
		
		RequestDispatcher disp = request
				.getRequestDispatcher("/intserv/mservice/mobilephoneDownload_list.jsp");

		disp.forward(request, response);

	}
	
	
	
	/**
	 * 手机下载界面的时候查询最新的版本，ajax 执行
	 * @param request
	 * @param response
	 */
	public void mobileAjaxVersionList(HttpServletRequest request,HttpServletResponse response){
		 
		// Writes one page of download statistics as toJson text; the reply is built by hand rather
		// than by a JSP.
		response.setContentType("text/html;charset=UTF-8");
		
		logger.info("mobileAjaxVersionList start...");
		
		String mobileAppCate = request.getParameter("mobileAppCate");
		String osType = request.getParameter("osType");
		
		String mobileCurrentPageNo = request.getParameter("mobileCurrentPageNo");

		int pageno = 1;

		// The text "undefined" is treated like an absent page number. The parse is outside the
		// try, so non-numeric text throws out of the method.
		if (mobileCurrentPageNo != null && !mobileCurrentPageNo.equals("undefined") && !mobileCurrentPageNo.trim().equals("")) {
			pageno = Integer.parseInt(mobileCurrentPageNo);
		}
		
		VersionService service = new VersionService();
		ListPage listPage2 = null;
		
		
		try {
			listPage2 = service.getDownloadTimes(osType, mobileAppCate, null,null, pageno,PAGE_SIZE);
			String returnMobileVersionList = toJson(listPage2);
			response.getWriter().print(returnMobileVersionList);
		} catch (Exception e) {
			// Failures are only logged, so the client receives an empty body.
			logger.info("mobile mobileAjaxVersionList exception..."+e);
		}
		
	}
	
	/**
	 * ajax查询所有下载信息
	 * @param request
	 * @param response
	 */
	
	public void ajaxQueryDownloadList(HttpServletRequest request,HttpServletResponse response){
		
	    // The default action: it only forwards to the landing JSP, which builds the page itself.
	    response.setContentType("text/plain; charset=utf-8");
		
		try {
			request.getRequestDispatcher("/intserv/mservice/download_distinguish.jsp").forward(request,response);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	/**
	 * ajax查询所有下载信息
	 * @param request
	 * @param response
	 */
	
	public void ajaxQueryDownloadList2(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException{
		
		// Fills three attributes for download_list_ajax.jsp: the app categories as a list and as
		// JSON, a combined app type and first version object, and the ten newest download rows.
		response.setContentType("text/plain; charset=utf-8");
		logger.info("ajaxQueryDownloadList start...");
		request.setAttribute("domainNamePath", Property.getProperty(0, "DOMAIN_NAME_PATH"));
		VersionService service = new VersionService();
				
		/*mobile start*/			
		String mobileAppCateListJSON = null;
		ListPage mobileAppCateList = null;
		
		try {
			//查询套餐
			mobileAppCateList = service.queryAppCate(null);
			mobileAppCateListJSON = toJson(mobileAppCateList);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		request.setAttribute("ipadAppCate", mobileAppCateList);
		request.setAttribute("mobileAppCate", mobileAppCateListJSON);
		

		String ipadAppTypeFirstAppType = null;
		String ipadAppTypeFirstVersion = null;
		/*ipad start*/	
		try {
			//查询所有应用类型
			ListPage ipadAllCateList = service.queryAppType(null,null,null);
			ipadAppTypeFirstAppType = toJson(ipadAllCateList);
			if(ipadAllCateList.getList() == null || ipadAllCateList.getList().size() <= 0){
				ipadAppTypeFirstVersion = toJson(ListPage.EMPTY_PAGE);
			}else{
				// The first app type in the list picks which version is shown first; with no
				// types, an empty page is rendered instead.
				ipadAppTypeFirstVersion = toJson(service.getDownloadTimes(null,null,((Map)ipadAllCateList.getList().get(0)).get("appType").toString(),null,1,1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the query above threw, both parts of this object are the text null.
		request.setAttribute("ipadAppType", "{ipadAppTypes:"+ipadAppTypeFirstAppType+",ipadVersion:"+ipadAppTypeFirstVersion+"}");
		
		String mobileLastestVersionJson = null;
		try {
			
			// No filters and page 1 with size 10 give the ten rows that getDownloadTimes returns
			// first.
			ListPage mobilephone = service.getDownloadTimes(null, null, null, null, 1,10);
			
			mobileLastestVersionJson = toJson(mobilephone);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		request.setAttribute("mobileLastestVersion", mobileLastestVersionJson);
		
		request.getRequestDispatcher("/intserv/mservice/download_list_ajax.jsp").forward(request,response);
				
	}
	
	/**
	 * ipad 根据套餐类型，分页查版本信息
	 * @param request
	 * @param response
	 */
	public void ajaxQueryIpadAppType(HttpServletRequest request,HttpServletResponse response){
		// Writes a literal object whose keys depend on appCate. For "1" or "2" it has product,
		// tools and Version; for "6" and any other value it has AppTypes and Version. The first
		// argument of queryAppType is "1" on the iPad path and null otherwise, and the branches
		// are otherwise the same. appCate must be present: each branch starts with appCate.equals,
		// and the resulting exception is only logged, leaving the body empty.
		response.setContentType("text/html;charset=UTF-8");
		logger.info("ajaxQueryAppType start...");
		String appCate = request.getParameter("appCate");
		String osType = request.getParameter("osType");
		
		VersionService service = new VersionService();
		
		boolean ipadFlag = false;
		
		// The match is exact and case-sensitive, so "iPad" takes the phone path.
		if("ipad".equals(osType)){
			ipadFlag = true;
		}
		try {
			  if(ipadFlag || osType =="ipad"){
					
					if(appCate.equals("1") || appCate.equals("2")){
						// 查询所有类型的应用
						ListPage listPage = service.queryAppType(("1"), appCate, "1");
						String appType1 = toJson(listPage);
						
						//查询到的平台信息
						ListPage listPage2 = service.queryAppType(("1"), appCate, "0");
						String appType2 = toJson(listPage2);
						
						String returnIpadVersionList = null;

						// The version shown first comes from the first "0" type when there is one,
						// then from the first "1" type, and an empty page when both lists are
						// empty.
						if(listPage2.getList() != null && listPage2.getList().size() > 0)
						{
							returnIpadVersionList = toJson(service.getDownloadTimes(osType, appCate, ((Map) listPage2.getList().get(0)).get("appType").toString(), null, 1, 1));
						}
						else
						{
							if(listPage.getList() != null && listPage.getList().size() > 0)
							{
								returnIpadVersionList = toJson(service.getDownloadTimes(osType, appCate, ((Map) listPage .getList().get(0)).get("appType").toString(), null, 1, 1));
							}else
							{
								returnIpadVersionList = toJson(ListPage.EMPTY_PAGE);
							}
						}
						
						
						StringBuffer buffer = new StringBuffer();
						buffer.append("{product:"+appType1+",");
						buffer.append("tools:"+appType2+",");
						buffer.append("Version:"+returnIpadVersionList+"}");
						response.getWriter().write(buffer.toString());
					}else if(appCate.equals("6")){
						// Category "6" drops the category filter and passes "1" as the fourth
						// argument of getDownloadTimes; the iPad path does this too.
						ListPage listPage3 = service.queryAppType(("1"), null,"1");
						String appType3 = toJson(listPage3);
						String returnIpadVersionList = null;
						if(listPage3.getList() != null && listPage3.getList().size() > 0)
						{
							returnIpadVersionList = toJson(service.getDownloadTimes(osType, null, ((Map)listPage3.getList().get(0)).get("appType").toString(),"1", 1, 1));
						}else
						{
							returnIpadVersionList = toJson(ListPage.EMPTY_PAGE);
						}
						StringBuffer buffer = new StringBuffer();
						buffer.append("{AppTypes:"+appType3+",");
						buffer.append("Version:"+returnIpadVersionList+"}");
						response.getWriter().write(buffer.toString());
					}else{						
						ListPage listPage4 = service.queryAppType(("1"), appCate,null);
						String appType4 = toJson(listPage4);
						String returnIpadVersionList = null;
						if(listPage4.getList() != null && listPage4.getList().size() > 0)
						{
							returnIpadVersionList = toJson(service.getDownloadTimes(osType, appCate, ((Map)listPage4.getList().get(0)).get("appType").toString(),null, 1, 1));
						}else
						{
							returnIpadVersionList = toJson(ListPage.EMPTY_PAGE);
						}
						StringBuffer buffer = new StringBuffer();
						buffer.append("{AppTypes:"+appType4+",");
						buffer.append("Version:"+returnIpadVersionList+"}");
						response.getWriter().write(buffer.toString());
					}
				}else{
					if(appCate.equals("1") || appCate.equals("2")){
						// 查询所有类型的应用
						ListPage listPage = service.queryAppType(null, appCate, "1");
						String appType1 = toJson(listPage);
						
						//查询到的手机信息
						ListPage listPage2 = service.queryAppType(null, appCate, "0");
						String appType2 = toJson(listPage2);
						
						String returnIpadVersionList = null;
						if(listPage2.getList() != null && listPage2.getList().size() > 0)
						{
							returnIpadVersionList = toJson(service.getDownloadTimes(osType, appCate, ((Map) listPage2.getList().get(0)).get("appType").toString(), null, 1, 1));
						}
						else
						{
							if(listPage.getList() != null && listPage.getList().size() > 0)
							{
								returnIpadVersionList = toJson(service.getDownloadTimes(osType, appCate, ((Map) listPage .getList().get(0)).get("appType").toString(), null, 1, 1));
							}else
							{
								returnIpadVersionList = toJson(ListPage.EMPTY_PAGE);
							}
						}
						StringBuffer buffer = new StringBuffer();
						buffer.append("{product:"+appType1+",");
						buffer.append("tools:"+appType2+",");
						buffer.append("Version:"+returnIpadVersionList+"}");
						response.getWriter().write(buffer.toString());
					}else if(appCate.equals("6")){
						ListPage listPage3 = service.queryAppType(null, null,"1");
						String appType3 = toJson(listPage3);
						String returnIpadVersionList = null;
						if(listPage3.getList() != null && listPage3.getList().size() > 0)
						{
							returnIpadVersionList = toJson(service.getDownloadTimes(osType, null, ((Map)listPage3.getList().get(0)).get("appType").toString(),"1", 1, 1));
						}else
						{
							returnIpadVersionList = toJson(ListPage.EMPTY_PAGE);
						}
						StringBuffer buffer = new StringBuffer();
						buffer.append("{AppTypes:"+appType3+",");
						buffer.append("Version:"+returnIpadVersionList+"}");
						response.getWriter().write(buffer.toString());
					}else{						
						ListPage listPage4 = service.queryAppType(null, appCate,null);
						String appType4 = toJson(listPage4);
						String returnIpadVersionList = null;
						if(listPage4.getList() != null && listPage4.getList().size() > 0)
						{
							returnIpadVersionList = toJson(service.getDownloadTimes(osType, appCate, ((Map)listPage4.getList().get(0)).get("appType").toString(),null, 1, 1));
						}else
						{
							returnIpadVersionList = toJson(ListPage.EMPTY_PAGE);
						}
						StringBuffer buffer = new StringBuffer();
						buffer.append("{AppTypes:"+appType4+",");
						buffer.append("Version:"+returnIpadVersionList+"}");
						response.getWriter().write(buffer.toString());
					}
				}		
		} catch (Exception e) {
			logger.info("mobile ajaxQueryIpadAppType exception..."+e);
		}
		
	}
/**
 * Uses a page size of 1, so the page number picks a single version of the app type: currentPageNo
 * "3" returns the third row in the order getDownloadTimes uses.
 */
public void ajaxQueryIpadVersion(HttpServletRequest request,HttpServletResponse response){
		 
		response.setContentType("text/html;charset=UTF-8");
		
		logger.info("ajaxQueryAppTypePages start...");
		
		String appType = request.getParameter("appType");
		String currentPageNo = request.getParameter("currentPageNo");
		String osType = request.getParameter("osType");
		
		

		int pageno = 1;

		// As in mobileAjaxVersionList, "undefined" or blank means page 1, and non-numeric text
		// throws before the try.
		if (currentPageNo != null && !currentPageNo.equals("undefined") && !currentPageNo.trim().equals("")) {
			pageno = Integer.parseInt(currentPageNo);
		}
		
		VersionService service = new VersionService();
			
		try {
			
			
			String returnMobileVersionList = toJson(service.getDownloadTimes(osType, null, appType, null,pageno, 1));
			response.getWriter().print(returnMobileVersionList);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 显示所有下载列表
	 * 
	 * @param request
	 * @param response
	 * @throws ServletException
	 * @throws IOException
	 */

	public void queryDownloadList(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException{ 
		
		// The admin version list; it loads four lookup maps, for the app abbreviation, icon, OS
		// name and device name of each code.
		String appType = request.getParameter("appType");
		String osType = request.getParameter("osType");
		String releaseType = request.getParameter("releaseType");
		String deviceType = request.getParameter("deviceType");
		
		request.setAttribute("appType", appType);
		request.setAttribute("osType", osType);
		request.setAttribute("releaseType", releaseType);
		request.setAttribute("deviceType", deviceType);
		
		String pagenoStr =request.getParameter("pageno");
		int pageno = 1;

		if (pagenoStr != null && !"".equals(pagenoStr.trim())) {
			pageno = Integer.valueOf(pagenoStr).intValue();
		}
		VersionService service = new VersionService();
		ListPage listPage = null;
		
		try {
			HashMap appTypeMap =  FetchUtil.getCodeDescHashMap("SELECT APP_TYPE,APP_ABBR FROM EIS_MOBI_APP_TYPE");
			HashMap appTypeMap2 =  FetchUtil.getCodeDescHashMap("SELECT APP_TYPE,ICON_FILE FROM EIS_MOBI_APP_TYPE");
			HashMap osTypeMap =  FetchUtil.getCodeDescHashMap("SELECT KEY_TYPE,TYPE_NAME FROM EIS_MOBI_OS_TYPE");
			HashMap deviceTypeMap =  FetchUtil.getCodeDescHashMap("SELECT KEY_TYPE,TYPE_NAME FROM EIS_MOBI_DEVICE_TYPE");
			request.setAttribute("appTypeMap", appTypeMap);
			request.setAttribute("appTypeMap2", appTypeMap2);
			request.setAttribute("osTypeMap", osTypeMap);
			request.setAttribute("deviceTypeMap", deviceTypeMap);
			listPage = service.getDownloadInfoPages(appType,osType,releaseType,deviceType,pageno, PAGE_SIZE);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		request.setAttribute("listPage", listPage);

		RequestDispatcher disp = request
				.getRequestDispatcher("/intserv/mservice/download_list.jsp");

		disp.forward(request, response);

	}
	 
	/**
	 * Reads the multipart form item by item and in order, so the appType and versionCode fields
	 * must come before the uploadapp file: the stored name is built from codeArrs and versionCode
	 * as they stand when the file item is reached. Otherwise the name contains "null". The version
	 * row is written only after every item is saved.
	 */
	public void addNewVerion(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException{
		
		String plistUriPath = Property.getProperty(0, "FILE_PATH_ROOT");

		String realPath = plistUriPath+"appDownload/";
		
		String domainNamePath = Property.getProperty(0, "DOMAIN_NAME_PATH");
	
		String ptype =null;
		String versionCode =null;//版本号
		String versionDesc =null;//版本描述
		String appType = null;//应用类型
		String fileSize = null;//文件大小
		String releaseType = null;
		String plistFile = null;
		String[] codeArrs = new String[3];
		try{
			
			List<FileItem> fileItems = getFileUploadItem(request, realPath);
			
			if(fileItems!=null){
				Iterator<FileItem> iter = fileItems.iterator();
				while(iter.hasNext()){
					FileItem item = iter.next();
					if(item.isFormField()){//表单项
						//获取用户具体输入的字符串
						if("appType".equals(item.getFieldName())){
							// codeArrs is filled here with the app name, store path and OS type,
							// in the SELECT's order, and later file items and the version record
							// both read it.
							appType = new String(item.getString("UTF-8"));
							//app类型的名称,文件夹地址,操作系统类型
							codeArrs =VsnSrcBean.getCodeArrs("SELECT APP_NAME,STORE_PATH,OS_TYPE FROM EIS_MOBI_APP_TYPE WHERE APP_TYPE =?",appType);
						}
						if("ptype".equals(item.getFieldName())){
							ptype=new String(item.getString("UTF-8"));
						}
						if("releaseType".equals(item.getFieldName())){
							releaseType = new String(item.getString("UTF-8"));
						}
						
						if("versionCode".equals(item.getFieldName())){
							versionCode = new String(item.getString("UTF-8"));
						}
						if("versionDesc".equals(item.getFieldName())){
							versionDesc = new String(item.getString("UTF-8"));
						}
					
					}else{
						byte buffer[]=new byte[1024];	
						//如果fileitem中封装的是上传文件
						//得到上传的文件名称，
						String fieldName = item.getFieldName();
						
						if("uploadapp".equals(fieldName) || "uploadplist".equals(fieldName)){
							
						// Backslashes become '/' and the name is cut after the last
						// File.separator, so where the separator is '/', a browser-sent
						// "C:\dir\a.apk" becomes "a.apk".
						String filename =item.getName().replace("\\", "/");
						
						filename = filename.substring((filename.lastIndexOf(File.separator)+1), filename.length());
						// 安装包按 应用名.版本号.扩展名 存放，与 loadApk 读取的文件名一致
						if("uploadapp".equals(fieldName)){
							// Keeps only the client's extension. Example: app name "demo",
							// versionCode "2.0" and upload "x.apk" give "demo.2.0.apk". A plist
							// file keeps the client's own name.
							filename = codeArrs[0]+"."+versionCode+filename.substring(filename.lastIndexOf("."));
							// A name that still carries a directory part differs from its
							// getName() and is refused; the exception ends the loop in the outer
							// catch, so no version record is written.
							if(!new File(filename).getName().equals(filename)){
								throw new FileNotFoundException(filename);
							}
						}
			             // The store path is appended directly to realPath, and the file name
			             // directly to that, so STORE_PATH must end with a separator; the
			             // directory is created on first use.
			             String uploadfile = realPath + codeArrs[1];
			             File file = new File(uploadfile);
			             if(!file.exists()){
			            	 file.mkdirs();
			             }
			             
			             //https上传plist文件的名字
			             if("uploadplist".equals(fieldName) && ("https".equals(ptype))){
			            	 plistFile =filename;
			             }
			   
			             logger.info("uploadPath="+uploadfile+" fileName="+filename);
			                //获得上传的文件的输入流
			                InputStream in = item.getInputStream();
			                try {
			                // Items whose stream reports no available bytes are skipped without
			                // creating a file.
			                if(in.available()>0){
			                String subFileType = filename.substring(filename.lastIndexOf(".") +1);	   
			                
			                if("apk".equals(subFileType) || "ipa".equals(subFileType)){
			                 // Size in whole kilobytes by integer division, taken only for apk or
			                 // ipa files: 5,000,000 bytes records "4882".
			                 fileSize = String.valueOf(in.available()/1024);
			                 logger.info("fileSize="+fileSize+"KB");
			                }
			                										
			                FileOutputStream out = new FileOutputStream(uploadfile+filename);				
							try {
							while(true){
								int r =in.read(buffer);
								if(r==-1){
									break;
								}
								out.write(buffer,0,r);
							}
							} finally {
							out.close();
							}
			                }
			                } finally {
		                in.close();
			                }
					}
				}
			}
			}
		
		// ptype chooses the record type; any other value still leaves the uploaded files on disk
		// but records no version. Only the http record uses the OS type in codeArrs[2].
		if("http".equals(ptype)){
		VsnSrcBean.addNewVersion(versionCode, versionDesc, appType, codeArrs[2], fileSize, releaseType, domainNamePath, codeArrs[0], codeArrs[1], "0");
		}else if("https".equals(ptype)){
			VsnSrcBean.addNewVersionHttps(versionCode, versionDesc, appType, fileSize, releaseType, domainNamePath, plistFile, codeArrs[1], "0");
		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		// The download list is shown whether or not the upload succeeded; errors reach only the
		// printed stack trace.
		queryDownloadList(request, response);
	}
	
	private List<FileItem>  getFileUploadItem(HttpServletRequest request,String realPath) throws FileUploadException
	{
		// 第1步：创建DiskFileItemFactory类的实例化对象，并且设置工厂类的实例化对象的阀值大小
		DiskFileItemFactory factory = new DiskFileItemFactory();
		// Items over 2 KiB are spooled to files in the temp directory created below rather than
		// held in memory.
		factory.setSizeThreshold(1024 * 2);// 设置上传文件时用于临时存放文件的内存大小,这里是2K.多于的部分将临时存在硬盘
		File temp = new File(realPath + File.separator + "temp");
		if (!temp.exists()) {
			temp.mkdirs();
		}
		factory.setRepository(temp);// 设置上传文件时用于临时存放文件的临时目录
		// 第2步：创建ServletFileUpload类的实例化对象，并且给构造函数传递一个FileItemFactory类型的参数
		ServletFileUpload upload = new ServletFileUpload(factory);

		// 设置最大上传的文件大小
		upload.setSizeMax(FILE_SIZE);
		// With both limits at FILE_SIZE, parseRequest throws FileUploadException for an oversized
		// request or file, and the exception propagates to the catch in addNewVerion.
		upload.setFileSizeMax(FILE_SIZE);// 设置单个上传文件的最大大小
		try {
			// 第3步：解析上传表单的数据
			List<FileItem> fileList= upload.parseRequest(request);
			return fileList;
		} catch (FileUploadException e) {
			throw e;
		}
		
		
	}
	
	/**
	 * Renders a ListPage as a JavaScript array literal: the rows as objects with quoted keys and
	 * quoted string values, followed by a pagination object with unquoted keys. Example: one row
	 * {appType=A} on page 1 of 1 gives [{"appType":"A"},{totalPageCount:1,currentPageNo:1}]. Key
	 * order follows each map's entry order, and a null value is written as "null".
	 */
	public String toJson(ListPage lp){   
	    StringBuffer kv = new StringBuffer();   
	    kv.append("[");   
	     if(lp!=null){
	    	 List list = lp.getList();
		    	 // An empty or null row list still gives a "{}" entry, so the pagination object is
		    	 // always the second or later element.
		    	 if (list != null && list.size() > 0) { 
		    	  // The last row and each row's last entry are written outside the loops, so no
		    	  // trailing comma appears before a closing bracket or brace.
		    	  for (int i=0; i<list.size()-1; i++) {   
		    			  Map map = (Map)list.get(i);   
		    		  List mapEls = new ArrayList(map.entrySet());   
		    		  kv.append("{");   
		               for (int j=0; j<mapEls.size()-1; j++){   
		                   Entry el = (Entry)mapEls.get(j);
		                   kv.append("\""+el.getKey()+"\"");   
		                   kv.append(":");   
		                   kv.append("\""+escapeJson(el.getValue())+"\"");   
		                   kv.append(",");
		                   // Each non-null deviceType adds a deviceName field, reloading the
		                   // device type table for every occurrence; an unknown code yields
		                   // "null".
		                   if("deviceType".equals(el.getKey()) && el.getValue()!=null){
		                	   kv.append("\"deviceName\":\""+FetchUtil.getCodeDescHashMap("SELECT KEY_TYPE,TYPE_NAME FROM EIS_MOBI_DEVICE_TYPE").get(el.getValue().toString())+"\",");  
		                   }
		               }   
		               Entry el = (Entry)mapEls.get(mapEls.size()-1);
		               kv.append("\""+el.getKey()+"\"");   
		                  kv.append(":");   
		                  kv.append("\""+escapeJson(el.getValue())+"\"");
		                  if("deviceType".equals(el.getKey()) && el.getValue()!=null){
		                	   kv.append(",\"deviceName\":\""+FetchUtil.getCodeDescHashMap("SELECT KEY_TYPE,TYPE_NAME FROM EIS_MOBI_DEVICE_TYPE").get(el.getValue().toString())+"\"");  
		                   }
		               kv.append("},");   
		             }   
		    	     Map map = (Map)list.get(list.size()-1);   
		    		  List mapEls = new ArrayList(map.entrySet());   
		    		  kv.append("{");   
		               for (int j=0; j<mapEls.size()-1; j++){   
		                   Entry el = (Entry)mapEls.get(j);
		                   kv.append("\""+el.getKey()+"\"");   
		                   kv.append(":");   
		                   kv.append("\""+escapeJson(el.getValue())+"\"");   
		                   kv.append(",");   
		                   if("deviceType".equals(el.getKey()) && el.getValue()!=null){
		                	   kv.append("\"deviceName\":\""+FetchUtil.getCodeDescHashMap("SELECT KEY_TYPE,TYPE_NAME FROM EIS_MOBI_DEVICE_TYPE").get(el.getValue().toString())+"\",");  
		                   }
		               }   
		               Entry el = (Entry)mapEls.get(mapEls.size()-1);   
		                  kv.append("\""+el.getKey()+"\"");
		                  kv.append(":");   
		                  kv.append("\""+escapeJson(el.getValue())+"\"");
		                  if("deviceType".equals(el.getKey()) && el.getValue()!=null){
		                	   kv.append(",\"deviceName\":\""+FetchUtil.getCodeDescHashMap("SELECT KEY_TYPE,TYPE_NAME FROM EIS_MOBI_DEVICE_TYPE").get(el.getValue().toString())+"\"");  
		                   }
		               kv.append("}");
		           
		     }else{
		    	 kv.append("{}");
		     }
	    	      
	     }else{
	    	 kv.append("{}");   
	     }
	   
	    kv.append(",");
	    
	    int totalPageCount = lp.getTotalPageCount();
	    
	    int currentPageNo = lp.getCurrentPageNo();
	    
	    // The client reads the paging state from this last element, apart from the data rows.
	    kv.append("{totalPageCount:"+totalPageCount).append(",").append("currentPageNo:"+currentPageNo).append("}");
	    kv.append("]");   
	    return kv.toString();   
	}
	
}
