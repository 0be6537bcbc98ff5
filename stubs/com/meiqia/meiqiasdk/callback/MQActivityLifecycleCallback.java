// Stand-in for the Meiqia customer-service SDK (com.meiqia.meiqiasdk.callback.MQActivityLifecycleCallback): told
// when the customer-service chat screen opens and closes.
package com.meiqia.meiqiasdk.callback;

import android.os.Bundle;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

public interface MQActivityLifecycleCallback {
    void onActivityCreated(MQConversationActivity activity, Bundle savedInstanceState);

    void onActivityDestroyed(MQConversationActivity activity);
}
