package com.evletix.intserv.basic.mq.client;

import com.evletix.intserv.basic.mq.MQConfig;
import com.evletix.intserv.basic.mq.MQConfigServlet;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

/**
 * Factory for creating client proxies that send interface calls to the MQ.
 */
public class MQProxyFactory implements ObjectFactory {

	public static Log log = LogFactory.getLog(MQProxyFactory.class);

	/**
	 * The context class loader is captured when the factory is constructed, not when a proxy is
	 * created.
	 */
	public final ClassLoader _loader = Thread.currentThread().getContextClassLoader();

	public MQProxyFactory() {
		
	}

	/**
	 * Creates a new proxy for the given interface, using the producer
	 * configuration registered for it.
	 *
	 * @param api
	 *            the interface the proxy class needs to implement
	 * @return a proxy to the object with the specified interface.
	 */
	public Object create(Class<?> api) {
		// The producer configuration comes from the servlet's static map. It is null if the
		// interface has no registered methods, and any send then fails.
		return create(api, MQConfigServlet.getProducerMap(api.getName()), _loader);
	}

	/**
	 * object factory method.
	 * 
	 * @param obj
	 * @param name
	 * @param nameCtx
	 * @param environment
	 * @return a proxy for the interface named by the 'type' address
	 * @throws Exception
	 */
	@Override
	public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable<?, ?> environment) throws Exception {

		Reference ref = (Reference) obj;

		String typeName = null;
		// Only the last address of type "type" counts; other address types are ignored.
		for (int i = 0; i < ref.size(); i++) {
			RefAddr addr = ref.get(i);

			String type = addr.getType();
			String content = (String) addr.getContent();

			if (type.equals("type")) {
				typeName = content;
			}
		}

		if (typeName == null) {
			throw new NamingException("'type' must be configured for MQProxyFactory.");
		}

		// Loads the class without initializing it, using the captured loader.
		Class<?> api = Class.forName(typeName, false, _loader);

		// JNDI-created proxies use the producer configuration registered for the interface.
		return create(api, MQConfigServlet.getProducerMap(api.getName()), _loader);
	}

	/**
	 * Creates a new proxy for the given interface with the given producer
	 * configuration.
	 *
	 * @param api
	 *            the interface the proxy class needs to implement
	 * @param configMap
	 *            the producer configuration keyed by mangled method name
	 * @param loader
	 *            the class loader for the proxy class
	 * @return a proxy to the object with the specified interface.
	 */
	public Object create(Class<?> api, HashMap<String, MQConfig> configMap, ClassLoader loader) {
		if (api == null) {
			throw new NullPointerException("api must not be null for MQProxyFactory.create()");
		}
		InvocationHandler handler = null;
		handler = new MQProxy(configMap, this, api);
		// The proxy implements only the given interface, and every call goes through one shared
		// handler.
		return Proxy.newProxyInstance(loader, new Class[] { api }, handler);
	}

}
