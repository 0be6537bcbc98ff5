/*
 * Implements V2TIMCallback with empty success and error handlers, so whatever result the call
 * reports is ignored.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import com.tencent.imsdk.v2.V2TIMCallback;

public class NoOpV2TIMCallback implements V2TIMCallback {

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(int i, String s) {

    }

}
