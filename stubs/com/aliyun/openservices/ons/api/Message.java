/*
 * Stand-in for the Aliyun ONS (RocketMQ) client API (com.aliyun.openservices.ons.api), whose broker
 * cannot be reached from this machine. ONSFactory keeps an in-process broker: producers and consumers
 * created in this JVM exchange messages by topic and tag, delivered asynchronously, with ReconsumeLater
 * retried up to maxReconsumeTimes (default 3).
 */
package com.aliyun.openservices.ons.api;

public class Message {

	private String topic;
	private String tag;
	private byte[] body;
	private String key;
	private String msgID;

	public Message() {
	}

	public Message(String topic, String tag, byte[] body) {
		this.topic = topic;
		this.tag = tag;
		this.body = body;
	}

	public String getTopic() { return topic; }
	public void setTopic(String topic) { this.topic = topic; }
	public String getTag() { return tag; }
	public void setTag(String tag) { this.tag = tag; }
	public byte[] getBody() { return body; }
	public void setBody(byte[] body) { this.body = body; }
	public String getKey() { return key; }
	public void setKey(String key) { this.key = key; }
	public String getMsgID() { return msgID; }
	void setMsgID(String msgID) { this.msgID = msgID; }
}
