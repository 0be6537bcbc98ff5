/*
 * Remote login operations built on a token-keyed cache, upstream user lookups and per-user module
 * tables. crossLogin obtains a cross-site token, refreshes the cached ISUserExt from the upstream
 * user model, replaces the user's stored module and URL rows, and writes the object back under the
 * same token. login reads what such flows leave in the cache: the lowercased user id maps to a
 * token, and that token maps to the ISUserExt. savePassword hashes the new password according to
 * the user's category before handing it upstream, and the agent, employee and version lookups
 * delegate directly.
 */
package com.evletix.intserv.mservice.auth.login;

import com.evletix.intserv.basic.auth.employee.EmployeeArchClient;
import com.evletix.intserv.basic.auth.employee.ISAgentAgent;
import com.evletix.intserv.basic.auth.employee.ISBankEmployee;
import com.evletix.intserv.basic.auth.user.ISUser;
import com.evletix.intserv.basic.auth.user.UserAccessClient;
import com.evletix.intserv.basic.auth.user.UserManageClient;
import com.evletix.intserv.basic.util.Tools;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.basic.util.security.DoubleMsgDigest;
import com.evletix.intserv.basic.util.security.MsgDigest;
import com.evletix.intserv.basic.util.security.MsgSalt;
import com.evletix.intserv.basic.util.security.Signature;
import com.evletix.intserv.mservice.auth.session.CacheManager;
import com.evletix.intserv.mservice.auth.session.SsnSrcBean;
import com.evletix.intserv.mservice.auth.user.AuthBean;
import com.evletix.intserv.mservice.auth.user.ISUserExt;
import com.evletix.intserv.mservice.instep.version.VsnSrcBean;
import com.evletix.intserv.mservice.model.eismobisessionmodule.EisMobiSessionModuleDAO;
import com.evletix.intserv.mservice.model.eismobisessionmodule.EisMobiSessionModulePK;
import com.evletix.intserv.mservice.model.eismobisessionmoduleurl.EisMobiSessionModuleUrlDAO;
import com.evletix.intserv.mservice.model.eismobisessionmoduleurl.EisMobiSessionModuleUrlPK;
import com.evletix.intserv.mservice.proxy.hessian.RootHessianServlet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 提供在is集群之间并且有认证需求的远程调用
 */
