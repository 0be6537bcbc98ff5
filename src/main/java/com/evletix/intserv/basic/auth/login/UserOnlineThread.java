/*
 * Monitors the online cache once a minute. It reports the count through UserOnline.log and
 * refreshes the limit at most every five minutes, but only on passes that report. A small count
 * that stays the same is reported only every 15 minutes.
 */
package com.evletix.intserv.basic.auth.login;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserOnlineThread extends Thread{
	public static Log log = LogFactory.getLog(UserOnlineThread.class);
	
	public int size = 0;
	public long last = 0l;
	public long time = 0l;
	
	public void run() {
		if(UserOnline.getCacheSize() < 0){
			log.info("online monitor skipped.");
			return;
		}
		log.info("online monitor started.");
		try{
			while(true){
				sleep(60 * 1000l);
				int s = UserOnline.getCacheSize();
				long n = System.currentTimeMillis();
				// For example, a count that stays at 5 skips reporting for 15 minutes. A count of
				// 25 is reported every minute.
				if(s < 20 && s == size){
					if(n - last < 15 * 60000l) continue; //15min
				}
				size = s;
				last = n;
				UserOnline.log();
				
				if(n - time >= 5 * 60000l){ //5min
					time = n;
					UserOnline.resetOnlineLimit();
				}
			}
		}catch(InterruptedException e){
			log.error(e);
		}
		log.info("online monitor stopped.");
	}
}
