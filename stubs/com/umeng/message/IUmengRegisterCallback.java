// Stand-in for Umeng push (com.umeng.message.IUmengRegisterCallback): outcome of registering for push.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
