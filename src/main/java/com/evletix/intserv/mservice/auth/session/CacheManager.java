/*
 * Static cache shared by all callers that maps string keys to values with an expiry time; expired
 * entries are evicted lazily when getContent reads them.
 */
package com.evletix.intserv.mservice.auth.session;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 进程内缓存：键对应一个带过期时间的内容，过期的内容取不到.
 */
public class CacheManager {

	/** 缓存时长（毫秒） */
	public static final long TIME_OUT = 30 * 60 * 1000L;

	public static ConcurrentHashMap<String, Content> cache = new ConcurrentHashMap<String, Content>();

	public static class Content {
		public Object value;
		public long expireTime;
		/**
		 * Set through setExpired to end an entry before its time; isExpired is true when this flag
		 * is set or the clock has passed expireTime.
		 */
		public boolean expired;

		public Content(Object value, long timeOut) {
			this.value = value;
			this.expireTime = System.currentTimeMillis() + timeOut;
		}

		public Object getValue() {
			return value;
		}

		public boolean isExpired() {
			return expired || System.currentTimeMillis() > expireTime;
		}

		public void setExpired(boolean expired) {
			this.expired = expired;
		}
	}

	public static Content getContent(String key) {
		if (key == null) {
			return null;
		}
		Content content = cache.get(key);
		if (content != null && content.isExpired()) {
			// The two-argument remove deletes only this same Content, so a fresh value put under
			// the key in the meantime survives.
			cache.remove(key, content);
			return null;
		}
		return content;
	}

	public static void putContent(String key, Object value, long timeOut) {
		// Replaces any existing entry; expiry is now plus timeOut milliseconds, so passing
		// TIME_OUT gives 1,800,000 ms.
		cache.put(key, new Content(value, timeOut));
	}

	public static void invalidate(String key) {
		if (key != null) {
			cache.remove(key);
		}
	}
}
