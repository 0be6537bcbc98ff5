/*
 * Wires one MQConfig to the message queue client: it resolves a MessageListener, reuses or creates
 * a Consumer keyed by consumer ID, subscribes it to the config's topic and tag, and stores the
 * consumer back on the config. When the configured method returns a value, it also reuses or
 * creates a Producer keyed by producer ID and stores it on the config, where SimpleMessageListener
 * later uses it to send results. The two static maps are shared by every instance, so configs with
 * the same consumer or producer ID end up sharing one client object.
 */
package com.evletix.intserv.basic.mq.server;

import com.aliyun.openservices.ons.api.Consumer;
import com.aliyun.openservices.ons.api.MessageListener;
import com.aliyun.openservices.ons.api.ONSFactory;
import com.aliyun.openservices.ons.api.Producer;
import com.evletix.intserv.basic.mq.MQConfig;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Properties;

/**
 * 默认Consumer/Producer创建
 */
public class SimpleMQConsumer {


	public static Log log = LogFactory.getLog(SimpleMQConsumer.class);
	
	/**
	 * Caches keyed by ID; a second config with an already-seen consumer ID gets the cached
	 * Consumer and only adds its own subscription to it.
	 */
	public static HashMap<String, Consumer> consumerMap = new HashMap<String, Consumer>();
	public static HashMap<String, Producer> producerMap = new HashMap<String, Producer>();

	/**
	 * Only drops the cached references; the next start call for any ID creates a fresh client.
	 */
	public static void clear(){
		consumerMap.clear();
		producerMap.clear();
	}

	/**
	 * The listener is resolved before any client is touched, so if resolution fails, start returns
	 * early, no consumer is created or cached, and config gets neither a consumer nor a producer.
	 */
	public void start(MQConfig config) {
		Properties properties = new Properties();
		properties.setProperty("ONSAddr",
				MQConfig.ONSADDR);
		properties.setProperty("SecretKey", MQConfig.SECRET_KEY);
		properties.setProperty("AccessKey", MQConfig.ACCESS_KEY);
		// 您在控制台创建的 Consumer ID
		properties.setProperty("ConsumerId", config.getConsumerId());
		// 该消费者订阅的消费线程
		if(config.getConsumeThreadNums()!=null && !"".equals(config.getConsumeThreadNums())){
			properties.setProperty("ConsumeThreadNums", config.getConsumeThreadNums());
		}
		// 消费失败的重试次数
		if(config.getMaxReconsumeTimes()!=null && !"".equals(config.getMaxReconsumeTimes())){
			properties.setProperty("maxReconsumeTimes", config.getMaxReconsumeTimes());
		}
		// 处理消息的超时时间
		if(config.getConsumeTimeout()!=null && !"".equals(config.getConsumeTimeout())){
			properties.setProperty("consumeTimeout", config.getConsumeTimeout());
		}
		// 两次消息消费间的时间间隔
		if(config.getSuspendTimeMS()!=null && !"".equals(config.getSuspendTimeMS())){
			properties.setProperty("suspendTimeMillis", config.getSuspendTimeMS());
		}

		MessageListener messageListener = null;
		String msgListenerName = config.getMsgListenerName(); //  监听器Listener名（包路径）
		if(msgListenerName != null){
			msgListenerName = msgListenerName.trim();
		}

		// The name is trimmed first; a blank name, "SimpleMQConsumer", or this class's full name
		// selects the built-in SimpleMessageListener.
		if(msgListenerName == null || "".equals(msgListenerName.trim())
					|| "SimpleMQConsumer".equals(msgListenerName)
					|| "com.evletix.intserv.basic.mq.server.SimpleMQConsumer".equals(msgListenerName)){

			//使用自带默认监听器
            messageListener = new SimpleMessageListener(config);
		}else{
			try {
				Class clazz = Class.forName(msgListenerName);
				// The named class needs a constructor taking exactly one MQConfig and must
				// implement MessageListener; a failed cast or an inaccessible constructor falls
				// into the generic catch below.
				Constructor constructor = clazz.getDeclaredConstructor(new Class[]{MQConfig.class});  // 通过构造函数传入config参数
				messageListener = (MessageListener)constructor.newInstance(new Object[]{config});
			} catch (ClassNotFoundException e) {
				log.error(msgListenerName + " class not found" , e);
				return;
			} catch (NoSuchMethodException e) {
				log.error(msgListenerName + "(MQConfig config) method not found", e);
				return;
			} catch (Exception e){
				log.error("new " + msgListenerName + "(config) failed" , e);
                return;
			}
		}

		// A cached consumer is reused as is, so the properties built above apply only when this
		// consumer ID is seen for the first time.
		Consumer consumer = consumerMap.get(config.getConsumerId());

		if(consumer == null) {
			consumer = ONSFactory.createConsumer(properties); // 创建Consumer实例
			consumerMap.put(config.getConsumerId(), consumer);
		}

		consumer.subscribe(config.getTopic(), config.getTag(), messageListener); // 订阅Topic和tag并注册Listener

		config.setConsumer(consumer);

		log.info("Consumer " + config.getMqName() + " create success.");

		// Requires config.getMethod() to be set; a void method means no reply is sent, so no
		// producer is created.
		if(!config.getMethod().getReturnType().equals(void.class)){

			// 可返回结果的消息，需要创建Producer来发送消息
			Properties producerProperties = new Properties();
			producerProperties.setProperty("ONSAddr",
					MQConfig.ONSADDR);
			producerProperties.setProperty("SecretKey", MQConfig.SECRET_KEY);
			producerProperties.setProperty("AccessKey", MQConfig.ACCESS_KEY);
			// 您在控制台创建的 Producer ID
			producerProperties.setProperty("ProducerId", config.getProducerId());
			// 设置发送超时时间，单位毫秒
			if(config.getSendMsgTimeoutMS()!=null && !"".equals(config.getSendMsgTimeoutMS())){
				producerProperties.setProperty("SendMsgTimeoutMillis", config.getSendMsgTimeoutMS());
			}

			// As with consumers, a cached producer keeps the send timeout it was first created
			// with.
			Producer producer = producerMap.get(config.getProducerId());

			if(producer == null){
				// 创建Producer实例
				producer = ONSFactory.createProducer(producerProperties);
				producerMap.put(config.getProducerId(), producer);
			}

			config.setProducer(producer);

			log.info("Producer " + config.getMqName() + " create success.");
		}
	}
	
}
