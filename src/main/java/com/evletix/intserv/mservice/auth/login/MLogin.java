/*
 * Static helpers that tie upstream credential checks to mobile sessions. login and crossLogin
 * first verify with UserAccessClient, then create a MobileSession and replace the upstream token
 * in the returned config with the session token. The upstream token stays on the session as its
 * auth token, which crossApply and logout later read back to request a token for another app or to
 * revoke access. Each entry point maps the app type to a plant id and writes it into the caller's
 * Operator, and the login paths also set the operator's user id and auth token before creating the
 * session.
 */
package com.evletix.intserv.mservice.auth.login;

import com.evletix.intserv.basic.auth.secure.Operator;
import com.evletix.intserv.basic.auth.user.ISUser;
import com.evletix.intserv.basic.auth.user.UserAccessClient;
import com.evletix.intserv.basic.auth.user.UserAccessConfig;
import com.evletix.intserv.basic.runtime.plant.Plant;
import com.evletix.intserv.basic.util.exception.AppException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.mservice.auth.session.MobileSession;
import com.evletix.intserv.mservice.auth.session.MobileSessionBean;

public class MLogin {
    /**
     * Logger registered under ISLogin's class, so messages from here are logged in that category.
     */
    public static Log log = LogFactory.getLog(ISLogin.class);

    /**
     * 跨站申请
     *
     * @return
     */
    public static String crossApply(String userId, String clientId,
                                    int fromAppType, int toAppType, String biz, Operator operator) {

        // The operator is pointed at the target app's plant, while the source plant id only goes
        // into the upstream call.
        Integer toAppId = MobileSessionBean.getPlantId(toAppType);
        operator.setPlantId(toAppId);
        Integer fromAppId = MobileSessionBean.getPlantId(fromAppType);
        String winToken = null;
        try {
            MobileSession session = MobileSessionBean.load(userId, clientId,
                    true);
            String authToken = session.getAuthToken();
            winToken = UserAccessClient.crossApply(toAppId, authToken,
                    fromAppId);
            // A null or empty token is reported as a null return rather than an exception, so
            // callers must check for it.
            if (winToken == null || "".equals(winToken)) {
                log.info("winkToken lost:"+winToken);
                return null;
            } else {
                log.info("cross apply success:" + userId + "," + fromAppType + "," + toAppType);
            }
        } catch (AppException e) {
            // AppException is rethrown unchanged to keep its error code; any other failure, such
            // as a null session from load, becomes AppException 9999.
            log.info("cross apply failed:" + userId + "," + fromAppType + "," + toAppType + "-" + biz + "," + e.getErrCode() + "-" + e
                    .getMessage());
            throw e;
        } catch (Exception e) {
            log.info("cross apply failed:" + userId + "," + fromAppType + "," + toAppType + "-" + biz, e);
            throw new AppException(9999, "跨站申请失败");
        }
        return winToken;
    }

    /**
     * 跨站登录
     *
     * @return
     */
    public static UserAccessConfig crossLogin(String userId, String clientId,
                                              String clientInfo, int appType, String channel, Operator operator) {
        Integer appId = MobileSessionBean.getPlantId(appType);
        operator.setPlantId(appId);
        UserAccessConfig login = null;
        try {
            login = UserAccessClient.crossVerify(appId, userId, clientInfo, operator);
            // A missing config or token returns null; an AppException from verification is logged
            // with its code and rethrown.
            if (login == null || login.getToken() == null || "".equals(login.getToken())) {
                log.info("token lost:" + userId);
                return null;
            } else {
                log.info("login success:" + login.getUserId());
            }
        } catch (AppException e) {
            log.info("login failed:" + userId + "," + appType + "-" + channel + "," + e.getErrCode() + "-" + e.getMessage());
            throw e;
        }

        String upToken = login.getToken();
        MobileSession session = null;
        String msToken = null;
        // With a client id, an existing session is reused when its auth token equals the freshly
        // verified upstream token, and the config then carries that session's token. A failed load
        // is only logged, leaving session null so the code falls through to release.
        if (clientId != null && !"".equals(clientId)) {
            try {
                // The lookup uses whatever user id the operator already carries; it is set from
                // the verified login only further down.
                session = MobileSessionBean.load(operator.getUserId(), clientId, false);
            } catch (Exception e) {
                log.error(operator.getUserId() + "," + clientId, e);
            }
            if (session != null && upToken.equals(session.getAuthToken())) {
                login.setToken(session.getToken());
                return login;
            } else {
                try {
                    // A missing or non-matching session for this client is released before a new
                    // one is created; a release failure aborts with AppException 9999.
                    MobileSessionBean.release(operator.getUserId(), clientId);
                } catch (Exception e) {
                    throw new AppException(9999, e);
                }
            }
        }

        try {
            operator.setUserId(login.getUserId());
            operator.setAuthToken(login.getToken());
            // Unlike login, null is passed as the second argument here instead of the login name.
            session = MobileSessionBean.create(login.getUserId(), null, clientInfo, appType, channel, operator);
            msToken = session.getToken();
            login.setToken(msToken);
            return login;
        } catch (Exception e) {
            log.info("login failed:" + login.getUserId() + "," + appType + "-" + channel, e);
            throw new AppException(1006, "移动会话创建失败");
        }
    }

