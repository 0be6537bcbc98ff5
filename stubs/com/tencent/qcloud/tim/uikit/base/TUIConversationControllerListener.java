// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener): gives the text
// the conversation list shows for a last message of the app's own kind.
package com.tencent.qcloud.tim.uikit.base;

public interface TUIConversationControllerListener {
    /** null when the item is not of this controller's kind. */
    CharSequence getConversationDisplayString(IBaseInfo baseInfo);
}
