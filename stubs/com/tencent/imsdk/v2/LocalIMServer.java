// Part of the Tencent IM SDK stand-in (com.tencent.imsdk.v2): the IM server, kept in this process.
// It holds the profiles of users who logged in, friend lists with remarks, and the one-to-one messages
// with their read state, so that a message one user sends shows for the other user after they log in.
// The backend stand-in imports its users' accounts here, as the real backend does at the IM server.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class LocalIMServer {
    // Error codes this stand-in answers with.
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_USER_UNKNOWN = 70107;
    static final int ERR_NOT_FRIEND = 30001;

    static final LocalIMServer INSTANCE = new LocalIMServer();

    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    /** owner -> (friend -> remark); the remark is "" when none is set. */
    private final Map<String, Map<String, String>> friends = new HashMap<>();
    /** pair key -> messages in the order they were sent. */
    private final Map<String, List<V2TIMMessage>> chats = new LinkedHashMap<>();
    private final Random random = new Random();
    private long seq;

    private LocalIMServer() {
    }

    private static String pairKey(String a, String b) {
        return a.compareTo(b) <= 0 ? a + "\n" + b : b + "\n" + a;
    }

    /** An account for a user who has not logged in yet, so that others can find and chat with them. */
    public static void importAccount(String userID) {
        INSTANCE.register(userID);
    }

    /** The sender of the message of this key (seq_random_timestamp, as a chat's red packet names its message), or null. */
    public static String senderOf(String key) {
        V2TIMMessage m = messageOf(key);
        return m == null ? null : m.sender;
    }

    /** The message of this key (seq_random_timestamp, as a chat's red packet names its message), or null. */
    public static V2TIMMessage messageOf(String key) {
        synchronized (INSTANCE) {
            for (List<V2TIMMessage> all : INSTANCE.chats.values()) {
                for (V2TIMMessage m : all) {
                    if ((m.message.getSeq() + "_" + m.message.getRandom() + "_" + m.message.getTimestamp()).equals(key)) {
                        return m;
                    }
                }
            }
            return null;
        }
    }

    synchronized void register(String userID) {
        if (!profiles.containsKey(userID)) {
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
            info.userID = userID;
            profiles.put(userID, info);
        }
    }

    synchronized boolean isKnown(String userID) {
        return profiles.containsKey(userID);
    }

    synchronized V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        return info == null ? null : info.copy();
    }

    /** Only the fields set in the given info are changed. */
    synchronized void updateProfile(String userID, V2TIMUserFullInfo info) {
        register(userID);
        V2TIMUserFullInfo stored = profiles.get(userID);
        if (info.getNickname() != null) {
            stored.setNickname(info.getNickname());
        }
        if (info.getFaceUrl() != null) {
            stored.setFaceUrl(info.getFaceUrl());
        }
    }

    synchronized boolean isFriend(String owner, String other) {
        Map<String, String> list = friends.get(owner);
        return list != null && list.containsKey(other);
    }

    synchronized void addFriend(String owner, String other) {
        Map<String, String> list = friends.get(owner);
        if (list == null) {
            list = new LinkedHashMap<>();
            friends.put(owner, list);
        }
        if (!list.containsKey(other)) {
            list.put(other, "");
        }
    }

    /** The owner's friends in the order they were added. */
    synchronized List<String> friendsOf(String owner) {
        Map<String, String> list = friends.get(owner);
        return list == null ? new ArrayList<>() : new ArrayList<>(list.keySet());
    }

    synchronized String remark(String owner, String other) {
        Map<String, String> list = friends.get(owner);
        return list == null ? null : list.get(other);
    }

    synchronized void setRemark(String owner, String other, String remark) {
        friends.get(owner).put(other, remark == null ? "" : remark);
    }

    /** Gives the message its sender, time and sequence and keeps it; answers whether the chat is new. */
    synchronized boolean store(V2TIMMessage msg, String sender, String receiver) {
        msg.msgID = sender + "-" + (++seq);
        msg.sender = sender;
        msg.receiver = receiver;
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.message = new Message(seq, random.nextInt(Integer.MAX_VALUE), msg.timestamp);
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        String key = pairKey(sender, receiver);
        List<V2TIMMessage> list = chats.get(key);
        boolean isNew = list == null;
        if (isNew) {
            list = new ArrayList<>();
            chats.put(key, list);
        }
        list.add(msg);
        return isNew;
    }

    /** Up to count messages of the chat, newest first, older than lastMsg when it is given. */
    synchronized List<V2TIMMessage> history(String owner, String peer, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> all = chats.get(pairKey(owner, peer));
        List<V2TIMMessage> page = new ArrayList<>();
        if (all == null) {
            return page;
        }
        int end = all.size();
        if (lastMsg != null) {
            int at = all.indexOf(lastMsg);
            if (at >= 0) {
                end = at;
            }
        }
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(all.get(i));
        }
        return page;
    }

    /** Marks what peer sent to owner as read; answers the time of the newest message marked, or -1. */
    synchronized long markRead(String owner, String peer) {
        List<V2TIMMessage> all = chats.get(pairKey(owner, peer));
        long newest = -1;
        if (all != null) {
            for (V2TIMMessage m : all) {
                if (owner.equals(m.receiver) && !owner.equals(m.sender) && !m.readByReceiver) {
                    m.readByReceiver = true;
                    newest = m.timestamp;
                }
            }
        }
        return newest;
    }

    private int unread(List<V2TIMMessage> all, String owner) {
        int n = 0;
        for (V2TIMMessage m : all) {
            if (owner.equals(m.receiver) && !owner.equals(m.sender) && !m.readByReceiver) {
                n++;
            }
        }
        return n;
    }

    synchronized long totalUnread(String owner) {
        long total = 0;
        for (List<V2TIMMessage> all : chats.values()) {
            total += unread(all, owner);
        }
        return total;
    }

    synchronized V2TIMConversation conversation(String owner, String peer) {
        List<V2TIMMessage> all = chats.get(pairKey(owner, peer));
        if (all == null) {
            return null;
        }
        V2TIMConversation c = new V2TIMConversation();
        c.userID = peer;
        V2TIMUserFullInfo info = profiles.get(peer);
        String remark = remark(owner, peer);
        if (remark != null && !remark.isEmpty()) {
            c.showName = remark;
        } else if (info != null && info.getNickname() != null && !info.getNickname().isEmpty()) {
            c.showName = info.getNickname();
        } else {
            c.showName = peer;
        }
        c.faceUrl = info == null ? null : info.getFaceUrl();
        c.unreadCount = unread(all, owner);
        c.lastMessage = all.get(all.size() - 1);
        return c;
    }

    /** The conversations of owner, the one with the newest message first. */
    synchronized List<V2TIMConversation> conversations(String owner) {
        List<V2TIMConversation> list = new ArrayList<>();
        for (Map.Entry<String, List<V2TIMMessage>> e : chats.entrySet()) {
            String[] pair = e.getKey().split("\n", -1);
            String peer = pair[0].equals(owner) ? pair[1] : pair[1].equals(owner) ? pair[0] : null;
            if (peer != null) {
                list.add(conversation(owner, peer));
            }
        }
        list.sort((a, b) -> Long.compare(b.lastMessage.message.getSeq(), a.lastMessage.message.getSeq()));
        return list;
    }
}
