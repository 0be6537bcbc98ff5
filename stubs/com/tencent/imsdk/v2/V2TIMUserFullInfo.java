// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMUserFullInfo): a user's IM profile.
package com.tencent.imsdk.v2;

/**
 * Keeps only an id, nickname and face URL; the SDK profile holds more fields.
 */
public class V2TIMUserFullInfo {
    String userID;
    private String nickname;
    private String faceUrl;

    public String getUserID() {
        return userID;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo();
        c.userID = userID;
        c.nickname = nickname;
        c.faceUrl = faceUrl;
        return c;
    }
}
