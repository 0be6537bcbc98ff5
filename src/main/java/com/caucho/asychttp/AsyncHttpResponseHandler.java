/*
 * Send methods may be called from any thread; each posts a Message to a Handler, and handleMessage
 * dispatches it on that Handler's looper to the matching callback. Subclasses override the on*
 * hooks, and handleSuccessMessage when the response body needs converting first.
 */
package com.caucho.asychttp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import http.async.ResponseListener;

import org.apache.http.Header;

/**
 * 异步请求的回调基类：请求线程经 send*Message 发消息，主线程上依次回调 onStart、onSuccess/onFailure、onFinish.
 * 子类重写 sendSuccessMessage/handleSuccessMessage 把响应体转为对象.
 */
public class AsyncHttpResponseHandler {

	/**
	 * Values of Message.what; handleMessage ignores any other value.
	 */
	protected static final int SUCCESS_MESSAGE = 0;
	protected static final int FAILURE_MESSAGE = 1;
	protected static final int START_MESSAGE = 2;
	protected static final int FINISH_MESSAGE = 3;

	protected ResponseListener context;
	private final Handler handler;

	public AsyncHttpResponseHandler(ResponseListener context) {
		this.context = context;
		// Callbacks run on the constructing thread's looper when it has one, and on the main
		// looper otherwise, so a handler built on a worker thread without a looper still reports
		// on the main thread.
		Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
		this.handler = new Handler(looper) {
			public void handleMessage(Message msg) {
				AsyncHttpResponseHandler.this.handleMessage(msg);
			}
		};
	}

	public ResponseListener getContext() {
		return context;
	}

	public void onStart(ResponseListener context) {
	}

	public void onFinish(ResponseListener context) {
	}

	/**
	 * 收到响应头时调用；返回 false 时不再处理响应体.
	 */
	public boolean onResponseHeader(ResponseListener context, Header[] headers) {
		return true;
	}

	public void onSuccess(ResponseListener context, Object response) {
		// A success reaches the IRemoteResponse overload only when the context implements that
		// interface; otherwise nothing is called.
		if (context instanceof IRemoteResponse) {
			onSuccess((IRemoteResponse) context, response);
		}
	}

	public void onSuccess(IRemoteResponse context, Object response) {
	}

	public void onFailure(ResponseListener context, Throwable error) {
	}

	public void sendStartMessage() {
		sendMessage(obtainMessage(START_MESSAGE, null));
	}

	public void sendFinishMessage() {
		sendMessage(obtainMessage(FINISH_MESSAGE, null));
	}

	public void sendFailureMessage(Throwable error) {
		sendMessage(obtainMessage(FAILURE_MESSAGE, error));
	}

	public void sendSuccessMessage(Object responseBody) {
		sendMessage(obtainMessage(SUCCESS_MESSAGE, responseBody));
	}

	protected void handleSuccessMessage(Object response) {
		onSuccess(context, response);
	}

	protected void handleMessage(Message msg) {
		switch (msg.what) {
		case SUCCESS_MESSAGE:
			handleSuccessMessage(msg.obj);
			break;
		case FAILURE_MESSAGE:
			onFailure(context, (Throwable) msg.obj);
			break;
		case START_MESSAGE:
			onStart(context);
			break;
		case FINISH_MESSAGE:
			onFinish(context);
			break;
		default:
			break;
		}
	}

	protected void sendMessage(Message msg) {
		handler.sendMessage(msg);
	}

	protected Message obtainMessage(int what, Object obj) {
		// Messages come from the system pool and are already targeted at this handler.
		return handler.obtainMessage(what, obj);
	}
}
