/*
 * Decodes a Hessian reply body into an object of the requested class. sendSuccessMessage wraps the
 * raw byte array in a ByteArrayInputStream before posting it, and handleSuccessMessage casts it
 * back and reads the first byte to choose Hessian 2 ('H') or Hessian 1 ('r') decoding. The decoded
 * object goes to onSuccess, and any error goes to onFailure. onSuccess here throws
 * NullPointerException, which the catch in handleSuccessMessage turns into an onFailure call, so
 * results reach a caller only through a subclass that overrides it.
 */
package http.async;

import com.caucho.asychttp.AsyncHttpResponseHandler;

import com.caucho.hessian.client.HessianProxyFactory;
import com.caucho.hessian.io.AbstractHessianInput;
import com.caucho.hessian.io.HessianProtocolException;

import java.io.ByteArrayInputStream;

public class ObjectResponseHandler extends AsyncHttpResponseHandler{
	public Class<?> returnClass;

	public ObjectResponseHandler(ResponseListener responseListener,Class<?> returnClass) {
		super(responseListener);
		this.returnClass=returnClass;
	}
	
	@Override
	public void handleSuccessMessage(Object response){
		Object obj=null;
		try{
			HessianProxyFactory proxyFactory=new HessianProxyFactory();
			ByteArrayInputStream input=(ByteArrayInputStream)response;
			int c=input.read();
			if(c=='H'){
				input.read();
				input.read();
				// a Hessian 2 reply is "H" 2 0, then "R" and the value (or "F" and a fault)
				obj=proxyFactory.getHessian2Input(input).readReply(this.returnClass);
				onSuccess(this.context, obj);
			}else if (c=='r'){
				// A Hessian 1 reply starts with 'r' and two version bytes, which are skipped
				// before startReplyBody reads the rest.
				input.read();
				input.read();
				AbstractHessianInput in=proxyFactory.getHessian1Input(input);
				in.startReplyBody();
				obj=in.readObject(returnClass);
				onSuccess(this.context, obj);
			} else {
				// An empty body also lands here, because read() returns -1 for it.
				onFailure(this.context, new HessianProtocolException("'"+(char)c+"' is an unknown code"));
			}	
			
		} catch (Exception e) {
			e.printStackTrace();
			onFailure(this.context, e);
		} catch (Throwable error){
			error.printStackTrace();
			onFailure(this.context, error);
		}
	}
	@Override
	public void onSuccess(ResponseListener context,Object response){
		throw new NullPointerException();
	}
	@Override
	public void sendSuccessMessage(Object responseBody) {
		// Wrapping the bytes here gives handleSuccessMessage the ByteArrayInputStream it casts to.
		byte [] response = (byte[])responseBody;
		sendMessage(obtainMessage(SUCCESS_MESSAGE,new ByteArrayInputStream(response)));
	}


}
