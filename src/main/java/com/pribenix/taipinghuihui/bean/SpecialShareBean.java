/*
 * Share content for one item: the share words, a name, one image for a friend share and one for a
 * friends-circle share, plus a supportSharing flag. Getters return fields unchanged, so missing
 * strings come back null.
 */
package com.pribenix.taipinghuihui.bean;

public class SpecialShareBean {
    public String shareWords;//	分享语	string
    public String name;//	名称	string
    public String shareFriendImg;//	朋友分享图片	string
    public String shareAllFriendsImg;//	朋友圈分享图片	string
    /**
     * Kept as an int rather than a boolean; an unset value reads 0, which the comment maps to not
     * supported.
     */
    public int supportSharing;//是否支持分享，1：支持， 0：不支持

    public String getName() {
        return name;
    }

    public String getShareAllFriendsImg() {
        return shareAllFriendsImg;
    }

    public String getShareFriendImg() {
        return shareFriendImg;
    }

    public String getShareWords() {
        return shareWords;
    }

    public int getSupportSharing() {
        return supportSharing;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShareAllFriendsImg(String shareAllFriendsImg) {
        this.shareAllFriendsImg = shareAllFriendsImg;
    }

    public void setShareFriendImg(String shareFriendImg) {
        this.shareFriendImg = shareFriendImg;
    }

    public void setShareWords(String shareWords) {
        this.shareWords = shareWords;
    }

    public void setSupportSharing(int supportSharing) {
        this.supportSharing = supportSharing;
    }
}
