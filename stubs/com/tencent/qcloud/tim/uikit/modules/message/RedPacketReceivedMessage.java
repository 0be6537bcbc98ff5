// Stand-in for the app's TUIKit copy (com.tencent.qcloud.tim.uikit.modules.message.RedPacketReceivedMessage):
// a "red packet received/expired" notice as MessageListAdapter keeps it, keyed by the red packet's message key.
package com.tencent.qcloud.tim.uikit.modules.message;

public class RedPacketReceivedMessage {
}
