/*
 * Holds the parts of one Hessian remote call and turns them into an HTTP POST: the method name,
 * URL, arguments and optional headers. The constructor creates one HessianOutput that writes into
 * a reusable byte buffer. getRequestUri serializes the call into that buffer, attaches the bytes
 * as the request entity and then copies each header. The setters must run before getRequestUri,
 * because the body is built from the field values at that moment.
 */
package com.caucho.asychttp;

import com.caucho.hessian.io.HessianOutput;
import com.caucho.hessian.io.SerializerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;

/**
 * 然后调用getRequestUri获得HttpUriRequest
 * 
 */
public class HessianRequestParams {
	// 远程调用的方法名
	String methodName;
	
	public final String getMethodName() {
		return methodName;
	}

	public final void setMethodName(String methodName) {
		this.methodName = methodName;
	}
	
	// Httprequ请求的URL
	String methodUrl;
	
	public final String getMethodUrl() {
		return methodUrl;
	}

	public final void setMethodUrl(String methodUrl) {
		this.methodUrl = methodUrl;
	}
	
	// 方法的参数
	Object[] methodParams;

	public final Object[] getMethodParams() {
		return methodParams;
	}

	public final void setMethodParams(Object[] methodParams) {
		this.methodParams = methodParams;
	}
	
	// 设置http请求头
	Map<String, String> httpRequestHeader;
	
	public final Map<String, String> getHttpRequestHeader() {
		return httpRequestHeader;
	}

	public final void setHttpRequestHeader(Map<String, String> httpRequestHeader) {
		this.httpRequestHeader = httpRequestHeader;
	}
	
	// 内部成员
	private HessianOutput hessianOutput;
	private ByteArrayOutputStream buffer;
	
	// 构造函数
	public HessianRequestParams(){
		init();
	}
	
	public HessianRequestParams(String methodName){
		init();
		this.methodName = methodName;
	}
	
	// 初始化
	private void init(){
		buffer = new ByteArrayOutputStream();
		hessianOutput = new HessianOutput(buffer);
		hessianOutput.setVersion(2);
		// Classes are resolved through the context class loader of the thread that constructs this
		// object, not the thread that later builds the request.
		SerializerFactory serializerFactory = new SerializerFactory(Thread.currentThread().getContextClassLoader());
		hessianOutput.setSerializerFactory(serializerFactory);
	}
	
	// 获得请求实体的参数
	private ByteArrayEntity getRequtstEntity() {
		try {
			// Clearing both the buffer and the reference table lets one instance build a fresh
			// body on each call, with no leftover bytes or back-references from the previous
			// request.
			buffer.reset();
			hessianOutput.resetReferences();
			hessianOutput.call(methodName, methodParams);
			hessianOutput.flush();
			//从流中获取请求参数
			byte[] postData = buffer.toByteArray();
			return new ByteArrayEntity(postData);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	// 构造HTTP请求
	public HttpUriRequest getRequestUri() {
		HttpPost post = new HttpPost(methodUrl);
		ByteArrayEntity entity = getRequtstEntity();
		if(entity != null){
			post.setEntity(entity);
		} else {
			throw new IllegalStateException("Failed to serialize hessian request for method " + methodName);
		}
		// Headers are optional, and a null map adds none; a key that is already present is added
		// again rather than replaced.
		if(httpRequestHeader != null){
	        Set<String> set = httpRequestHeader.keySet();
	        for (String key : set) {
				post.addHeader(key, httpRequestHeader.get(key));
			}
		}
        return post;
	}
}
