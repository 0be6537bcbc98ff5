/*
 * Three strings, nick_name, avatar and signature, each returned unchanged by a getter with the
 * same snake-case name.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.fanlist;

/**
 * A follower of the card.
 */
public class FanListBean {

    public String nick_name;
    public String avatar;
    public String signature;

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }

}
