/*
 * Extends Hessian's proxy factory so each proxy it creates sends up to three extra HTTP headers
 * taken from this factory's fields. The anonymous handler reads the fields when each request is
 * made. So a setter called after create still affects later calls through existing proxies. A null
 * field sends no header.
 */
package com.evletix.intserv.basic.remote;

import com.caucho.hessian.client.HessianConnection;
import com.caucho.hessian.client.HessianProxy;
import com.caucho.hessian.client.HessianProxyFactory;

import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Hessian 代理工厂：每次调用带上操作人（User-Operator，见 RemoteServlet）与日志跟踪号请求头.
 */
public class RemoteProxyFactory extends HessianProxyFactory {

	public String userOperator;
	public String log4jRequestID;
	public String log4jSessionID;
	public int chunkedSize;

	public void setUserOperator(String userOperator) {
		this.userOperator = userOperator;
	}

	public void setLog4jRequestID(String log4jRequestID) {
		this.log4jRequestID = log4jRequestID;
	}

	public void setLog4jSessionID(String log4jSessionID) {
		this.log4jSessionID = log4jSessionID;
	}

	/**
	 * 按块发送请求（流式上传）.
	 */
	public void setChunkedSize(int chunkedSize) {
		this.chunkedSize = chunkedSize;
		// A positive size turns on Hessian's chunked posting, and zero or a negative value turns
		// it off; the size itself is only stored.
		setChunkedPost(chunkedSize > 0);
	}

	public Object create(Class api, String urlName) {
		try {
			return super.create(api, urlName);
		} catch (MalformedURLException e) {
			// Turns the checked exception for a malformed URL into an unchecked one that carries
			// the URL text.
			throw new IllegalArgumentException(urlName, e);
		}
	}

	public Object create(Class<?> api, URL url, ClassLoader loader) {
		HessianProxy handler = new HessianProxy(url, this, api) {
			protected void addRequestHeaders(HessianConnection conn) {
				super.addRequestHeaders(conn);
				if (userOperator != null) conn.addHeader("User-Operator", userOperator);
				if (log4jRequestID != null) conn.addHeader("Log4j-RequestID", log4jRequestID);
				if (log4jSessionID != null) conn.addHeader("Log4j-SessionID", log4jSessionID);
			}
		};
		return Proxy.newProxyInstance(loader, new Class[] { api }, handler);
	}
}
