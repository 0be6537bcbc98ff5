/*
 * Caps how many distinct users one server admits at once, using an expiring in-memory cache keyed
 * by user id. The static initializer builds the cache only when USER_ONLINE_LIMIT is configured,
 * finds this server's address and port, fetches a possibly lower limit, and then starts
 * UserOnlineThread. The thread regularly reports the cache size and refreshes the limit, both
 * keyed by plant id, address and port. When the cache is null, admission is never refused and the
 * monitor has nothing to do.
 */
package com.evletix.intserv.basic.auth.login;

import com.evletix.intserv.basic.runtime.Property;
import com.evletix.intserv.basic.runtime.plant.PlantAccessClient;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.Date;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.InitialContext;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;
import net.sf.ehcache.config.CacheConfiguration;

public class UserOnline {
	public static Log log = LogFactory.getLog(UserOnline.class);
	
	public static int plantId = -1;
	public static String serverAddr = null;
	public static String serverPort = null;
	
	public static Cache userOnlineCache = null;
	public static int userOnlineLimit = -1;
	public static int initOnlineLimit = -1;
	
	static{
		try{
			// A parse failure here throws before the cache is built, so userOnlineCache stays null
			// and limiting stays off.
			plantId = Integer.parseInt(Property.getProperty(0, "INTSERV_PLANT_ID"));
			String ms = Property.getProperty(0, "USER_ONLINE_LIMIT");
			if(ms != null && !"".equals(ms)){
				// initOnlineLimit keeps the configured value as a ceiling. resetOnlineLimit may
				// not raise userOnlineLimit above it.
				initOnlineLimit = userOnlineLimit = Integer.parseInt(ms);
				CacheManager m = CacheManager.getInstance();
				// Removing any existing cache with this name first lets addCache succeed, because
				// the manager is a shared singleton and may already hold that name.
				m.removeCache("intserv.basic.auth.UserOnlineCache");
				CacheConfiguration c = new CacheConfiguration("intserv.basic.auth.UserOnlineCache", userOnlineLimit);
				c.setEternal(false);
				c.setTimeToIdleSeconds(600); //10min
				c.setTimeToLiveSeconds(7200); //2hr
				m.addCache(new Cache(c));
				userOnlineCache = m.getCache("intserv.basic.auth.UserOnlineCache");
				userOnlineCache.removeAll();
				
				// The address and port must be set before resetOnlineLimit, because they form part
				// of the key for the remote limit lookup.
				getServerAddrPort();
				resetOnlineLimit();
				(new UserOnlineThread()).start();
				log.info("userOnlineCache start with " + userOnlineLimit);
			}
		}catch(Exception e){
			log.error(e);
		}
	}
	
	public static int getCacheSize(){
		if(userOnlineCache == null) return -1;
		userOnlineCache.evictExpiredElements();
		return userOnlineCache.getSize();
	}
	
	/**
	 * Reads the listen address and port from the server runtime MBean through JNDI. Any failure,
	 * including a null address, sets both values to "0".
	 */
	public static void getServerAddrPort(){
		try{
			InitialContext ctx = new InitialContext();
			MBeanServer m = (MBeanServer)ctx.lookup("java:comp/env/jmx/runtime");
			ObjectName o = (ObjectName)m.getAttribute(new ObjectName("com.bea:Name=RuntimeService,Type=weblogic.management.mbeanservers.runtime.RuntimeServiceMBean"), "ServerRuntime");
			
			String p = String.valueOf(m.getAttribute(o, "ListenPort"));
			String a = (String)m.getAttribute(o, "ListenAddress");
			// the address may come as "host/ip"; take the last non-blank part
			String[] aa = a.split("/");
			if(aa.length == 1){
				a = aa[0];
			}else if(aa[aa.length - 1].trim().length() != 0){
				a = aa[aa.length - 1];
			}else if(aa.length > 2){
				a = aa[aa.length - 2];
			}
			serverAddr = a;
			serverPort = p;
		}catch(Exception e){
			log.error(e);
			serverAddr = "0";
			serverPort = "0";
		}
		log.info("server start at " + serverAddr + ":" + serverPort);
	}
	
	public static void log(){
		// The monitor thread only calls this method right after getCacheSize has evicted expired
		// entries, so the size reflects live users.
		int size = userOnlineCache.getSize();
		log.info("online user size(" + serverAddr + ":" + serverPort + ") = " + size);
		try{
			PlantAccessClient.saveOnlineCount(plantId, serverAddr, serverPort, size);
		}catch(Exception e){
			log.error(plantId + "," + serverAddr + "," + serverPort + "," + size, e);
		}
	}
	
	public static void removeCacheValue(String userId){
		if(userOnlineCache == null) return;
		userOnlineCache.remove(userId);
	}
	
	/**
	 * Accepts only 0 up to initOnlineLimit. Negative values or values above the
	 * configured limit are ignored.
	 */
	public static void resetOnlineLimit(){
		try{
			// If the remote call fails, the current limit stays as it is.
			int limit = PlantAccessClient.getOnlineLimit(plantId, serverAddr, serverPort);
			if(limit >= 0 && limit <= initOnlineLimit && limit != userOnlineLimit){
				log.info("online limit set to " + limit);
				userOnlineLimit = limit;
			}
		}catch(Exception e){
			log.error(plantId + "," + serverAddr + "," + serverPort, e);
		}
	}
	
	/**
	 * Returns 1 to refuse a new user and 0 to admit one. A user who is already cached is always
	 * admitted. With a limit of 100 and 100 entries, a new id gets 1. If the limit later drops to
	 * 80, new ids are refused until expiry brings the count below 80.
	 */
	public static int visitCacheValue(String userId){
		if(userOnlineCache == null) return 0;
		// Holding the class lock makes the check and the put one step, so two concurrent new users
		// can't both take the last slot.
		synchronized(UserOnline.class){
			if(userOnlineCache.get(userId) == null){
				if(userOnlineCache.getSize() >= userOnlineLimit) return 1;
				userOnlineCache.put(new Element(userId, new Date()));
			}
		}
		return 0;
	}
}
