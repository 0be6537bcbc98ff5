/*
 * Callback contract passed to response handlers as context, covering success, failure and finish
 * by status code.
 */
package com.caucho.asychttp;

public interface IRemoteResponse extends http.async.ResponseListener {
	void onResponsSuccess(int statusCode, Object response);

	void onResponsFailed(int statusCode, String response);
	
	void onResponsFinished(int statusCode);
	
	Boolean customManageResponsSuccess();
}
