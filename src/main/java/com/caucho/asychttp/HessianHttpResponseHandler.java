/*
 * Turns a raw Hessian reply body into an object of a caller-chosen class and reports it to an
 * IRemoteResponse. sendSuccessMessage wraps the reply bytes in a stream and posts them through
 * sendMessage. handleSuccessMessage later reads the first tag and skips two version bytes. It then
 * decodes the value with Hessian 2 or Hessian 1 input and calls onSuccess or onFailure.
 */
package com.caucho.asychttp;

import com.caucho.hessian.client.HessianProxyFactory;
import com.caucho.hessian.io.AbstractHessianInput;
import com.caucho.hessian.io.HessianProtocolException;

import java.io.ByteArrayInputStream;

/**
* 由业务方重定合适的 onSuccess 方法获取对象class
*/
public class HessianHttpResponseHandler extends AsyncHttpResponseHandler {
	Class<?> returnClass;

	public HessianHttpResponseHandler(IRemoteResponse context, Class<?> clazz) {
		super(context);
		returnClass = clazz;
	}

	@Override
	public void sendSuccessMessage(Object message) {
		byte[] response = (byte[]) message;
		sendMessage(obtainMessage(SUCCESS_MESSAGE, new ByteArrayInputStream(
				response)));
	}

	@Override
	protected void handleSuccessMessage(Object message) {
		try {
			HessianProxyFactory proxyFactory = new HessianProxyFactory();

			ByteArrayInputStream is = (ByteArrayInputStream) message;
			// An empty body yields -1 here, which matches neither branch and is reported through
			// onFailure as an unknown code.
			int tag = is.read();

			if (tag == 72) {
				is.read();
				is.read();

				// a Hessian 2 reply is "H" 2 0, then "R" and the value (or "F" and a fault)
				Object bean = proxyFactory.getHessian2Input(is).readReply(returnClass);

				onSuccess(context, bean);
			} else if (tag == 114) {
				is.read();
				is.read();

				AbstractHessianInput in = proxyFactory.getHessian1Input(is);
				in.startReplyBody();

				Object bean = in.readObject(returnClass);

				onSuccess(context, bean);
			} else {
				onFailure(context, new HessianProtocolException(
						"'" + (char) tag + "' is an unknown code"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			onFailure(context, e);
		} catch (Throwable e) {
			e.printStackTrace();
			onFailure(context, e);
		}
	}

	/**
	 * Empty by default, so subclasses override it to receive the decoded object.
	 */
	@Override
	public void onSuccess(IRemoteResponse context, Object value) {
	}
}
