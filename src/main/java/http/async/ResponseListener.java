/*
 * Callbacks that receive a request's outcome: a result object or a failure message.
 */
package http.async;

public interface ResponseListener {

	public Boolean customManageResponsSuccess();
	
	void onResponsSuccess(int responseCode, Object returnObj);
	void onResponsFailed(int responseCode, String message);
}
