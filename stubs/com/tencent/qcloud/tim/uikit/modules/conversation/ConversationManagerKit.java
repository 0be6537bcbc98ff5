// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit): the conversation
// list of the user logged in now, read from the IM stand-in and reloaded whenever it reports a change; tells the
// unread watchers the unread total.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationManagerKit {
    private static final String MODULE = "ConversationManagerKit";
    private static final int PAGE = 100;
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private final List<MessageUnreadWatcher> unreadWatchers = new CopyOnWriteArrayList<>();
    private final List<WeakReference<ConversationListAdapter>> adapters = new CopyOnWriteArrayList<>();
    private List<ConversationInfo> conversations = Collections.emptyList();
    private int unreadTotal;

    private ConversationManagerKit() {
        // A new or changed conversation makes this stub reload the whole first page, where TUIKit
        // merges only the reported conversations into the list it already has.
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                loadConversation(null);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                loadConversation(null);
            }

            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                setUnreadTotal((int) totalUnreadCount);
            }
        });
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (watcher != null && !unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    private void setUnreadTotal(int total) {
        unreadTotal = total;
        for (MessageUnreadWatcher watcher : unreadWatchers) {
            watcher.updateUnread(total);
        }
    }

    /** The adapter is refreshed on every change until it is collected. */
    void attachAdapter(ConversationListAdapter adapter) {
        for (WeakReference<ConversationListAdapter> ref : adapters) {
            if (ref.get() == adapter) {
                return;
            }
        }
        adapters.add(new WeakReference<>(adapter));
        adapter.setDataSource(conversations);
    }

    public List<ConversationInfo> getConversations() {
        return conversations;
    }

    public void loadConversation(final IUIKitCallBack callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            publish(Collections.<ConversationInfo>emptyList());
            if (callback != null) {
                callback.onError(MODULE, -1, "not logged in");
            }
            return;
        }
        V2TIMManager.getConversationManager().getConversationList(0, PAGE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<ConversationInfo> list = new ArrayList<>();
                for (V2TIMConversation c : result.getConversationList()) {
                    list.add(toInfo(c));
                }
                publish(list);
                if (callback != null) {
                    callback.onSuccess(list);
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

    /** After a logout: no conversations and nothing unread. */
    public void destroyConversation() {
        publish(Collections.<ConversationInfo>emptyList());
        setUnreadTotal(0);
    }

    private void publish(List<ConversationInfo> list) {
        conversations = Collections.unmodifiableList(list);
        for (WeakReference<ConversationListAdapter> ref : adapters) {
            ConversationListAdapter adapter = ref.get();
            if (adapter == null) {
                adapters.remove(ref);
            } else {
                adapter.setDataSource(conversations);
            }
        }
    }

    /**
     * Only the id, conversation id, title, face URL, unread count and last message are copied
     * here; TUIKit also marks group and pinned conversations.
     */
    private static ConversationInfo toInfo(V2TIMConversation c) {
        ConversationInfo info = new ConversationInfo();
        info.setId(c.getUserID());
        info.setConversationId(c.getConversationID());
        info.setTitle(c.getShowName());
        info.setIconUrl(c.getFaceUrl());
        info.setUnRead(c.getUnreadCount());
        if (c.getLastMessage() != null) {
            info.setLastMessage(MessageInfoUtil.createMessageInfo(c.getLastMessage()));
            info.setLastMessageTime(c.getLastMessage().getTimestamp());
        }
        return info;
    }

    /** The registered conversation controllers' text for the last message, else its own text. */
    static CharSequence displayString(MessageInfo msg) {
        if (msg == null) {
            return "";
        }
        for (TUIConversationControllerListener listener : TUIKitListenerManager.getInstance().getTUIConversationListeners()) {
            CharSequence s = listener.getConversationDisplayString(msg);
            if (s != null) {
                return s;
            }
        }
        return msg.getExtra() == null ? "" : msg.getExtra().toString();
    }
}
