/*
 * Caches users looked up by the user id and token of a remote caller, so that repeated calls skip
 * the user service. The static initialiser builds the cache only when HESSIAN_TOKEN_LIMIT is set
 * to a number. Otherwise userTokenCache stays null and getISUser returns null for every caller.
 */
package com.evletix.intserv.basic.remote;

import com.evletix.intserv.basic.auth.secure.Operator;
import com.evletix.intserv.basic.auth.user.ISUser;
import com.evletix.intserv.basic.auth.user.UserAccessClient;
import com.evletix.intserv.basic.runtime.Property;
import com.evletix.intserv.basic.runtime.plant.Plant;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;
import net.sf.ehcache.config.CacheConfiguration;

public class RemoteUserCache {
	public static Log log = LogFactory.getLog(RemoteUserCache.class);

	public static Cache userTokenCache = null;

	static {
		try {
			String lvTokenLimit = Property.getProperty(0,"HESSIAN_TOKEN_LIMIT");

			if(lvTokenLimit != null && !"".equals(lvTokenLimit)) {
				int TokenLimit = Integer.parseInt(lvTokenLimit);
				
				CacheManager manager = CacheManager.getInstance();
				// Dropping any cache of the same name first lets addCache succeed when this class
				// is loaded again under the same CacheManager.
				manager.removeCache("intserv.basic.remote.UserTokenCache");
				// Holds at most TokenLimit entries. Each entry expires after 120 s without use or
				// 300 s after insertion, whichever comes first.
				Cache newCache = new Cache(
	                new CacheConfiguration("intserv.basic.remote.UserTokenCache", TokenLimit)
	                .eternal(false)
	                .timeToIdleSeconds(120)
	                .timeToLiveSeconds(300)
	            );
				manager.addCache(newCache);
				userTokenCache = manager.getCache("intserv.basic.remote.UserTokenCache");
				userTokenCache.removeAll();
				
				log.info("userTokenCache inited.");
			}
			
		} catch(Exception e) {
			log.error("RemoteUserCache init failed",e);
		}
	}
	
	public static ISUser getISUser(Operator oper) throws Exception {
		if(userTokenCache == null){
			return null;
		}
		
		if(oper == null || oper.getAuthToken() == null){
			return null;
		}
		
		// The key joins user id and token, for example "u1/abc". A new token for the same user
		// therefore misses the cache and causes a fresh lookup.
		String userToken = oper.getUserId() + "/" + oper.getAuthToken();
		
		Element cacheElement = userTokenCache.get(userToken);
		if(cacheElement != null){
			return (ISUser)cacheElement.getObjectValue();
		} else {
			ISUser user = null; 
			try {
				// The user is looked up for the local plant. A null result or a lookup failure is
				// logged and rethrown, and nothing is cached, so the next call retries.
				user = UserAccessClient.getUserModel(Plant.getLocalId(), oper);
				if(user == null)
					throw new Exception("user not found.");
			} catch (Exception e){
				log.error(oper.getUserId(), e);
				throw e;
			}
			
			userTokenCache.put(new Element(userToken,user));
		
			return user;
		}
	}

}
