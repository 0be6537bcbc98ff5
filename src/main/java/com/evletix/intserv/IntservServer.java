package com.evletix.intserv;

import java.util.Collections;

import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * 启动 intserv：嵌入式 Jetty 在 127.0.0.1:端口（参数或 -Dintserv.port，默认8090）上以 /intserv 发布
 * 类路径下 webapp/（WEB-INF/web.xml 与 JSP 页面）.
 */
public class IntservServer {

	public static Server start(int port) throws Exception {
		Server server = new Server(new java.net.InetSocketAddress("127.0.0.1", port));
		WebAppContext context = new WebAppContext();
		context.setContextPath("/intserv");
		context.setBaseResource(Resource.newClassPathResource("/webapp"));
		context.setParentLoaderPriority(true);
		context.setAttribute("org.eclipse.jetty.containerInitializers",
				Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		context.addBean(new ServletContainerInitializersStarter(context), true);
		server.setHandler(context);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		int port = Integer.getInteger("intserv.port", args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		start(port).join();
	}
}
