/*
 * Holds one shared Apache HttpClient and a cached thread pool. sendRequest builds the request on
 * the caller's thread, runs it as a RetryingRequestTask on a pool thread, and files the resulting
 * Future under its owner, so cancelRequests can cancel every request that owner started.
 */
package com.caucho.asychttp;

import http.async.RequestBuilder2;
import http.async.ResponseListener;
import http.async.RetryingRequestTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.protocol.BasicHttpContext;

/**
 * 异步 HTTP 客户端（单例，由 getInstance() 取得）：请求在线程池中执行（失败重试），可按发起者取消.
 */
public class AsyncHttpClient {

	/**
	 * Created lazily under the class lock in getInstance and never reset afterwards.
	 */
	private static AsyncHttpClient instance;

	private final DefaultHttpClient httpClient;
	private final ExecutorService threadPool = Executors.newCachedThreadPool();
	/**
	 * Weak keys let an owner's entry, with its futures, drop away once the owner is otherwise
	 * unreachable; WeakHashMap is not synchronized itself, so every access holds its lock.
	 */
	private final Map<ResponseListener, List<Future<?>>> requestMap = new WeakHashMap<ResponseListener, List<Future<?>>>();

	private AsyncHttpClient() {
		// requests run on several pool threads at once, so connections come from a thread-safe pool
		SchemeRegistry schemes = new SchemeRegistry();
		schemes.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemes.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		BasicHttpParams params = new BasicHttpParams();
		httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemes), params);
		// Apache's handler retries a failed request up to 3 times, and false means a request
		// already sent in full is not retried.
		httpClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(3, false));
	}

	/**
	 * 取得单例.
	 */
	public static synchronized AsyncHttpClient getInstance() {
		if (instance == null) {
			instance = new AsyncHttpClient();
		}
		return instance;
	}

	/**
	 * 发送请求，响应交给 handler，请求记在 owner 名下.
	 */
	public void sendRequest(ResponseListener owner, RequestBuilder2 request, AsyncHttpResponseHandler handler) {
		Future<?> future = threadPool.submit(new RetryingRequestTask(httpClient, new BasicHttpContext(),
				request.createRequest(), handler));
		synchronized (requestMap) {
			List<Future<?>> list = requestMap.get(owner);
			if (list == null) {
				list = new ArrayList<Future<?>>();
				requestMap.put(owner, list);
			}
			list.add(future);
		}
	}

	/**
	 * 取消 owner 名下尚未结束的请求.
	 */
	public void cancelRequests(ResponseListener owner, boolean mayInterruptIfRunning) {
		List<Future<?>> list;
		synchronized (requestMap) {
			// Removing the whole list means a later sendRequest for the same owner starts a fresh
			// list; the futures are cancelled outside the lock.
			list = requestMap.remove(owner);
		}
		if (list != null) {
			for (Iterator<Future<?>> it = list.iterator(); it.hasNext();) {
				it.next().cancel(mayInterruptIfRunning);
			}
		}
	}
}
