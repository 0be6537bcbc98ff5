// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMFriendOperationResult): outcome of a friend operation.
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
    private final String userID;
    private final int resultCode;

    V2TIMFriendOperationResult(String userID, int resultCode) {
        this.userID = userID;
        this.resultCode = resultCode;
    }

    public String getUserID() {
        return userID;
    }

    /** 0 when the operation went through. */
    public int getResultCode() {
        return resultCode;
    }
}
