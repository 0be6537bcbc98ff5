/*
 * Creates or reuses an ordered-message producer for an MQConfig and attaches it to the config
 * without starting it; MQConfigServlet.config starts it later. Producers are cached in producerMap
 * by producer id, so configs naming the same id share one instance. Only the first config's
 * properties, including its send timeout, are used to build that instance.
 */
package com.evletix.intserv.basic.mq.client;

import com.aliyun.openservices.ons.api.ONSFactory;
import com.aliyun.openservices.ons.api.order.OrderProducer;
import com.evletix.intserv.basic.mq.MQConfig;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.HashMap;
import java.util.Properties;

/**
 * rocket mq producer
 * 
 */
public class OrderMQProducer {
    public static Log log = LogFactory.getLog(SimpleMQProducer.class);

    public static HashMap<String, OrderProducer> producerMap = new HashMap<String, OrderProducer>();
    
    public static void clear() {
    	producerMap.clear();
    }
    
    public void start(MQConfig config) {
    	Properties properties = new Properties();
    	// 设置 TCP 接入域名
    	properties.setProperty("ONSAddr", MQConfig.ONSADDR);
    	properties.setProperty("SecretKey", MQConfig.SECRET_KEY);
    	properties.setProperty("AccessKey", MQConfig.ACCESS_KEY);
    	properties.setProperty("ProducerId", config.getProducerId());
    	// 设置发送超时时间，单位毫秒
    	if (config.getSendMsgTimeoutMS() != null && !"".equals(config.getSendMsgTimeoutMS())) {
    		properties.setProperty("SendMsgTimeoutMillis", config.getSendMsgTimeoutMS());
    	}
    	// The properties built above are ignored when a producer for this id already exists.
    	OrderProducer producer = producerMap.get(config.getProducerId());
    	if (producer == null) {
    		// 创建Producer，能够发送顺序消息
    		producer = ONSFactory.createOrderProducer(properties);
    		producerMap.put(config.getProducerId(), producer);
    	}
    	config.setOrderProducer(producer);
    	log.info("Producer " + config.getMqName() + " create success.");
    }
}
