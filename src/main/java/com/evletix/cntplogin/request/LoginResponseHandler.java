/*
 * Handles the async client callbacks for one request. onStart shows a progress dialog, and
 * onFailure and onFinish dismiss it. onResponseHeader collects the headers and stores any
 * INTSERV_TOKEN in TPLogin. It also posts the header map to a ResponseHandler, so a non-success
 * error code becomes a dialog on that handler's thread. onSuccess checks the response object for a
 * null or error result before handing it to the listener.
 */
package com.evletix.cntplogin.request;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.evletix.cntplogin.TPLogin;
import com.evletix.cntplogin.util.DialogUtils;
import com.evletix.cntplogin.util.Logger2;
import com.evletix.cntplogin.util.SessionCleaner;
import com.evletix.mobile.basic.ResultBO;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

public class LoginResponseHandler extends http.async.ObjectResponseHandler {

	public static Map<Class, Integer> typeCodes = new HashMap();
	public int requestCode = 0;
	public boolean showDialog = true;
	public boolean retryOnFailure = false;
	/**
	 * The Handler is created in the constructor, so it binds to the Looper of the thread that
	 * builds this object; messages posted from header callbacks run there.
	 */
	public Handler handler = new ResponseHandler(this);
	public LoginResponseHandler(http.async.ResponseListener context, int requestCode,
                                Class<?> resultBOClass, boolean showDialog, boolean retryOnFailure) {
		super(context, resultBOClass);
		this.requestCode = requestCode;
		this.retryOnFailure = retryOnFailure;
		this.showDialog = showDialog;
	}
	 
	/**
	 * This static bridge lets ResponseHandler.handleMessage reach the private showErrorIfNeeded.
	 */
	public static void handleResponse(LoginResponseHandler loginResponseHandler,Map map){
		loginResponseHandler.showErrorIfNeeded(map);
	}
	
	/**
	 * 显示错误对话框
	 * @param map
	 */
	private void showErrorDialog(Map<String,String> map) {

		String errorcode = map.get("errorcode");

		// ErrorCodeMapper throws if the header holds a non-numeric code.
		String message = ErrorCodeMapper.getErrorMessage(errorcode);
		// The progress dialog is dismissed first so the error dialog is not shown beneath it.
		SessionCleaner.dismissProgress();
		Activity activity = null;
		if (this.context instanceof Activity) {
			activity = (Activity) this.context;
		} else if (this.context instanceof Fragment) {
			activity = ((Fragment) this.context).getActivity();
		}
		DialogUtils.showDialog(activity, "提示信息", message);
	}
	
	
	
	@Override
	public void onFailure(http.async.ResponseListener context, Throwable throwable) {
		if (context instanceof http.async.ResponseListener) {
			// The listener gets this request's requestCode plus the throwable's localized message.
			context.onResponsFailed(requestCode,throwable.getLocalizedMessage());
		}
		SessionCleaner.dismissProgress();
	}

	@Override
	public void onFinish(http.async.ResponseListener context) {
		SessionCleaner.dismissProgress();
	}

	@Override
	public boolean onResponseHeader(http.async.ResponseListener context, Header[] headers) {
		Map<String, String> map = new HashMap<String, String>();
		for (Header header : headers) {
			Logger2.debug("headers.getName(): " + header.getName() + "   headers.getValue(): "
					+ ("INTSERV_TOKEN".equalsIgnoreCase(header.getName()) ? "***" : header.getValue()));
			map.put(header.getName(), header.getValue());
		}
		//在主线程中处理响应头里的错误码
		 Message message=new Message();
		 // 99 is the only tag ResponseHandler acts on.
		 message.what=99;
		 message.obj=map;
		 handler.sendMessage(message);
		Activity activity = null;
		if (context instanceof Activity) {
			activity = (Activity) context;
		} else if (context instanceof Fragment) {
			activity = ((Fragment) context).getActivity();
		}
		// Only the exact key "INTSERV_TOKEN" is stored; the log masking above ignores case.
		if(map.containsKey("INTSERV_TOKEN")){
			String token = map.get("INTSERV_TOKEN");
			TPLogin.getInstance(activity).setTokenValue(token);
		}
		// No errorcode header returns true, and so do "90001", "30013" (password expiring) and
		// "20001" (upgrade advised). For example, "30009" returns false. The dialog for "30013" is
		// still queued, because showErrorIfNeeded skips only 90001.
		return !map.containsKey("errorcode") || map.get("errorcode").equalsIgnoreCase("90001")
				|| map.get("errorcode").equalsIgnoreCase("30013")
				|| map.get("errorcode").equalsIgnoreCase("20001");
	}
	@Override
	public void onStart(http.async.ResponseListener context) {
		// showProgress may return null; in that case no dialog settings are applied.
		ProgressDialog dialog = SessionCleaner.showProgress(context);
		if (dialog == null)
			return;
		// Touching outside the dialog does not close it, but the back key can, since it stays
		// cancelable.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
	}

	@Override
	public void onSuccess(http.async.ResponseListener context, Object responseBO){
		Activity activity = null;
		if (context instanceof Activity) {
			activity = (Activity) context;
		} else if (context instanceof Fragment) {
			activity = ((Fragment) context).getActivity();
		}
		if (context instanceof http.async.ResponseListener) {
			// When the listener handles responses itself, the object is passed straight through,
			// even if it is null.
			if (context .customManageResponsSuccess()) {
			     context.onResponsSuccess(requestCode,responseBO);
			} else if (responseBO == null) {
				DialogUtils.showDialog(activity, "提示信息", "接口返回数据为空！");
				return;
			}else if(responseBO instanceof ResultBO) {
				ResultBO resultBO = (ResultBO) responseBO;
				com.evletix.mobile.basic.Error error = resultBO.getError();
				// Error codes "0" and "-1" count as no error. Any other code shows its message and
				// skips the listener.
				if (error != null && !error.getErrCode().equals("0") && !error.getErrCode().equals("-1")) {
					String message = error.getMessage();
					if (message.contains("系统级")) {
						// For a message that contains "系统级", only the text between the first "("
						// and the first ")" is kept, so "系统级(E1)" becomes "E1".
						message = message.substring(message.indexOf("(") + 1, message.indexOf(")"));
					}
					
					DialogUtils.showDialog(activity, "提示信息", message);
					return;
				}
				 context.onResponsSuccess(requestCode, responseBO);
			}else {
			    context.onResponsSuccess(requestCode, responseBO);	
			}
		}
	}
	private void showErrorIfNeeded(Map<String, String> map) {
		Activity activity = null;
		if (this.context instanceof Activity) {
			activity = (Activity) this.context;
		} else if (this.context instanceof Fragment) {
			activity = ((Fragment) this.context).getActivity();
		}
		// Every error code except 90001 reaches the dialog, including 30013 and 20001, which
		// onResponseHeader still lets through.
		if(map.containsKey("errorcode")) {
			String errorCode = map.get("errorcode");
			if(!errorCode.equalsIgnoreCase("90001")) {
				showErrorDialog(map);
			}
		}
		
	}
}
