// Stand-in for the Meiqia customer-service SDK (com.meiqia.meiqiasdk.callback.MQSimpleActivityLifecyleCallback):
// a lifecycle callback that does nothing unless overridden.
package com.meiqia.meiqiasdk.callback;

import android.os.Bundle;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

public class MQSimpleActivityLifecyleCallback implements MQActivityLifecycleCallback {
    @Override
    public void onActivityCreated(MQConversationActivity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(MQConversationActivity activity) {
    }
}
