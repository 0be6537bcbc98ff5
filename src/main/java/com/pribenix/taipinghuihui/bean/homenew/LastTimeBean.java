/*
 * Carries a user sid and two long time values; the sid getter is the only one that substitutes a
 * default, returning an empty string for null.
 */
package com.pribenix.taipinghuihui.bean.homenew;

public class LastTimeBean {
	public String userSid;
	public long lastTime;
	public long lastSeeTime;
	
	public long getLastSeeTime() {
		return lastSeeTime;
	}
	public void setLastSeeTime(long lastSeeTime) {
		this.lastSeeTime = lastSeeTime;
	}
	public long getLastTime() {
		return lastTime;
	}
	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}
	public String getUserSid() {
		if(userSid!= null){
			return userSid;
		}else {
			return "";
		}
	}
	public void setUserSid(String userSid) {
		this.userSid = userSid;
	}
	
	
	
}
