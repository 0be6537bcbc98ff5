/*
 * Builds a Hessian method call as an HTTP POST. The constructor sets up a Hessian output that
 * writes into an in-memory buffer. The url, params and headers are read only when createRequest
 * runs; it serializes the method name and params into the buffer, uses the bytes as the request
 * entity and copies every header.
 */
package http.async;

import com.caucho.hessian.io.HessianOutput;
import com.caucho.hessian.io.SerializerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;

public class RequestBuilder2 {
	public String url;
	public HessianOutput serializer;
	public ByteArrayOutputStream buffer;
	public String methodName;
	public Map<String,String> headers;
	public Object[] params;
	
	public RequestBuilder2(String methodName){
		initSerializer();
		this.methodName=methodName;
	}
	
	public final void initSerializer(){
		buffer=new ByteArrayOutputStream();
		serializer=new HessianOutput(buffer);
		
		serializer.setVersion(2);
		// Uses the calling thread's context class loader, so parameter classes visible to that
		// thread can be serialized.
		SerializerFactory loader = new SerializerFactory(Thread.currentThread().getContextClassLoader());
		serializer.setSerializerFactory(loader);
	}
	
	public final void setUrl(String url){
		this.url=url;
	}
	
	public final void setParams(Object[] params){
		this.params=params;
	}
	
	public final void setHeaders(Map<String,String> headers){
		this.headers=headers;
	}
	
	/**
	 * Returns null if writing fails, and createRequest then sends the POST without a body.
	 */
	public final ByteArrayEntity buildEntity(){
		try {
			serializer.call(methodName, params);
			serializer.flush();
			byte[] data =buffer.toByteArray();
			return new ByteArrayEntity(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public HttpUriRequest createRequest(){
		HttpPost post=new HttpPost(url);
		ByteArrayEntity entity=buildEntity();
		if(entity !=null)
			post.setEntity(entity);
		if(headers!=null){
			for(String key:headers.keySet()){
				post.addHeader(key, headers.get(key));
			}
		}
		return post;
	}
}
