/*
 * Holds the settings of one message-queue entry as public string fields, together with a reflected
 * interface method, a target class, and producer or consumer objects. The three static connection
 * values are read once, when the class is initialized, so later property changes do not reach
 * them. getMethod, getClazz and getReturnClass return null until registerInvoker runs. The
 * producer, order producer and consumer are only stored here, through their setters.
 */
package com.evletix.intserv.basic.mq;

import com.aliyun.openservices.ons.api.Consumer;
import com.aliyun.openservices.ons.api.Producer;
import com.aliyun.openservices.ons.api.order.OrderProducer;
import com.evletix.intserv.basic.runtime.Property;

import java.lang.reflect.Method;

/**
 * rocketmq.xml 中一个 mq 元素的配置，以及按它创建的生产者/消费者.
 * 接入点与密钥取自 is_sys.properties 的 ONS_ADDR、ONS_SECRET_KEY、ONS_ACCESS_KEY.
 */
public class MQConfig {

	/**
	 * Fixed at class initialization, but public and not final, so any code can reassign them.
	 */
	public static String ONSADDR = Property.getProperty(0, "ONS_ADDR");
	public static String SECRET_KEY = Property.getProperty(0, "ONS_SECRET_KEY");
	public static String ACCESS_KEY = Property.getProperty(0, "ONS_ACCESS_KEY");

	public String stage;
	public String mqName;
	public String mqType;
	public String topic;
	public String tag;
	/**
	 * Timeouts, thread counts and retry limits are kept as text; nothing in this class parses
	 * them.
	 */
	public String sendMsgTimeoutMS;
	public String consumeThreadNums;
	public String maxReconsumeTimes;
	public String consumeTimeout;
	public String suspendTimeMS;
	public int keyNo;
	public String producerId;
	public String consumerId;
	public String msgListenerName;
	public Class clazz;
	public Method method;
	public Class returnClass;
	public Producer producer;
	public OrderProducer orderProducer;
	public Consumer consumer;

	/**
	 * 方法的区分名：方法名加参数个数，如 send__2.
	 */
	public static String getMangleName(Method method) {
		// Overloads with different parameter counts get different names, but two with the same
		// count share one: send(String) and send(Object) both give send__1.
		return method.getName() + "__" + method.getParameterTypes().length;
	}

	/**
	 * 登记调用：vclass 为接口（生产端按它查找），method 为其中的方法名，
	 * rclass 为实现类（消费端实例化它来执行），为空时用接口本身.
	 */
	public void registerInvoker(String vclass, String methodName, String rclass) {
		try {
			// Searches public methods, including inherited ones, and keeps the first whose name
			// matches. With several overloads of one name, the one kept depends on the order
			// getMethods returns.
			Class api = Class.forName(vclass);
			for (Method m : api.getMethods()) {
				if (m.getName().equals(methodName)) {
					this.method = m;
					break;
				}
			}
			if (this.method == null) {
				// This checked exception, like a ClassNotFoundException from either lookup, is
				// wrapped into a RuntimeException by the catch below.
				throw new NoSuchMethodException(vclass + "." + methodName);
			}
			this.returnClass = this.method.getReturnType();
			// A null or empty rclass makes the interface itself the class to instantiate;
			// otherwise rclass is loaded by name.
			this.clazz = (rclass == null || "".equals(rclass)) ? api : Class.forName(rclass);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public String getStage() {
		return stage;
	}
	public void setStage(String stage) {
		this.stage = stage;
	}
	public String getMqName() {
		return mqName;
	}
	public void setMqName(String mqName) {
		this.mqName = mqName;
	}
	public String getMqType() {
		return mqType;
	}
	public void setMqType(String mqType) {
		this.mqType = mqType;
	}
	public String getTopic() {
		return topic;
	}
	public void setTopic(String topic) {
		this.topic = topic;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public String getSendMsgTimeoutMS() {
		return sendMsgTimeoutMS;
	}
	public void setSendMsgTimeoutMS(String sendMsgTimeoutMS) {
		this.sendMsgTimeoutMS = sendMsgTimeoutMS;
	}
	public String getConsumeThreadNums() {
		return consumeThreadNums;
	}
	public void setConsumeThreadNums(String consumeThreadNums) {
		this.consumeThreadNums = consumeThreadNums;
	}
	public String getMaxReconsumeTimes() {
		return maxReconsumeTimes;
	}
	public void setMaxReconsumeTimes(String maxReconsumeTimes) {
		this.maxReconsumeTimes = maxReconsumeTimes;
	}
	public String getConsumeTimeout() {
		return consumeTimeout;
	}
	public void setConsumeTimeout(String consumeTimeout) {
		this.consumeTimeout = consumeTimeout;
	}
	public String getSuspendTimeMS() {
		return suspendTimeMS;
	}
	public void setSuspendTimeMS(String suspendTimeMS) {
		this.suspendTimeMS = suspendTimeMS;
	}
	public int getKeyNo() {
		return keyNo;
	}
	public void setKeyNo(int keyNo) {
		this.keyNo = keyNo;
	}
	public String getProducerId() {
		return producerId;
	}
	public void setProducerId(String producerId) {
		this.producerId = producerId;
	}
	public String getConsumerId() {
		return consumerId;
	}
	public void setConsumerId(String consumerId) {
		this.consumerId = consumerId;
	}
	public String getMsgListenerName() {
		return msgListenerName;
	}
	public void setMsgListenerName(String msgListenerName) {
		this.msgListenerName = msgListenerName;
	}
	public Class getClazz() {
		return clazz;
	}
	public Method getMethod() {
		return method;
	}
	public Class getReturnClass() {
		return returnClass;
	}
	public Producer getProducer() {
		return producer;
	}
	public void setProducer(Producer producer) {
		this.producer = producer;
	}
	public OrderProducer getOrderProducer() {
		return orderProducer;
	}
	public void setOrderProducer(OrderProducer orderProducer) {
		this.orderProducer = orderProducer;
	}
	public Consumer getConsumer() {
		return consumer;
	}
	public void setConsumer(Consumer consumer) {
		this.consumer = consumer;
	}
}
