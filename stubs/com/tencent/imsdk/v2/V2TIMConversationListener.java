// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMConversationListener): told when conversations of
// the user logged in now change and when that user's unread total changes.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
