/*
 * Renders an employee apply bubble. The current user's messages go in the right container and
 * other people's in the left, each with a message text and up to three product images loaded with
 * Glide. The views are looked up once in initVariableViews. layoutVariableViews then runs on each
 * bind and parses the custom element's JSON again instead of reading the item built by the
 * controller. Holders are recycled, so each bind sets the visibility of both containers and of
 * every image on the shown side before filling in what the current message needs.
 */
package com.pribenix.taipinghuihui.helper.chat.employee;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pribenix.taipinghuihui.R;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.chat.EmployeeApplyMessage;
import com.pribenix.taipinghuihui.helper.chat.redpacket.RedPacketController;

public class EmployeeApplyViewHolder extends MessageContentHolder {

    public final static String TAG = RedPacketController.class.getSimpleName();
    /**
     * Left-side fields serve messages from others and right-side fields serve the current user's.
     * All of them stay null until initVariableViews runs.
     */
    public LinearLayout leftContainer;
    public TextView leftMessageText;
    public ImageView leftImage1, leftImage2, leftImage3, leftImage4;
    public LinearLayout rightContainer;
    public TextView rightMessageText;
    public ImageView rightImage1, rightImage2, rightImage3, rightImage4;

    public EmployeeApplyViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Loads through the application context, so the request follows the application's lifecycle
     * and not the hosting screen's. Each call replaces whatever request the target view had
     * before.
     */
    public final void loadSpuImage(String url, ImageView target) {
        Glide.with(TaipingApplication.getAppContext()).load(url)
                .into(target);
    }

    //实现该方法：初始化自定义气泡内容中的控件
    @Override
    public void initVariableViews() {
        // Ids are looked up in rootView, so each one needs to exist in the inflated layout. A
        // missing id leaves its field null, and layoutVariableViews then dereferences that field.
        leftContainer = rootView.findViewById(R.id.ll_employee_apply_other);
        leftMessageText = rootView.findViewById(R.id.left_message_text);
        leftImage1 = rootView.findViewById(R.id.left_image1);
        leftImage2 = rootView.findViewById(R.id.left_image2);
        leftImage3 = rootView.findViewById(R.id.left_image3);
        leftImage4 = rootView.findViewById(R.id.left_image4);
        rightContainer = rootView.findViewById(R.id.ll_employee_apply_mine);
        rightMessageText = rootView.findViewById(R.id.right_message_text);
        rightImage1 = rootView.findViewById(R.id.right_image1);
        rightImage2 = rootView.findViewById(R.id.right_image2);
        rightImage3 = rootView.findViewById(R.id.right_image3);
        rightImage4 = rootView.findViewById(R.id.right_image4);
    }

    //实现该方法：自定义TUIChatExtraInfo气泡的操作逻辑
    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        EmployeeApplyMessage employeeApplyMessage = null;
        // Clears the default bubble background so only the custom layout's own styling shows.
        msgContentFrame.setBackground(null);
        // Only custom elements carry a JSON payload, so any other element type ends the bind here.
        if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
        try {
            // A parse exception is caught and leaves the message null. The check below handles
            // that case.
            employeeApplyMessage = new Gson().fromJson(new String(customElem.getData()), EmployeeApplyMessage.class);
        } catch (Exception e) {
            String errorInfo = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
        }

        String defaultStr = TaipingApplication.getAppContext().getString(R.string.no_support_msg);
        // An unparsable payload shows a short toast with the unsupported-message text and returns
        // without touching the containers.
        if(null == msg || null == employeeApplyMessage){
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
            if (employeeApplyMessage != null) {
                rightMessageText.setText(employeeApplyMessage.getMsg());
                // All images are hidden first and only those with a product are shown again, so a
                // recycled holder keeps no images from an earlier message with more products.
                rightImage1.setVisibility(View.GONE);
                rightImage2.setVisibility(View.GONE);
                rightImage3.setVisibility(View.GONE);
                rightImage4.setVisibility(View.GONE);
                // Worked example: one product shows image 1. Two products show images 1 and 2.
                // Three or more show images 1 to 4 but load URLs only for the first three
                // products, into images 1 to 3, and image 4 is made visible with no URL loaded
                // into it.
                if (employeeApplyMessage.getSpuList() != null && employeeApplyMessage.getSpuList().size() > 0) {
                    rightImage1.setVisibility(View.VISIBLE);
                    loadSpuImage(employeeApplyMessage.getSpuList().get(0).getSpuImg(), rightImage1);
                    if (employeeApplyMessage.getSpuList().size() > 1) {
                        rightImage2.setVisibility(View.VISIBLE);
                        loadSpuImage(employeeApplyMessage.getSpuList().get(1).getSpuImg(), rightImage2);
                    }
                    if (employeeApplyMessage.getSpuList().size() > 2) {
                        rightImage3.setVisibility(View.VISIBLE);
                        rightImage4.setVisibility(View.VISIBLE);
                        loadSpuImage(employeeApplyMessage.getSpuList().get(2).getSpuImg(), rightImage3);
                    }
                }
            }
            // A tap is only reported to the analytics helper. No other action runs.
            rightContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Returning false leaves the long press unconsumed.
            rightContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
        } else {
            // Mirrors the right-hand branch for messages from others, with the same hide-then-show
            // image rules and the same product-count cases.
            if (employeeApplyMessage != null) {
                leftMessageText.setText(employeeApplyMessage.getMsg());
                leftImage1.setVisibility(View.GONE);
                leftImage2.setVisibility(View.GONE);
                leftImage3.setVisibility(View.GONE);
                leftImage4.setVisibility(View.GONE);
                if (employeeApplyMessage.getSpuList() != null && employeeApplyMessage.getSpuList().size() > 0) {
                    leftImage1.setVisibility(View.VISIBLE);
                    loadSpuImage(employeeApplyMessage.getSpuList().get(0).getSpuImg(), leftImage1);
                    if (employeeApplyMessage.getSpuList().size() > 1) {
                        leftImage2.setVisibility(View.VISIBLE);
                        loadSpuImage(employeeApplyMessage.getSpuList().get(1).getSpuImg(), leftImage2);
                    }
                    if (employeeApplyMessage.getSpuList().size() > 2) {
                        leftImage4.setVisibility(View.VISIBLE);
                        leftImage3.setVisibility(View.VISIBLE);
                        loadSpuImage(employeeApplyMessage.getSpuList().get(2).getSpuImg(), leftImage3);
                    }
                }
            }
            // As on the right side, the listener is set again on each bind, replacing the one from
            // the holder's previous message.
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
        // Supplies the layout that holds both the left and right containers found by
        // initVariableViews.
        return R.layout.item_employee_apply;
    }

}
