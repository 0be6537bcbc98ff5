/*
 * Holds a WeChat user's nick name, head image URL and open id as three public strings with getters
 * and no setters. The values come only from direct field writes.
 */
package com.pribenix.taipinghuihui.ui.event.bean;

import java.io.Serializable;

/**
 * The WeChat user a ticket is bound to.
 */
public class WeChatUserBean implements Serializable {

    public String nickName;
    public String headImgUrl;
    public String openId;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getOpenId() {
        return openId;
    }
}
