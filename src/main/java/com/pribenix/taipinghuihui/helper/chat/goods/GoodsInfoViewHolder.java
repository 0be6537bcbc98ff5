/*
 * Draws a goods info message in the chat list: the custom element's JSON becomes a
 * GoodsInfoMessage, shown on the right panel for the user's own messages and on the left for
 * others. initVariableViews finds both panels' views in one layout, and layoutVariableViews fills
 * the visible one on each bind, writing the invalid message hint and blank fields when parsing
 * fails. The row's width is reset to wrap its content on every bind. This holder sets no click or
 * long-press listeners.
 */
package com.pribenix.taipinghuihui.helper.chat.goods;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.chat.GoodsInfoMessage;
import com.pribenix.taipinghuihui.helper.chat.redpacket.RedPacketController;

import app.util.format.NumberFormatter;

public class GoodsInfoViewHolder extends MessageContentHolder {
    public static final String classTag = RedPacketController.class.getSimpleName();
    /**
     * Left fields show messages from others; the left employee price view uses the tv_help_price
     * id.
     */
    public LinearLayout leftLayout;
    public TextView leftMsgText;
    public ImageView leftSpuImage;
    public TextView leftSpuName;
    public TextView leftEmployeePrice;
    public TextView leftSellingPrice;

    /**
     * Right fields show the user's own messages.
     */
    public LinearLayout rightLayout;
    public TextView rightMsgText;
    public ImageView rightSpuImage;
    public TextView rightSpuName;
    public TextView rightEmployeePrice;
    public TextView rightSellingPrice;

    public GoodsInfoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        leftLayout = rootView.findViewById(R.id.ll_goods_info_other);
        leftMsgText = rootView.findViewById(R.id.left_msg_text);
        leftSpuImage = rootView.findViewById(R.id.left_spu_image);
        leftSpuName = rootView.findViewById(R.id.left_spu_name);
        leftEmployeePrice = rootView.findViewById(R.id.tv_help_price);
        leftSellingPrice = rootView.findViewById(R.id.left_selling_price_2);

        rightLayout = rootView.findViewById(R.id.ll_goods_info_mine);
        rightMsgText = rootView.findViewById(R.id.right_msg_text);
        rightSpuImage = rootView.findViewById(R.id.right_spu_image);
        rightSpuName = rootView.findViewById(R.id.right_spu_name);
        rightEmployeePrice = rootView.findViewById(R.id.right_employee_price);
        rightSellingPrice = rootView.findViewById(R.id.right_selling_price);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, final int position) {
        // 去掉默认气泡背景，使用自定义布局
        msgContentFrame.setBackground(null);
        // Non-custom messages return after the background is cleared, before the width change
        // below.
        if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            // 只处理自定义消息
            return;
        }

        V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();

        GoodsInfoMessage data = null;
        try {
            // Bad JSON is caught; data stays null and the visible side shows the invalid message hint.
            data = new Gson().fromJson(new String(customElem.getData()), GoodsInfoMessage.class);
        } catch (Exception e) {
            String errorMessage = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
        }

        TaipingApplication.getAppContext().getString(R.string.invalid_message_hint);
        if (msg == null) return;

        // Changes only the width of the row's existing layout params to WRAP_CONTENT; the height
        // keeps whatever value it had.
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.setLayoutParams(lp);

        // Own messages use the right panel and hide the left, so only one side shows per row.
        if (msg.isSelf()) {
            rightLayout.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.GONE);
            if (data != null) {
                rightMsgText.setText(data.getMsg());
                Glide.with(TaipingApplication.getAppContext())
                        .load(data.getSpuImg())
                        .into(rightSpuImage);
                rightSpuName.setText(data.getSpuName());
                // Prices go through NumberFormatter.formatCount as given; no saving line is
                // computed here, unlike the reply holder.
                rightEmployeePrice.setText(NumberFormatter.formatCount(data.getEmployeePrice()));
                // The right selling price gets no strike-through flag here, unlike the left panel.
                rightSellingPrice.setText(NumberFormatter.formatCount(data.getSellingPrice()));
            } else {
                // Without data the hint replaces the text, a null Glide model clears the image and
                // the other fields are blanked, so a recycled row shows nothing from an earlier
                // message.
                rightMsgText.setText(R.string.invalid_message_hint);
                Glide.with(TaipingApplication.getAppContext()).load((String) null).into(rightSpuImage);
                rightSpuName.setText("");
                rightEmployeePrice.setText("");
                rightSellingPrice.setText("");
            }
        } else {
            // Messages from others use the left panel.
            rightLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            if (data != null) {
                leftMsgText.setText(data.getMsg());
                Glide.with(TaipingApplication.getAppContext())
                        .load(data.getSpuImg())
                        .into(leftSpuImage);
                leftSpuName.setText(data.getSpuName());
                leftEmployeePrice.setText(NumberFormatter.formatCount(data.getEmployeePrice()));
                // The strike-through flag is added to the existing paint flags and stays set on
                // this recycled view.
                leftSellingPrice.getPaint().setFlags(leftSellingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                leftSellingPrice.setText(NumberFormatter.formatCount(data.getSellingPrice()));
            } else {
                // Same fallback as the right panel.
                leftMsgText.setText(R.string.invalid_message_hint);
                Glide.with(TaipingApplication.getAppContext()).load((String) null).into(leftSpuImage);
                leftSpuName.setText("");
                leftEmployeePrice.setText("");
                leftSellingPrice.setText("");
            }
        }
    }

    /**
     * Layout for the content area; every id looked up in initVariableViews must exist in it.
     */
    @Override
    public int getVariableLayout() {
        // 替换掉messageadapter里的布局
        return R.layout.message_adapter_content_goods_info;
    }
}
