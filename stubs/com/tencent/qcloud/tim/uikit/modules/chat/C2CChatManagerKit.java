// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit): runs the one-to-one chat that
// is open: loads its messages from the IM stand-in, sends, adds what arrives, marks the chat read and applies
// read receipts.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the open chat and its list adapter as shared state, set by ChatLayout and cleared by
 * destroyChat. Unlike TUIKit's class, it stands alone instead of extending a chat manager that is
 * shared with group chats.
 */
public class C2CChatManagerKit {
    private static final String MODULE = "C2CChatManagerKit";
    private static final int PAGE = 20;
    private static final C2CChatManagerKit INSTANCE = new C2CChatManagerKit();

    private ChatInfo currentChatInfo;
    private MessageListAdapter adapter;

    private C2CChatManagerKit() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                onNewMessage(msg);
            }

            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                onReadReport(receiptList);
            }
        });
    }

    public static C2CChatManagerKit getInstance() {
        return INSTANCE;
    }

    public ChatInfo getCurrentChatInfo() {
        return currentChatInfo;
    }

    public void setCurrentChatInfo(ChatInfo chatInfo) {
        currentChatInfo = chatInfo;
    }

    public void setMessageListAdapter(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

    /** Shows the newest page of the open chat, oldest first, and marks it read. */
    public void loadChatMessages(final IUIKitCallBack callback) {
        final ChatInfo chat = currentChatInfo;
        if (chat == null) {
            if (callback != null) {
                callback.onError(MODULE, -1, "no chat open");
            }
            return;
        }
        // Always fetches the newest PAGE (20) messages, with no last-message anchor, so earlier
        // history is never paged in. TUIKit's loadChatMessages takes the last shown message so
        // that it can load older pages.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chat.getId(), PAGE, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        List<MessageInfo> infos = new ArrayList<>();
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            MessageInfo info = MessageInfoUtil.createMessageInfo(messages.get(i));
                            if (info != null) {
                                infos.add(info);
                            }
                        }
                        if (adapter != null && chat == currentChatInfo) {
                            adapter.setDataSource(infos);
                        }
                        markRead(chat);
                        if (callback != null) {
                            callback.onSuccess(infos);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onError(MODULE, code, desc);
                        }
                    }
                });
    }

    /** Sends to the open chat; the message shows in the list once the IM stand-in took it. */
    public void sendMessage(final MessageInfo message, final IUIKitCallBack callback) {
        ChatInfo chat = currentChatInfo;
        if (chat == null || message == null || message.getTimMessage() == null) {
            if (callback != null) {
                callback.onError(MODULE, -1, "no chat open or no message");
            }
            return;
        }
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), chat.getId(), null, 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        MessageInfoUtil.setMessageInfoCommonAttributes(message, sent);
                        if (adapter != null) {
                            adapter.addMessage(message);
                        }
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // The message is added to the list only on success, so here a failed
                        // message never appears there and this status is not shown. TUIKit lists
                        // the message before sending and then marks that entry as failed.
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        if (callback != null) {
                            callback.onError(MODULE, code, desc);
                        }
                    }
                });
    }

    private void onNewMessage(V2TIMMessage msg) {
        ChatInfo chat = currentChatInfo;
        if (chat == null || adapter == null || msg == null || chat.getId() == null
                || !chat.getId().equals(msg.getUserID()) || adapter.contains(msg.getMsgID())) {
            return;
        }
        MessageInfo info = MessageInfoUtil.createMessageInfo(msg);
        if (info != null) {
            adapter.addMessage(info);
        }
        markRead(chat);
    }

    private void markRead(ChatInfo chat) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chat.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** The peer of the open chat read own messages up to the receipt's time. */
    public void onReadReport(List<V2TIMMessageReceipt> receiptList) {
        ChatInfo chat = currentChatInfo;
        if (chat == null || adapter == null || receiptList == null) {
            return;
        }
        for (V2TIMMessageReceipt receipt : receiptList) {
            if (chat.getId() != null && chat.getId().equals(receipt.getUserID())) {
                adapter.markPeerRead(receipt.getTimestamp());
            }
        }
    }

    /** The chat screen closed. */
    public void destroyChat() {
        currentChatInfo = null;
        adapter = null;
    }
}
