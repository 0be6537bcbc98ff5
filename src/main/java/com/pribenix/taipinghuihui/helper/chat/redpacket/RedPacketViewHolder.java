/*
 * Binds a red-packet bubble. It parses the custom element's JSON into a RedPacketMessage and keys
 * it by the underlying message's seq, random and timestamp. It flags the payload received or
 * invalid when the adapter's maps contain that key, then styles the self or other bubble and sets
 * its listeners. A tap posts the payload on EventBus. initVariableViews must run before binding,
 * since it records the layout's default status text that later binds restore on recycled holders.
 */
package com.pribenix.taipinghuihui.helper.chat.redpacket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.google.gson.Gson;
import com.tencent.imsdk.message.Message;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.RedPacketReceivedMessage;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.chat.RedPacketMessage;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class RedPacketViewHolder extends MessageCustomHolder {

  /**
   * Uses RedPacketController's simple name rather than this class's.
   */
  public final static String TAG = RedPacketController.class.getSimpleName();

  /**
   * Both point at the adapter's maps after a bind; only whether the key is present matters, not
   * the stored value.
   */
  public HashMap<String, RedPacketReceivedMessage> receivedMap;
  public HashMap<String, RedPacketReceivedMessage> invalidMap;
  public LinearLayout selfLayout;
  public TextView selfAmountText;
  public TextView selfTitleText;
  public TextView selfStatusText;
  public LinearLayout otherLayout;
  public TextView otherAmountText;
  public TextView otherTitleText;
  public TextView otherStatusText;
  /**
   * The status text as inflated, restored when a packet is neither received nor invalid so a
   * recycled holder drops an earlier label.
   */
  private CharSequence selfStatusDefault;
  private CharSequence otherStatusDefault;

  @Override
  public int getVariableLayout() {
    return R.layout.chat_adapter_redpacket;
  }

  public RedPacketViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void initVariableViews() {
    otherLayout = rootView.findViewById(R.id.chatlayout_other);
    otherAmountText = rootView.findViewById(R.id.chatlayout_other_amount);
    otherStatusText = rootView.findViewById(R.id.chatlayout_other_status);
    otherTitleText = rootView.findViewById(R.id.chatlayout_other_title);
    // Read straight after lookup, before any bind has replaced the text.
    otherStatusDefault = otherStatusText.getText();

    selfLayout = rootView.findViewById(R.id.chatlayout_self);
    selfAmountText = rootView.findViewById(R.id.chatlayout_self_amount);
    selfStatusText = rootView.findViewById(R.id.chatlayout_self_status);
    selfTitleText = rootView.findViewById(R.id.chatlayout_self_title);
    selfStatusDefault = selfStatusText.getText();
  }

  @Override
  public void layoutVariableViews(final MessageInfo msg, final int position) {
    msgContentFrame.setBackground(null);
    // Non-custom messages return early, keeping the holder's previous styling and listeners.
    if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
      return;
    }
    final V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
    RedPacketMessage data = null;
    try {
      // A parse exception leaves data null; later steps skip every data-dependent step, but the
      // bubble still gets listeners.
      data = new Gson().fromJson(new String(customElem.getData()), RedPacketMessage.class);
    } catch (Exception e) {
      String err = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
    }

    // The key joins three fields with underscores: seq 12, random 7 and timestamp 99 give
    // "12_7_99". Without the inner message no key is set here.
    Message timMessage = msg.getTimMessage().getMessage();
    if (timMessage != null && data != null) {
      data.setMessageKey(
          timMessage.getSeq() + "_" + timMessage.getRandom() + "_" + timMessage.getTimestamp());
    }

    // The received flag is applied before the invalid one; both can end up true for the same key.
    if (data != null && mAdapter.getRedPacketReceivedData() != null) {
      receivedMap = mAdapter.getRedPacketReceivedData();
      if (receivedMap.get(data.getMessageKey()) != null) {
        data.setReceived(true);
      }
    }

    if (data != null && mAdapter.getRedPacketInvalidData() != null) {
      invalidMap = mAdapter.getRedPacketInvalidData();
      if (invalidMap.get(data.getMessageKey()) != null) {
        data.setInvalid(true);
      }
    }

    // Captured by the click handlers for the toast shown when parsing failed.
    final String text = TaipingApplication.getAppContext().getString(R.string.unknown_message);
    if (msg != null) {
      if (msg.isSelf()) {
        if (data != null) {
          // Records the sender side on the payload so EventBus subscribers receive it with the
          // event.
          data.setSelf(true);
        }

        selfLayout.setVisibility(View.VISIBLE);
        otherLayout.setVisibility(View.GONE);

        // Received wins over invalid for the label: a key in both maps shows the received text,
        // yet the later isInvalid check still strips the listeners.
        if (data != null && data.isReceived()) {
          selfLayout.setAlpha(0.5f);
          selfTitleText.setTextColor(TaipingApplication.getAppContext().getResources().getColor(R.color.red_fc6b56));
          selfStatusText.setText("已领取");
        } else if (data != null && data.isInvalid()) {
          selfLayout.setAlpha(0.5f);
          selfTitleText.setTextColor(TaipingApplication.getAppContext().getResources().getColor(R.color.red_fc6b56));
          selfStatusText.setText("已失效");
        } else {
          // Full opacity, default status and white title undo any dimming left by an earlier bind
          // of this recycled holder.
          selfLayout.setAlpha(1f);
          selfStatusText.setText(selfStatusDefault);
          selfTitleText.setTextColor(TaipingApplication.getAppContext().getResources().getColor(com.tencent.qcloud.tim.uikit.R.color.white));
        }

        if (data != null) {
          // Prefixes the currency sign: amount 5 with msg "Hi" shows "¥5 Hi". A null payload
          // leaves the previous text in place.
          selfAmountText.setText("\u00a5" + data.getAmount() + " " + data.getMsg());
        }


        // Listeners are attached whenever the packet is not invalid, including when parsing
        // failed, so such a tap shows the toast.
        if (data == null || !data.isInvalid()) {
          final RedPacketMessage finalData = data;
          selfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
              // Without a payload the tap only shows the toast and is tracked.
              if (finalData == null) {
                ToastUtil.toastShortMessage(text);
                BeidouAutoTrackHelper.trackViewOnClick(v);
                return;
              }
              // Passes the payload, including its key and its self, received and invalid flags, to
              // EventBus.getDefault().b.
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
              // Consuming the long press keeps the click from firing when the finger is lifted.
              return true;
            }
          });
        } else {
          // As on a fresh holder, an invalid packet keeps no listener and leaves touches to the item.
          selfLayout.setOnClickListener(null);
          selfLayout.setOnLongClickListener(null);
          // setOnClickListener marks the view clickable again even when given null, so clickable
          // and long-clickable have to be cleared afterwards.
          selfLayout.setClickable(false);
          selfLayout.setLongClickable(false);
        }


      } else {

        if (data != null) {
          // Marks the payload as coming from another user so subscribers can tell the sides apart.
          data.setSelf(false);
        }

        selfLayout.setVisibility(View.GONE);
        otherLayout.setVisibility(View.VISIBLE);

        // Same precedence as the self branch: received is checked before invalid.
        if (data != null && data.isReceived()) {
          otherLayout.setAlpha(0.5f);
          otherTitleText.setTextColor(TaipingApplication.getAppContext().getResources().getColor(R.color.red_fc6b56));
          otherStatusText.setText("已领取");
        } else if (data != null && data.isInvalid()) {
          otherLayout.setAlpha(0.5f);
          otherTitleText.setTextColor(TaipingApplication.getAppContext().getResources().getColor(R.color.red_fc6b56));
          otherStatusText.setText("已失效");
        } else {
          // Restores the defaults so a recycled holder does not keep dimming or a status label
          // from another message.
          otherLayout.setAlpha(1f);
          otherStatusText.setText(otherStatusDefault);
          otherTitleText.setTextColor(TaipingApplication.getAppContext().getResources().getColor(com.tencent.qcloud.tim.uikit.R.color.white));
        }

        if (data != null) {
          // Same amount format as the self bubble; left unchanged when parsing failed.
          otherAmountText.setText("\u00a5" + data.getAmount() + " " + data.getMsg());
        }

        // As on the self side, only an invalid packet loses its listeners.
        if (data == null || !data.isInvalid()) {
          final RedPacketMessage finalData = data;
          otherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
              if (finalData == null) {
                ToastUtil.toastShortMessage(text);
                BeidouAutoTrackHelper.trackViewOnClick(v);
                return;
              }
              // Posts the same mutable payload object whose key and flags were set during this
              // bind.
              EventBus.getDefault().post(finalData);
              BeidouAutoTrackHelper.trackViewOnClick(v);
            }
          });
          otherLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
              if (onItemLongClickListener != null) {
                onItemLongClickListener.onMessageLongClick(v, position, msg);
              }
              // Consumes the long press like the self bubble, so no click follows it.
              return true;
            }
          });
        } else {
          // Clearing happens in this order because setting listeners would turn clickability back
          // on.
          otherLayout.setOnClickListener(null);
          otherLayout.setOnLongClickListener(null);
          otherLayout.setClickable(false);
          otherLayout.setLongClickable(false);
        }
      }
    }

  }

}
