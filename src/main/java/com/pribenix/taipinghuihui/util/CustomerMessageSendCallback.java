package com.pribenix.taipinghuihui.util;

import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnMessageSendCallback;

/**
 * Send callback that holds its CustomerUtil; both results are currently ignored.
 */
public class CustomerMessageSendCallback implements OnMessageSendCallback {

    public final CustomerUtil outer;

    public CustomerMessageSendCallback(CustomerUtil customerUtil) {
        this.outer = customerUtil;
    }

    @Override
    public void onSuccess(MQMessage message, int code) {

    }

    @Override
    public void onFailure(MQMessage message, int code, String errorMsg) {

    }
}
