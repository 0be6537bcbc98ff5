/*
 * Turns chat broadcasts into on-screen popups. Each broadcast is first reported to
 * PushAutoTrackHelper and then dispatched by action. Only the new-message action shows UI: it
 * looks up the message by its "msgId" extra and shows a MessagePopup over the top activity.
 */
package com.pribenix.taipinghuihui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.galretix.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.meiqia.core.MQMessageManager;
import com.meiqia.core.bean.MQMessage;

import com.blankj.utilcode.util.ActivityUtils;

public class MessageReceiver extends BroadcastReceiver {
    /**
     * Holds the last popup this receiver instance showed, so that a following message replaces it
     * instead of stacking a second dialog.
     */
    public MessagePopup messagePopup;

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        MQMessageManager mqMsgManager = MQMessageManager.getInstance(context);
        String action = intent.getAction();
        if ("new_msg_received_action".equals(action)) {
            //  客服接收到新消息
            MQMessage mqMessage = mqMsgManager.getMQMessage(intent.getStringExtra("msgId"));


            // A popup can only be shown from a FragmentActivity, so when the top activity is
            // anything else the message is dropped. The lookup must return a message, because its
            // content type is read without a null check.
            if (ActivityUtils.getTopActivity() instanceof FragmentActivity){
                if (messagePopup != null) {
                    messagePopup.dismiss();
                    messagePopup = null;
                }
                messagePopup = MessagePopup.newInstance(mqMessage,mqMessage.getContent_type());
                messagePopup.showFromActivity((FragmentActivity) ActivityUtils.getTopActivity());
            }

        } else if ("agent_inputting_action".equals(action)) {
            // 客服正在输入
        } else if ("agent_change_action".equals(action)) {
            // 改变客服
            mqMsgManager.getCurrentAgent();
        }
    }
}
