/*
 * Turns custom IM messages whose JSON payload has type "RED_PACKET" into RedPacketMsgInfo items
 * with view type 100003. It builds RedPacketViewHolder for that view type.
 * createCommonInfoFromTimMessage classifies each message first, and createCommonViewHolder later
 * receives the chosen view type. The parsed element's description is kept twice: in a static field
 * overwritten on every parse, and in the info's extra, which the nested conversation controller
 * shows per item.
 */
package com.pribenix.taipinghuihui.helper.chat.redpacket;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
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
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.chat.RedPacketMessage;

import java.util.List;

/**
 * 定制消息事件
 * 主要用于中转红包消息与其实现类
 */
public class RedPacketController implements TUIChatControllerListener {

  /**
   * Holds the description of the most recently parsed custom message, of any type: parsing A and
   * then B leaves B's description here.
   */
  public static String description;

  @Override
  public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage message) {
    // Returning null means this controller produces no info for the message.
    if (message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
      return null;
    }
    final V2TIMCustomElem customElem = message.getCustomElem();
    if (customElem == null || customElem.getData() == null) {
      return null;
    }
    // Assigned before the JSON is checked, so even malformed or non-red-packet payloads overwrite
    // the shared value.
    description = customElem.getDescription();
    RedPacketMessage data = null;
    try {
      // A Gson failure leaves data null, which falls through to the final null return.
      data = new Gson().fromJson(new String(customElem.getData()), RedPacketMessage.class);
    } catch (Exception e) {
      String err = "invalid json: " + new String(customElem.getData()) + " " + e.getMessage();
    }
    if (data != null) {
      // TextUtils.equals is null-safe, so a payload without a type field is rejected rather than
      // throwing.
      if (TextUtils.equals(data.getType(), "RED_PACKET")) {
        // 自定义消息
        MessageInfo info = new RedPacketMsgInfo();
        info.setMsgType(RedPacketMsgInfo.MSG_TYPE_REDPACKET);
        MessageInfoUtil.setMessageInfoCommonAttributes(info, message);
        // The extra is set only when the kit has an application context; otherwise the
        // conversation label falls back to "".
        if (TUIKit.getAppContext() != null) {
          info.setExtra(customElem.getDescription());
        }
        return info;
      }
    }
      return null;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
      // Only the 100003 type gets a holder; any other view type returns null.
      if (viewType != RedPacketMsgInfo.MSG_TYPE_REDPACKET) {
        return null;
      }
      if (parent == null ) {
        return null;
      }
      // Inflating with the parent but attachToRoot false gives correct layout params while leaving
      // the list to attach the view.
      View view = LayoutInflater.from(TUIKit.getAppContext())
          .inflate(R.layout.chat_message_item, parent, false);
      return new RedPacketViewHolder(view);
    }

    @Override
    public boolean bindCommonViewHolder(IBaseViewHolder holder, IBaseInfo baseInfo, int position) {
      // Binding is left to the holder's own layoutVariableViews, so this reports that nothing was
      // bound here.
      return false;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
      return null;
    }

    public static String getDescription() {
      return description;
    }


  /**
   * RED_PACKET
   */
  public static class RedPacketMsgInfo extends MessageInfo {
    public static final int MSG_TYPE_REDPACKET = 100003;
    public static final int MSG_TYPE_HELLO = 100002;
  }

  public static class RedPacketConversationController implements
      TUIConversationControllerListener {

    @Override
    public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
      // Each red-packet conversation shows the description stored in its own message extra, or ""
      // when there is none.
      if (baseInfo instanceof RedPacketMsgInfo) {
        Object extra = ((RedPacketMsgInfo) baseInfo).getExtra();
        return extra == null ? "" : extra.toString();
      } else {
        return null;
      }
    }
  }


}
