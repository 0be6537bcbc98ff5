/*
 * Starts the messaging clients described by an XML config file when the servlet is initialised,
 * and stops them when it is destroyed. init reads the file into a string and hands it to config.
 * config builds an MQConfig per mq element through startConsumer or startProducer, collects them
 * in the instance map, publishes them to the two static lookup maps through _keepLive, and then
 * starts each attached client. destroy reverses this: it shuts the clients down, unpublishes and
 * clears the configs, and empties the simple producer and consumer caches. getConsumerConfig and
 * getProducerMap read the static maps, so they find configs only after config has published them
 * and before destroy removes them.
 */
package com.evletix.intserv.basic.mq;

import com.evletix.intserv.basic.mq.client.OrderMQProducer;
import com.evletix.intserv.basic.mq.client.SimpleMQProducer;
import com.evletix.intserv.basic.mq.server.SimpleMQConsumer;
import com.evletix.intserv.basic.runtime.Property;
import com.evletix.intserv.basic.runtime.file.FileUtil;
import com.evletix.intserv.basic.util.Tools;
import com.evletix.intserv.basic.util.XMLTools;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.dom4j.Element;

/**
 * MQ RocketMQ 服务启动类
 * 
 */
public class MQConfigServlet extends HttpServlet {

    public static final long serialVersionUID = 1586813782963486605L;

    public static Log log = LogFactory.getLog(MQConfigServlet.class);

    /**
     * Request-stage configs, keyed first by the name of the config's class and then by the mangled
     * method name, so a proxy for one interface gets all its method configs in one lookup.
     */
    public static HashMap<String, HashMap<String, MQConfig>> producerConfigMap = new HashMap<String, HashMap<String, MQConfig>>();

    /**
     * Service- and response-stage configs keyed by mqname; a later config with the same mqname
     * replaces an earlier one.
     */
    public static HashMap<String, MQConfig> consumerConfigMap = new HashMap<String, MQConfig>();
    
    /**
     * Configs built by this servlet instance, keyed by mqname; used to reject duplicate names
     * while parsing and to know what to start, unpublish and shut down.
     */
    public HashMap<String, MQConfig> configMap = new HashMap<String, MQConfig>();

    /**
     * Adds (create true) or removes (create false) each config of the map in the static lookup
     * maps, chosen by its stage; configs with any other stage are skipped, and a null map does
     * nothing.
     */
    private synchronized void _keepLive(HashMap<String, MQConfig> map, boolean create) {
        if (map == null) {
            return;
        }
        for (MQConfig config : map.values()) {
        	String stage = config.getStage();
        	if ("service".equalsIgnoreCase(stage) || "response".equalsIgnoreCase(stage)) {
        		// consumer
        		if (create) {
        			consumerConfigMap.put(config.getMqName(), config);
        		} else {
        			consumerConfigMap.remove(config.getMqName());
        		}
        	} else if ("request".equalsIgnoreCase(stage)) {
        		// producer
        		String clazzName = config.getClazz().getName();
        		// MQProxy derives the same key from the invoked Method, so registration and lookup
        		// both have to go through getMangleName.
        		String mname = MQConfig.getMangleName(config.getMethod());
        		HashMap<String, MQConfig> methodMap = null;
    			methodMap = producerConfigMap.get(clazzName);
        		if (create) {
        			if (methodMap == null) {
            			methodMap = new HashMap<String, MQConfig>();
            			producerConfigMap.put(clazzName, methodMap);
            		}
        			methodMap.put(mname, config);
        		} else {
        			if (methodMap != null) {
        				methodMap.remove(mname);
        				// When the last method of a class is removed, the class entry is dropped
        				// too: with two request entries for one interface, the second removal
        				// leaves an empty inner map and producerConfigMap loses the class name.
        				if (methodMap.size() == 0) {
        					producerConfigMap.remove(clazzName);
        				}
        			}
        		}
        	} 
        }
    }

