/*
 * Renders a scratch-prize chat message as a card on the right for the user's own messages and on
 * the left for received ones. initVariableViews looks up both sides' views once.
 * layoutVariableViews then parses the custom element's JSON into a ScratchInfoMessage and marks it
 * opened when the adapter's scratch-open map has an entry for its prize sid. It shows one side and
 * fills in the title, the amount or prize name, and the hint according to the prize type. Amounts
 * and prize names get a horizontal text gradient through applyGradient. Every click is passed to
 * the analytics tracker, and clicks on a card whose payload failed to parse also show the
 * please_download_updated_version toast.
 */
package com.pribenix.taipinghuihui.helper.chat.scratch;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.ScratchOpenMessage;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.chat.ScratchInfoMessage;
import com.pribenix.taipinghuihui.helper.chat.redpacket.RedPacketController;

import java.util.HashMap;

public class ScratchInfoViewHolder extends MessageContentHolder {
    public LinearLayout leftLayout, rightLayout;
    public TextView leftMessage, rightMessage;
    public TextView leftTitle, rightTitle;
    public TextView leftAmountLabel, rightAmountLabel;
    public TextView leftAmount, rightAmount;
    public TextView leftPrizeName, rightPrizeName;
    public TextView leftHint, rightHint;
    public ImageView leftStatusIcon, rightStatusIcon;
    /**
     * Taken from the adapter on each bind when the adapter has data; it is keyed by prize sid, and
     * an entry means that prize was opened.
     */
    public HashMap<String, ScratchOpenMessage> scratchOpenMessages;
    public static final String LOG_TAG = RedPacketController.class.getSimpleName();

    public ScratchInfoViewHolder(View itemView) {
        super(itemView);
    }
    /**
     * The gradient width is estimated as text size times character count. For example, 20px text
     * showing "8.88" (4 chars) gives 80px, and CLAMP keeps the end colour for any glyphs beyond
     * that width. The call must come after setText, since the width depends on the current text.
     */
    public final void applyGradient(TextView textView){
        //获取需要设置渐变色的文字
        //给文字设置渐变色，渐变方式为从左到右线性渐变
        Shader shader = new LinearGradient(0, 0,  textView.getPaint().getTextSize()*textView.getText().length(), 0,
                Color.parseColor("#FFE55244"), Color.parseColor("#FFF6B3A7"),
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);
        // Changing the paint's shader does not trigger a redraw by itself, so the view is
        // invalidated.
        textView.invalidate();
    }
    @Override
    public int getVariableLayout() {
        // The ids looked up in initVariableViews must exist in this layout, or the fields stay
        // null and binding fails.
        return R.layout.scratch_open_item_content;
    }

