/*
 * Serializable record of one page visit: the user name, the visited path and the visit time as a
 * Timestamp, with bean accessors and a toString that prints all three.
 */
package com.evletix.intserv.mservice.accesslog;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 一次页面访问：用户、地址与时间.
 */
public class Access_Log implements Serializable {

	public static final long serialVersionUID = 1L;

	public String username;
	public String urlpath;
	public Timestamp dates;

	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getUrlpath() {
		return urlpath;
	}
	public void setUrlpath(String urlpath) {
		this.urlpath = urlpath;
	}
	public Timestamp getDates() {
		return dates;
	}
	public void setDates(Timestamp dates) {
		this.dates = dates;
	}

	public String toString() {
		// Null fields print as "null", so an unset visit time shows as "null".
		return "Access_Log[" + username + "," + urlpath + "," + dates + "]";
	}
}
