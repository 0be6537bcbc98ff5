package com.pribenix.taipinghuihui.ui.mine.collage.entity;

/**
 * A member of a group buy.
 */
public class JoinUser {

    public String nickname;
    public String avatarUrl;
    public String joinTime;

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getJoinTime() {
        return joinTime;
    }

}
