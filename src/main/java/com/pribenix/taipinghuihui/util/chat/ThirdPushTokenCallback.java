/*
 * Receives the IM SDK's result for setting an offline push token; both outcomes fetch
 * ThirdPushTokenMgr's tag, and an error also formats its code into a message string.
 */
package com.pribenix.taipinghuihui.util.chat;

import com.tencent.imsdk.v2.V2TIMCallback;

public class ThirdPushTokenCallback implements V2TIMCallback {
    private ThirdPushTokenMgr owner;

    public ThirdPushTokenCallback(ThirdPushTokenMgr owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String desc) {
        ThirdPushTokenMgr.getTag();
        String message = "setOfflinePushToken err code = " + code;
    }

    @Override
    public void onSuccess() {
        ThirdPushTokenMgr.getTag();
    }
}
