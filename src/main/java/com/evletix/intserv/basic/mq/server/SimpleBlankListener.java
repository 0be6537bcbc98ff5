/*
 * Acknowledges every delivered message without reading its body: it logs the configured stage,
 * topic and message ID, then returns CommitMessage so the message counts as consumed.
 */
package com.evletix.intserv.basic.mq.server;

import com.aliyun.openservices.ons.api.Action;
import com.aliyun.openservices.ons.api.ConsumeContext;
import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.MessageListener;
import com.evletix.intserv.basic.mq.MQConfig;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 空消息监听
 */
public class SimpleBlankListener implements MessageListener {


	public static Log log = LogFactory.getLog(SimpleMessageListener.class);

    public MQConfig config = null;

    public SimpleBlankListener(MQConfig config){
        this.config = config;
    }

    @Override
    public Action consume(Message message, ConsumeContext consumeContext) {
        // Reads the stage from config, so a listener built with a null config throws on every
        // message.
        log.info(config.getStage() + " consumer start. topic=" + message.getTopic() + ", msgId=" + message.getMsgID());
        // 消费成功
        return Action.CommitMessage;
    }
}
