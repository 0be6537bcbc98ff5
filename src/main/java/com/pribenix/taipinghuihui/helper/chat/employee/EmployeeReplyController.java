/*
 * Turns incoming IM custom messages whose JSON type is "EMPLOYEE_PRICE_REPLY" into
 * EmployeeReplyMsgInfo items and creates an EmployeeReplyViewHolder to show them.
 * createCommonInfoFromTimMessage sets MSG_TYPE_EMPLOYEE_REPLY as the item's msg type, and
 * createCommonViewHolder switches on that same value when the list asks for a holder. The nested
 * conversation controller shows the item's extra, which is the custom element's description, as
 * the preview. Parsing mirrors the apply controller, but only the reply type string is accepted
 * here.
 */
package com.pribenix.taipinghuihui.helper.chat.employee;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.pribenix.taipinghuihui.R;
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
import com.pribenix.taipinghuihui.bean.chat.EmployeeReplyMessage;

import java.util.List;

public class EmployeeReplyController implements TUIChatControllerListener {
    /**
     * The description of the most recently parsed custom message from any conversation, and a
     * separate copy from the apply controller's field; the preview text uses each item's own extra.
     */
    public static String customDescription;

    public static class EmployeeReplyMsgInfo extends MessageInfo
    {
        public static final int MSG_TYPE_HELLO = 100002;
        /**
         * createCommonInfoFromTimMessage sets this value and createCommonViewHolder switches on
         * it, so the two must stay in step for reply bubbles to get their holder.
         */
        public static final int MSG_TYPE_EMPLOYEE_REPLY = 100007;
    }

    public static class EmployeeReplyConversationController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
            // Any other info type returns null. A null extra, as when no app context existed at
            // parse time, becomes an empty preview.
            if (baseInfo instanceof EmployeeReplyMsgInfo) {
                Object extra = ((EmployeeReplyMsgInfo) baseInfo).getExtra();
                return extra == null ? "" : extra.toString();
            }
            return null;
        }
    }

    /**
     * Returns null for a non-custom element, a missing custom element or missing data, unparsable
     * JSON, or a type other than "EMPLOYEE_PRICE_REPLY". For example, an "EMPLOYEE_PRICE" payload
     * returns null here even though the apply controller accepts it.
     */
    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage v2TIMMessage) {
        MessageInfo baseInfo = null;
        switch (v2TIMMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
                if (customElem != null && customElem.getData() != null) {
                    EmployeeReplyMessage employeeReplyMessage = null;
                    // Overwritten before parsing, so a failed or non-matching message still
                    // replaces the stored description.
                    customDescription = customElem.getDescription();
                    try {
                        // Decodes with the platform default charset. A parse exception is caught
                        // and leaves the message null, which falls through to the null return.
                        employeeReplyMessage = new Gson().fromJson(new String(customElem.getData()), EmployeeReplyMessage.class);
                    } catch (Exception e) {
                        String errorInfo = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
                    }
                    // TextUtils.equals is null-safe, so a payload without a type is not matched
                    // and no item is built.
                    if (employeeReplyMessage != null && TextUtils.equals(employeeReplyMessage.getType(), "EMPLOYEE_PRICE_REPLY")) {
                        baseInfo = new EmployeeReplyMsgInfo();//自定义TUIChatExtraInfo
                        baseInfo.setMsgType(EmployeeReplyMsgInfo.MSG_TYPE_EMPLOYEE_REPLY);
                        MessageInfoUtil.setMessageInfoCommonAttributes(baseInfo,v2TIMMessage);//设置TUIChatExtraInfo一些常用的公共信息
                        // Without an app context the extra stays unset, and the preview falls back
                        // to an empty string.
                        if(TUIKit.getAppContext() != null)
                            baseInfo.setExtra(customElem.getDescription());//设置extra参数，一些额外的描述在这儿体现
                    }
                }
                break;

        }
        return baseInfo;
    }

    public static String getCustomDescription() {
        return customDescription;
    }

    @Override
    public boolean bindCommonViewHolder(IBaseViewHolder iBaseViewHolder, IBaseInfo iBaseInfo, int i) {
        return false;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType){
            case EmployeeReplyMsgInfo.MSG_TYPE_EMPLOYEE_REPLY:
                // A null parent, or any view type other than MSG_TYPE_EMPLOYEE_REPLY, returns no
                // holder.
                if (viewGroup == null) {
                    return null;
                }
                // Inflated against the parent for layout params but not attached, since the list
                // attaches item views itself.
                View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.layout_chat_extra_info, viewGroup, false);//加载自定义TUIChatExtraInfo气泡的样式
                EmployeeReplyViewHolder employeeReplyViewHolder = new EmployeeReplyViewHolder(view);//自定义ChatExtraViewHodler:实现了自定义气泡的绑定、处理点击事件等等
                return employeeReplyViewHolder;
        }
        return null;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        return null;
    }

}
