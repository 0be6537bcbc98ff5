/*
 * Turns incoming custom IM messages whose JSON payload has type "COUPON_FOR_SPU_PRIZE" into a
 * dedicated message-info subtype, and creates the view holder that draws it.
 * createCommonInfoFromTimMessage parses the custom element's bytes with Gson into
 * LuckyZeroMessage. It tags the result with MSG_TYPE_LUCKY_ZERO and stores the element's
 * description as its extra. createCommonViewHolder matches that type to build a
 * LuckyZeroViewHolder. The nested conversation controller reads the extra back as the preview
 * text.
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
import com.pribenix.taipinghuihui.bean.chat.LuckyZeroMessage;

import java.util.List;

public class LuckyZeroController implements TUIChatControllerListener {

    /**
     * Separate from LuckyUseNowController's field, and overwritten by every custom message that
     * reaches the parser here, before the type check.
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
            // A missing element or payload returns null before lastDescription changes.
            if (customElem == null || customElem.getData() == null) {
                return null;
            }
            lastDescription = customElem.getDescription();
            LuckyZeroMessage data = null;
            try {
                String log = "customElem.getData() = " + customElem.getData().toString();
                // Malformed JSON throws, is caught below, and leaves data null.
                data = new Gson().fromJson(new String(customElem.getData()), LuckyZeroMessage.class);
            } catch (Exception e) {
                String log = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
            }
            // Only an exact, case-sensitive match counts: {"type":"COUPON_FOR_SPU_PRIZE"} yields a
            // LuckyZeroMsgInfo, while a missing type or "COUPON_PRIZE" returns null here.
            if (data != null && TextUtils.equals(data.getType(), "COUPON_FOR_SPU_PRIZE")) {
                messageInfo = new LuckyZeroMsgInfo();
                messageInfo.setMsgType(LuckyZeroMsgInfo.MSG_TYPE_LUCKY_ZERO);
                MessageInfoUtil.setMessageInfoCommonAttributes(messageInfo, timMessage);
                // Without an app context the extra is left unset, so the preview may come out
                // empty.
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
            case LuckyZeroMsgInfo.MSG_TYPE_LUCKY_ZERO:
                if (parent == null) return null;
                // Inflated against parent for layout params but not attached.
                View itemView = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.chat_custom_message_holder, parent,
                        false);
                return new LuckyZeroViewHolder(itemView);
        }
        return null;
    }

    @Override
    public boolean bindCommonViewHolder(IBaseViewHolder viewHolder, IBaseInfo msgInfo, final int position) {

        // Does nothing; LuckyZeroViewHolder fills its own views in layoutVariableViews.
        return false;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {

        // Registers no extra actions; null rather than an empty list.
        return null;
    }

    /**
     * A distinct subclass lets the conversation controller recognise these infos with instanceof.
     */
    public static class LuckyZeroMsgInfo extends MessageInfo {

        /**
         * LuckyZero消息类型
         */
        public static final int MSG_TYPE_LUCKY_ZERO = 10000911;
    }

    /**
     * LuckyZero消息的会话控制器
     */
    public static class LuckyZeroConversationController implements TUIConversationControllerListener {

        /**
         * Stateless, so one instance can serve every conversation.
         */
        public LuckyZeroConversationController() {
        }

        @Override
        public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
            if (baseInfo instanceof LuckyZeroMsgInfo) {
                // Shows the description stored on baseInfo; null becomes "".
                Object extra = ((LuckyZeroMsgInfo) baseInfo).getExtra();
                return extra == null ? "" : extra.toString();
            }
            return null;
        }
    }
}
