/*
 * Keeps this server's plant id, listen address and port in static fields. getServerAddrPort fills
 * them when the class loads, and again whenever a getter finds its field unset. The id comes from
 * the INTSERV_PLANT_ID property; the address and port are read from the WebLogic runtime MBean
 * found through JNDI.
 */
package com.evletix.intserv.basic.util.web;

import com.evletix.intserv.basic.runtime.Property;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.Context;
import javax.naming.InitialContext;

public class ThisServer {
	
	public static int plantId = -1;
	public static String serverAddr = null;
	public static String serverPort = null;
	
	static {
		getServerAddrPort();
	}
	
	public static int getPlantId() {
		// Values of 0 or less, including the initial -1, count as unset and trigger a reload.
		if(plantId<=0)
			getServerAddrPort();
		
		return plantId;
	}

	public static String getServerAddr() {
		if(serverAddr==null)
			getServerAddrPort();
		
		return serverAddr;
	}
	
	public static String getServerPort() {
		if(serverPort==null)
			getServerAddrPort();
		
		return serverPort;
	}
	
	public static String info(){
		return plantId+","+serverAddr+","+serverPort;
	}
	
	public static void getServerAddrPort() {
		try{
			String pid=Property.getProperty(0, "INTSERV_PLANT_ID");
			plantId=Integer.parseInt(pid);
			Context ic = new InitialContext();  
	        MBeanServer mBeanServer = (MBeanServer) ic.lookup("java:comp/env/jmx/runtime");  
	        ObjectName serverService;
			serverService = new ObjectName("com.bea:Name=RuntimeService,Type=weblogic.management.mbeanservers.runtime.RuntimeServiceMBean");
	  
	        ObjectName serverRuntime =(ObjectName) mBeanServer.getAttribute(serverService, "ServerRuntime");  
	        String localPort = String.valueOf(mBeanServer.getAttribute(serverRuntime, "ListenPort"));  
	        String localAddress = (String) mBeanServer.getAttribute(serverRuntime, "ListenAddress");  
	        // ListenAddress may look like "host/ip"; take the last non-empty part
	        String rets[]=localAddress.split("/");
			if(rets.length==1)
			localAddress=rets[0];
			else if(rets[rets.length-1].trim().length()==0){
				if(rets.length>2)
					localAddress=rets[rets.length-2];
			}
			else
				localAddress=rets[rets.length-1];
						serverAddr=localAddress;		serverPort=localPort;
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure both fields become "0", which is non-null, so their getters stop
			// retrying; plantId keeps its earlier value if parsing failed.
			ThisServer.serverAddr = "0";
			ThisServer.serverPort = "0";
		}
	}

}
