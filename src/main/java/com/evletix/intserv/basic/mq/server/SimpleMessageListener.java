/*
 * Runs a configured method for each incoming message: the body is decoded from a hex string into
 * an Object[] of arguments, a new instance of the configured class is created, and the method is
 * invoked reflectively. In the "response" stage, the message key is put in front of the arguments;
 * in the "service" stage with a producer present, the result is hex-encoded and sent to the topic
 * plus "_Ack" under the same tag and key. Any exception returns ReconsumeLater; otherwise the
 * message is committed.
 */
package com.evletix.intserv.basic.mq.server;

import com.aliyun.openservices.ons.api.Action;
import com.aliyun.openservices.ons.api.ConsumeContext;
import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.MessageListener;
import com.aliyun.openservices.ons.api.SendResult;
import com.evletix.intserv.basic.mq.MQConfig;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.basic.util.security.Converter;

import java.io.Serializable;

/**
 * 消息监听
 */
public class SimpleMessageListener implements MessageListener {


	public static Log log = LogFactory.getLog(SimpleMessageListener.class);
	
    public MQConfig config = null;

    public SimpleMessageListener(MQConfig config){
        this.config = config;
    }

    @Override
    public Action consume(Message message, ConsumeContext consumeContext) {
        log.info(config.getStage() + " consumer start. topic=" + message.getTopic() + ", msgId=" + message.getMsgID());
        try{
            String body = new String(message.getBody());
            // The decoded object must be an Object[], otherwise the cast throws and the message is
            // retried.
            Object[] args =(Object[])Converter.hexStringToObject(body);

            // Example: decoded args [a, b] with key "k" become [k, a, b].
            if("response".equals(config.getStage())){
                // 首位参数放入消息的Key
                Object[] temp = new Object[args.length+1];
                for(int i = 0 ; i < args.length; i ++){
                    temp[i+1] = args[i];
                    args[i] = null;
                }

                temp[0] = message.getKey();
                args = temp;
            }

            // A fresh instance per message, so the class needs an accessible no-argument
            // constructor and keeps no state between messages.
            Object instance = config.getClazz().newInstance();
            Object result = config.getMethod().invoke(instance, args);

            log.debug("key=" + message.getKey() + " result=" + String.valueOf(result));

            if("service".equals(config.getStage()) && config.getProducer() != null){
            	
            	// The method has already run when this cast happens, so a non-Serializable result
            	// leads to ReconsumeLater and the method runs again on redelivery.
            	String resultHex = Converter.objectToHexString((Serializable)result);
            	
                Message resultMsg = new Message(config.getTopic() + "_Ack", config.getTag(), resultHex.getBytes());

                // 设置消息的业务关键属性，请尽可能全局唯一。
                // 以方便您在无法正常收到消息情况下，可通过阿里云服务器管理控制台查询消息并补发
                // 注意：不设置也不会影响消息正常收发
                resultMsg.setKey(message.getKey());

                SendResult sendResult = config.getProducer().send(resultMsg);
                // A null send result is only logged; the original message is still committed.
                if (sendResult != null) {
                	log.info("consumer result writeback success! topic=" + config.getTopic() + "_Ack" + " msgId=" + sendResult.getMessageId());
                }else{
                	log.info("consumer result writeback failed!");
                }
            }

            log.info("consumer success.");

            return Action.CommitMessage;
        }catch (Exception ex){
            log.error("consume failed. " + (message.getBody() == null ? null : new String(message.getBody())), ex);
            return Action.ReconsumeLater;
        }
    }
}
