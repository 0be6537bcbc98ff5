/*
 * Gateway servlet for mobile Hessian clients. It reads identity, device and version data from
 * request headers and branches on the insType header into device and version checks, login,
 * heartbeat, visitor or session-checked calls. It reports each outcome as errorcode/errormsg
 * response headers. Login and heartbeat calls go to the inherited Hessian handling. The other
 * accepted calls go through service2 and invoke2, which relay the raw request body to a backend
 * URL looked up from the last path segment and copy the backend's bytes back. Failures become
 * error headers rather than thrown exceptions.
 */
package com.evletix.intserv.mservice.proxy.hessian;

import com.caucho.hessian.server.HessianServlet;
import com.caucho.services.server.ServiceContext;
import com.evletix.intserv.mservice.auth.login.AuthLogin;
import com.evletix.intserv.basic.util.exception.AppException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.basic.util.web.WebTools;
import com.evletix.intserv.mservice.accesslog.Access_LogDao;
import com.evletix.intserv.mservice.auth.login.LoginService;
import com.evletix.intserv.mservice.auth.session.SessionService;
import com.evletix.intserv.mservice.auth.user.AuthorityService;
import com.evletix.intserv.mservice.device.DeviceService;
import com.evletix.intserv.mservice.instep.version.VersionService;
import com.evletix.intserv.mservice.instep.version.VsnSrcBean;
import com.evletix.intserv.mservice.model.eismobiversion.EisMobiVersionVO;
import com.evletix.intserv.mservice.proxy.forward.ForwardService;

