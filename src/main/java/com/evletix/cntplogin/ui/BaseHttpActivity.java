/*
 * Base activity that receives network callbacks as a ResponseListener and keeps the
 * HttpRequestSender of its latest request in httpUtils. hessianRequest builds a new sender for
 * each call and sends through it, so the listener passed in gets the success, failure and finished
 * callbacks. Here those callbacks only log, except that a non-empty failure message is also shown
 * as a short toast. Back press cancels through the stored sender and then clears session data.
 */
package com.evletix.cntplogin.ui;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evletix.cntplogin.util.Logger2;
import com.evletix.cntplogin.util.SessionCleaner;
import com.evletix.cntplogin.request.HttpRequestSender;

import http.async.ResponseListener;

import java.util.Map;

/**
 * 可以发起网络请求的Activity
 */
public abstract class BaseHttpActivity extends AppCompatActivity implements ResponseListener {

    public HttpRequestSender httpUtils;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the focused input field visible above the soft keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Logger2.debug("onCreate " + getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.debug("onDestroy " + getClass().getSimpleName());
    }

    @Override
    public Boolean customManageResponsSuccess() {
        return false;
    }

    @Override
    public void onResponsSuccess(int actionTag, Object resData) {
        if (resData != null) {
            Logger2.info("network " + actionTag + String.format("---onSuccess---%s",
                    resData.toString()));
        } else {
            Logger2.info("network " + actionTag + String.format("---onSuccess---%s",
                    "resData is NULL"));
        }
    }

    @Override
    public void onResponsFailed(int actionTag, String message) {
        Logger2.info("network " + this.getClass().getName() + " actionTag ---onResponsFailed---");
        // A null or empty message gives no toast, and if the toast cannot be shown the error is
        // only logged.
        if (message != null && message.length() > 0) {
            try {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Logger2.debug("network onResponsFailed actionTag == " + actionTag
                        + "message == " + message + " This == " + this.getClass());
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back press can come before any request was sent; a sender is then made so that cancel
        // has one to act on.
        if (httpUtils == null) {
            httpUtils = new HttpRequestSender(this);
        }
        httpUtils.cancel();

        SessionCleaner.clear();
    }

    public void onResponsFinished(int actionTag) {
        Logger2.info("network " + this.getClass().getName() + " actionTag ------------onResponsFinished-----------");
    }

    public void hessianRequest(ResponseListener asyncHttpResponse, int actionTag,
                               String actionName, Object[] params, Map headMap,
                               int methodTag, boolean isShowLoadingDialog,
                               boolean isCanCancel, String loadingMsg) {
        // Each call replaces httpUtils, so a later cancel reaches only the most recent request's
        // sender.
        httpUtils = new HttpRequestSender(asyncHttpResponse);
        httpUtils.sendRequest(actionTag, actionName, params, headMap, methodTag, isShowLoadingDialog, isCanCancel, loadingMsg);
    }
}
