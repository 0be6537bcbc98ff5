package com.caucho.asychttp;

import com.caucho.hessian.client.d;
import com.caucho.hessian.io.HessianProtocolException;
import com.caucho.hessian.io.b_2;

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
	protected void sendSuccessMessage(Object message) {
		byte[] response = (byte[]) message;
		sendMessage(obtainMessage(0, new ByteArrayInputStream(
				response)));
	}

	@Override
	protected void handleSuccessMessage(Object message) {
		try {
			d clienter = new d();

			ByteArrayInputStream is = (ByteArrayInputStream) message;
			int tag = is.read();

			if (tag == 72) {
				is.read();
				is.read();

				Object bean = clienter.a(is).b(returnClass);

				onSuccess(context, bean);
			} else if (tag == 114) {
				is.read();
				is.read();

				b_2 in = clienter.b(is);
				in.t();

				Object bean = in.a(returnClass);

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

	@Override
	public void onSuccess(IRemoteResponse context, Object value) {
	}
}
