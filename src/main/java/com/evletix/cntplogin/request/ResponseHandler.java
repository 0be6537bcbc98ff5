/*
 * A Handler that hands messages tagged 99 back to its LoginResponseHandler, passing the header map
 * to handleResponse. Any other tag is ignored.
 */
package com.evletix.cntplogin.request;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

/**
 *
 回调处理类
 *
 */
public  class ResponseHandler extends Handler {
    public  final LoginResponseHandler callback;

    public  ResponseHandler(LoginResponseHandler loginResponseHandler) {
        callback=loginResponseHandler;
    }
    @Override
    public void handleMessage(Message msg) {
        if(msg.what==99) {
            LoginResponseHandler.handleResponse(callback,(Map) msg.obj);
        }
    }
}
