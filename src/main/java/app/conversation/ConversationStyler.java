/*
 * Styles a conversation layout in one static call: it hides the title view, then sets the list's
 * item text sizes, avatar radius and unread-dot flag.
 */
package app.conversation;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.pribenix.taipinghuihui.R;

public class ConversationStyler {

    public static void styleConversation(ConversationLayout conversationLayout) {
        conversationLayout.findViewById(R.id.conversation_title).setVisibility(View.GONE);

        ConversationListLayout listLayout = conversationLayout.getConversationList();
        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(10);
        listLayout.setItemAvatarRadius(25);
        // Passes false, so the unread dot is not disabled.
        listLayout.disableItemUnreadDot(false);
    }
}
