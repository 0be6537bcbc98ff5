// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMFriendInfoResult): the answer for one user id.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfoResult {
    private final int resultCode;
    private final V2TIMFriendInfo friendInfo;

    V2TIMFriendInfoResult(int resultCode, V2TIMFriendInfo friendInfo) {
        this.resultCode = resultCode;
        this.friendInfo = friendInfo;
    }

    public int getResultCode() {
        return resultCode;
    }

    /** null when the user is not a friend. */
    public V2TIMFriendInfo getFriendInfo() {
        return friendInfo;
    }
}
