/*
 * Creates or reuses a plain-message producer for an MQConfig and attaches it to the config without
 * starting it; MQConfigServlet.config starts it, and destroy shuts it down and calls clear.
 * Producers are cached in producerMap by producer id, so configs with the same id share one
 * instance.
 */
package com.evletix.intserv.basic.mq.client;

import com.aliyun.openservices.ons.api.ONSFactory;
import com.aliyun.openservices.ons.api.Producer;
import com.evletix.intserv.basic.mq.MQConfig;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.HashMap;
import java.util.Properties;

/**
 * rocket mq producer
 * 
 */
public class SimpleMQProducer {
    public static Log log = LogFactory.getLog(SimpleMQProducer.class);

    public static HashMap<String, Producer> producerMap = new HashMap<String, Producer>();
    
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
    	// Only the first config for a given producer id decides the properties; later configs
    	// reuse that producer.
    	Producer producer = producerMap.get(config.getProducerId());
    	if (producer == null) {
    		// 创建Producer，能够发送普通消息
    		producer = ONSFactory.createProducer(properties);
    		producerMap.put(config.getProducerId(), producer);
    	}
    	config.setProducer(producer);
    	log.info("Producer " + config.getMqName() + " create success.");
    }
}
