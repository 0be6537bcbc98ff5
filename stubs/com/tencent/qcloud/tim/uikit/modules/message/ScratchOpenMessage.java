// Stand-in for the app's TUIKit copy (com.tencent.qcloud.tim.uikit.modules.message.ScratchOpenMessage):
// notice that a scratch prize was opened, as MessageListAdapter keeps it, keyed by the prize sid.
package com.tencent.qcloud.tim.uikit.modules.message;

public class ScratchOpenMessage {
}