    /**
     * Stage matching ignores case, and entries with any other stage or no stage are skipped. A
     * duplicate mqname throws out of this method before anything is published or started, and init
     * only logs it.
     */
    private void config(String config) {
    	Element root = XMLTools.Elementize(config, "rocketmq");
    	List<Element> eleList = root.elements("mq");
    	for(Element e : eleList) {
    		String stage = e.elementTextTrim("stage");
    		if ("service".equalsIgnoreCase(stage) || "response".equalsIgnoreCase(stage)) {
    			startConsumer(e);
    		} else if ("request".equalsIgnoreCase(stage)) {
    			startProducer(e);
    		}
    	}
    	// Publishing happens only after every element has been parsed, so lookups never see a
    	// partly read file.
    	_keepLive(this.configMap, true);
    	// startConsumer and startProducer only create clients; they are started here. The
    	// isStarted checks matter because producers are shared by producer id, so several configs
    	// can hold the same instance.
    	for (MQConfig mqconfig : this.configMap.values()) {
    		if (mqconfig.getProducer() != null) {
    			log.debug("Producer " + mqconfig.getMqName()+" start");
    			if (!mqconfig.getProducer().isStarted()) {
    				mqconfig.getProducer().start();
    			}
    		}
    		if (mqconfig.getOrderProducer() != null) {
    			log.debug("OrderProducer " + mqconfig.getMqName()+" start");
    			if (!mqconfig.getOrderProducer().isStarted()) {
    				mqconfig.getOrderProducer().start();
    			}
    		}
    		if (mqconfig.getConsumer() != null) {
    			log.debug("Consumer " + mqconfig.getMqName()+" start");
    			if (!mqconfig.getConsumer().isStarted()) {
    				mqconfig.getConsumer().start();
    			}
    		}
    	}
    	log.debug("rocketmq start success.");
    }
    
    public static MQConfig getConsumerConfig(String mqName) {
    	return consumerConfigMap.get(mqName);
    }
    
    public static HashMap<String, MQConfig> getProducerMap(String className) {
		return producerConfigMap.get(className);
	}

    /**
     * Missing child elements give null values, but a missing invoker element makes registerInvoker
     * fail with a NullPointerException because e.element returns null. The name is checked against
     * configMap before the consumer is created, and the config is stored only after
     * SimpleMQConsumer.start returns.
     */
    private void startConsumer(Element e) {
    	MQConfig mqconfig = new MQConfig();
    	// stage is non-null here because config calls this only after matching it.
    	mqconfig.setStage(e.elementTextTrim("stage").toLowerCase());
    	mqconfig.setMqName(e.elementTextTrim("mqname"));
    	if(configMap.containsKey(mqconfig.getMqName())) {
    		throw new RuntimeException("config file contains same mqname.");
    	}
    	mqconfig.setMqType(e.elementTextTrim("mqtype"));
    	mqconfig.setTopic(e.elementTextTrim("topic"));
    	mqconfig.setTag(e.elementTextTrim("tag"));
    	mqconfig.setSendMsgTimeoutMS(e.elementTextTrim("sendMsgTimeoutMillis"));
    	mqconfig.setConsumeThreadNums(e.elementTextTrim("consumeThreadNums"));
    	mqconfig.setMaxReconsumeTimes(e.elementTextTrim("maxReconsumeTimes"));
    	mqconfig.setConsumeTimeout(e.elementTextTrim("consumeTimeout"));
    	mqconfig.setSuspendTimeMS(e.elementTextTrim("suspendTimeMillis"));
    	// MQProxy uses keyNo as a 1-based argument position for the message key: keyNo 2 keys by
    	// args[1], and 0 or less sends no key.
    	mqconfig.setKeyNo(Tools.toInteger(e.elementTextTrim("keyNo")));
    	mqconfig.setProducerId(e.elementTextTrim("producer"));
    	mqconfig.setConsumerId(e.elementTextTrim("consumer"));
    	mqconfig.setMsgListenerName(e.elementTextTrim("messageListener"));
    	
    	Element invoker = e.element("invoker");
    	mqconfig.registerInvoker(invoker.elementTextTrim("vclass"), invoker.elementTextTrim("method"), invoker.elementTextTrim("rclass"));
    	// 启动consumer
    	SimpleMQConsumer consumer = new SimpleMQConsumer();
    	consumer.start(mqconfig);
    	configMap.put(mqconfig.getMqName(), mqconfig);
    }
    
