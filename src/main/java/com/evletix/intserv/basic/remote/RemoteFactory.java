/*
 * Builds remote service proxies for base URLs read from property files. Each constructor picks the
 * base URL from one property key, with a fallback for plant ids, and then reads the read timeout.
 * Each create call sets options on the one proxy factory this instance holds, then asks it for a
 * proxy of the given interface at UrlBase plus the service name. The operator overload packs the
 * caller's identity into one string that RemoteServlet.decodeOperator splits back apart.
 */
package com.evletix.intserv.basic.remote;

import com.evletix.intserv.basic.auth.secure.Operator;
import com.evletix.intserv.basic.runtime.Property;
import com.evletix.intserv.basic.runtime.plant.PlantAccessClient;
import com.evletix.intserv.basic.util.Tools;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.lang.reflect.Method;

import org.apache.log4j.MDC;

public class RemoteFactory {
	public static Log log = LogFactory.getLog(RemoteFactory.class);

	public RemoteProxyFactory factory = null;
	public String UrlBase = null;
	/**
	 * Read timeout in seconds. It is multiplied by 1000 before it reaches the proxy factory, so 30
	 * becomes 30000 ms.
	 */
	public long timeout = 30L;

	private void _initTimeout() {
		try {
			// An unset key comes back as the empty default, so the default of 30 stays. A
			// non-numeric value makes parseInt throw, and the catch sets the timeout to 30.
			String lvValue = Property.getProperty(0,"HESSIAN_TIMEOUT_SECS");
			if (lvValue != null && !("".equals(lvValue))) {
				this.timeout = Integer.parseInt(lvValue);
			}
		} catch (Exception lve) {
			this.timeout = 30;
		}
	}

	public RemoteFactory() {
		factory = new RemoteProxyFactory();
		try {
			// If the lookup throws, the error is only logged and UrlBase stays null.
			UrlBase = Property.getProperty(     0,"HESSIAN_URLBASE");
		} catch (Exception lve) {
			log.error("default",lve);
		}
		_initTimeout();
	}

	public RemoteFactory(String additional) {
		factory = new RemoteProxyFactory();
		try {
			UrlBase = Property.getProperty(0,"HESSIAN_URLBASE_" + additional);
		} catch (Exception lve) {
			log.error("plantAlias:" + additional,lve);
		}
		_initTimeout();
	}

	public RemoteFactory(int plantId) {
		factory = new RemoteProxyFactory();
		try {
			// A plant-specific key takes precedence. When that key is empty, the plant access
			// client supplies the base URL.
			UrlBase = Property.getProperty(0,"REMOTE_URLBASE_" + plantId);
			if (UrlBase == null || "".equals(UrlBase)) {
				UrlBase = PlantAccessClient.getPlantUrlBase(plantId);
			}
		} catch (Exception lve) {
			log.error("plantId:" + plantId,lve);
		}
		_initTimeout();
	}

	public RemoteFactory(String propertyFile, String additional) {
		factory = new RemoteProxyFactory();
		try {
			UrlBase = Property.getProperty(propertyFile,"HESSIAN_URLBASE_" + additional);
		} catch (Exception lve) {
			log.error("plantAlias:" + additional,lve);
		}
		_initTimeout();
	}

	public RemoteFactory(String propertyFile, int plantId) {
		factory = new RemoteProxyFactory();
		try {
			UrlBase = Property.getProperty(propertyFile,"REMOTE_URLBASE_" + plantId);

			if (UrlBase == null || "".equals(UrlBase)) {
				// The fallback is the reflective lookup named in the same property file.
				UrlBase = RemoteFactory.getPlantUrlBase(propertyFile, plantId);
			}
		} catch (Exception lve) {
			log.error("plantId:" + plantId,lve);
		}
		_initTimeout();
	}

	// Resolves the URL base through the static method named by PLANT_URLBASE_METHOD
	public static String getPlantUrlBase(String propertyFile, int plantId)  throws Exception  {
		String urlBase = null;
		
		String clsName = Property.getProperty(propertyFile,"PLANT_URLBASE_METHOD");
		
		if (clsName == null || "".equals(clsName.trim())) {
			throw new Exception("PLANT_URLBASE_METHOD not define.");
		}	
		
		// For a value such as "a.b.Util.urlFor(int)", the class part is "a.b.Util". The method
		// part is "urlFor" once the parenthesised suffix is removed. A value with no dot makes
		// substring(0, -1) throw StringIndexOutOfBoundsException.
		String nestedClassName = clsName.substring(0,clsName.lastIndexOf(".")).trim();
		String methodName = clsName.substring(clsName.lastIndexOf(".") + 1).replaceAll("\\(.*\\).*","").trim();
		
		Class clazz = Class.forName(nestedClassName);
		// The target must be a public method taking one int. It is invoked with a null receiver,
		// so it must be static and must return a String.
		Method m = clazz.getMethod(methodName,new Class[] { Integer.TYPE });
		urlBase = (String) m.invoke(null, new Object[] { new Integer(plantId) });
		
		return urlBase;
	}

	/**
	 * Produces "U/..;T/..;IP/..;DT/..;DI/..;G/..;P/..", with null fields left blank, for example
	 * "U/u1;T/t9;IP/;DT/2;DI/;G/;P/5". A null operator throws NullPointerException here.
	 */
	private String encodeOperator(Operator operator) {
		StringBuffer operatorStr = new StringBuffer();
		operatorStr.append("U/" + Tools.nullToBlank(operator.getUserId()))
				.append(";").append("T/" + Tools.nullToBlank(operator.getAuthToken())).append(";")
				.append("IP/" + Tools.nullToBlank(operator.getIpAddr())).append(";").append(
						"DT/" + (operator.getDeviceType() == null ? "" : operator.getDeviceType()))
						.append(";").append("DI/" + Tools.nullToBlank(operator.getDeviceId()))
						.append(";").append("G/" + Tools.nullToBlank(operator.getGeoXy()))
						.append(";").append(
								"P/" + (operator.getPlantId() != null ? operator.getPlantId() : ""));
		return operatorStr.toString();
	}

	public Object create(Class homeClass, String jndiName) {
		factory.setOverloadEnabled(true);
		// A zero or negative timeout leaves the factory's read timeout unchanged.
		if (timeout > 0) {
			factory.setReadTimeout(timeout * 1000L);
		}
		// Request and session ids from the log4j MDC are handed to the factory so that they travel
		// with the remote call.
		String RequestID = (String) MDC.get("RequestID");
		String SessionID = (String) MDC.get("SessionID");
		if (RequestID != null) {
			factory.setLog4jRequestID(RequestID);
		}
		if (SessionID != null) {
			factory.setLog4jSessionID(SessionID);
		}
		return factory.create(homeClass, UrlBase + jndiName);
	}

	public Object create(Class homeClass, String jndiName, Operator operator) {
		factory.setOverloadEnabled(true);
		
		if (timeout > 0) {
			factory.setReadTimeout(timeout * 1000L);
		}
		
		String userAgent = encodeOperator(operator);
		if (userAgent != null) {
			factory.setUserOperator(userAgent);
		}
		
		String RequestID = (String) MDC.get("RequestID");
		String SessionID = (String) MDC.get("SessionID");
		if (RequestID != null) {
			factory.setLog4jRequestID(RequestID);
		}
		
		if (SessionID != null) {
			factory.setLog4jSessionID(SessionID);
		}
		
		return factory.create(homeClass, UrlBase + jndiName);
	}

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}
}
