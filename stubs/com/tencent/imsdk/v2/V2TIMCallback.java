// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMCallback): result callback of the in-process IM stand-in.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
