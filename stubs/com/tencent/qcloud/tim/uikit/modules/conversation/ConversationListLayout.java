// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout): the conversation
// list (a RecyclerView) and the look its rows take.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    private OnItemClickListener onItemClickListener;
    private int itemTopTextSize = 16;
    private int itemBottomTextSize = 13;
    private int itemDateTextSize = 12;
    private int itemAvatarRadius = 5;
    private boolean itemUnreadDotDisabled;

    public ConversationListLayout(Context context) {
        super(context);
        init();
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Style setters here only store the value and redraw every row through the adapter; in TUIKit
     * these setters hand the value to the conversation adapter instead.
     */
    private void refresh() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** In sp. */
    public int getItemTopTextSize() {
        return itemTopTextSize;
    }

    public void setItemTopTextSize(int size) {
        itemTopTextSize = size;
        refresh();
    }

    /** In sp. */
    public int getItemBottomTextSize() {
        return itemBottomTextSize;
    }

    public void setItemBottomTextSize(int size) {
        itemBottomTextSize = size;
        refresh();
    }

    /** In sp. */
    public int getItemDateTextSize() {
        return itemDateTextSize;
    }

    public void setItemDateTextSize(int size) {
        itemDateTextSize = size;
        refresh();
    }

    /** In dp. */
    public int getItemAvatarRadius() {
        return itemAvatarRadius;
    }

    public void setItemAvatarRadius(int radius) {
        itemAvatarRadius = radius;
        refresh();
    }

    public boolean isItemUnreadDotDisabled() {
        return itemUnreadDotDisabled;
    }

    /** true hides the unread count of each row. */
    public void disableItemUnreadDot(boolean disable) {
        itemUnreadDotDisabled = disable;
        refresh();
    }
}
