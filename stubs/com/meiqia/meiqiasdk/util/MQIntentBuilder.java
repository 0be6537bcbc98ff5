// Stand-in for the Meiqia customer-service SDK (com.meiqia.meiqiasdk.util.MQIntentBuilder): the intent that opens
// the customer-service chat for a customer, with messages to send on opening.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.io.File;
import java.util.HashMap;

/**
 * Each setter puts an extra on one Intent aimed at MQConversationActivity. The image is stored as
 * its path. build returns that same Intent.
 */
public class MQIntentBuilder {
    private final Intent intent;

    public MQIntentBuilder(Context context) {
        intent = new Intent(context, MQConversationActivity.class);
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        intent.putExtra(MQConversationActivity.CLIENT_INFO, clientInfo);
        return this;
    }

    public MQIntentBuilder setCustomizedId(String customizedId) {
        intent.putExtra(MQConversationActivity.CUSTOMIZED_ID, customizedId);
        return this;
    }

    public MQIntentBuilder setPreSendTextMessage(String text) {
        intent.putExtra(MQConversationActivity.PRE_SEND_TEXT, text);
        return this;
    }

    public MQIntentBuilder setPreSendImageMessage(File image) {
        intent.putExtra(MQConversationActivity.PRE_SEND_IMAGE_PATH, image.getAbsolutePath());
        return this;
    }

    public Intent build() {
        return intent;
    }
}
