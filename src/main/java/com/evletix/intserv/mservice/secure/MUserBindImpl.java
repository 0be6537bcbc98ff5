/*
 * Exposes the MUserBind account-binding operations through a servlet built on MRootHessianServlet.
 * Every method gets a new remote UserBind proxy from createUserBind, which uses RemoteFactory with
 * the "SSO" setting. It then forwards its arguments untouched and returns the remote reply. No
 * state is shared between calls apart from the static logger.
 */
package com.evletix.intserv.mservice.secure;

import com.evletix.intserv.basic.auth.secure.Operator;
import com.evletix.intserv.basic.auth.secure.UserBind;
import com.evletix.intserv.basic.remote.RemoteFactory;
import com.evletix.intserv.basic.util.Results;
import com.evletix.intserv.basic.util.exception.AppException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.mservice.proxy.hessian.MRootHessianServlet;

public class MUserBindImpl extends MRootHessianServlet implements MUserBind
{
	public static final long serialVersionUID = 8232028540793278775L;

	public static Log log = LogFactory.getLog(MUserBindImpl.class);
	
    /**
     * Makes a new proxy per call with no caching. Any exception during creation, including a
     * failed cast, is rethrown as AppException code 9999 with the cause attached.
     */
    public static UserBind createUserBind() {
		
		UserBind serv = null;
		try {
			serv = (UserBind)new RemoteFactory("SSO")
											.create(UserBind.class,
													"com.evletix.intserv.basic.auth.secure.UserBindService");
		} catch (Exception e) {
			// The wrapped exception keeps the original cause for diagnosis; the method's callers
			// need no throws clause.
			throw new AppException(9999, e);
		}
		return serv;		
	}
	

	@Override
	public Results bindEmail(String userId, String email, String password,
			Operator operator) {
		// Errors raised by the remote bind call are not wrapped and propagate directly to the
		// caller.
		UserBind server = createUserBind();
		return server.bindEmail(userId, email, password, operator);
	}


	@Override
	public Results bindMobile(String userId, String mobile, String password,
			Operator operator) {
		UserBind server = createUserBind();
		return server.bindMobile(userId, mobile, password, operator);
	}


	@Override
	public Results bindWeibo(String userId, String weiboId,
			String password, Operator operator) {
		UserBind server = createUserBind();
		return server.bindWeibo(userId, weiboId, password, operator);
	}


	@Override
	public Results bindWeixin(String userId, String weixinId,
			String password, Operator operator) {
		UserBind server = createUserBind();
		return server.bindWeixin(userId, weixinId, password, operator);
	}

	@Override
	public String getMaskEmail(String email) {
		// Even masking a single address makes a remote round trip, because no masking logic runs
		// locally.
		UserBind server = createUserBind();
		return server.getMaskEmail(email);
	}

	@Override
	public String getMaskMobile(String mobile) {
		UserBind server = createUserBind();
		return server.getMaskMobile(mobile);
	}


	@Override
	public Results unbindEmail(String userId, String password,
			Operator operator) {
		UserBind server = createUserBind();
		return server.unbindEmail(userId, password, operator);
	}


	@Override
	public Results unbindMobile(String userId, String password,
			Operator operator) {
		UserBind server = createUserBind();
		return server.unbindMobile(userId, password, operator);
	}


	@Override
	public Results unbindWeibo(String userId, String password,
			Operator operator) {
		UserBind server = createUserBind();
		return server.unbindWeibo(userId, password, operator);
	}


	@Override
	public Results unbindWeixin(String userId, String password,
			Operator operator) {
		UserBind server = createUserBind();
		return server.unbindWeixin(userId, password, operator);
	}
    
	
}
