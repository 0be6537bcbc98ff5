/*
 * Receives remote calls and rebuilds the caller from the User-Operator header that RemoteFactory
 * writes. service decodes that header, runs the access check when needCheckAuth allows it, and
 * then passes the request to the parent servlet. While the parent runs, the decoded operator sits
 * in a thread-local that getOperator reads.
 */
package com.evletix.intserv.basic.remote;

import com.caucho.hessian.server.HessianServlet;
import com.evletix.intserv.basic.auth.secure.Operator;
import com.evletix.intserv.basic.auth.user.UserAccessClient;
import com.evletix.intserv.basic.util.Tools;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class RemoteServlet extends HessianServlet {
	public static final long serialVersionUID = 5306798167582833409L;
	
	public static Log log = LogFactory.getLog(RemoteServlet.class);
	public Operator oper = null;
	
	/**
	 * Holds the operator only while super.service runs. It is cleared in finally, so a pooled
	 * thread never carries it into another request.
	 */
	private static final ThreadLocal<Operator> currentOperator = new ThreadLocal<Operator>();
	
	private Operator decodeOperator(String operStr){
		Operator operator = null;
		if(operStr == null || "".equals(operStr)){
			return null;
		} else {
			operator = new Operator();
		}
		// Fields are split on ";". A value that itself contains ";" would therefore be cut short.
		String[] splitStr = Tools.splitStrings(operStr, ";");
		if(splitStr == null)
			return null;
		
		for(int i = 0; i < splitStr.length; i++){
			if(splitStr[i] != null){
				// Each field is matched on its prefix, and unknown prefixes are ignored. "IP/" is
				// tested before "P/", and an "IP/" field does not start with "P/" anyway.
				if(splitStr[i].startsWith("U/")){
					operator.setUserId(Tools.blankToNull(splitStr[i].substring(2)));
				} else if(splitStr[i].startsWith("T/")){
					operator.setAuthToken(Tools.blankToNull(splitStr[i].substring(2)));
				} else if(splitStr[i].startsWith("IP/")){
					operator.setIpAddr(Tools.blankToNull(splitStr[i].substring(3)));
				} else if(splitStr[i].startsWith("DT/")){
					// A non-blank, non-numeric DT or P value makes Integer.valueOf throw
					// NumberFormatException, which aborts the request.
					operator.setDeviceType(Tools.blankToNull(splitStr[i].substring(3)) == null ? null : Integer.valueOf(splitStr[i].substring(3)));
				} else if(splitStr[i].startsWith("DI/")){
					operator.setDeviceId(Tools.blankToNull(splitStr[i].substring(3)));
				} else if(splitStr[i].startsWith("G/")){
					operator.setGeoXy(Tools.blankToNull(splitStr[i].substring(2)));
				} else if(splitStr[i].startsWith("P/")){
					operator.setPlantId(Tools.blankToNull(splitStr[i].substring(2)) == null ? null : Integer.valueOf(splitStr[i].substring(2)));
				}				
			}
		}
		return operator;
	}
	
	/**
	 * Returns null when called outside a request served by this servlet's service method.
	 */
	public Operator getOperator(){
		return currentOperator.get();
	}
	
	public void service(ServletRequest request, 
            			ServletResponse response) throws IOException, ServletException {
		
		HttpServletRequest r = (HttpServletRequest) request;
		Operator current = decodeOperator(r.getHeader("User-Operator"));
		oper = current;
		if(needCheckAuth()){
			if (current == null) {
				throw new RuntimeException("User-Operator is null.");
			}
			
			try {
				// The user comes from RemoteUserCache, keyed by user id and token. A refused URI
				// throws inside this try, so it is also rewrapped by the catch below.
				if(!UserAccessClient.checkURI(
						RemoteUserCache.getISUser(current),(HttpServletRequest) request)){
					throw new RuntimeException("No access permission.");
				}
			} catch (Exception e) {
				log.debug(current.getUserId(),e);
				oper = null;
				throw new RuntimeException(e);
			}
		}
		
		currentOperator.set(current);
		try {
			super.service(request, response);
		} finally {
			currentOperator.remove();
		}
	}
	
	/**
	 * The access check is off here and runs only in subclasses that override this to return true.
	 */
	public boolean needCheckAuth() {
		return false;
	}	
	
}
