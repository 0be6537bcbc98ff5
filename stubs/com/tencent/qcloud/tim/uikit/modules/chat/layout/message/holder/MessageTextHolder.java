// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTextHolder): a text
// message, shown in a TextView with the list's font size and colours.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageTextHolder extends MessageContentHolder {
    public TextView msgBodyText;

    public MessageTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        // Fixed at 0 in this stub, so the text view is built in code by initVariableViews;
        // TUIKit's MessageTextHolder returns a layout resource here and finds its text view in
        // that inflated layout.
        return 0;
    }

    @Override
    public void initVariableViews() {
        msgBodyText = new TextView(rootView.getContext());
        msgContentFrame.addView(msgBodyText);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        MessageLayout layout = mAdapter == null ? null : mAdapter.getMessageLayout();
        if (layout != null) {
            msgBodyText.setTextSize(layout.getChatContextFontSize());
            msgBodyText.setTextColor(msg.isSelf() ? layout.getRightChatContentFontColor() : layout.getLeftChatContentFontColor());
        }
        msgBodyText.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
    }
}
