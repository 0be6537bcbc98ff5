/*
 * Draws one lucky-zero message as a self (right) or other (left) bubble. It uses the same layout
 * and view ids as LuckyUseNowViewHolder, with a different bubble background. initVariableViews
 * looks up both sides once per holder. layoutVariableViews runs on every bind: it parses the
 * custom element's JSON again, logs a warning if that fails, shows one side by isSelf, and sets
 * text and listeners. A tap posts the parsed LuckyZeroMessage on the default EventBus, or shows
 * the get_msg_err toast when parsing failed. A long press goes to the list's long-click listener.
 */
package com.pribenix.taipinghuihui.helper.chat.lucky;

import android.util.Log;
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
import com.pribenix.taipinghuihui.bean.chat.LuckyZeroMessage;
import com.pribenix.taipinghuihui.helper.chat.redpacket.RedPacketController;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义的LuckyZero消息的holder
 */
public class LuckyZeroViewHolder extends MessageContentHolder {

    /**
     * Its value is RedPacketController's simple name, so the warnings logged below appear under
     * that tag.
     */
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
    public LuckyZeroViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        // Ids come from the layout in getVariableLayout; a missing id leaves the field null and
        // the background calls below throw.
        otherLayout = rootView.findViewById(R.id.left_lucky_now_msg_container);
        otherBubble = rootView.findViewById(R.id.left_lucky_now_msg_parent);
        otherContentText = rootView.findViewById(R.id.lucky_now_body_tv);
        otherPrizeText = rootView.findViewById(R.id.left_lucky_now_other);


        selfLayout = rootView.findViewById(R.id.right_lucky_now_msg_container);
        selfBubble = rootView.findViewById(R.id.right_lucky_now_msg_parent);
        selfContentText = rootView.findViewById(R.id.lucky_now_body_tv_rt);
        selfPrizeText = rootView.findViewById(R.id.right_lucky_now_other);

        // The background is set once per holder because it does not depend on the message.
        otherBubble.setBackgroundResource(R.drawable.redpacket_bg_right);
        selfBubble.setBackgroundResource(R.drawable.redpacket_bg_right);
    }

    @Override
    public int getVariableLayout() {
        // Shared with LuckyUseNowViewHolder, which is why the view ids above carry the same names.
        return R.layout.message_adapter_content_lucky_redpacket;
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        //自定义消息去掉背景
        msgContentFrame.setBackground(null);
        // For a non-custom message only the frame background is cleared; earlier text, visibility
        // and listeners remain.
        if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        V2TIMCustomElem elem = msg.getTimMessage().getCustomElem();
        LuckyZeroMessage data = null;
        try {
            // Decoded with the default charset; any exception leaves data null.
            data = new Gson().fromJson(new String(elem.getData()), LuckyZeroMessage.class);

        } catch (Exception e) {
            String log = "invalid json: " + new String(elem.getData()) + " " + e.getMessage();
            // The warning carries the raw payload and the parser's message, so a bad payload can
            // be seen in the log.
            Log.w(TAG, log);
        }

        // The error text is read once per bind and captured by both click listeners.
        final String text = TaipingApplication.getAppContext().getString(R.string.get_msg_err);

        // Anonymous listeners may capture only effectively final locals, and data is assigned
        // inside the try, so this copy is what they see.
        final LuckyZeroMessage finalData = data;
        if (msg != null) {
            // isSelf picks the right-hand bubble for the user's own messages and the left-hand one
            // otherwise.
            if (msg.isSelf()) {
                // Both visibilities are set every time because a recycled holder may last have
                // shown the other side.
                selfLayout.setVisibility(View.VISIBLE);
                otherLayout.setVisibility(View.GONE);

                // With null data the reused views are cleared, and taps show the error toast.
                if (data != null) {
                    selfContentText.setText(data.getMsg());
                    selfPrizeText.setText(data.getPrizeName());
                } else {
                    selfContentText.setText("");
                    selfPrizeText.setText("");
                }

                // Set anew on each bind so a tap uses this message's payload, not one left from an
                // earlier bind of the recycled view.
                selfLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        if (finalData == null) {
                            ToastUtil.toastShortMessage(text);
                        } else {
                            // Subscribers receive the parsed LuckyZeroMessage object itself.
                            EventBus.getDefault().post(finalData);
                        }
                        // Runs after either branch, so failed taps are tracked too.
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
                // Same tap behaviour as the self side.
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
     * Both getters return the same listener; only their names differ.
     */
    private MessageLayout.OnItemLongClickListener getSelfLongClickCallback() {
        return onItemLongClickListener;
    }

    private MessageLayout.OnItemLongClickListener getOtherLongClickCallback() {
        return onItemLongClickListener;
    }
}
