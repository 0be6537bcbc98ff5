// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout): the conversation screen
// built in code, a title bar (id conversation_title of the TUIKit R class) over the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

public class ConversationLayout extends LinearLayout {
    private TitleBarLayout titleBar;
    private ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        super(context);
        init();
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(getContext());
        titleBar.setId(R.id.conversation_title);
        titleBar.setTitle("会话");
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        conversationList = new ConversationListLayout(getContext());
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Shows the conversations of the user logged in now and keeps them current. */
    public void initDefault() {
        ConversationListAdapter adapter;
        if (conversationList.getAdapter() instanceof ConversationListAdapter) {
            adapter = (ConversationListAdapter) conversationList.getAdapter();
        } else {
            adapter = new ConversationListAdapter();
            adapter.setListLayout(conversationList);
            conversationList.setAdapter(adapter);
        }
        ConversationManagerKit.getInstance().attachAdapter(adapter);
        ConversationManagerKit.getInstance().loadConversation(null);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }
}
