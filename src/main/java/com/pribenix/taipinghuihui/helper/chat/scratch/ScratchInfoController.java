/*
 * Turns incoming IM custom messages whose JSON payload has type "PRIZE_SCRAPING" into
 * ScratchInfoMsgInfo entries tagged with message type 100100. It then supplies the view holder for
 * that type and the text shown in the conversation list. The chat framework calls
 * createCommonInfoFromTimMessage first, and the type number set there is what
 * createCommonViewHolder matches to inflate a ScratchInfoViewHolder. The element's description is
 * copied both into the message's extra, which the nested conversation controller reads, and into
 * the static scratchDescription shared by all instances.
 */
package com.pribenix.taipinghuihui.helper.chat.scratch;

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
import com.pribenix.taipinghuihui.bean.chat.ScratchInfoMessage;

import java.util.List;

// 定制收到消息后对消息的处理
public class ScratchInfoController implements TUIChatControllerListener {


    /**
     * Contributes no actions to the chat's action panel; it always returns null.
     */
    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        return null;
    }

    // 最近一条刮刮乐消息的描述，用于会话列表显示
    static public String scratchDescription;

    /**
     * Returns the description of the last custom message that passed the "PRIZE_SCRAPING" check,
     * or null if none has been seen yet.
     */
    static public String getScratchDescription(){
        return scratchDescription;
    }
    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage message) {
        // Stays null for every non-matching message: non-custom types, missing data, unparsable
        // JSON, or any other type value.
        MessageInfo messageInfo = null;
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {  // 如果是自定义消息
            V2TIMCustomElem customElem = message.getCustomElem();
            if (customElem != null && customElem.getData() != null) {
                ScratchInfoMessage data = null;
                try {
                    String log = "customElem.getData() = " + customElem.getData().toString();
                    // A parse failure is caught and leaves data null, so malformed payloads fall
                    // through as unhandled instead of crashing the message list.
                    data = (new Gson()).fromJson(new String(customElem.getData()), ScratchInfoMessage.class);
                } catch (Exception e) {
                    String log = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
                }
                if (data != null) {
                    String businessID = data.getType();  // 取data的type判断是否为刮刮乐
                    // TextUtils.equals also accepts a null type and returns false for it. Example:
                    // {"type":"PRIZE_SCRAPING"} matches, while {"type":"prize_scraping"} does not,
                    // because the comparison is case-sensitive.
                    if (TextUtils.equals(businessID, "PRIZE_SCRAPING")) {
                        // 将这种消息替换成自定义消息
                        messageInfo = new ScratchInfoMsgInfo();
                        // The static description is updated only once the message proves to be a scratch message.
                        scratchDescription = customElem.getDescription();
                        // This type value is what createCommonViewHolder later checks to decide
                        // whether it must inflate the scratch card.
                        messageInfo.setMsgType(ScratchInfoMsgInfo.MSG_TYPE_SCRATCH_INFO);
                        MessageInfoUtil.setMessageInfoCommonAttributes(messageInfo, message);
                        if (TUIKit.getAppContext() != null) {
                            // Extra is filled only when the app context exists; otherwise the
                            // conversation controller shows an empty string.
                            messageInfo.setExtra(customElem.getDescription());
                        }
                    }
                }
            }
        }
        return messageInfo;
    }

    public static class ScratchInfoMsgInfo extends MessageInfo {
        /**
         * Shared key between createCommonInfoFromTimMessage and createCommonViewHolder; changing
         * it in one place only breaks rendering.
         */
        public static final int MSG_TYPE_SCRATCH_INFO = 100100;
    }

    @Override
    public boolean bindCommonViewHolder(IBaseViewHolder holder, IBaseInfo baseInfo, int msgType) {
        // Returns false for every holder and type, so no binding is done here.
        return false;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int msgType) {

        if (msgType != ScratchInfoMsgInfo.MSG_TYPE_SCRATCH_INFO) {
            return null;
        }

        if (parent == null) {
            return null;
        }

        // Inflates with attachToRoot false, so the parent list attaches the row itself.
        View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.scratch_open_item, parent, false);
        return new ScratchInfoViewHolder(view);
    }


    public static class ScratchInfoConversationController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo conversationInfo) {
            // Every scratch message shows its own description, kept in the message's extra.
            if (conversationInfo instanceof ScratchInfoMsgInfo) {
                Object extra = ((ScratchInfoMsgInfo) conversationInfo).getExtra();
                return extra == null ? "" : extra.toString();
            } else return null;
        }
    }
}
