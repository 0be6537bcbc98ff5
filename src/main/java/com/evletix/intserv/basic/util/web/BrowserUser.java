/*
 * Wraps one servlet request and derives client details on demand: browser name and device code
 * come from the User-Agent header, parsed once into userAgent, and the device id is a digest of
 * that header plus the client address. Each getter stores its result in a public field, and later
 * calls return that field without reading the request again.
 */
package com.evletix.intserv.basic.util.web;

import com.evletix.intserv.basic.util.security.MsgDigest;

import eu.bitwalker.useragentutils.Browser;
import eu.bitwalker.useragentutils.DeviceType;
import eu.bitwalker.useragentutils.Manufacturer;
import eu.bitwalker.useragentutils.OperatingSystem;
import eu.bitwalker.useragentutils.UserAgent;

import javax.servlet.http.HttpServletRequest;

public class BrowserUser {
	
	 public HttpServletRequest request = null;
	 public int deviceType = -1;
	 public String deviceId = null;
	 public String geoXy = null;
	 public String browserType = null;
	 public UserAgent userAgent = null;
	 
	 public BrowserUser(HttpServletRequest request){
		 this.request = request;
	 }
	 
	 private void parseUserAgent(){
		 if(this.userAgent==null){
			 this.userAgent = UserAgent.parseUserAgentString(this.request.getHeader("User-Agent")); 
		 }
	 }
	 
	 public String getBrowserName(){
		 if(this.browserType!=null)
			 return browserType;

		 this.parseUserAgent();

		 Browser browser=userAgent.getBrowser();
		 this.browserType=browser.getName();
		 return this.browserType;
	 }
	 
	 public String getDeviceId(){
		 if(this.deviceId!=null)
			 return deviceId;

		 String useragent = request.getHeader("User-Agent");
		 try {
			 this.deviceId=MsgDigest.MD5encrypt(useragent+","+getIpAddr()); 
		} catch (Exception e) {
			e.printStackTrace();
			// Leaving the id null means the next call tries the digest again.
			this.deviceId = null;
		}
		 return this.deviceId;
	 }
	 
	 // 1/2: Apple tablet/mobile, 3/4: Google tablet/mobile, 11/12: other tablet/mobile, 13: console, 14: wearable, 0: other
	 public int getDeviceType(){
		 if(this.deviceType>=0)
			 return deviceType;
		 
		 int dev=0;

		 this.parseUserAgent();
		 OperatingSystem os=userAgent.getOperatingSystem();
		 DeviceType deviceType= os.getDeviceType();
		 Manufacturer m=os.getManufacturer();

		 // Tablet and mobile start at the generic codes 11 and 12 and become the Apple or Google
		 // code only when the OS manufacturer matches; all other device types stay 0.
		 if(deviceType==DeviceType.TABLET){
			 dev=11;
			 if(m==Manufacturer.APPLE){
				 dev=1;
			 }else if(m==Manufacturer.GOOGLE){
				 dev=3;
			 }
		 }else if(deviceType==DeviceType.MOBILE){
			 dev=12;
			 if(m==Manufacturer.APPLE){
				 dev=2;
			 }else if(m==Manufacturer.GOOGLE){
				 dev=4;
			 }
		 }else if(deviceType==DeviceType.GAME_CONSOLE)
			 dev=13;
		 else if(deviceType==DeviceType.WEARABLE)
			 dev=14;

		 this.deviceType=dev;
		 return dev;
	 }
	 
	 /**
	  * Folds vendor codes into generic ones: 1 and 3 become 11, 2 and 4 become 12, and every other
	  * code is returned unchanged.
	  */
	 public int getDeviceType2(){
		 int device=this.getDeviceType();
		 switch(device){
			case 1:
			case 3:
				device=11;
				break;
			case 2:
			case 4:
				device=12;
				break;
		 }
		 
		 return device;
	 }
	 
	 public String getGeoXy(){
		 return this.geoXy;
	 }
	 
	 public String getIpAddr(){
		 return getIpAddr(this.request);
	 }
	 
	public static String getIpAddr(HttpServletRequest request) {

		String ip = request.getHeader("X-Forwarded-For");
		// A header is used only if present, non-empty and not "unknown" in any case; the
		// X-Forwarded-For value is returned whole.
		if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
			ip = request.getHeader("Proxy-Client-IP");
		}
		if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
			ip = request.getHeader("WL-Proxy-Client-IP");
		}
		if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
			ip = request.getRemoteAddr();
		}
		return ip;
	}
}
