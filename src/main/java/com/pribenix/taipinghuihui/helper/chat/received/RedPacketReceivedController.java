/*
 * Maps received-packet message info to a conversation-list label and otherwise does nothing for
 * the chat UI. The four chat overrides return null or false, so this controller supplies no view
 * holder, no info from raw messages and no extra actions. The nested conversation controller reads
 * the shared static description, which is never assigned here.
 */
package com.pribenix.taipinghuihui.helper.chat.received;

import android.view.ViewGroup;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IBaseAction;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class RedPacketReceivedController implements TUIChatControllerListener {

  /**
   * Shared across all instances and read by getDescription; it stays null until something outside
   * this class assigns it.
   */
  public static String description;


  @Override
  public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
    return null;
  }

  @Override
  public boolean bindCommonViewHolder(IBaseViewHolder holder, IBaseInfo baseInfo, int position) {
    return false;
  }

  @Override
  public List<IBaseAction> onRegisterMoreActions() {
    return null;
  }

  @Override
  public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage message) {
    return null;
  }

  public static String getDescription() {
    return description;
  }


  /**
   * RED_PACKET_RECEIVED
   */
  public static class RedPacketReceivedMsgInfo extends MessageInfo {

    /**
     * Type code for this info class, distinct from the 100003 and 100002 codes declared in
     * RedPacketController.
     */
    public static final int MSG_TYPE_REDPACKET_RECEIVED = 100004;

  }

  public static class RedPacketReceivedConversationController implements TUIConversationControllerListener {

    @Override
    public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
      if (baseInfo instanceof RedPacketReceivedMsgInfo) {
        // A null description becomes "" so this type always gets a non-null label; the null on the
        // other branch means the info belongs to another type.
        return getDescription() == null ? "" : getDescription();
      } else {
        return null;
      }
    }
  }


}
