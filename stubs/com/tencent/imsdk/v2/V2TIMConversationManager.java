// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMConversationManager): the conversations and
// unread counts of the user logged in now, read from LocalIMServer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    protected V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** nextSeq is the index to start at; the newest conversation comes first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(LocalIMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = LocalIMServer.INSTANCE.conversations(owner);
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = (int) Math.min((long) from + Math.max(count, 0), all.size());
        // nextSeq comes back as the index just after this page, and finished turns true once that
        // index reaches the end of the list; the Tencent SDK documents nextSeq only as a cursor to
        // pass back unchanged, not as a list index.
        callback.onSuccess(new V2TIMConversationResult(to, to >= all.size(), new ArrayList<>(all.subList(from, to))));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(LocalIMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        callback.onSuccess(LocalIMServer.INSTANCE.totalUnread(owner));
    }

    /** A chat between a and b changed; only the side logged in now is told. */
    void notifyChanged(String a, String b, boolean isNew) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null || !(owner.equals(a) || owner.equals(b))) {
            return;
        }
        V2TIMConversation c = LocalIMServer.INSTANCE.conversation(owner, owner.equals(a) ? b : a);
        if (c != null) {
            List<V2TIMConversation> one = Collections.singletonList(c);
            for (V2TIMConversationListener l : listeners) {
                if (isNew) {
                    l.onNewConversation(one);
                } else {
                    l.onConversationChanged(one);
                }
            }
        }
        notifyTotal(LocalIMServer.INSTANCE.totalUnread(owner));
    }

    /** After a login: every conversation of the user and the user's unread total. */
    void notifyAll(String owner) {
        List<V2TIMConversation> all = LocalIMServer.INSTANCE.conversations(owner);
        for (V2TIMConversationListener l : listeners) {
            l.onConversationChanged(all);
        }
        notifyTotal(LocalIMServer.INSTANCE.totalUnread(owner));
    }

    void notifyTotal(long total) {
        for (V2TIMConversationListener l : listeners) {
            l.onTotalUnreadMessageCountChanged(total);
        }
    }
}
