/*
 * Builds and sends one asynchronous HTTP request per sendRequest call. It looks up the method key
 * in InterfaceConfig to get the HTTP method, url and result class name. A relative url gets the
 * configured base url in front. Header fields come from RequestParamBuilder, and the request goes
 * to the shared client with a new LoginResponseHandler for its callbacks. The owner listener
 * receives the results and is also the key that cancel() uses to drop the owner's requests.
 */
package com.evletix.cntplogin.request;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.caucho.asychttp.AsyncHttpClient;
import com.evletix.cntplogin.TPLogin;
import com.evletix.cntplogin.util.InterfaceConfig;
import com.evletix.cntplogin.util.Logger2;

import java.util.Map;
import java.util.Set;

/**
 * 设置网络请求
 **/
public class HttpRequestSender
{
	public http.async.ResponseListener owner;
	public Context context;
	public AsyncHttpClient httpClient;
	public HttpRequestSender(http.async.ResponseListener owner) {
		this.owner = owner;
		// The client comes from AsyncHttpClient.getInstance(); cancel() also fetches one if this field is
		// null.
		this.httpClient = AsyncHttpClient.getInstance();
		// The context is taken from the owner. If the owner is neither an Activity nor a Fragment,
		// context stays null and null is what gets passed to InterfaceConfig and TPLogin.
		if (owner instanceof Activity) {
			this.context = (Activity)owner;
		} else if (owner instanceof Fragment) {
			this.context = ((Fragment)owner).getActivity();
		}
	}
	
	//先设置url和相应的参数
	public void sendRequest(int requestCode, String methodKey, Object[] arr, Map param, int paramType, boolean showDialog,
                            boolean retryOnFailure, String relURL) {
		// An unknown method key gives a null map, so the method logs and returns without sending,
		// and no callback fires.
		Map map = InterfaceConfig.getInstance(this.context).getMethodInfo(this.context, methodKey);
		
		RequestParamBuilder builder = new RequestParamBuilder(this.context, param);
		Class resultBO = null;
		if (map == null) {
			Logger2.error("Not Find methodKey == " + methodKey);

			return;
		}
		try {
			// If the configured class name cannot be loaded, the result class falls back to
			// Object.class, so the handler is still built with a class.
			resultBO = Class.forName(map.get("resultBO").toString());
		} catch (ClassNotFoundException e) {
			if (resultBO == null) {
				resultBO = Object.class;
			}
			Logger2.error("Not Find Class " + map.get("resultBO") + " Messge : " + e.getMessage());
		}
		
		String method = (String)map.get("method");
		String url = map.get("url").toString();

		Logger2.error(url);

		// Any url not starting with "http://" or "https://" is treated as relative and the base url
		// from the inject info is put in front, so "/login" becomes baseUrl + "/login".
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			StringBuffer sb = new StringBuffer();
			String baseUrl = TPLogin.getInstance(this.context).getInjectInfo().getUrl();
			url = sb.append(baseUrl).append(url).toString();
			Logger2.error(url);
		}

		http.async.RequestBuilder2 request = new http.async.RequestBuilder2(method);
		request.setUrl(url);
		request.setParams(arr);

		StringBuffer sb = new StringBuffer();
		Map headMap = builder.buildParams(paramType);
		// The header dump is only for logging, and the password value is written as "***".
		for (String key : (Set<String>) headMap.keySet()) {
			sb.append(key + "=" + ("_login_encrypt_password".equals(key) ? "***" : (String)headMap.get(key)) + "\n");
		}

		Logger2.info("URL: " + url);
		Logger2.info("Head: " + sb.toString());
		// paramType 1 yields the login fields; any other value yields the heartbeat marker.
		request.setHeaders(builder.buildParams(paramType));
		// The requestCode, showDialog and retryOnFailure values travel with the handler, so
		// callbacks can tell requests apart.
		this.httpClient.sendRequest(this.owner, request, new LoginResponseHandler(this.owner, requestCode, resultBO, showDialog, retryOnFailure));
	}
	
	public void cancel() {
		if (this.httpClient == null) {
			this.httpClient = AsyncHttpClient.getInstance();
		}
		this.httpClient.cancelRequests(this.owner, true);
	}
}
