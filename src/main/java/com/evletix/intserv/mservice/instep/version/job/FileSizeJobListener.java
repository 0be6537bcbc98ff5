/*
 * Constructs a TimerManager when the web application starts and discards the reference, while
 * shutdown does nothing.
 */
package com.evletix.intserv.mservice.instep.version.job;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class FileSizeJobListener implements ServletContextListener{

	public void contextInitialized(ServletContextEvent context) {
		@SuppressWarnings("unused")
		TimerManager timerFileSizeUbdate = new TimerManager();
	}

	public void contextDestroyed(ServletContextEvent event) {

	}

}
