/*
 * Runs one background loop for a PageLimit cache, chosen by cacheType: the pass loop evicts
 * expired tokens every 1.7 seconds, and the limit loop polls the limit cache every 1.3 seconds to
 * decide when to refresh the limit. Both loops run until the thread is interrupted.
 */
package com.evletix.intserv.basic.util.web;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PageLimitThread extends Thread{
	
	public static Log log = LogFactory.getLog(PageLimitThread.class);
	public int cacheType = 0;
	public long last = 0;
	public long time = 0;
	public final static int CACHE_TYPE_PASS = 1;
	public final static int CACHE_TYPE_LIMIT = 2;
	
	public PageLimitThread(int cacheType){
		this.cacheType=cacheType;
	}

	@Override
	public void run() {
		if(this.cacheType==PageLimitThread.CACHE_TYPE_PASS){
			log.info("page pass started.");
			try {
				while(true){
					Thread.sleep(1700);
					PageLimit.clearPassCache();
				}
			} catch (InterruptedException e) {
				log.error(e);
			}
			log.info("page pass stopped.");
		}
		else if(this.cacheType==PageLimitThread.CACHE_TYPE_LIMIT){
			// A negative size means PageLimit has no limit cache, so this monitor ends at once.
			int cacheSize=PageLimit.getCacheSize();
			if(cacheSize<0){
				log.info("page limit monitor skipped.");
				return;
			}
			log.info("page limit started.");
			try {
				while(true){
					Thread.sleep(1300);
					cacheSize=PageLimit.getCacheSize();	
					long now=System.currentTimeMillis();
					boolean load = false;
					// A refresh is due when two or more tokens are live, or 15 minutes after the
					// last due point; even then resetPageLimit runs at most once every 3 minutes,
					// tracked by time.
					if(cacheSize>=2)
						load=true;
					else
					if(now-last>=1000*60*15)
						load=true;

					if(load){
						last=now;
						if(now-time>=1000*60*3){
							time=now;
							PageLimit.resetPageLimit();
						}
					}
				}
			} catch (InterruptedException e) {
				log.error(e);
			}
			log.info("page limit stopped.");
		}
	}
}
