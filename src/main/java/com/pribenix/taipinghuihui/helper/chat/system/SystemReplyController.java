/*
 * Turns custom IM messages whose JSON data has type "SYSTEM_REPLY" into SystemReplyMsgInfo items,
 * supplies the view holder for them, and gives the conversation list their summary line.
 * createCommonInfoFromTimMessage parses the custom element bytes with Gson, tags the result with
 * MSG_TYPE_SYSTEM_REPLY and stores the element description as extra. createCommonViewHolder
 * switches on that same type to inflate a SystemReplyViewHolder, and the nested conversation
 * controller reads the extra back. The static lastDescription is shared state that every custom
 * message with data overwrites, whatever its type.
 */
package com.pribenix.taipinghuihui.helper.chat.system;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IBaseAction;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.pribenix.taipinghuihui.bean.chat.SystemReplyMessage;

import java.util.List;

/**
 * 处理自定义消息
 */
public class SystemReplyController implements TUIChatControllerListener {

    /**
     * Static, so it is shared by all instances; it stays null until the first custom message with
     * non-null data passes through createCommonInfoFromTimMessage.
     */
    static public String lastDescription = null;

    //抓取会话中最后一条消息的description(在会话UI上显示)
    static public String getLastDescription() {
        return lastDescription;
    }

    /**
     * 根据V2TIMMessage创建自定义消息类
     */
    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage) {

        MessageInfo messageInfo = null;
        // Any non-custom message falls through and the method returns null.
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = timMessage.getCustomElem();

            if (customElem != null && customElem.getData() != null) {
                // Set before the JSON is parsed or its type checked, so invalid JSON or a
                // non-SYSTEM_REPLY message still replaces the stored description.
                lastDescription = customElem.getDescription();

                //将data里的json数据解析出来
                SystemReplyMessage customMessage = null;
                // A parse exception is caught and leaves customMessage null, which makes the
                // method return null rather than throw.
                try {
                    Gson g = new Gson();
                    // new String(byte[]) decodes with the platform default charset.
                    customMessage = g.fromJson(new String(customElem.getData()), SystemReplyMessage.class);
                } catch (Exception e) {
                    String err = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
                }

                //判断json中的约定字段是否满足约定条件处理自定义消息
                if ((customMessage != null) && (TextUtils.equals(customMessage.getType(), "SYSTEM_REPLY"))) {
                    //创建自定义消息类
                    messageInfo = new SystemReplyMsgInfo();
                    // 100006 is the value that createCommonViewHolder and bindCommonViewHolder
                    // switch on.
                    messageInfo.setMsgType(SystemReplyMsgInfo.MSG_TYPE_SYSTEM_REPLY);//设置MsgType，以便createCommonViewHolder创建对应的VH
                    //设置自定义消息类其他属性
                    MessageInfoUtil.setMessageInfoCommonAttributes(messageInfo, timMessage);
                    /*仅在app的context不为空时设置*/
                    if (TUIKit.getAppContext() != null) {
                        //设置会话列表一行摘要信息
                        messageInfo.setExtra(customElem.getDescription());
                    }

                }
            }
        }
        // Null when the message is not custom, has no data, holds invalid JSON, or carries a type
        // other than SYSTEM_REPLY.
        return messageInfo;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        // Only MSG_TYPE_SYSTEM_REPLY gets a holder; a null parent or any other view type yields
        // null.
        switch (viewType) {
            case SystemReplyMsgInfo.MSG_TYPE_SYSTEM_REPLY: {
                if (parent == null) {
                    return null;
                }
                // Inflates with the app context and attachToRoot false, because RecyclerView
                // attaches item views itself.
                View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_item_content_one, parent, false);
                return new SystemReplyViewHolder(view);
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public boolean bindCommonViewHolder(IBaseViewHolder baseViewHolder, IBaseInfo baseInfo, int viewType) {
        // Both branches return false, so no view type, including this one, is bound here.
        switch (viewType) {
            case (SystemReplyMsgInfo.MSG_TYPE_SYSTEM_REPLY):
                return false;
            default:
                return false;
        }
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        // Adds no extra actions.
        return null;
    }

    /*
     * 自定义会话的 controller,用于会话列表界面的回调
     * */
    public static class SystemReplyConversationController implements TUIConversationControllerListener {

        /**
         * 返回此自定义消息类型在会话列表界面上显示的内容
         */
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo messageInfo) {
            // Each SystemReplyMsgInfo shows its own extra; null is
            // mapped to an empty string.
            if (messageInfo instanceof SystemReplyMsgInfo) {
                // Extra holds the description stored by createCommonInfoFromTimMessage, which is
                // never set when the app context was null at parse time.
                Object extra = ((SystemReplyMsgInfo) messageInfo).getExtra();
                return extra == null ? "" : extra.toString();
            }
            // Infos of any other class get null.
            return null;
        }
    }

    /**
     * Marker subclass: it only adds the type constant and inherits everything else from
     * MessageInfo.
     */
    public static class SystemReplyMsgInfo extends MessageInfo {

        //系统回复消息类型
        public static final int MSG_TYPE_SYSTEM_REPLY = 100006;
    }

}
