/*
 * Starts an embedded Jetty server bound to the loopback address and serves a web application from
 * the classpath. The connector is opened before the web app is built, so the real port is known
 * even when port 0 asks for any free one. That port is then written into the loaded system
 * properties before the web app starts. The base URL system property is set only after
 * server.start returns.
 */
package com.evletix.intserv;

import java.util.Collections;

import com.evletix.intserv.basic.runtime.Property;

import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * 启动 intserv：嵌入式 Jetty 在 127.0.0.1:端口（参数或 -Dintserv.port，默认8090；0 为任一空闲端口）上以 /intserv 发布
 * 类路径下 webapp/（WEB-INF/web.xml 与 JSP 页面）. 启动后系统属性 intserv.baseUrl 为其地址，
 * is_sys.properties 中指向本机 8090 的各平台地址改指实际端口.
 */
public class IntservServer {

	public static Server start(int port) throws Exception {
		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		connector.setPort(port);
		server.addConnector(connector);
		connector.open();
		String base = "http://127.0.0.1:" + connector.getLocalPort() + "/intserv";
		Property.getProperty(0, "INTSERV_PLANT_ID");
		for (String key : Property.sysProperty.stringPropertyNames()) {
			Property.sysProperty.setProperty(key,
					Property.sysProperty.getProperty(key).replace("127.0.0.1:8090/intserv", base.substring("http://".length())));
		}
		WebAppContext context = new WebAppContext();
		context.setContextPath("/intserv");
		context.setBaseResource(Resource.newClassPathResource("/webapp"));
		context.setParentLoaderPriority(true);
		context.setAttribute("org.eclipse.jetty.containerInitializers",
				Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		context.addBean(new ServletContainerInitializersStarter(context), true);
		server.setHandler(context);
		server.start();
		System.setProperty("intserv.baseUrl", base);
		return server;
	}

	public static void main(String[] args) throws Exception {
		// The intserv.port system property takes priority over the argument; with neither, port
		// 8090 is used.
		int port = Integer.getInteger("intserv.port", args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		start(port).join();
	}
}
