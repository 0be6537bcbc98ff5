// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.base.IMEventListener): session events of the IM client.
// The in-process IM server has no other terminals and its sigs do not expire, so these are not raised.
package com.tencent.qcloud.tim.uikit.base;

public abstract class IMEventListener {
    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }
}
