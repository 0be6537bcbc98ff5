// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMManager), whose real client needs a native
// library and Tencent's IM servers. This one talks to LocalIMServer in this process: login takes the user id
// and the user sig the app fetched from its backend, one user is logged in at a time, and callbacks are
// answered on the calling thread.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private volatile String loginUser;
    private volatile int loginStatus = V2TIM_STATUS_LOGOUT;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.INSTANCE;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** An empty user id or sig is refused; logging in as another user ends the session of the one before. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            if (callback != null) {
                callback.onError(LocalIMServer.ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            }
            return;
        }
        LocalIMServer.INSTANCE.register(userID);
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        if (callback != null) {
            callback.onSuccess();
        }
        V2TIMConversationManager.INSTANCE.notifyAll(userID);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        if (callback != null) {
            callback.onSuccess();
        }
        V2TIMConversationManager.INSTANCE.notifyTotal(0);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String user = loginUser;
        if (user == null) {
            callback.onError(LocalIMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        LocalIMServer.INSTANCE.updateProfile(user, info);
        callback.onSuccess();
    }

    /** Users that never logged in are unknown to the in-process server, and the call then fails. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            callback.onError(LocalIMServer.ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMUserFullInfo info = id == null ? null : LocalIMServer.INSTANCE.profile(id);
            if (info == null) {
                callback.onError(LocalIMServer.ERR_USER_UNKNOWN, "user not found: " + id);
                return;
            }
            list.add(info);
        }
        callback.onSuccess(list);
    }
}
