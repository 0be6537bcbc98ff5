// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter), as the app's
// copy of TUIKit has it: the items of the open chat, holders from the registered chat controllers first, and the
// notice maps the custom holders read (red packets received or expired, changed system replies, opened scratch
// prizes). The stand-in IM server carries no such notices, so the maps stay empty.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTextHolder;
import com.tencent.qcloud.tim.uikit.modules.message.ChangeSystemMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.RedPacketReceivedMessage;
import com.tencent.qcloud.tim.uikit.modules.message.ScratchOpenMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<MessageInfo> data = new ArrayList<>();
    private MessageLayout messageLayout;
    private final HashMap<String, RedPacketReceivedMessage> redPacketReceivedData = new HashMap<>();
    private final HashMap<String, RedPacketReceivedMessage> redPacketInvalidData = new HashMap<>();
    private final HashMap<String, ChangeSystemMessage> changeReplyInvalidData = new HashMap<>();
    private final HashMap<String, ScratchOpenMessage> scratchOpenData = new HashMap<>();

    public void setMessageLayout(MessageLayout layout) {
        this.messageLayout = layout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public void setDataSource(List<MessageInfo> messages) {
        data.clear();
        if (messages != null) {
            data.addAll(messages);
        }
        notifyDataSetChanged();
        if (messageLayout != null) {
            messageLayout.scrollToEnd();
        }
    }

    public void addMessage(MessageInfo message) {
        data.add(message);
        notifyItemInserted(data.size() - 1);
        if (messageLayout != null) {
            messageLayout.scrollToEnd();
        }
    }

    public boolean contains(String msgID) {
        if (msgID == null) {
            return false;
        }
        for (MessageInfo info : data) {
            if (msgID.equals(info.getId())) {
                return true;
            }
        }
        return false;
    }

    /** Own messages sent up to timestamp (seconds) now count as read by the peer. */
    public void markPeerRead(long timestamp) {
        for (int i = 0; i < data.size(); i++) {
            MessageInfo info = data.get(i);
            if (info.isSelf() && !info.isPeerRead() && info.getMsgTime() <= timestamp) {
                info.setPeerRead(true);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * This stub has no header row: a position maps straight to the list, and a position out of
     * range throws. TUIKit's adapter keeps a header item at position 0, shifts the other positions
     * by one and returns null for that header.
     */
    public MessageInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getMsgType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
            IBaseViewHolder holder = listener.createCommonViewHolder(parent, viewType);
            if (holder instanceof RecyclerView.ViewHolder) {
                return (RecyclerView.ViewHolder) holder;
            }
        }
        FrameLayout itemView = new FrameLayout(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == MessageInfo.MSG_TYPE_TEXT) {
            return new MessageTextHolder(itemView);
        }
        return new MessageCustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageInfo info = data.get(position);
        if (holder instanceof MessageContentHolder) {
            MessageContentHolder contentHolder = (MessageContentHolder) holder;
            contentHolder.setAdapter(this);
            contentHolder.setOnItemClickListener(messageLayout == null ? null : messageLayout.getOnItemClickListener());
        }
        if (holder instanceof IBaseViewHolder) {
            for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
                if (listener.bindCommonViewHolder((IBaseViewHolder) holder, info, position)) {
                    return;
                }
            }
        }
        if (holder instanceof MessageContentHolder) {
            ((MessageContentHolder) holder).layoutViews(info, position);
        }
    }

    public HashMap<String, RedPacketReceivedMessage> getRedPacketReceivedData() {
        return redPacketReceivedData;
    }

    public HashMap<String, RedPacketReceivedMessage> getRedPacketInvalidData() {
        return redPacketInvalidData;
    }

    public HashMap<String, ChangeSystemMessage> getChangeReplyInvalidData() {
        return changeReplyInvalidData;
    }

    public HashMap<String, ScratchOpenMessage> getScratchOpenData() {
        return scratchOpenData;
    }
}
