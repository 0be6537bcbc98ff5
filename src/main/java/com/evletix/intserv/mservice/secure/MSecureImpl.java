/*
 * Exposes the account-security operations of MSecure through a servlet that extends
 * MRootHessianServlet. Each method asks createSecure for a new remote UserSecure proxy, built by
 * RemoteFactory with the "SSO" setting. It passes its arguments to the proxy unchanged and returns
 * the remote result as is. The class keeps no per-request state, so calls can come in any order.
 */
package com.evletix.intserv.mservice.secure;

import com.evletix.intserv.basic.auth.secure.Operator;
import com.evletix.intserv.basic.auth.secure.SecureSubject;
import com.evletix.intserv.basic.auth.secure.UserSecure;
import com.evletix.intserv.basic.remote.RemoteFactory;
import com.evletix.intserv.basic.util.Results;
import com.evletix.intserv.basic.util.exception.AppException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.mservice.proxy.hessian.MRootHessianServlet;

import java.util.List;

public class MSecureImpl extends MRootHessianServlet implements MSecure
{
	public static final long serialVersionUID = 4486903052164397735L;

	public static Log log = LogFactory.getLog(MSecureImpl.class);
	
    /**
     * Builds a new proxy on every call and caches nothing, so each forwarded operation pays the
     * proxy-creation cost once.
     */
    public static UserSecure createSecure() {
		
		UserSecure serv = null;
		// The cast assumes RemoteFactory returns an object implementing UserSecure for the given
		// service name. A mismatch raises ClassCastException, which is caught and wrapped below
		// like any other failure.
		try {
			serv = (UserSecure)new RemoteFactory("SSO")
											.create(UserSecure.class,
													"com.evletix.intserv.basic.auth.secure.UserSecureService");
		} catch (Exception e) {
			// Turns any creation failure into AppException with code 9999 and keeps the original
			// exception as the cause. The method declares no checked exceptions, so AppException
			// must be unchecked, and callers are not forced to handle it.
			throw new AppException(9999, e);
		}
		return serv;		
	}

	@Override
	public Results activate(String userId, String password, String secureList,
			Operator operator) {
		// Exceptions thrown by the remote call itself are not caught here and reach the caller
		// unchanged, unlike failures while building the proxy.
		UserSecure server = createSecure();
		return server.activate(userId, password, secureList, operator);
	}

	@Override
	public Results changePassword(String userId, String oldPassword,String newPassword,
			Operator operator) {
		UserSecure server = createSecure();
		return server.changePassword(userId, oldPassword, newPassword,operator);
	}

	@Override
	public String getHint(String userId) {
		UserSecure server = createSecure();
		return server.getHint(userId);
	}

	@Override
	public List<SecureSubject> getSecureList(String userId, int listCount,
			int curPage, List<SecureSubject> ex_bo) {
		UserSecure server = createSecure();
		// The exclusion list and paging values are not checked here, so null or out-of-range
		// values go straight to the remote service.
		return server.getSecureList(userId,listCount,curPage,ex_bo);
	}

	@Override
	public Results removeSecure(String userId, String hint, Operator operator) {
		UserSecure server = createSecure();
		return server.removeSecure(userId, hint, operator);
	}

	@Override
	public Results resetPassword(String userId, String password,
			List<SecureSubject> secureList, String hint,Operator operator) {
		UserSecure server = createSecure();
		return server.resetPassword(userId, password, secureList, hint,operator);
	}

	@Override
	public Results sendMsgCode(String mobile, int msgCodeType, int expireMinute) {
		// No mobile number or expiry value is validated locally, so the remote side alone decides
		// how empty or zero input is handled.
		UserSecure server = createSecure();
		return server.sendMsgCode(mobile, msgCodeType, expireMinute);
	}

	@Override
	public Results setHint(String userId, String password, String hint,
			Operator operator) {
		UserSecure server = createSecure();
		return server.setHint(userId, password, hint, operator);
	}

	@Override
	public Results setSecure(String userId, String password,
			List<SecureSubject> secureList, Operator operator) {
		UserSecure server = createSecure();
		return server.setSecure(userId, password, secureList, operator);
	}

	@Override
	public Results setWarning(String userId, String password, int ignoreCount,
			Operator operator) {
		UserSecure server = createSecure();
		return server.setWarning(userId, password, ignoreCount, operator);
	}

	@Override
	public Results unlock(String userId, String password, String secureList,
			Operator operator) {
		UserSecure server = createSecure();
		return server.unlock(userId, password, secureList, operator);
	}

	@Override
	public Results verifyMsgCode(String mobile, int msgCodeType, String msgCode) {
		UserSecure server = createSecure();
		return server.verifyMsgCode(mobile, msgCodeType, msgCode);
	}

	@Override
	public Results verifyPassword(String userId, String password,
			Operator operator) {
		UserSecure server = createSecure();
		return server.verifyPassword(userId, password, operator);
	}

	
}
