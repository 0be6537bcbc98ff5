/*
 * Stand-in for the Aliyun ONS (RocketMQ) client API (com.aliyun.openservices.ons.api), whose broker
 * cannot be reached from this machine. ONSFactory keeps an in-process broker: producers and consumers
 * created in this JVM exchange messages by topic and tag, delivered asynchronously, with ReconsumeLater
 * retried up to maxReconsumeTimes (default 3).
 */
package com.aliyun.openservices.ons.api;

public class SendResult {

	private final String topic;
	private final String messageId;

	SendResult(String topic, String messageId) {
		this.topic = topic;
		this.messageId = messageId;
	}

	public String getTopic() { return topic; }
	public String getMessageId() { return messageId; }
}
