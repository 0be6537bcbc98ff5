/*
 * Turns custom IM messages whose JSON data has type "OPERATE_SUCCESS" into VoteSuccessMsgInfo
 * items, supplies their view holder, and gives the conversation list their summary line.
 * createCommonInfoFromTimMessage parses the custom element bytes with Gson and, only on a type
 * match, records the element description in the static lastDescription, tags the info with
 * MSG_TYPE_VOTE_SUCCESS and stores the description as extra. createCommonViewHolder switches on
 * that type to inflate a VoteSuccessViewHolder, and the nested conversation controller reads the
 * extra back.
 */
package com.pribenix.taipinghuihui.helper.chat.vote;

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
import com.pribenix.taipinghuihui.bean.chat.VoteSuccessMessage;

import java.util.List;

/**
 * 处理自定义消息
 */
public class VoteSuccessController implements TUIChatControllerListener {

    /**
     * Static and shared by all instances; it changes only when an OPERATE_SUCCESS message is
     * parsed, and is null before that.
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
                //将data里的json数据解析出来
                VoteSuccessMessage customMessage = null;
                // A parse exception is caught and leaves customMessage null, so the method returns
                // null rather than throw.
                try {
                    String str = "customElem.getData() = " + customElem.getData().toString();
                    Gson g = new Gson();
                    // new String(byte[]) decodes with the platform default charset.
                    customMessage = g.fromJson(new String(customElem.getData()), VoteSuccessMessage.class);
                } catch (Exception e) {
                    String err = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
                }

                //判断json中的约定字段是否满足约定条件处理自定义消息
                if ((customMessage != null) && (TextUtils.equals(customMessage.getType(), "OPERATE_SUCCESS"))) {
                    //创建自定义消息类
                    lastDescription = customElem.getDescription();
                    messageInfo = new VoteSuccessController.VoteSuccessMsgInfo();
                    // 100101 is the value that createCommonViewHolder and bindCommonViewHolder
                    // switch on.
                    messageInfo.setMsgType(VoteSuccessController.VoteSuccessMsgInfo.MSG_TYPE_VOTE_SUCCESS);//设置MsgType，以便createCommonViewHolder创建对应的VH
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
        // other than OPERATE_SUCCESS.
        return messageInfo;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        // Only MSG_TYPE_VOTE_SUCCESS gets a holder; a null parent or any other view type yields
        // null.
        switch (viewType) {
            case VoteSuccessController.VoteSuccessMsgInfo.MSG_TYPE_VOTE_SUCCESS:
                if (parent == null) {
                    return null;
                }
                // Inflates the app's own vote_success_msg layout with attachToRoot false, because
                // RecyclerView attaches item views itself.
                View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.vote_success_msg, parent, false);
                return new VoteSuccessViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public boolean bindCommonViewHolder(IBaseViewHolder baseViewHolder, IBaseInfo baseInfo, int viewType) {
        // Both branches return false, so no view type, including this one, is bound here.
        switch (viewType) {
            case (VoteSuccessController.VoteSuccessMsgInfo.MSG_TYPE_VOTE_SUCCESS):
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
    public static class VoteSuccessConversationController implements TUIConversationControllerListener {

        /**
         * 返回此自定义消息类型在会话列表界面上显示的内容
         */
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo messageInfo) {
            // Every VoteSuccessMsgInfo shows its own description, or an empty string when it is
            // null.
            if (messageInfo instanceof VoteSuccessController.VoteSuccessMsgInfo) {
                // Extra holds the description stored at parse time, which is never set when the
                // app context was null then.
                Object extra = ((VoteSuccessController.VoteSuccessMsgInfo) messageInfo).getExtra();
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
    public static class VoteSuccessMsgInfo extends MessageInfo {

        //投票成功消息类型
        public static final int MSG_TYPE_VOTE_SUCCESS = 100101;
    }

}
