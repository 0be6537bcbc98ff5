/*
 * Decides whether a mobile request may proceed by looking up the cached user for a token and
 * checking the request path against that user's module address set.
 */
package com.evletix.intserv.mservice.auth.user;

import com.evletix.intserv.basic.auth.user.ISUser;
import com.evletix.intserv.mservice.auth.session.CacheManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 移动端访问权限：请求地址须在会话用户的模块地址集合中.
 */
public class AuthorityService {

	/**
	 * 用户的地址集合含 servletPath 或 requestUri 时有权访问；用户或集合为空时无权.
	 */
	public static boolean checkURI(ISUser user, String servletPath, String requestUri) {
		if (user == null) return false;
		Set<String> set = user.getModuleUrlSet();
		if (set == null) return false;
		// A match on either form of the path is enough to grant access.
		return set.contains(servletPath) || set.contains(requestUri);
	}

	/**
	 * 按令牌从会话缓存取用户并校验地址，返回 flag（"true"/"false"），无权时带 errorcode/errormsg.
	 */
	public Map<String, String> getSrcValidateMap(String authToken, String intservToken,
			String servletPath, String url, String plantId) {
		Map<String, String> map = new HashMap<String, String>();
		// A missing, expired or null token, or a cached value that is not an ISUser, all land in
		// the first branch with timeout code 40002.
		CacheManager.Content content = CacheManager.getContent(intservToken);
		Object user = content == null ? null : content.getValue();
		if (!(user instanceof ISUser)) {
			map.put("flag", "false");
			map.put("errorcode", "40002");
			map.put("errormsg", "连接超时，请重新登录！");
		} else if (!checkURI((ISUser) user, servletPath, url)) {
			map.put("flag", "false");
			map.put("errorcode", "30011");
			map.put("errormsg", "对不起，您没有访问权限！");
		} else {
			map.put("flag", "true");
		}
		return map;
	}
}
