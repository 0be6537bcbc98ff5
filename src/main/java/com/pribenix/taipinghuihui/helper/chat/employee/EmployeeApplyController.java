/*
 * Turns incoming IM custom messages whose JSON payload has the type "EMPLOYEE_PRICE" into
 * EmployeeApplyMsgInfo items, and supplies the bubble view holder for them.
 * createCommonInfoFromTimMessage stamps MSG_TYPE_EMPLOYEE_APPLY on the item, and
 * createCommonViewHolder later receives that same value as the view type, inflates the shared
 * container layout and wraps it in an EmployeeApplyViewHolder. The nested conversation controller
 * uses the item's extra, which holds the custom element's description, as the list preview. Every
 * custom element with data that passes through the parser overwrites the static customDescription,
 * whether it matches or not.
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
import com.pribenix.taipinghuihui.bean.chat.EmployeeApplyMessage;

import java.util.List;

public class EmployeeApplyController implements TUIChatControllerListener {
    /**
     * Holds the description of the last custom message parsed by any instance, shared across all
     * conversations; the preview string uses each item's own extra instead.
     */
    public static String customDescription;

    /**
     * The conversation controller recognises items by this subclass, and createCommonViewHolder
     * picks the holder by matching MSG_TYPE_EMPLOYEE_APPLY, so the parse step and the view-holder
     * step both hang on this one constant.
     */
    public static class EmployeeApplyMsgInfo extends MessageInfo
    {
        public static final int MSG_TYPE_EMPLOYEE_APPLY = 100010;
    }

    public static class EmployeeApplyConversationController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
            // Any other info type returns null. A null extra, as when no app context was present
            // at parse time, gives an empty preview instead.
            if (baseInfo instanceof EmployeeApplyMsgInfo) {
                Object extra = ((EmployeeApplyMsgInfo) baseInfo).getExtra();
                return extra == null ? "" : extra.toString();
            }
            return null;
        }
    }

    /**
     * Returns null for a non-custom element, a missing custom element or missing data, JSON that
     * fails to parse, or a type other than "EMPLOYEE_PRICE". For example, an
     * "EMPLOYEE_PRICE_REPLY" payload returns null here and meets the reply controller's check
     * instead.
     */
    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage v2TIMMessage) {
        MessageInfo baseInfo = null;
        switch (v2TIMMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
                if (customElem != null && customElem.getData() != null) {
                    EmployeeApplyMessage employeeApplyMessage = null;
                    customDescription = customElem.getDescription();
                    try {
                        // The bytes are decoded with the platform default charset. A parse
                        // exception is caught and leaves the message null, which ends in the null
                        // return.
                        employeeApplyMessage = new Gson().fromJson(new String(customElem.getData()), EmployeeApplyMessage.class);
                    } catch (Exception e) {
                        String errorInfo = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
                    }
                    // TextUtils.equals is null-safe, so a payload with no type is simply not
                    // matched.
                    if (employeeApplyMessage != null && TextUtils.equals(employeeApplyMessage.getType(), "EMPLOYEE_PRICE")) {
                        baseInfo = new EmployeeApplyMsgInfo();//自定义TUIChatExtraInfo
                        baseInfo.setMsgType(EmployeeApplyMsgInfo.MSG_TYPE_EMPLOYEE_APPLY);
                        MessageInfoUtil.setMessageInfoCommonAttributes(baseInfo,v2TIMMessage);//设置TUIChatExtraInfo一些常用的公共信息
                        // Without an app context the extra stays unset, and the preview shows an
                        // empty string.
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
            case EmployeeApplyMsgInfo.MSG_TYPE_EMPLOYEE_APPLY:
                // A null parent, or any view type other than MSG_TYPE_EMPLOYEE_APPLY, returns no
                // holder.
                if (viewGroup == null) {
                    return null;
                }
                // Inflated against the parent so it gets layout params, but not attached, since
                // the list attaches item views itself.
                View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.layout_chat_extra_info, viewGroup, false);//加载自定义TUIChatExtraInfo气泡的样式
                EmployeeApplyViewHolder employeeApplyViewHolder = new EmployeeApplyViewHolder(view);//自定义ChatExtraViewHodler:实现了自定义气泡的绑定、处理点击事件等等
                return employeeApplyViewHolder;
        }
        return null;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        return null;
    }

}