    @Override
    public void initVariableViews() {
        // Both sides are looked up every time, because a recycled holder may be bound to a message
        // of the other direction.
        leftLayout = rootView.findViewById(R.id.scratch_open_left_layout);
        leftMessage = rootView.findViewById(R.id.scratch_open_left_message);
        leftTitle=rootView.findViewById(R.id.scratch_open_left_title);
        leftAmountLabel=rootView.findViewById(R.id.scratch_open_left_amount_label);
        leftAmount=rootView.findViewById(R.id.scratch_open_left_amount);
        leftPrizeName=rootView.findViewById(R.id.scratch_open_left_prize_name);
        leftHint=rootView.findViewById(R.id.scratch_open_left_hint);
        leftStatusIcon=rootView.findViewById(R.id.scratch_open_left_icon);
        rightLayout = rootView.findViewById(R.id.scratch_open_right_layout);
        rightMessage = rootView.findViewById(R.id.scratch_open_right_message);
        rightTitle=rootView.findViewById(R.id.scratch_open_right_title);
        rightAmountLabel=rootView.findViewById(R.id.scratch_open_right_amount_label);
        rightAmount=rootView.findViewById(R.id.scratch_open_right_amount);
        rightPrizeName=rootView.findViewById(R.id.scratch_open_right_prize_name);
        rightHint =rootView.findViewById(R.id.scratch_open_right_hint);
        rightStatusIcon=rootView.findViewById(R.id.scratch_open_right_icon);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Clears any background on the content frame, so only the card's own layout is drawn.
        msgContentFrame.setBackground(null);

        // Non-custom messages return before any view or listener is touched, keeping whatever an
        // earlier bind left.
        if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
        ScratchInfoMessage data = null;
        try {
            // On a parse failure data stays null; the card's texts are then left untouched, and
            // only the click listener is set.
            data = (new Gson()).fromJson(new String(customElem.getData()), ScratchInfoMessage.class);
        } catch (Exception e) {
            String log = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
        }
        // The opened flag is only ever set to true here; a payload without a matching sid keeps
        // the value it was parsed with.
        if (mAdapter.getScratchOpenData() != null) {
            scratchOpenMessages = mAdapter.getScratchOpenData();
            ScratchOpenMessage scratchOpenMessage = data != null ? scratchOpenMessages.get(data.getPrizeSid()) : null;
            if (scratchOpenMessage!=null) {
                data.setNeedChange(true);
            }
        }
        // These two values are captured by the click listeners below, so the toast text is
        // resolved once per bind rather than on each click.
        final ScratchInfoMessage finalData = data;
        final String text=TaipingApplication.getInstance().getString(R.string.please_download_updated_version);
        if (msg != null) {
            if (msg.isSelf()) {
                rightLayout.setVisibility(View.VISIBLE);
                leftLayout.setVisibility(View.GONE);
                if (data != null) {
                    rightMessage.setText(data.getMsg());
                    // An opened prize hides the status icon; an unopened one shows it.
                    if (data.isNeedChange()) {
                        //拆开
                        rightStatusIcon.setVisibility(View.GONE);
                    } else {
                        //未拆开
                        rightStatusIcon.setVisibility(View.VISIBLE);
                    }
                    // A null prize type is switched on as "null". An unknown type clears the
                    // title, amount and hint left from an earlier bind of this holder.
                    switch (String.valueOf(data.getPrizeType())){
                        // Coupons show the label and the gradient amount and hide the prize name.
                        case "Coupon":
                            //显示优惠券
                            rightTitle.setText("【 "+"无门槛优惠券"+" 】");
                            rightAmountLabel.setVisibility(View.VISIBLE);
                            rightAmount.setVisibility(View.VISIBLE);
                            rightPrizeName.setVisibility(View.GONE);
                            rightAmount.setText(data.getCouponAmount());
                            applyGradient(rightAmount);
                            rightHint.setText("去使用优惠券 >>");
                            break;
                        // Deduction coupons show the gradient prize name in place of the amount.
                        case "Full_DEDUCTION_COUPON":
                            rightTitle.setText("【 "+"实物抵扣券"+" 】");
                            rightAmountLabel.setVisibility(View.GONE);
                            rightAmount.setVisibility(View.GONE);
                            rightPrizeName.setVisibility(View.VISIBLE);
                            rightPrizeName.setText(data.getPrizeName());
                            applyGradient(rightPrizeName);
                            rightHint.setText("去使用抵扣券 0元购 >>");
                            break;
                        // Cash transfers show the amount like coupons, with a wallet-delivery
                        // hint.
                        case "WX_COMPANY_TRANSFER":
                            rightTitle.setText("【 "+"现金红包"+" 】");
                            rightAmountLabel.setVisibility(View.VISIBLE);
                            rightAmount.setVisibility(View.VISIBLE);
                            rightPrizeName.setVisibility(View.GONE);
                            rightAmount.setText(data.getCouponAmount());
                            applyGradient(rightAmount);
                            rightHint.setText("将于24小时内下发至微信钱包，请注意查收");
                            break;
                        default:
                            rightTitle.setText("");
                            rightAmountLabel.setVisibility(View.GONE);
                            rightAmount.setVisibility(View.GONE);
                            rightPrizeName.setVisibility(View.GONE);
                            rightHint.setText("");
                            break;
                    }
                }
                // The listener is replaced on each bind, so a recycled row reacts to its current
                // message only.
                rightLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        // The toast appears only for an unparsed payload; the tracking call below
                        // runs on every click.
                        if (finalData==null){
                            String TAG=ScratchInfoViewHolder.getLogTag();
                            ToastUtil.toastShortMessage(text);
                        }
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                // This branch mirrors the own-message branch, using the left-side views.
                rightLayout.setVisibility(View.GONE);
                leftLayout.setVisibility(View.VISIBLE);
                if (data != null) {
                    leftMessage.setText(data.getMsg());
                    if (data.isNeedChange()) {
                        //拆开
                        leftStatusIcon.setVisibility(View.GONE);
                    } else {
                        //未拆开
                        leftStatusIcon.setVisibility(View.VISIBLE);
                    }
                    // Uses the same mapping as the right-side switch, including its handling of
                    // null and unrecognised types.
                    switch (String.valueOf(data.getPrizeType())){
                        case "Coupon":
                            //显示优惠券
                            leftTitle.setText("【 "+"无门槛优惠券"+" 】");
                            leftAmountLabel.setVisibility(View.VISIBLE);
                            leftAmount.setVisibility(View.VISIBLE);
                            leftPrizeName.setVisibility(View.GONE);
                            leftAmount.setText(data.getCouponAmount());
                            applyGradient(leftAmount);
                            leftHint.setText("去使用优惠券 >>");
                            break;
                        case "Full_DEDUCTION_COUPON":
                            leftTitle.setText("【 "+"实物抵扣券"+" 】");
                            leftAmountLabel.setVisibility(View.GONE);
                            leftAmount.setVisibility(View.GONE);
                            leftPrizeName.setVisibility(View.VISIBLE);
                            leftPrizeName.setText(data.getPrizeName());
                            applyGradient(leftPrizeName);
                            leftHint.setText("去使用抵扣券 0元购 >>");
                            break;
                        case "WX_COMPANY_TRANSFER":
                            leftTitle.setText("【 "+"现金红包"+" 】");
                            leftAmountLabel.setVisibility(View.VISIBLE);
                            leftAmount.setVisibility(View.VISIBLE);
                            leftPrizeName.setVisibility(View.GONE);
                            leftAmount.setText(data.getCouponAmount());
                            applyGradient(leftAmount);
                            leftHint.setText("将于24小时内下发至微信钱包，请注意查收");
                            break;
                        default:
                            leftTitle.setText("");
                            leftAmountLabel.setVisibility(View.GONE);
                            leftAmount.setVisibility(View.GONE);
                            leftPrizeName.setVisibility(View.GONE);
                            leftHint.setText("");
                            break;
                    }
                }
                // Same click behaviour as the right card: a toast for an unparsed payload, and
                // tracking on every click.
                leftLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        if (finalData==null){
                            String TAG=ScratchInfoViewHolder.getLogTag();
                            ToastUtil.toastShortMessage(text);

                        }
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

        }

    }

    /**
     * Exposes LOG_TAG statically so the click listeners can read it.
     */
    public static String getLogTag() {
        return LOG_TAG;
    }
}
