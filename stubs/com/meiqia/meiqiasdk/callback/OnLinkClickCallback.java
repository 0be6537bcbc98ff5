// Stand-in for the Meiqia customer-service SDK (com.meiqia.meiqiasdk.callback.OnLinkClickCallback): a link in a
// chat message was tapped.
package com.meiqia.meiqiasdk.callback;

import android.app.Activity;
import android.content.Intent;

public interface OnLinkClickCallback {
    void onClick(Activity conversationActivity, Intent intent, String url);
}
