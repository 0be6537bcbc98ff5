/*
 * Renders an employee reply bubble that carries only a message text. It uses the right container
 * for the current user's messages and the left container for others'. The views are looked up once
 * in initVariableViews. On each bind, layoutVariableViews parses the custom element's JSON again,
 * shows one container and hides the other, sets that side's text, and sets listeners whose taps
 * are only reported to the analytics helper.
 */
package com.pribenix.taipinghuihui.helper.chat.employee;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.google.gson.Gson;
import com.pribenix.taipinghuihui.R;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.chat.EmployeeReplyMessage;
import com.pribenix.taipinghuihui.helper.chat.redpacket.RedPacketController;

public class EmployeeReplyViewHolder extends MessageContentHolder {

    public final static String TAG = RedPacketController.class.getSimpleName();
    /**
     * Left fields serve messages from others and right fields serve the current user's. They stay
     * null until initVariableViews has run.
     */
    public LinearLayout leftContainer;
    public TextView leftMessageText;
    public LinearLayout rightContainer;
    public TextView rightMessageText;
    public EmployeeReplyViewHolder(View itemView) {
        super(itemView);
    }

    //实现该方法：初始化自定义气泡内容中的控件
    @Override
    public void initVariableViews() {
        // A missing id leaves its field null, and layoutVariableViews then dereferences that
        // field.
        leftContainer = rootView.findViewById(R.id.ll_employee_reply_accept);
        leftMessageText = rootView.findViewById(R.id.left_message_text_2);
        TextView leftInfoText = rootView.findViewById(R.id.left_info_text);
        rightContainer = rootView.findViewById(R.id.ll_employee_reply_mine);
        rightMessageText = rootView.findViewById(R.id.right_message_text_2);
    }

    //实现该方法：自定义TUIChatExtraInfo气泡的操作逻辑
    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        EmployeeReplyMessage employeeReplyMessage = null;
        // Clears the default bubble background so only the custom layout's styling is visible.
        msgContentFrame.setBackground(null);
        // Only custom elements carry the JSON payload, so other element types end the bind here.
        if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
        try {
            // A parse exception is caught and leaves the message null, which the check below turns
            // into a toast.
            employeeReplyMessage = new Gson().fromJson(new String(customElem.getData()), EmployeeReplyMessage.class);
        } catch (Exception e) {
            String errorInfo = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
        }

        String defaultStr = TaipingApplication.getAppContext().getString(R.string.no_support_msg);
        // An unparsable payload shows a short toast with the unsupported-message text and leaves
        // the containers as they were.
        if(null == msg || null == employeeReplyMessage){
            ToastUtil.toastShortMessage(defaultStr);
            return;
        }
        boolean b = msg.isSelf();
        // After a successful parse exactly one container is visible, chosen by whether the current
        // user sent the message.
        if(msg.isSelf()){
            rightContainer.setVisibility(View.VISIBLE);
            leftContainer.setVisibility(View.GONE);
        } else {
            rightContainer.setVisibility(View.GONE);
            leftContainer.setVisibility(View.VISIBLE);
        }
        if(b){
            if (employeeReplyMessage != null) {
                rightMessageText.setText(employeeReplyMessage.getMsg());
            }
            // A tap is only reported to the analytics helper, and the long-press listener below
            // returns false, so the press is not consumed.
            rightContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });

            rightContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
        } else {
            // Mirrors the right-hand branch for messages from others, filling only the left text.
            if (employeeReplyMessage != null) {
                leftMessageText.setText(employeeReplyMessage.getMsg());
            }
            leftContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });

            leftContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
        }
    }

    //实现该方法：指定自定义TUIChatExtraInfo气泡所在的布局
    @Override
    public int getVariableLayout() {
        // Supplies the layout that holds both the left and right containers looked up in
        // initVariableViews.
        return R.layout.item_employee_reply;
    }

}
