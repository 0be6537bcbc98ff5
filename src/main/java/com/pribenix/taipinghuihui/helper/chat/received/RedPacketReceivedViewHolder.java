/*
 * Renders a received-packet message as one of two bubbles, chosen by whether the current user sent
 * it. layoutVariableViews parses the custom element's JSON into a RedPacketReceivedMessage. A tap
 * posts that object on EventBus, or shows a toast when parsing gave nothing. A long press is
 * forwarded to the adapter's item listener. initVariableViews must fill the two layout fields
 * before any bind, because layoutVariableViews uses them without null checks.
 */
package com.pribenix.taipinghuihui.helper.chat.received;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.chat.RedPacketReceivedMessage;
import com.pribenix.taipinghuihui.helper.chat.redpacket.RedPacketController;

import org.greenrobot.eventbus.EventBus;

public class RedPacketReceivedViewHolder extends MessageContentHolder {

  /**
   * Takes the simple name of RedPacketController, not of this class.
   */
  public final static String TAG = RedPacketController.class.getSimpleName();

  /**
   * Sender-side and receiver-side bubbles; each bind makes exactly one of them visible and sets
   * listeners only on that one.
   */
  public ConstraintLayout otherLayout;
  public ConstraintLayout selfLayout;

  /**
   * Passes the item view to the superclass, which builds rootView and the views looked up from it.
   */
  protected RedPacketReceivedViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public int getVariableLayout() {
    // The ids looked up in initVariableViews must exist in this layout.
    return R.layout.chat_adapter_redpacket_received;
  }

  @Override
  public void initVariableViews() {
    otherLayout = rootView.findViewById(R.id.chatlayout_received_other);
    TextView otherAmountText = rootView.findViewById(R.id.chatlayout_received_other_amount);
    selfLayout = rootView.findViewById(R.id.chatlayout_received_self);
    TextView selfAmountText = rootView.findViewById(R.id.chatlayout_received_self_amount);
  }

  @Override
  public void layoutVariableViews(final MessageInfo msg, final int position) {
    // Drops the default bubble background so only the layout's own styling shows.
    msgContentFrame.setBackground(null);
    // Non-custom messages return before visibility or listeners are touched, so a recycled holder
    // keeps whatever its previous bind left.
    if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
      return;
    }
    final V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
    RedPacketReceivedMessage data = null;
    try {
      // The payload bytes are decoded as a String and parsed by Gson; any exception leaves data
      // null, and a tap later turns that null into a toast instead of an event.
      data = new Gson().fromJson(new String(customElem.getData()), RedPacketReceivedMessage.class);
    } catch (Exception e) {
      String err = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
    }

    // Resolved once per bind and captured by the click handlers for the null-payload toast.
    final String text = TaipingApplication.getAppContext().getString(R.string.unknown_message);
    if (msg != null) {
      // The sender side decides the bubble: for self messages the other bubble is set GONE so it
      // takes no space.
      if (msg.isSelf()) {
        selfLayout.setVisibility(View.VISIBLE);
        otherLayout.setVisibility(View.GONE);

        // A final copy is needed so the anonymous listener can capture the possibly null parse
        // result.
        final RedPacketReceivedMessage finalData = data;
        selfLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          @BeidouInstrumented
          public void onClick(View v) {
            // With no parsed payload, the tap shows the unknown-message toast and is still tracked
            // before returning.
            if (finalData == null) {
              ToastUtil.toastShortMessage(text);
              BeidouAutoTrackHelper.trackViewOnClick(v);
              return;
            }
            // Hands the parsed payload to EventBus.getDefault().b for whoever handles the tap.
            EventBus.getDefault().post(finalData);
            BeidouAutoTrackHelper.trackViewOnClick(v);
          }
        });
        selfLayout.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            if (onItemLongClickListener != null) {
              onItemLongClickListener.onMessageLongClick(v, position, msg);
            }
            // Returning false leaves the long press unconsumed, so the click listener can still
            // fire when the finger lifts.
            return false;
          }
        });
      } else {
        // Mirror of the self branch for messages from others, with the bubbles' visibility
        // swapped.
        selfLayout.setVisibility(View.GONE);
        otherLayout.setVisibility(View.VISIBLE);

        final RedPacketReceivedMessage finalData = data;
        otherLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          @BeidouInstrumented
          public void onClick(View v) {
            if (finalData == null) {
              ToastUtil.toastShortMessage(text);
              BeidouAutoTrackHelper.trackViewOnClick(v);
              return;
            }
            // Same payload hand-off as the self bubble; subscribers cannot tell which side was
            // tapped from this object.
            EventBus.getDefault().post(finalData);
            BeidouAutoTrackHelper.trackViewOnClick(v);
          }
        });
        otherLayout.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            if (onItemLongClickListener != null) {
              // The adapter position and message captured at bind time are passed through, so the
              // values are those of the latest bind.
              onItemLongClickListener.onMessageLongClick(v, position, msg);
            }
            return false;
          }
        });
      }
    }

  }

}
