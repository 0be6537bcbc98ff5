// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil): turns IM messages into
// chat items, asking the app's registered chat controllers first.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;

public class MessageInfoUtil {
    /** Shown for a custom message that no controller takes and that has no description. */
    public static final String CUSTOM_MESSAGE_TEXT = "[自定义消息]";

    /** Copies sender, time, read and send state from the IM message; false when there is none. */
    public static boolean setMessageInfoCommonAttributes(MessageInfo msgInfo, V2TIMMessage timMessage) {
        if (msgInfo == null || timMessage == null) {
            return false;
        }
        msgInfo.setTimMessage(timMessage);
        msgInfo.setId(timMessage.getMsgID());
        msgInfo.setFromUser(timMessage.getSender() != null ? timMessage.getSender()
                : V2TIMManager.getInstance().getLoginUser());
        msgInfo.setSelf(timMessage.isSelf());
        msgInfo.setRead(timMessage.isRead());
        msgInfo.setPeerRead(timMessage.isPeerRead());
        long time = timMessage.getTimestamp();
        msgInfo.setMsgTime(time > 0 ? time : System.currentTimeMillis() / 1000);
        switch (timMessage.getStatus()) {
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC:
                msgInfo.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                msgInfo.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                break;
            default:
                msgInfo.setStatus(MessageInfo.MSG_STATUS_SENDING);
        }
        return true;
    }

    /** A registered controller's item when one takes the message, else a text or custom item; null for none. */
    public static MessageInfo createMessageInfo(V2TIMMessage timMessage) {
        if (timMessage == null) {
            return null;
        }
        for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
            IBaseInfo info = listener.createCommonInfoFromTimMessage(timMessage);
            if (info instanceof MessageInfo) {
                return (MessageInfo) info;
            }
        }
        MessageInfo info = new MessageInfo();
        setMessageInfoCommonAttributes(info, timMessage);
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(timMessage.getTextElem().getText());
        } else {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            V2TIMCustomElem elem = timMessage.getCustomElem();
            String description = elem == null ? null : elem.getDescription();
            info.setExtra(description == null || description.isEmpty() ? CUSTOM_MESSAGE_TEXT : description);
        }
        return info;
    }

    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        setMessageInfoCommonAttributes(info, V2TIMManager.getMessageManager().createTextMessage(text));
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        return info;
    }
}
