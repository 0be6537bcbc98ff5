/*
 * Turns IM custom messages whose JSON payload has type "EMPLOYEE_PRICE_SPU_REPLY" into
 * GoodsInfoReplyMsgInfo items and builds GoodsInfoReplyViewHolder for them.
 * createCommonInfoFromTimMessage parses the element data with Gson, marks a match with
 * MSG_TYPE_GOODS_INFO_REPLY and stores the element description as extra.
 * GoodsInfoReplyConversationController returns that extra as preview text. Unlike
 * GoodsInfoController, the static lastDescription changes only when a reply message matches.
 */
package com.pribenix.taipinghuihui.helper.chat.goods;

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
import com.pribenix.taipinghuihui.bean.chat.GoodsInfoReplyMessage;

import java.util.List;

/**
 * 自定义消息展示，需要创建一个class实现TUIChatControllerListener接口，
 * 修改这个类：
 * 1.实现createCommonInfoFromTimMessage方法，这个方法从V2TIMMessage里解析成最顶层的IBaseInfo数据类型。
 * 2.实现createCommonViewHolder方法，这个方法返回创建好的TUIKit View对应的ViewHolder。
 * 3.实现onRegisterMoreActions方法，这里返回的是消息长按以后弹出框的菜单
 */
public class GoodsInfoReplyController implements TUIChatControllerListener {
    /**
     * Shared static value, unsynchronized; null until the first matching reply is parsed, then the
     * description of the latest one, which may itself be null.
     */
    public static String lastDescription = null;
    public static String getLastDescription() {
        return lastDescription;
    }
    public static class GoodsInfoReplyMsgInfo extends MessageInfo {
        /**
         * Kept distinct from GoodsInfoMsgInfo's 100008, so createCommonViewHolder builds a reply
         * holder only for reply items.
         */
        public static final int MSG_TYPE_GOODS_INFO_REPLY = 100009;
    }
    public static class GoodsInfoReplyConversationController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo info) {
            if (info instanceof GoodsInfoReplyMsgInfo){
                // The preview comes from the message's own description; a null description
                // shows as an empty string.
                Object extra = ((GoodsInfoReplyMsgInfo) info).getExtra();
                if (extra == null)
                    return "";
                else
                    return extra.toString();
            }
            // Any other info type gets null.
            return null;
        }
    }
    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage v2timMessage) {
        int elementType = v2timMessage.getElemType();
        GoodsInfoReplyMsgInfo info = null;
        if (elementType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = v2timMessage.getCustomElem();
            if (customElem != null && customElem.getData() != null) {
                GoodsInfoReplyMessage data = null;
                try {
                    String logMessage = "customElem.getData() = " + customElem.getData().toString();
                    // A parse failure is caught and leaves data null; JSON of another message type
                    // may parse fine, and the type check below is what filters it out.
                    data = new Gson().fromJson(new String(customElem.getData()), GoodsInfoReplyMessage.class);
                } catch (Exception e) {
                    String errorMessage = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
                }
                if (data != null && TextUtils.equals(data.getType(), "EMPLOYEE_PRICE_SPU_REPLY")) {
                    // Set only after the type check, so other custom messages and bad JSON leave
                    // the previous value in place.
                    lastDescription = customElem.getDescription();
                    info = new GoodsInfoReplyMsgInfo();
                    info.setMsgType(GoodsInfoReplyMsgInfo.MSG_TYPE_GOODS_INFO_REPLY);
                    // Common message fields are filled from the SDK message after the view type is
                    // set.
                    MessageInfoUtil.setMessageInfoCommonAttributes(info, v2timMessage);
                    // Without an app context no extra is set, and the preview shows an empty
                    // string.
                    if (TUIKit.getAppContext() != null) {
                        info.setExtra(customElem.getDescription());
                    }
                }
            }
        }
        return info;
    }
    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        if (viewType != GoodsInfoReplyMsgInfo.MSG_TYPE_GOODS_INFO_REPLY) {
            return null;
        }
        if (parent == null) {
            return null;
        }
        // Reuses the same container layout as GoodsInfoController; the reply-specific content
        // comes from the holder's getVariableLayout.
        View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.chat_goods_info_interactive_layout, parent, false);
        return new GoodsInfoReplyViewHolder(view);
    }
    @Override
    public boolean bindCommonViewHolder(IBaseViewHolder baseHolder, IBaseInfo baseInfo, int position) {
        return false;
    }
    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        // No long-press menu items are added for replies.
        return null;
    }
}