@Deprecated
public class LoginServiceImpl extends RootHessianServlet implements
        LoginServiceInter {
    public static final long serialVersionUID = 402769104536560125L;

    /**
     * Logger registered under AuthLogin's class rather than this one, so output from here appears
     * under that category.
     */
    public static Log log = LogFactory.getLog(AuthLogin.class);

    public LoginServiceImpl() {
    }

    /**
     * Expects an ISUserExt already cached under the token from ISLogin.getCrossLoginToken; the
     * object read here is mutated and then re-put under the same token at the end.
     */
    public ISUserExt crossLogin(String userId, String plantId) {
        String token = ISLogin.getCrossLoginToken(userId, plantId);
        log.info("mobile interface: crossLogin");
        List hashList = new ArrayList();
        ISUser user = UserAccessClient.getUserModel(Integer.parseInt(plantId),
                token);
        // The session-side user, found by user name, supplies the id used to delete old module and
        // URL rows, while the new rows are built with user.getUserId().
        ISUser iSUser = SsnSrcBean.getUserExt(user.getUserName());

        ISUserExt v = (ISUserExt) CacheManager.getContent(token).getValue();
        v.setAuthToken(token);

        v.setModuleList(LoginService.copyModuleList2List(user.getModuleList()));
        // Module URLs are copied into a fresh string set only when the upstream set has at least
        // one entry; otherwise the cached object keeps whatever URL set it already had.
        if (user.getModuleUrlSet() != null
                && user.getModuleUrlSet().size() >= 1) {
            Set<String> s = new HashSet<String>();
            Iterator i = user.getModuleUrlSet().iterator();
            String modelUrl = "";
            while (i.hasNext()) {
                modelUrl = (String) i.next();
                s.add(modelUrl);
            }
            v.setModuleUrlSet(s);
        }
        List moduleList = LoginService.copyProperties2ModuleVO(user
                .getModuleList(), user.getUserId(), plantId);
        // Existing module rows for the user are deleted before the batch insert, so the table
        // holds only this login's module list.
        AuthBean.removeModule(new EisMobiSessionModulePK(Long.valueOf(iSUser
                .getUserId())));
        EisMobiSessionModuleDAO.batchCreate(moduleList);
        AuthBean.removeUrl(new EisMobiSessionModuleUrlPK(Long.valueOf(iSUser
                .getUserId())));
        // URL rows are deleted unconditionally above but re-created only when the upstream set is
        // non-empty, so a user with no URLs ends with no URL rows.
        if (user.getModuleUrlSet() != null
                && user.getModuleUrlSet().size() >= 1) {
            List urlList = new ArrayList();
            urlList = LoginService.copyProperties2UrlVOList(user
                    .getModuleUrlSet(), user.getUserId());
            EisMobiSessionModuleUrlDAO.batchCreate(urlList);
        }
        // Writes the updated object back with CacheManager.TIME_OUT so later reads by this token
        // see the new module data.
        CacheManager.putContent(token, v, CacheManager.TIME_OUT);
        return v;
    }

    public ISAgentAgent getAgent(String agentId) {
        return EmployeeArchClient.getAgent(agentId);
    }

    public ISBankEmployee getBankEmployee(String empCode, String bankClientId) {
        return EmployeeArchClient.getBankEmployee(empCode, null, null,
                bankClientId);
    }

    /**
     * Only platform "1" distinguishes version types: versionType "1" is passed through and any
     * other value, including null, is sent as "0". For example, platformId "1" with versionType
     * "2" queries type "0", while platformId "2" queries with a null type whatever versionType is.
     */
    public Map<String, String> getLastVersionId(String source,
                                                String platformId, String versionType) {
        Map<String, String> map = new HashMap<String, String>();

        if ("1".equals(platformId)) {
            if ("1".equals(versionType)) {
                map = VsnSrcBean.getVersionId(source, versionType);
            } else {
                map = VsnSrcBean.getVersionId(source, "0");

            }
        } else {
            map = VsnSrcBean.getVersionId(source, null);
        }
        return map;
    }

    public ISAgentAgent getRenewAgent(String agentId) {
        return EmployeeArchClient.getRenewAgent(agentId);
    }

    /**
     * Returns null rather than throwing when the lookup fails, including when it yields no user,
     * since dereferencing a null user throws inside the try; the empty-string initial value is
     * always overwritten.
     */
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
     * Both plant ids are parsed as integers, so a non-numeric argument throws
     * NumberFormatException before any remote call.
     */
    public String getWinkToken(String formPlant, String token, String toPlant) {
        String winToken = UserAccessClient.crossApply(Integer
                .parseInt(formPlant), token, Integer.parseInt(toPlant));
        log.info("mobile interface: getWinkToken");
        return winToken;
    }

    /**
     * Two cache hops: the lowercased user id maps to a token, and that token maps to the cached
     * ISUserExt.
     */
    public ISUserExt login(String userId, String equipmentId) {
        String token = (String) CacheManager
                .getContent(userId.toLowerCase()).getValue();
        log.info("mobile interface: login");

        return (ISUserExt) CacheManager.getContent(token).getValue();
    }

    public String savePassword(String token, String newPwd, String oldPwd,
                               String plantId) {
        String message = "";
        try {
            ISUser user = UserAccessClient.getUserModel(Integer
                    .parseInt(plantId), token);

            String encypassword = "";
            // Hash choice depends on category: 101 with a non-blank raw staff id uses double MD5,
            // 104 or 110 use an SHA digest, 107 uses salted MD5, and everything else, including
            // 101 with an empty raw staff id, uses plain MD5.
            if ("101".equals(user.getUserCate())
                    && !"".equals(Tools.toString(user.getRawStaffId()))) {
                encypassword = DoubleMsgDigest.DoubleMD5encrypt(newPwd);
            } else if ("104".equals(user.getUserCate())
                    || "110".equals(user.getUserCate())) {
                encypassword = Signature.digest("SHA", newPwd.getBytes());
            } else if ("107".equals(user.getUserCate())) {
                encypassword = MsgSalt.encryptWithMD5Salt(newPwd);
            } else {
                encypassword = MsgDigest.MD5encrypt(newPwd);
            }

            // Only the new password is hashed here; the old one is passed upstream unchanged.
            UserManageClient.changPassword(Tools.toInteger(user.getUserId()),
                    encypassword, oldPwd);

            UserAccessClient.updateUser("is_first_login", "0", user.getUserId());
            // 成功
            message = "90001";
        } catch (Exception e) {
            // Messages are compared as exact strings, so any other wording falls through to the
            // generic 99999 branch, the only branch that logs the message.
            if (("change user password failed: " + "no user").equals(e
                    .getMessage())) {
                // 用户不存在
                message = "30021";
            } else if (("change user password failed: " + "old password error")
                    .equals(e.getMessage())) {
                // 旧密码错误
                message = "30022";
            } else if (("change user password failed: " + "new password error")
                    .equals(e.getMessage())) {
                // 新密码错误
                message = "30023";
            } else if (("change user password failed: "
                    + "cannot find user for password change.").equals(e
                    .getMessage())) {
                message = "30024";
            } else if (("change user password failed: "
                    + "password length error.").equals(e.getMessage())) {
                message = "30025";
            } else if (("change user password failed: "
                    + "password must cantain three options.").equals(e
                    .getMessage())) {
                message = "30026";
            } else {
                log.info("mobile interface:savePassword exception="
                        + e.getMessage());
                message = "99999";
            }
        }
        log.info("mobile interface:savePassword message=" + message);
        return message;
    }

    public void uptActiveByLoginId(String userId, String heartTime,
                                   String activeTime) {
        SsnSrcBean.updateUserExtActiveTime(userId, heartTime, activeTime);
        log.info("mobile interface:uptActiveByLoginId userName=" + userId + " heartTime" + heartTime + " ativeTime" + activeTime);
    }

}
