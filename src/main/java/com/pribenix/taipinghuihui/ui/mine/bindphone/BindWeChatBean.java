package com.pribenix.taipinghuihui.ui.mine.bindphone;

/**
 * A WeChat account bound to the user.
 */
public class BindWeChatBean {

    public String nickname;

    public String getNickname() {
        return nickname;
    }

}
