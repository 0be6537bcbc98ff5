/*
 * Draws a goods reply message in the chat list. It parses the custom element's JSON into
 * GoodsInfoReplyMessage, shows it on the right panel for the user's own messages or on the left
 * panel otherwise, and computes a saving line from the two prices. initVariableViews looks up both
 * panels' views once, and layoutVariableViews fills them on every bind. A click on the visible
 * panel posts the parsed object on the default EventBus, or shows the invalid message hint when
 * parsing failed; a long press goes to the holder's onItemLongClickListener.
 */
package com.pribenix.taipinghuihui.helper.chat.goods;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.chat.GoodsInfoReplyMessage;
import com.pribenix.taipinghuihui.helper.chat.redpacket.RedPacketController;

import app.util.format.NumberFormatter;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class GoodsInfoReplyViewHolder extends MessageContentHolder {
    public static final String classTag = RedPacketController.class.getSimpleName();
    /**
     * Left panel fields show messages from others; the right panel fields show the user's own
     * messages.
     */
    public LinearLayout leftLayout;
    public TextView leftMsgText;
    public TextView leftSavingText;
    public ImageView leftSpuImage;
    public TextView leftSpuName;
    public TextView leftEmployeePrice;
    public TextView leftSellingPrice;

    public LinearLayout rightLayout;
    public TextView rightMsgText;
    public TextView rightSavingText;
    public ImageView rightSpuImage;
    public TextView rightSpuName;
    public TextView rightEmployeePrice;
    public TextView rightSellingPrice;

    public GoodsInfoReplyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {

        // Both panels come from the same inflated layout, so these ids must exist in
        // message_adapter_content_goods_info_reply, or later setText calls hit a null view.
        leftLayout = rootView.findViewById(R.id.ll_goods_reply_accept);
        leftMsgText = rootView.findViewById(R.id.left_msg_text_2);
        leftSavingText = rootView.findViewById(R.id.left_saving_text);
        leftSpuImage = rootView.findViewById(R.id.left_spu_image_2);
        leftSpuName = rootView.findViewById(R.id.left_spu_name_2);
        leftEmployeePrice = rootView.findViewById(R.id.left_employee_price);
        leftSellingPrice = rootView.findViewById(R.id.left_selling_price);

        TextView view = rootView.findViewById(R.id.btn_goods_reply_accept);

        rightLayout = rootView.findViewById(R.id.ll_goods_reply_send);
        rightMsgText = rootView.findViewById(R.id.right_msg_text_2);
        rightSavingText = rootView.findViewById(R.id.right_saving_text);
        rightSpuImage = rootView.findViewById(R.id.right_spu_image_2);
        rightSpuName = rootView.findViewById(R.id.right_spu_name_2);
        rightEmployeePrice = rootView.findViewById(R.id.right_employee_price_2);
        rightSellingPrice = rootView.findViewById(R.id.right_selling_price_2);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, final int position) {
        // 去掉默认气泡背景，使用自定义布局
        msgContentFrame.setBackground(null);
        // Non-custom messages return after the background is cleared, leaving the views from an
        // earlier bind untouched.
        if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            // 只处理自定义消息
            return;
        }

        V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();

        GoodsInfoReplyMessage data = null;
        try {
            data = new Gson().fromJson(new String(customElem.getData()), GoodsInfoReplyMessage.class);
        } catch (Exception e) {
            String errorMessage = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
            // On bad JSON every text on both panels is blanked and both images are cleared by
            // loading a null model, so a recycled holder shows nothing from a previous message.
            leftMsgText.setText("");
            leftSavingText.setText("");
            leftSpuName.setText("");
            leftEmployeePrice.setText("");
            leftSellingPrice.setText("");
            Glide.with(TaipingApplication.getAppContext()).load((String) null).into(leftSpuImage);
            rightMsgText.setText("");
            rightSavingText.setText("");
            rightSpuName.setText("");
            rightEmployeePrice.setText("");
            rightSellingPrice.setText("");
            Glide.with(TaipingApplication.getAppContext()).load((String) null).into(rightSpuImage);
        }
        // Final copies for the click listeners to capture; the hint string is looked up once per
        // bind.
        final GoodsInfoReplyMessage finalData = data;
        final String text = TaipingApplication.getAppContext().getString(R.string.invalid_message_hint);
        if (msg == null) return;
        // Own messages use the right panel; the other panel is hidden so only one side shows.
        if (msg.isSelf()) {
            rightLayout.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.GONE);
            if (data != null) {
                rightMsgText.setText(data.getMsg());
                Glide.with(TaipingApplication.getAppContext())
                        .load(data.getSpuImg())
                        .into(rightSpuImage);
                rightSpuName.setText(data.getSpuName());
                rightEmployeePrice.setText(NumberFormatter.formatCount(data.getEmployeePrice()));
                rightSellingPrice.setText(NumberFormatter.formatCount(data.getSellingPrice()));
                // Strike-through is OR-ed into the existing paint flags, so it stays on and
                // repeated binds do not toggle it off.
                rightSellingPrice.setPaintFlags(rightSellingPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                try {
                    // Saving is the selling price minus the employee price as exact decimals:
                    // 129.00 minus 99.50 gives 29.50, and its string "29.50" goes to formatCount;
                    // a negative difference shows as 0 instead.
                    BigDecimal value = new BigDecimal(data.getSellingPrice()).subtract(
                            new BigDecimal(data.getEmployeePrice())
                    );
                    if (value.compareTo(BigDecimal.ZERO) == -1)
                        rightSavingText.setText("拍下立减" + 0 + "元");
                    else
                        rightSavingText.setText("拍下立减" + NumberFormatter.formatCount(value+"") + "元");
                } catch (NumberFormatException | NullPointerException e) {
                    rightSavingText.setText("");
                }

            }
            // Replaced on each bind, so the listener holds this bind's data; the tracking call
            // runs whether or not data was parsed.
            rightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View view) {
                    if (finalData == null) {
                        ToastUtil.toastShortMessage(text);
                    } else {
                        // The GoodsInfoReplyMessage itself is the event posted to default EventBus
                        // subscribers.
                        EventBus.getDefault().post(finalData);
                    }
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                }
            });
            rightLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Position and message are the ones captured at bind time.
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onMessageLongClick(view, position, msg);
                    }
                    // Returning true consumes the long press.
                    return true;
                }
            });
        } else {
            // Messages from others use the left panel, mirroring the branch above.
            rightLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            if (data != null) {
                leftMsgText.setText(data.getMsg());
                Glide.with(TaipingApplication.getAppContext())
                        .load(data.getSpuImg())
                        .into(leftSpuImage);
                leftSpuName.setText(data.getSpuName());
                leftEmployeePrice.setText(NumberFormatter.formatCount(data.getEmployeePrice()));
                leftSellingPrice.setText(NumberFormatter.formatCount(data.getSellingPrice()));
                leftSellingPrice.setPaintFlags(leftSellingPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                try {
                    BigDecimal v_test = new BigDecimal(data.getSellingPrice()).subtract(new BigDecimal(data.getEmployeePrice()));
                    // Unlike the right side, the difference goes through double before formatting,
                    // so 129.00 minus 99.50 passes "29.5" rather than "29.50"; the negative check
                    // still uses the exact decimal.
                    double value = v_test.doubleValue();
                    if (v_test.compareTo(BigDecimal.ZERO) == -1)
                        leftSavingText.setText("拍下立减" + 0 + "元");
                    else
                        leftSavingText.setText("拍下立减" + NumberFormatter.formatCount(value+"") + "元");
                } catch (NumberFormatException | NullPointerException e) {
                    leftSavingText.setText("");
                }
            }
            // Same click rule as the right panel: the invalid hint on null data, otherwise the
            // parsed object is posted.
            leftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View view) {
                    if (finalData == null) {
                        ToastUtil.toastShortMessage(text);
                    } else {
                        EventBus.getDefault().post(finalData);
                    }
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                }
            });
            leftLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onMessageLongClick(view, position, msg);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Layout that fills the message content area for this holder; it must hold both panels looked
     * up in initVariableViews.
     */
    @Override
    public int getVariableLayout() {
        // 替换掉messageadapter里的布局
        return R.layout.message_adapter_content_goods_info_reply;
    }
}