    /**
     * Reads the same children as startConsumer except messageListener. It picks the ordered
     * producer when mqtype equals "ordered" ignoring case and the plain producer otherwise, so the
     * config gets either an order producer or a plain producer.
     */
    private void startProducer(Element e) {
    	MQConfig mqconfig = new MQConfig();
    	mqconfig.setStage(e.elementTextTrim("stage").toLowerCase());
    	mqconfig.setMqName(e.elementTextTrim("mqname"));
    	if(configMap.containsKey(mqconfig.getMqName())) {
    		throw new RuntimeException("config file contains same mqname.");
    	}
    	mqconfig.setMqType(e.elementTextTrim("mqtype"));
    	mqconfig.setTopic(e.elementTextTrim("topic"));
    	mqconfig.setTag(e.elementTextTrim("tag"));
    	mqconfig.setSendMsgTimeoutMS(e.elementTextTrim("sendMsgTimeoutMillis"));
    	mqconfig.setConsumeThreadNums(e.elementTextTrim("consumeThreadNums"));
    	mqconfig.setMaxReconsumeTimes(e.elementTextTrim("maxReconsumeTimes"));
    	mqconfig.setConsumeTimeout(e.elementTextTrim("consumeTimeout"));
    	mqconfig.setSuspendTimeMS(e.elementTextTrim("suspendTimeMillis"));
    	mqconfig.setKeyNo(Tools.toInteger(e.elementTextTrim("keyNo")));
    	mqconfig.setProducerId(e.elementTextTrim("producer"));
    	mqconfig.setConsumerId(e.elementTextTrim("consumer"));
    	
    	Element invoker = e.element("invoker");
    	mqconfig.registerInvoker(invoker.elementTextTrim("vclass"), invoker.elementTextTrim("method"), invoker.elementTextTrim("rclass"));
    	if ("ordered".equalsIgnoreCase(mqconfig.getMqType())) {
    		OrderMQProducer orderProducer = new OrderMQProducer();
        	orderProducer.start(mqconfig);
    	} else {
    		// 启动Producer
        	SimpleMQProducer producer = new SimpleMQProducer();
        	producer.start(mqconfig);
    	}
    	configMap.put(mqconfig.getMqName(), mqconfig);
    }
   
    /**
     * _keepLive must run before configMap is cleared, because it reads the configs to unpublish
     * from configMap.
     */
    @Override
    public void destroy() {
		for (MQConfig mqconfig : this.configMap.values()) {
    		if (mqconfig.getProducer() != null) {
    			log.debug("Producer " + mqconfig.getMqName()+" shutdown");
    			if (mqconfig.getProducer().isStarted()) {
    				mqconfig.getProducer().shutdown();
    			}
    		}
    		if (mqconfig.getOrderProducer() != null) {
    			log.debug("OrderProducer " + mqconfig.getMqName()+" shutdown");
    			if (mqconfig.getOrderProducer().isStarted()) {
    				mqconfig.getOrderProducer().shutdown();
    			}
    		}
    		if (mqconfig.getConsumer() != null) {
    			log.debug("Consumer " + mqconfig.getMqName()+" shutdown");
    			if (mqconfig.getConsumer().isStarted()) {
    				mqconfig.getConsumer().shutdown();
    			}
    		}
    	}
    	_keepLive(this.configMap, false);
    	this.configMap.clear();
    	// clear cached producers and consumers
    	SimpleMQConsumer.clear();
    	SimpleMQProducer.clear();
        super.destroy();
    }

    /**
     * Reads the file named by the configFile init parameter, or rocketmq.xml under
     * Property.getRootPath() when that parameter is missing or empty; a root path of "app" gives
     * "/app/rocketmq.xml". Any failure is logged and swallowed, so the servlet still initialises
     * with whatever configs were stored before the failure.
     */
    @Override
    public void init(ServletConfig config) throws ServletException {
		String configFile = config.getInitParameter("configFile");
        FileInputStream fin = null;
        ByteArrayOutputStream out = null;
        try {
    		if (configFile == null || "".equals(configFile)) {
    			configFile = "/" + Property.getRootPath() + "/rocketmq.xml";
   		 	}
   		 	log.info("rocketmq config file is " + configFile);
   		 	File f = new File(configFile);
   		 	fin = new FileInputStream(f);
   		 	out = new ByteArrayOutputStream();
   		 	// out.toString decodes the bytes with the platform default charset.
   		 	FileUtil.rw(fin, out);
   		 	config(out.toString());
        } catch(Exception e) {
        	log.error("rocket mq init failed. " , e);
        } finally {
        	// Runs on success and on failure, so the streams are closed either way.
        	FileUtil.close(fin, out);
        }
        super.init(config);
    }
    
}
