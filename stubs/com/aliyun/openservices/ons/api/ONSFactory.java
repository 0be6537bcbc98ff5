/*
 * Stand-in for the Aliyun ONS (RocketMQ) client API (com.aliyun.openservices.ons.api), whose broker
 * cannot be reached from this machine. ONSFactory keeps an in-process broker: producers and consumers
 * created in this JVM exchange messages by topic and tag, delivered asynchronously, with ReconsumeLater
 * retried up to maxReconsumeTimes (default 3).
 */
package com.aliyun.openservices.ons.api;

import com.aliyun.openservices.ons.api.order.OrderProducer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Delivers each sent message to every started consumer in this JVM whose subscription matches its
 * topic and tag, each on that consumer's own thread, so consumers in one group do not share
 * messages.
 */
public class ONSFactory {

	private static final List<LocalConsumer> CONSUMERS = new CopyOnWriteArrayList<LocalConsumer>();

	public static Producer createProducer(Properties properties) {
		return new LocalProducer();
	}

	public static OrderProducer createOrderProducer(Properties properties) {
		return new LocalProducer();
	}

	public static Consumer createConsumer(Properties properties) {
		String retries = properties.getProperty("maxReconsumeTimes");
		return new LocalConsumer(retries == null || retries.isEmpty() ? 3 : Integer.parseInt(retries.trim()));
	}

	private static SendResult dispatch(Message message) {
		if (message.getTopic() == null || message.getBody() == null) {
			throw new IllegalArgumentException("topic and body are required");
		}
		message.setMsgID(UUID.randomUUID().toString().replace("-", "").toUpperCase());
		for (LocalConsumer consumer : CONSUMERS) {
			consumer.offer(message);
		}
		return new SendResult(message.getTopic(), message.getMsgID());
	}

	private static class LocalProducer implements Producer, OrderProducer {
		private volatile boolean started;

		public boolean isStarted() { return started; }
		public void start() { started = true; }
		public void shutdown() { started = false; }

		public SendResult send(Message message) {
			if (!started) throw new IllegalStateException("producer not started");
			return dispatch(message);
		}

		public SendResult send(Message message, String shardingKey) {
			// The sharding key is ignored.
			return send(message);
		}
	}

	private static class LocalConsumer implements Consumer {
		private final int maxReconsumeTimes;
		private final List<Object[]> subscriptions = new CopyOnWriteArrayList<Object[]>();
		private ExecutorService executor;

		LocalConsumer(int maxReconsumeTimes) {
			this.maxReconsumeTimes = maxReconsumeTimes;
		}

		public synchronized boolean isStarted() { return executor != null; }

		public synchronized void start() {
			if (executor == null) {
				executor = Executors.newSingleThreadExecutor();
				CONSUMERS.add(this);
			}
		}

		public synchronized void shutdown() {
			CONSUMERS.remove(this);
			if (executor != null) executor.shutdown();
			executor = null;
		}

		public void subscribe(String topic, String subExpression, MessageListener listener) {
			subscriptions.add(new Object[] { topic, subExpression, listener });
		}

		synchronized void offer(final Message message) {
			// A consumer that has not started, or has shut down, misses the message for good,
			// because nothing is kept for later delivery.
			if (executor == null) return;
			for (Object[] sub : subscriptions) {
				if (!sub[0].equals(message.getTopic()) || !matches((String) sub[1], message.getTag())) continue;
				final MessageListener listener = (MessageListener) sub[2];
				executor.submit(new Runnable() {
					public void run() {
						for (int i = 0; i <= maxReconsumeTimes; i++) {
							try {
								if (listener.consume(message, new ConsumeContext()) == Action.CommitMessage) return;
							} catch (RuntimeException e) {
								// a listener failure counts as ReconsumeLater
							}
						}
					}
				});
			}
		}

		private static boolean matches(String expression, String tag) {
			if (expression == null || "*".equals(expression.trim())) return true;
			List<String> tags = new ArrayList<String>();
			for (String t : Arrays.asList(expression.split("\\|\\|"))) tags.add(t.trim());
			return tags.contains(tag);
		}
	}
}
