/*
 * Stand-in for the Aliyun ONS (RocketMQ) client API (com.aliyun.openservices.ons.api), whose broker
 * cannot be reached from this machine. ONSFactory keeps an in-process broker: producers and consumers
 * created in this JVM exchange messages by topic and tag, delivered asynchronously, with ReconsumeLater
 * retried up to maxReconsumeTimes (default 3).
 */
package com.aliyun.openservices.ons.api.order;

import com.aliyun.openservices.ons.api.Admin;
import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.SendResult;

public interface OrderProducer extends Admin {
	SendResult send(Message message, String shardingKey);
}
