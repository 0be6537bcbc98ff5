/*
 * Turns incoming custom IM messages whose JSON payload has type "COUPON_PRIZE" or
 * "JUMP_COUPON_USE" into a dedicated message-info subtype, and creates the view holder that draws
 * it. createCommonInfoFromTimMessage parses the custom element's bytes with Gson into
 * LuckyUseNowMessage. It tags the result with MSG_TYPE_LUCKY_USE_NOW and stores the element's
 * description as its extra. createCommonViewHolder matches that same type to inflate the host
 * layout and wrap it in LuckyUseNowViewHolder. The nested conversation controller later reads the
 * extra back as the preview text.
 */
package com.pribenix.taipinghuihui.helper.chat.lucky;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IBaseAction;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.chat.LuckyUseNowMessage;

import java.util.List;

public class LuckyUseNowController implements TUIChatControllerListener {

    /**
     * Static, so every instance shares it; it is overwritten by each custom message with a payload
     * that reaches the parser, before the type is checked, so it may hold a description from a
     * message this controller rejects.
     */
    public static String lastDescription;

    public static String getLastDescription() {
        return lastDescription;
    }

    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage) {
        int type = timMessage.getElemType();
        MessageInfo messageInfo = null;
        // Non-custom messages skip all parsing and yield null.
        if (type == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = timMessage.getCustomElem();
            // A missing element or payload returns null before lastDescription is touched.
            if (customElem == null || customElem.getData() == null) {
                return null;
            }
            lastDescription = customElem.getDescription();
            LuckyUseNowMessage data = null;
            try {
                String log = "customElem.getData() = " + customElem.getData().toString();
                // The bytes are decoded with the platform default charset; malformed JSON throws,
                // is caught below, and leaves data null.
                data = new Gson().fromJson(new String(customElem.getData()), LuckyUseNowMessage.class);
            } catch (Exception e) {
                String log = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
            }
            // TextUtils.equals is null-safe, so a payload with no type field simply fails the
            // match; for example {"type":"JUMP_COUPON_USE"} yields a LuckyUseNowMsgInfo, while
            // {"type":"OTHER"} returns null.
            if (data != null && (TextUtils.equals(data.getType(), "COUPON_PRIZE") || TextUtils.equals(data.getType(), "JUMP_COUPON_USE"))) {
                messageInfo = new LuckyUseNowMsgInfo();
                messageInfo.setMsgType(LuckyUseNowMsgInfo.MSG_TYPE_LUCKY_USE_NOW);
                MessageInfoUtil.setMessageInfoCommonAttributes(messageInfo, timMessage);
                // Without an app context the extra is not set here, so the conversation preview
                // may come out empty.
                if (TUIKit.getAppContext() != null) {
                    messageInfo.setExtra(customElem.getDescription());
                }
            }
        }
        return messageInfo;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case LuckyUseNowMsgInfo.MSG_TYPE_LUCKY_USE_NOW:
                if (parent == null) return null;
                // Inflated against parent for its layout params but not attached to it.
                View itemView = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.chat_custom_message_holder, parent,
                        false);
                return new LuckyUseNowViewHolder(itemView);
        }
        return null;
    }

    @Override
    public boolean bindCommonViewHolder(IBaseViewHolder viewHolder, IBaseInfo msgInfo, final int position) {

        // Does nothing; the holder fills its own views in layoutVariableViews.
        return false;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {

        // No extra input-panel actions are registered; null rather than an empty list.
        return null;
    }

    /**
     * A distinct subclass lets the conversation controller recognise these infos with instanceof.
     */
    public static class LuckyUseNowMsgInfo extends MessageInfo {

        /**
         * LuckyUseNow消息类型
         */
        public static final int MSG_TYPE_LUCKY_USE_NOW = 10000910;
    }

    /**
     * LuckyUseNow消息的会话控制器
     */
    public static class LuckyUseNowConversationController implements TUIConversationControllerListener {

        /**
         * Holds no state, so one instance can serve every conversation.
         */
        public LuckyUseNowConversationController() {
        }

        @Override
        public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
            // The text shown is the message's own description, read from the extra of baseInfo;
            // null becomes "".
            if (baseInfo instanceof LuckyUseNowMsgInfo) {
                Object extra = ((LuckyUseNowMsgInfo) baseInfo).getExtra();
                return extra == null ? "" : extra.toString();
            }
            return null;
        }
    }
}
