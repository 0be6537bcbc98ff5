package com.evletix.intserv.basic.mq.client;

import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.SendResult;
import com.evletix.intserv.basic.mq.MQConfig;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.basic.util.security.Converter;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * Invocation handler that turns calls on a producer interface into MQ
 * messages. The method's configuration is looked up by its mangled name and
 * the arguments are serialized as the message body.
 */
public class MQProxy implements InvocationHandler, Serializable {

	/**
	 * 序列化ID.
	 */
	public static final long serialVersionUID = 5695301740432131353L;
	public static final Log log = LogFactory.getLog(MQProxy.class);
	/**
	 * Caches mangled names per Method. Access is synchronized because one handler serves all
	 * threads that call the proxy.
	 */
	public WeakHashMap<Method, String> _mangleMap = new WeakHashMap<Method, String>();
	public HashMap<String, MQConfig> _configMap = null;

	public MQProxy(HashMap<String, MQConfig> configMap, MQProxyFactory factory, Class<?> type) {
		_configMap = configMap;
	}
	
	public HashMap<String, MQConfig> getConfigMap() {
		return _configMap;
	}

	/**
	 * Handles the object invocation.
	 *
	 * @param proxy
	 *            the proxy object to invoke
	 * @param method
	 *            the method to call
	 * @param args
	 *            the arguments to the proxy object
	 */
	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {

		String mname = null;
		synchronized (_mangleMap) {
			mname = _mangleMap.get(method);
		}

		if (mname == null) {
			String methodName = method.getName();
			Class<?>[] params = method.getParameterTypes();

			// equals, hashCode and toString are handled locally
			if (methodName.equals("equals") && params.length == 1 && params[0].equals(Object.class)) {
				// Two proxies are equal only if both use MQProxy handlers and their config maps
				// are equal.
				Object value = args[0];
				if (value == null || !Proxy.isProxyClass(value.getClass())) {
					return Boolean.FALSE;
				}

				InvocationHandler handler = Proxy.getInvocationHandler(value);
				if (handler instanceof MQProxy) {
					MQProxy proxyObj = (MQProxy) handler;
					return new Boolean(_configMap.equals(proxyObj.getConfigMap()));
				} else {
					return Boolean.FALSE;
				}
			} else if (methodName.equals("hashCode") && params.length == 0) {
				return new Integer(_configMap.hashCode());
			} else if (methodName.equals("toString") && params.length == 0) {
				return "MQProxy[" + _configMap.toString() + "]";
			} else {
				mname = MQConfig.getMangleName(method);
				synchronized (_mangleMap) {
					_mangleMap.put(method, mname);
				}
			}
		}

		// Every other call becomes a one-way message and returns null, so interface methods with a
		// primitive return type fail at the proxy.
		sendRequest(mname, args);

		return null;
	}

	/**
	 * Sends the request to the MQ.
	 */
	public void sendRequest(String mname, Object[] args) {
		// The whole argument array is serialized as a hex string and sent as the message body
		// bytes.
		String data = Converter.objectToHexString(args);
		MQConfig config = _configMap.get(mname);
		// An mname without a config entry causes a NullPointerException here.
		Message msg = new Message(config.getTopic(), config.getTag(), data.getBytes());
		// set key
		if (config.getKeyNo() > 0) {
			// keyNo is 1-based. For example, keyNo=2 uses args[1].toString() as the message key.
			msg.setKey(args[config.getKeyNo() - 1].toString());
		}
		log.info("producer writting... topic=" + config.getTopic() + "_Ack key=" + msg.getKey());
		// Always uses the normal producer, so a config with an ordered mqtype has no producer
		// here.
		SendResult sendResult = config.getProducer().send(msg);
		if (sendResult != null) {
			log.info("producer write success! topic=" + config.getTopic() + "_Ack msgId=" + sendResult.getMessageId());
		} else {
			log.info("producer write failed!");
		}
	}
	
}
