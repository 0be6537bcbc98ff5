/*
 * Draws one lucky-use-now message as either a self (right) or other (left) bubble from a shared
 * layout, filling message and prize text from the payload. initVariableViews looks up both sets of
 * views once per holder. layoutVariableViews runs on every bind: it parses the custom element's
 * JSON again, shows one side according to isSelf, and attaches click and long-click listeners. A
 * tap posts the parsed LuckyUseNowMessage on the default EventBus, or shows the get_msg_err toast
 * if parsing failed. A long press goes to the list's long-click listener.
 */
package com.pribenix.taipinghuihui.helper.chat.lucky;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.chat.LuckyUseNowMessage;
import com.pribenix.taipinghuihui.helper.chat.redpacket.RedPacketController;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义的LuckyUseNow消息的holder
 */
public class LuckyUseNowViewHolder extends MessageContentHolder {

    public static final String TAG = RedPacketController.class.getSimpleName();

    /**
     * The other* and self* fields are left and right copies of the same widgets; each bind shows
     * one container and hides the other.
     */
    public ConstraintLayout otherBubble, selfBubble;

    public LinearLayout otherLayout;
    public TextView otherContentText;
    public TextView otherPrizeText;

    public LinearLayout selfLayout;
    public TextView selfContentText;
    public TextView selfPrizeText;

    /**
     * No views are looked up here; that happens in initVariableViews.
     */
    public LuckyUseNowViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        // These ids must exist in the layout returned by getVariableLayout, or findViewById gives
        // null and the calls at 173–174 throw.
        otherLayout = rootView.findViewById(R.id.left_lucky_now_msg_container);
        otherBubble = rootView.findViewById(R.id.left_lucky_now_msg_parent);
        otherContentText = rootView.findViewById(R.id.lucky_now_body_tv);
        otherPrizeText = rootView.findViewById(R.id.left_lucky_now_other);


        selfLayout = rootView.findViewById(R.id.right_lucky_now_msg_container);
        selfBubble = rootView.findViewById(R.id.right_lucky_now_msg_parent);
        selfContentText = rootView.findViewById(R.id.lucky_now_body_tv_rt);
        selfPrizeText = rootView.findViewById(R.id.right_lucky_now_other);

        // Backgrounds do not depend on the message, so they are set once per holder rather than on
        // every bind.
        otherBubble.setBackgroundResource(R.drawable.redpacket_bg_left);
        selfBubble.setBackgroundResource(R.drawable.redpacket_bg_left);
    }

    @Override
    public int getVariableLayout() {
        // The same layout, and so the same view ids, are used by LuckyZeroViewHolder.
        return R.layout.message_adapter_content_lucky_redpacket;
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        //自定义消息去掉背景
        msgContentFrame.setBackground(null);
        // For a non-custom message only the frame background is cleared; text, visibility and
        // listeners keep whatever an earlier bind set.
        if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        // Parsed again on each bind; a failure leaves data null, the texts cleared and taps
        // showing the error toast.
        V2TIMCustomElem elem = msg.getTimMessage().getCustomElem();
        LuckyUseNowMessage data = null;
        try {
            // Decoded with the default charset, the same way the controller decodes it.
            data = new Gson().fromJson(new String(elem.getData()), LuckyUseNowMessage.class);

        } catch (Exception e) {
            String log = "invalid json: " + new String(elem.getData()) + " " + e.getMessage();
        }

        // The error text is read once per bind and captured by both click listeners.
        final String text = TaipingApplication.getAppContext().getString(R.string.get_msg_err);

        // Anonymous listeners may capture only effectively final locals, and data is assigned
        // inside the try, so this final copy is what the listeners see.
        final LuckyUseNowMessage finalData = data;
        if (msg != null) {
            // isSelf picks the right-hand bubble for the user's own messages and the left-hand one
            // otherwise.
            if (msg.isSelf()) {
                // Both visibilities are set every time because a reused holder may last have shown
                // the other side.
                selfLayout.setVisibility(View.VISIBLE);
                otherLayout.setVisibility(View.GONE);

                // On null data the reused views are cleared.
                if (data != null) {
                    selfContentText.setText(data.getMsg());
                    selfPrizeText.setText(data.getPrizeName());
                } else {
                    selfContentText.setText("");
                    selfPrizeText.setText("");
                }

                // Replacing the listener on each bind makes a tap act on this message's payload,
                // not one captured by an earlier bind of the recycled view.
                selfLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        if (finalData == null) {
                            ToastUtil.toastShortMessage(text);
                        } else {
                            // The parsed payload object is what subscribers receive; nothing else
                            // about the message is sent.
                            EventBus.getDefault().post(finalData);
                        }
                        // Runs after either branch, so both successful and failed taps are
                        // tracked.
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                selfLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The field is checked and then read again through the getter, which
                        // returns the same field.
                        if (onItemLongClickListener != null) {
                            getSelfLongClickCallback().onMessageLongClick(v, position, msg);
                        }
                        // Consuming the long press keeps the click from firing on release.
                        return true;
                    }
                });
            } else {
                // Mirror of the self branch for messages from others, using the left-side views.
                selfLayout.setVisibility(View.GONE);
                otherLayout.setVisibility(View.VISIBLE);

                if (data != null) {
                    otherContentText.setText(data.getMsg());
                    otherPrizeText.setText(data.getPrizeName());
                } else {
                    otherContentText.setText("");
                    otherPrizeText.setText("");
                }
                // Same tap behaviour as the self side: post the payload, or toast on a parse
                // failure.
                otherLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        if (finalData == null) {
                            ToastUtil.toastShortMessage(text);
                        } else {
                            EventBus.getDefault().post(finalData);
                        }
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Long press is consumed here as on the self side.
                otherLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemLongClickListener != null) {
                            getOtherLongClickCallback().onMessageLongClick(v, position, msg);
                        }
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Both getters return the same listener; the self/other split exists only in their names.
     */
    private MessageLayout.OnItemLongClickListener getSelfLongClickCallback() {
        return onItemLongClickListener;
    }

    private MessageLayout.OnItemLongClickListener getOtherLongClickCallback() {
        return onItemLongClickListener;
    }
}