    /**
     * 获取用户信息
     *
     * @return
     */
    public static ISUser getISUser(String userId, String ssnToken) {
        // Returns null when no session exists. A session without a cached user falls back to
        // fetching the model upstream, using the session's plant and an operator rebuilt from the
        // session.
        try {
            MobileSession session = null;
            session = MobileSessionBean.load(userId, ssnToken, false);
            if (session == null) {
                return null;
            }
            ISUser user = session.getUser();
            if (user == null) {
                Integer appId = MobileSessionBean.getPlantId(session.getAppType());
                Operator operator = MobileSessionBean.newOperator(session);
                user = UserAccessClient.getUserModel(appId, operator);
            }
            return user;
        } catch (Exception e) {
            log.error(userId + "," + ssnToken, e);
            throw e;
        }
    }

    /**
     * 用户登录
     *
     * @return
     */
    public static UserAccessConfig login(String userId, String password,
                                         String clientInfo, int appType, String channel, Operator operator) {
        // The id is logged as given and then lowercased, so verification and the session use the
        // lowercased form; for example, "Alice" is verified as "alice".
        log.info("login user: " + userId);
        userId = userId.toLowerCase();
        Integer appId = MobileSessionBean.getPlantId(appType);
        operator.setPlantId(appId);

        UserAccessConfig login = null;
        try {
            login = UserAccessClient.verify(userId, password, clientInfo, operator);
            if (login == null || login.getToken() == null || "".equals(login.getToken())) {
                log.info("token lost:" + userId);
                return null;
            } else {
                log.info("login success:" + userId);
            }
        } catch (AppException e) {
            log.info("login failed:" + userId + "," + appType + "-" + channel + "," + e.getErrCode() + "-" + e.getMessage());
            throw e;
        }
        MobileSession session = null;
        String msToken = null;
        // Session creation runs only after successful verification, and any failure here surfaces
        // as AppException 1006.
        try {
            operator.setUserId(login.getUserId());
            operator.setAuthToken(login.getToken());
            session = MobileSessionBean.create(login.getUserId(), userId, clientInfo, appType, channel, operator);
            msToken = session.getToken();
            login.setToken(msToken);
        } catch (Exception e) {
            log.info("login failed:" + userId + "," + appType + "-" + channel, e);
            throw new AppException(1006, "移动会话创建失败");
        }

        return login;
    }

    /**
     * 用户注销
     *
     * @param userId
     * @param msToken
     */
    public static void logout(String userId, String msToken, String clientInfo, int appType, String channel, Operator operator) {
        // Exceptions are logged and never propagated to the caller.
        try {
            MobileSession session = MobileSessionBean.load(userId, msToken, false);
            if (session != null) {
                String upToken = session.getAuthToken();

                // The upstream token is revoked against the local plant id; a revoke failure is
                // only logged, and release still runs, as it also does when msToken is empty and
                // revoke is skipped.
                if (msToken != null && !"".equals(msToken)) {
                    try {
                        int appId = Plant.getLocalId();
                        UserAccessClient.revoke(appId, upToken, clientInfo, operator);
                    } catch (Exception e) {
                        log.error(userId + "," + msToken, e);
                    }
                }
                MobileSessionBean.release(userId, msToken);
            }
        } catch (Exception e) {
            log.error(userId + "," + msToken, e);
        }
    }
}