import com.caucho.hessian.io.SerializerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class RootHessianServlet extends HessianServlet {

	public static final long serialVersionUID = -8896109458818692261L;

	public static Log log = LogFactory.getLog(RootHessianServlet.class);
	
	/**
	 * Used as both the connect and the read timeout in invoke2, so a backend that stalls for 20
	 * seconds in either phase fails the call; being a non-final static, a change affects every
	 * later call.
	 */
	public static int CON_TIME=20000;//单位毫秒
	
	  //把请求体以POST方式转发到目标地址，并把应答写回输出流
	  public void invoke2(InputStream is, OutputStream os, String url, SerializerFactory factory,String it_url)
	    throws AppException
	  {
		  // Declared outside the try so the finally block can disconnect even when the failure
		  // comes after openConnection.
		  HttpURLConnection conn = null;  
	  	try {  
	  		URL localURL = new URL(it_url);  
	  		long start = System.currentTimeMillis();
	  		log.info("mobile connetion start:"+start+",it url="+it_url);
	  		URLConnection connection = localURL.openConnection();  
	  		conn = (HttpURLConnection)connection;  
	  		conn.setConnectTimeout(CON_TIME);
	  		conn.setReadTimeout(CON_TIME);
	  		// The body is relayed byte for byte and never decoded, so any Hessian payload passes
	  		// through unchanged.
	  		conn.setRequestProperty("Content-Type", "x-application/hessian");  
	  		conn.setDoOutput(true);  
	  		conn.setRequestMethod("POST");
	  		OutputStream out = conn.getOutputStream();  
	  		// One 64 KiB buffer serves both directions; the whole request body is sent before any
	  		// of the reply is read.
	  		byte[] b = new byte[65536];
	  		while(true){
	  			int length = is.read(b);
	  			if(length<=0){
	  				break;
	  			}	  			
	  			out.write(b,0,length);
	  		}	  		
	  		out.flush();
	  		// Closing the output ends the request; getInputStream then waits for the backend reply
	  		// and throws an IOException for an error status, which the catch below turns into
	  		// AppException.
	  		out.close(); 
  			InputStream in = conn.getInputStream();  	  		
  	  		while(true){
	  			int length = in.read(b);
	  			if(length<=0){
	  				break;
	  			}	  			
		  		// Reply bytes go straight to the client stream, so headers the caller wants must
		  		// be set before this copy starts.
		  		os.write(b,0,length);
	  		}
  	  		in.close();  
	  		long end = System.currentTimeMillis();  
	  		log.info("mobile connetion close,it takes:"+(end-start)+"(milliseconds),it url="+it_url);
	  	}catch(Exception e){	
	  		log.info("mobile invoke timeout Exception:"+e.getMessage()+",it url="+it_url);
	  		throw new AppException(e);
	  	}finally{
	  		// Runs on success and failure alike, so each call releases its connection.
	  		if(conn!=null){
	  			conn.disconnect();
	  		}	  		
	  	}
	  }
  
    @Override
	public void service(ServletRequest request, ServletResponse response){
    	try{
			HttpServletRequest req = (HttpServletRequest) request;
			HttpServletResponse resp = (HttpServletResponse) response;
		    // All inputs, including the ones whose names end in _cookie, are read from request
		    // headers.
		    String insType = req.getHeader("insType");
			String authToken = req.getHeader("AUTH_TOKEN");
			String intservToken = req.getHeader("INTSERV_TOKEN");
			String plantId = req.getHeader("PLANT_ID");
			String url = req.getRequestURI();   //url 路由
			String deviceType_cookie = req.getHeader("deviceType");
			String deviceCode_cookie = req.getHeader("deviceCode");
			String versionId_cookie = req.getHeader("versionId");
			String releaseType_cookie = req.getHeader("releaseType");
			String appType_cookie = req.getHeader("appType");
			String upFlag_cookie = req.getHeader("upFlag");	
			String sAction_cookie = req.getHeader("_login_sAction");	
			String _login_encrypt_password_cookie = req.getHeader("_login_encrypt_password");	
			String _login_password_cookie = req.getHeader("_login_password");	
			String _login_user_name_cookie = req.getHeader("_login_user_name");
			
			String forwardUrl = null;
			String password = null;
			String userName = null,deviceType=null,deviceCode=null,versionId=null,releaseType=null,appType=null,sAction=null;
			Map<String, String> map = null;
			boolean booFlag = false;
			// A non-empty encrypted password header is used as is; otherwise the plain password is
			// converted with AuthLogin.changePassword against the lower-cased user name. With
			// neither header, password stays null.
			if(_login_encrypt_password_cookie!= null && !"".equals(_login_encrypt_password_cookie)){
				password = _login_encrypt_password_cookie;
			}else if(_login_password_cookie != null || "".equals(_login_password_cookie)){
				_login_user_name_cookie = _login_user_name_cookie.toLowerCase();
				password = AuthLogin.changePassword(_login_user_name_cookie, _login_password_cookie);
			}
			userName = _login_user_name_cookie;
			deviceType = deviceType_cookie;
			deviceCode = deviceCode_cookie;
			versionId = versionId_cookie;
			releaseType = releaseType_cookie;
			appType = appType_cookie;
			sAction = sAction_cookie;
			//1、基础接口调用
			if("BASICZ_INS".equals(insType)){
				//黑名单设备禁止登录
				DeviceService dSer = new DeviceService();
				boolean dev = dSer.isDevIllegal(deviceType,deviceCode);
				if(dev){
					resp.addHeader("errorcode", "10001");
					resp.addHeader("errormsg","不允许该设备登录！");
					log.info("mobile info: Device is illegal   deviceCode:"+deviceCode);
					return;
				}				
				// All three version headers must be non-empty; for example, a missing appType ends
				// the call with errorcode 20002.
				if(versionId ==null ||"".equals(versionId)||releaseType ==null ||"".equals(releaseType)||appType ==null ||"".equals(appType)){
					resp.addHeader("errorcode", "20002");
					resp.addHeader("errormsg","版本信息不合法！");
					log.info("mobile info: Version is illegal   versionId:"+versionId);
					return;
				}
				EisMobiVersionVO evo = VsnSrcBean.getVersionVO(versionId, releaseType, appType);			
				VersionService vSer = new VersionService();				
				if(evo==null){
					resp.addHeader("errorcode", "20002");
					resp.addHeader("errormsg","版本信息不合法！");
					log.info("mobile info: Version is illegal,not exist in database ");
					return;
				}				
				// When the client version is not current, IsActive decides: 1 maps to "Y" (upgrade
				// headers added, call continues), any other value maps to "N" (forced upgrade,
				// errorcode 20001, call stops).
				boolean isVr =vSer.isNotCurrentVersion(versionId,evo.getReleaseCode(),upFlag_cookie);
				if(isVr){
					String upflag = evo.getIsActive().intValue()==1?"Y":"N";
					if("N".equals(upflag)){
						resp.addHeader("errorcode", "20001");
						resp.addHeader("errormsg","当前版本不是最新，请升级APP！");
						resp.addHeader("versioncode", evo.getReleaseCode());
						resp.addHeader("versionaddr", evo.getPlistUri());
						resp.addHeader("versionstatus", upflag);
						log.info("mobile info: There is a new version,you must upgrade from it.");
						return;
					}else{
						resp.addHeader("versioncode", evo.getReleaseCode());
						resp.addHeader("versionaddr", evo.getPlistUri());
						resp.addHeader("versionstatus", upflag);
						log.info("mobile info: There is a new version,you can upgrade from it.");
					}					
					// Makes the common tail send errorcode 20001 while still forwarding the call.
					booFlag = true;
				}else{
					booFlag = false;
				}	
			}
			else if("LOGIN_INS".equals(insType)){//登陆
				map = new HashMap<String, String>();
				// A session is created if absent so its id can be passed to the login check.
				HttpSession session1 = req.getSession(true);
				String sessionId = session1.getId();
				String ip = WebTools.getIpAddr(req);
				LoginService lSer = new LoginService();
				map = lSer.getLoginMap(sAction,authToken,intservToken,userName,password,ip,sessionId,plantId,deviceCode);
				//持久化
				if("false".equals(map.get("flag"))){//登陆条件不满足，返回错误信息
					resp.addHeader("errorcode",map.get("errorcode"));
					resp.addHeader("errormsg",map.get("errormsg"));
					resp.addHeader("INTSERV_TOKEN",map.get("INTSERV_TOKEN"));
					log.info("mobile info: can not login   userName:"+userName);
					return;
				}else if("cross".equals(map.get("flag"))){//跨地域
		    		lSer.persis(map.get("userName"),deviceType,deviceCode,map.get("INTSERV_TOKEN"),ip,map.get("dmlType"),plantId);
		    		log.info("mobile info: cross login persis  userName:"+map.get("userName"));
				}else{//普通登陆
					lSer.persis(userName,deviceType,deviceCode,map.get("INTSERV_TOKEN"),ip,map.get("dmlType"),plantId);
					log.info("mobile info: normal login persis  userName:"+userName);
				}
				resp.addHeader("errorcode",map.get("errorcode"));
				resp.addHeader("errormsg",map.get("errormsg"));
				resp.addHeader("INTSERV_TOKEN",map.get("INTSERV_TOKEN"));
				// The login call is handled by the inherited HessianServlet here, not forwarded,
				// and the return skips the access log and routing tail.
				super.service(request, response);
				return;
						
			}else if("HEART_THROB".equals(insType)){//心跳接口
				resp.addHeader("errorcode", "90001");
				resp.addHeader("errormsg","接入端接口调用！");
				super.service(request, response);
				return;
				
			}else if("SIGHTSEER".equals(insType)){//游客
				resp.addHeader("errorcode", "90001");
				resp.addHeader("errormsg","游客，接入端接口调用！");
		        resp.setHeader("Cookie",req.getHeader("Cookie"));
		        // Only whether the cookie exists is logged, keeping its value out of the log.
		        log.info("mobile Cookie:"+(req.getHeader("Cookie")!=null?"present":"absent"));	
		        ForwardService fSer = new ForwardService();
				// The route key is the last path segment: "/a/b/orderQuery" gives "orderQuery".
				// Trailing empty strings are dropped by split, so "/a/b/" gives "b".
				String[] split = url.split("/");
		        forwardUrl = fSer.getForwardUrl(split[split.length - 1]);
		        log.info("mobile sightseer:"+url+"  TransferUrl:"+forwardUrl);
				service2(request, response,forwardUrl);
				return;
			}	
			else{
				//会话校验：先查缓存，再查数据库
				SessionService SSer = new SessionService();
				// A cached token that has timed out is checked against the database token for the
				// user; "N" means the session expired (40002), and a token tied to another device
				// means a login elsewhere (40001).
				if(SSer.isTokenExsit(intservToken)){
					if(SSer.isTimeOut(intservToken)){
						String token = SSer.getDBToken(userName);
						if("N".equals(token)){
							resp.addHeader("errorcode", "40002");
							resp.addHeader("errormsg","连接超时，请重新登录！");
							log.info("mobile info: Cache has token,and it is timeout   userName:"+userName);
							return;
						}else{	
							if(!SSer.isSameDevice(token,deviceCode)){
								resp.addHeader("errorcode", "40001");
								resp.addHeader("errormsg","该用户已在别处登陆，请重新登录！");
								log.info("mobile info: Another login,cache has timeout token  deviceCode:"+deviceCode);
								return;
							}
						}
					}else{
						// A match needs no action; the empty branch lets the call go on to the
						// authority check.
						if(SSer.isSameDevice(intservToken,deviceCode)){
							
						}else{
							resp.addHeader("errorcode", "40001");
							resp.addHeader("errormsg","该用户已在别处登陆，请重新登录！");
							log.info("mobile info: Another login,cache has token  deviceCode:"+deviceCode);
							return;
						}
					}
				}else{
					// With no cached token, the database token for the user name is checked by the
					// same two rules.
					String DBToken = SSer.getDBToken(userName);
					if("N".equals(DBToken)){
						resp.addHeader("errorcode", "40002");
						resp.addHeader("errormsg","连接超时，请重新登录！");
						log.info("mobile info: Timeout,token=N   userName:"+userName);
						return;
					}else if(SSer.isSameDevice(DBToken,deviceCode)){
						
					}else{
						resp.addHeader("errorcode", "40001");
						resp.addHeader("errormsg","该用户已在别处登陆，请重新登录！");
						log.info("mobile info: Another login,there is not token in cache   deviceCode:"+deviceCode);
						return;
					}
				}					
				//权限判断
				String servletPath = req.getServletPath();
				AuthorityService aSer = new AuthorityService();
				// The authority check uses both tokens, the servlet path and the full URI; a flag
				// of "false" stops the call with the error it returns.
				Map<String, String> sMap = aSer.getSrcValidateMap(authToken,intservToken,servletPath,url,plantId);
				if("false".equals(sMap.get("flag"))){//无权限
					resp.addHeader("errorcode",sMap.get("errorcode"));
					resp.addHeader("errormsg",sMap.get("errormsg"));
					log.info("mobile info: There is no authority   userName:"+userName);
					return;
				}else{
					//版本判断
					if(versionId ==null ||"".equals(versionId)||releaseType ==null ||"".equals(releaseType)||appType ==null ||"".equals(appType)){
						resp.addHeader("errorcode", "20002");
						resp.addHeader("errormsg","版本信息不合法！");
						log.info("mobile info: version is illegal ");
						return;
					}				
					EisMobiVersionVO evo = VsnSrcBean.getVersionVO(versionId, releaseType, appType);
					VersionService vSer = new VersionService();
					if(evo==null){
						resp.addHeader("errorcode", "20002");
						resp.addHeader("errormsg","版本信息不合法！");
						log.info("mobile info: version is illegal,not exist in database ");
						return;
					}
					boolean isVr =vSer.isNotCurrentVersion(versionId,evo.getReleaseCode(),upFlag_cookie);
					if(isVr){
						String upflag = evo.getIsActive().intValue()==1?"Y":"N";
						if("N".equals(upflag)){
							resp.addHeader("errorcode", "20001");
							resp.addHeader("errormsg","当前版本不是最新，请升级APP！");
							resp.addHeader("versioncode", evo.getReleaseCode());
							resp.addHeader("versionaddr", evo.getPlistUri());
							resp.addHeader("versionstatus", upflag);
							log.info("mobile info: there is a new version,you must upgrade from it.");
							return;
						}else{
							resp.addHeader("versioncode", evo.getReleaseCode());
							resp.addHeader("versionaddr", evo.getPlistUri());
							resp.addHeader("versionstatus", upflag);
							log.info("mobile info: there is a new version,you can upgrade from it.");
						}					
						booFlag = true;
					}else{
						booFlag = false;
					}
				}
					
			}
			// Shared tail for BASICZ_INS and session-checked calls: an optional upgrade still
			// forwards, but reports errorcode 20001; otherwise 90001.
			if(booFlag){
				resp.addHeader("errorcode", "20001");
				resp.addHeader("errormsg","当前版本不是最新，请升级APP！");
			}else{
				resp.addHeader("errorcode", "90001");
				resp.addHeader("errormsg","其他接口调用！");
			}
			
	        resp.setHeader("Cookie",req.getHeader("Cookie"));
	        log.info("mobile Cookie:"+(req.getHeader("Cookie")!=null?"present":"absent"));	 
			// Each call reaching this tail is logged with its user name and full URI before
			// forwarding.
			Access_LogDao.addvalue(userName,url);
			//路由转发
			ForwardService fSer = new ForwardService();
			String[] split = url.split("/");
	        // A URI of "/" splits into an empty array, so the index fails and the outer catch
	        // reports 99999.
	        forwardUrl = fSer.getForwardUrl(split[split.length - 1]);
	        log.info("mobile RequestUrl:"+url+"  TransferUrl:"+forwardUrl);
			service2(request, response,forwardUrl);
    	} catch(AppException e){
			log.info("mobile business Exception:"+e.getMessage());
			HttpServletResponse resp = (HttpServletResponse) response;
			resp.setHeader("errorcode", "88888");
			resp.setHeader("errormsg","后台业务接口无应答！");			
		}catch(Exception e){
			log.info("mobile Exception:"+e.getMessage());
			HttpServletResponse resp = (HttpServletResponse) response;
			resp.setHeader("errorcode", "99999");
			resp.setHeader("errormsg","接入端网路异常！");			
		}
	}
    
    
    public void service2(ServletRequest request, ServletResponse response,String url)
    throws ServletException, IOException, AppException
  {
    HttpServletRequest req = (HttpServletRequest) request;
    HttpServletResponse res = (HttpServletResponse) response;

    // Only POST is relayed; other methods get status 500 and a short HTML page.
    if (! req.getMethod().equals("POST")) {
      res.setStatus(500, "Hessian Requires POST");
      
      PrintWriter out = res.getWriter();
      
      res.setContentType("text/html");

      out.println("<h1>Hessian Requires POST</h1>");

      return;
    }

    String uri = req.getPathInfo();
    // The id parameter, or ejbid if id is absent, is passed to ServiceContext and to invoke2.
    String ejbName = req.getParameter("id");
    if (ejbName == null)
      ejbName = req.getParameter("ejbid");

    // Paired with ServiceContext.end in the finally block, so the context opened for this request
    // is ended on every path.
    ServiceContext.begin(req, res, uri, ejbName);

    try {
      InputStream is = request.getInputStream();
      OutputStream os = response.getOutputStream();

      // Set before any body bytes are copied, because headers cannot change once the response is
      // committed.
      response.setContentType("application/x-hessian");

      // The url argument here is the backend target, passed as invoke2's it_url.
      invoke2(is, os, ejbName, getSerializerFactory(),url);
    } 
    catch (AppException e) { 
        throw e; 
    }
    catch (RuntimeException e) { 
        throw e; 
    }
    catch (Exception e) { 
        throw e; 
    }    
    catch (Throwable e) { 
        throw new ServletException(e); 
    }
    finally {
      ServiceContext.end();
    }
  }
}
