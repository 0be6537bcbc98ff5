/*
 * Decodes a response body as text, parses it as one JSON object and hands it to onSuccess.
 * sendSuccessMessage converts the bytes to a String before posting, and handleSuccessMessage
 * parses that String later.
 */
package com.caucho.asychttp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpResponseHandler extends AsyncHttpResponseHandler {

	public JsonHttpResponseHandler(IRemoteResponse context) {
		super(context);
	}
	
    @Override
    public void sendSuccessMessage(Object message) {
    	byte[] response = (byte[]) message;
        // The bytes are decoded with the platform default charset.
        sendMessage(obtainMessage(SUCCESS_MESSAGE, new String(response)));
    }

	@Override
	protected void handleSuccessMessage(Object message) {

		try {
			JSONObject json = new JSONObject((String) message);
			onSuccess(context, json);
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}
	
	public void onSuccess(IRemoteResponse context, JSONObject response) {}

	public void onSuccess(IRemoteResponse context, JSONArray response) {}
}
