// Stand-in for the Meiqia customer-service SDK (com.meiqia.core.callback.OnMessageSendCallback).
package com.meiqia.core.callback;

import com.meiqia.core.bean.MQMessage;

public interface OnMessageSendCallback {
    void onSuccess(MQMessage message, int code);

    void onFailure(MQMessage message, int code, String errorMsg);
}
