// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMFriendshipManager): friend lists and remarks of
// the user logged in now, kept by LocalIMServer. A friend request is accepted at once and makes both users
// friends of each other.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();

    public static final int V2TIM_FRIEND_TYPE_SINGLE = 1;
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;

    protected V2TIMFriendshipManager() {
    }

    private static int relation(String owner, String other) {
        boolean mine = LocalIMServer.INSTANCE.isFriend(owner, other);
        boolean theirs = LocalIMServer.INSTANCE.isFriend(other, owner);
        if (mine && theirs) {
            return V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY;
        }
        if (mine) {
            return V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST;
        }
        if (theirs) {
            return V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST;
        }
        return V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE;
    }

    private static V2TIMFriendInfo friendInfo(String owner, String id) {
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.userID = id;
        info.setFriendRemark(LocalIMServer.INSTANCE.remark(owner, id));
        info.userProfile = LocalIMServer.INSTANCE.profile(id);
        return info;
    }

    /** checkType single only looks at the own list; both looks at both lists. */
    public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<List<V2TIMFriendCheckResult>> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(LocalIMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMFriendCheckResult> results = new ArrayList<>();
        for (String id : userIDList) {
            int r = relation(owner, id);
            if (checkType == V2TIM_FRIEND_TYPE_SINGLE) {
                r = (r == V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY
                        || r == V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST)
                        ? V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST
                        : V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE;
            }
            results.add(new V2TIMFriendCheckResult(id, r));
        }
        callback.onSuccess(results);
    }

    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(LocalIMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String other = application == null ? null : application.getUserID();
        if (other == null || other.isEmpty() || other.equals(owner)) {
            callback.onError(LocalIMServer.ERR_INVALID_PARAMETERS, "invalid friend user id");
            return;
        }
        // The application's add source is not read, and both users become friends at once; in the
        // Tencent SDK the other user's add-friend setting can instead leave the request waiting
        // for approval.
        LocalIMServer.INSTANCE.addFriend(owner, other);
        LocalIMServer.INSTANCE.addFriend(other, owner);
        callback.onSuccess(new V2TIMFriendOperationResult(other, 0));
    }

    /** The own friends, each with its remark and profile. */
    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(LocalIMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMFriendInfo> list = new ArrayList<>();
        for (String id : LocalIMServer.INSTANCE.friendsOf(owner)) {
            list.add(friendInfo(owner, id));
        }
        callback.onSuccess(list);
    }

    /** Users not in the own friend list come back with a non-zero result code and no friend info. */
    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(LocalIMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMFriendInfoResult> results = new ArrayList<>();
        for (String id : userIDList) {
            if (LocalIMServer.INSTANCE.isFriend(owner, id)) {
                results.add(new V2TIMFriendInfoResult(0, friendInfo(owner, id)));
            } else {
                results.add(new V2TIMFriendInfoResult(LocalIMServer.ERR_NOT_FRIEND, null));
            }
        }
        callback.onSuccess(results);
    }

    /** Sets the remark of a friend; the conversation with that friend then shows the remark. */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(LocalIMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (info == null || info.getUserID() == null || !LocalIMServer.INSTANCE.isFriend(owner, info.getUserID())) {
            callback.onError(LocalIMServer.ERR_NOT_FRIEND, "not a friend");
            return;
        }
        LocalIMServer.INSTANCE.setRemark(owner, info.getUserID(), info.getFriendRemark());
        callback.onSuccess();
        V2TIMConversationManager.INSTANCE.notifyChanged(owner, info.getUserID(), false);
    }
}
