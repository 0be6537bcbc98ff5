/*
 * Rejects repeated or excess requests through two ehcache caches that expire tokens after ten
 * seconds. noRepeat refuses a token already seen, and allowRun also refuses any token once
 * dealPageLimit tokens are live. The static initializer builds both caches and starts one
 * PageLimitThread for each. The limit cache exists only when the PAGE_LIMIT property is set;
 * otherwise allowRun returns at once.
 */
package com.evletix.intserv.basic.util.web;

import com.evletix.intserv.basic.runtime.Property;
import com.evletix.intserv.basic.runtime.plant.PlantAccessClient;
import com.evletix.intserv.basic.util.exception.AppException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.Date;

import lombok.SneakyThrows;
import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;
import net.sf.ehcache.config.CacheConfiguration;

public class PageLimit {
	
	public static Log log = LogFactory.getLog(PageLimit.class);	
	public static Cache passPageCache = null;
	public static Cache dealPageCache = null;
	public static int dealPageLimit = -1;
	/**
	 * Holds the PAGE_LIMIT value from startup; resetPageLimit never raises dealPageLimit above it.
	 */
	public static int initPageLimit = -1;
	
	@SneakyThrows
	public static void allowRun(String token) {
		if (dealPageCache == null)
			return;
		
		boolean admitted;
		// The lookup, size check and put share one lock, so two threads cannot both pass the
		// duplicate test or both take the last free slot.
		synchronized (PageLimit.class) {
			if(dealPageCache.get(token)!=null)
				throw new AppException(9001, "重复提交，请检查操作。");
			
			// With dealPageLimit 5 and five live tokens, a sixth token is refused until entries
			// expire.
			admitted = dealPageCache.getSize()<dealPageLimit;
			if(admitted){
				dealPageCache.put(new Element(token, new Date()));
			}
		}
		if(!admitted){
			try {
				Thread.sleep(350);
			} catch (InterruptedException e) {
				log.error(e);
			}
			throw new AppException(9002, "系统繁忙，请稍后尝试。");
		}
	}
	
	@SneakyThrows
	public static void noRepeat(String token) {
		if (passPageCache == null)
			return;
		
		synchronized (PageLimit.class) {
			if(passPageCache.get(token)!=null)
				throw new AppException(9001, "重复提交，请检查操作。");
			
			passPageCache.put(new Element(token, new Date()));
		}
	}
	
	public static void clearPassCache(){
		if(passPageCache!=null)
			passPageCache.evictExpiredElements();
	}
	
	public static int getCacheSize(){
		if(dealPageCache==null)
			return -1;
		// Evicting first makes the size count only live tokens.
		dealPageCache.evictExpiredElements();
		return dealPageCache.getSize();
	}
	
	public static void resetPageLimit(){
		try{
			int limit=PlantAccessClient.getPageLimit(ThisServer.getPlantId(), ThisServer.getServerAddr(), ThisServer.getServerPort());
			// A fetched value is applied only if it lies between 0 and the initial limit and
			// differs from the current one; with initial 50, a fetch of 80 or -1 is ignored.
			if(limit>=0&&limit<=initPageLimit&&limit!=dealPageLimit){
				log.info("page limit set to "+limit);
				dealPageLimit=limit;
			}
		}
		catch(Exception e){
			log.error(ThisServer.info(), e);
		}
	}
	
	static{
		try{
			CacheManager cacheManager = CacheManager.getInstance();
			// Removing any cache of the same name first keeps addCache from failing on an existing
			// name.
			cacheManager.removeCache("intserv.basic.util.web.PagePassCache");
			cacheManager.removeCache("intserv.basic.util.web.PageLimitCache");

			CacheConfiguration passPage = new CacheConfiguration("intserv.basic.util.web.PagePassCache", 2000);
			passPage.setEternal(false);
			passPage.setTimeToIdleSeconds(10);
			passPage.setTimeToLiveSeconds(10);
			cacheManager.addCache(new Cache(passPage));
			passPageCache = cacheManager.getCache("intserv.basic.util.web.PagePassCache");
			passPageCache.removeAll();
			
			new PageLimitThread(PageLimitThread.CACHE_TYPE_PASS).start();
			log.info("passPageCache start with 2000");
			
			String limit=Property.getProperty(0, "PAGE_LIMIT");
			if(limit!=null&&!"".equals(limit)){
				dealPageLimit=Integer.parseInt(limit);
				initPageLimit=dealPageLimit;
				
				CacheConfiguration dealPage = new CacheConfiguration("intserv.basic.util.web.PageLimitCache", dealPageLimit);
				dealPage.setEternal(false);
				dealPage.setTimeToIdleSeconds(10);
				dealPage.setTimeToLiveSeconds(10);
				cacheManager.addCache(new Cache(dealPage));
				dealPageCache = cacheManager.getCache("intserv.basic.util.web.PageLimitCache");
				dealPageCache.removeAll();
				// This runs before the monitor thread starts, so the fetched value can replace the
				// configured limit straight away.
				resetPageLimit();
				
				new PageLimitThread(PageLimitThread.CACHE_TYPE_LIMIT).start();
				log.info("dealPageCache start with "+dealPageLimit);
			}
		}
		catch(Exception e){
			log.error(e);
		}
	}
	
}
