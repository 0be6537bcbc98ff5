/*
 * Remote mobile service that reads MobileSessionBean's cache and delegates to MLogin,
 * EmployeeArchClient and VsnSrcBean. Each ResultBO-returning method wraps its payload together
 * with an Error built from "-1" and two empty strings. login and crossLogin return the cached
 * session as is, which may be null.
 */
package com.evletix.intserv.mservice.auth.login;

import com.evletix.intserv.basic.auth.employee.EmployeeArchClient;
import com.evletix.intserv.basic.auth.employee.ISAgentAgent;
import com.evletix.intserv.basic.auth.employee.ISBankEmployee;
import com.evletix.intserv.basic.auth.secure.Operator;
import com.evletix.intserv.basic.auth.user.ISUser;
import com.evletix.intserv.basic.auth.user.UserAccessClient;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.mservice.auth.session.MobileSession;
import com.evletix.intserv.mservice.auth.session.MobileSessionBean;
import com.evletix.intserv.mservice.instep.version.VsnSrcBean;
import com.evletix.intserv.mservice.proxy.hessian.MRootHessianServlet;
import com.evletix.mobile.basic.ResultBO;

import java.util.HashMap;
import java.util.Map;

/**
 * 提供在is集群之间并且有认证需求的远程调用
 */
public class MLoginServiceImpl extends MRootHessianServlet implements MLoginServiceInter {
    public static final long serialVersionUID = 402769104536560125L;

    public static Log log = LogFactory.getLog(AuthLogin.class);

    public MLoginServiceImpl() {
    }

    /**
     * The session is taken straight from the cache by mobile session token, with no validation or
     * refresh.
     */
    public ResultBO crossLogin(String msToken) {
        MobileSession session = MobileSessionBean.getCacheValue(msToken);

        log.info("mobile interface: login");
        ResultBO result = new ResultBO();
        result.setResultObj(session);
        result.setError(new com.evletix.mobile.basic.Error("-1", "", ""));
        return result;
    }

    public ISAgentAgent getAgent(String agentId) {
        return EmployeeArchClient.getAgent(agentId);
    }

    public ISBankEmployee getBankEmployee(String empCode, String bankClientId) {
        return EmployeeArchClient.getBankEmployee(empCode, null, null,
                bankClientId);
    }

    /**
     * For platform "1", the map is filled only when a channel is given, and then with version type
     * "1"; other platforms query with a null type. IS_ACTIVE is added in every case, so platformID
     * "1" with an empty channel returns a map holding only IS_ACTIVE.
     */
    public ResultBO getLastVersionId(String source, String appID, String platformID, String channel) {
        Map<String, String> map = new HashMap<String, String>();

        if ("1".equals(platformID)) {
            if (channel != null && !"".equals(channel)) {
                map = VsnSrcBean.getVersionId(appID, "1");
            }
        } else {
            map = VsnSrcBean.getVersionId(appID, null);
        }
        map.put("IS_ACTIVE", VsnSrcBean.isActive(source));
        log.info("mobile interface:getLastVersionId ");
        ResultBO result = new ResultBO();
        result.setResultObj(map);
        result.setError(new com.evletix.mobile.basic.Error("-1", "", ""));
        return result;
    }

    public ISAgentAgent getRenewAgent(String agentId) {
        return EmployeeArchClient.getRenewAgent(agentId);
    }

    public String getUserCate(String userName) {
        String userCate = "";
        try {
            ISUser user = UserAccessClient.getUserModel(userName);
            userCate = user.getUserCate();
        } catch (Exception e) {
            userCate = null;
            log.info("mobile interface:getUserCate exception=" + e.getMessage());
        }
        return userCate;
    }

    /**
     * A fresh Operator per call receives the target plant id inside MLogin.crossApply, and a null
     * result means no token was issued; non-numeric app types throw NumberFormatException.
     */
    public String getWinkToken(String userId, String clientId, String fromAppType, String toAppType, String biz) {
        Operator operator = new Operator();
        String winToken = MLogin.crossApply(userId, clientId, Integer
                .parseInt(fromAppType), Integer.parseInt(toAppType), biz, operator);
        log.info("mobile interface: getWinkToken");
        return winToken;
    }

    /**
     * Two cache hops: the user id maps to a token, and that token maps to the session; unlike
     * LoginServiceImpl.login, the id is not lowercased here.
     */
    public ResultBO login(String userId) {
        String uptoken = MobileSessionBean.getCacheToken(userId);
        MobileSession session = MobileSessionBean.getCacheValue(uptoken);

        log.info("mobile interface: login");
        ResultBO result = new ResultBO();
        result.setResultObj(session);
        result.setError(new com.evletix.mobile.basic.Error("-1", "", ""));
        return result;
    }


    /**
     * Refreshes the session's liveness through beatToken; unlike LoginServiceImpl, no time values
     * are passed.
     */
    public void uptActiveByLoginId(String userId, String ssnToken) {
        MobileSessionBean.beatToken(userId, ssnToken);
        log.info("mobile interface:uptActiveByLoginId userId=" + userId);
    }

}
