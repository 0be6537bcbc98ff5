/*
 * Turns credentials or cross-system tokens into a session token through UserAccessClient. On
 * success it caches two entries with CacheManager.TIME_OUT, userName→token and token→user, which
 * later calls rely on to find a user by token. getCrossLogin also reports whether the caller
 * should add or update the user's extension record. The returned map carries dmlType, token and
 * userName, and it is empty when the user cannot be loaded.
 */
package com.evletix.intserv.mservice.auth.login;

import com.evletix.intserv.basic.auth.user.ISUser;
import com.evletix.intserv.basic.auth.user.UserAccessClient;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.mservice.auth.session.CacheManager;
import com.evletix.intserv.mservice.auth.session.SsnSrcBean;
import com.evletix.intserv.mservice.auth.user.ISUserExt;

import java.util.HashMap;

/**
 * 移动服务接口 用户登录验证业务对象
 * 
 */
public class ISLogin {

    /* 日志对象。 */
    public static Log log = LogFactory.getLog(ISLogin.class);

    /**
	 * 移动端用户跨系统登录令牌
	 * @param oldtoken 原Token
	 * @param cleanToken 密文Token
	 * @param systemId 系统ID
	 */
	public static HashMap<String, String> getCrossLogin(String oldtoken, String cleanToken, String systemId){
		HashMap<String, String> hm = new HashMap<String, String>();
		
		// systemId must parse as an integer, otherwise NumberFormatException is thrown before any
		// lookup.
		String token = UserAccessClient.crossVerify(Integer.parseInt(systemId), cleanToken);
		
		ISUser _user = null;
		String dmlType = "add";
        // A token equal to the old one means the user is already cached under it. The cached value
        // may be an ISUser or an ISUserExt, and dmlType is always "update" in that case.
        if (token.equals(oldtoken)) { // 如果跨系统登录的Token与原Token相同(本地Cache中存在用户信息中)， 
        							 // 则不用去查用户了，直接获取，但DML一定是要更新。
            Object v = CacheManager.getContent(token).getValue();
            if (v instanceof ISUser) {
            	_user = (ISUser) v;
            } else if (v instanceof ISUserExt) {
            	_user = (ISUserExt) v;
            }
            dmlType = "update";
        } else { // 如果不相同，则需重新查询用户。并检查用户是在ext表中有没有，若没有则add，有则是update。
			_user = UserAccessClient.getUserModel(Integer.parseInt(systemId), token);
			if (_user == null) {
				return hm;
			}
			// 查询扩展表中有没有？
			if (SsnSrcBean.getUserExt(_user.getUserName()) == null) {
				dmlType = "add";
			} else {
				dmlType = "update";
			}
            // Both mappings are written so the user can be found by name or by token.
            CacheManager.putContent(_user.getUserName(), token, CacheManager.TIME_OUT);
            CacheManager.putContent(token, _user, CacheManager.TIME_OUT);
        }
        hm.put("dmlType", dmlType);
        hm.put("token", token);
        hm.put("userName", _user.getUserName());
		return hm;
	}
	
	/**
	 * 移动端用户跨系统登录令牌
	 * @param token 密文Token
	 * @param systemId 系统ID
	 */
	public static String getCrossLoginToken(String token, String systemId){
		token = UserAccessClient.crossVerify(Integer.parseInt(systemId), token);
		return token;
	}

    /**
     * 移动端用户登录验证
     * @param ip 客户端IP
     * @param mac 客户端MAC
     * @param userName 用户名
     * @param password 用户密码（明文）
     * @param systemId 系统标识
     * @return Token 验证成功返回token,失败返回null
     */
    public static String login(String ip, String mac, String userName, String password, String systemId) {
        log.info("login user: " + userName);
        // A null or empty token means verification failed, and null is returned.
        String token = UserAccessClient.verify(Integer.parseInt(systemId), userName, password, ip, mac);

        if (token != null && !"".equals(token)) {
            // The user is reloaded by token after verification. If that lookup fails, login
            // returns null and nothing is cached.
            ISUser _user = UserAccessClient.getUserModel(Integer.parseInt(systemId), token); // 登录成功后再次取回用户信息
            if (_user == null) {
                return null;
            }
            CacheManager.putContent(userName, token, CacheManager.TIME_OUT);
            CacheManager.putContent(token, _user, CacheManager.TIME_OUT);

            return token;
        }
        return null;
    }

}
