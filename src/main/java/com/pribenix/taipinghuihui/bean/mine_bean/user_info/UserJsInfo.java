/*
 * Holds just avatar, nickname and phone, a small subset of user details.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.user_info;

public class UserJsInfo{
    /**
     * 头像地址
     */
    public String avatar;
    /**
     * 用户昵称
     */
    public String nickname;
    /**
     * 手机号
     */
    public String userPhone;
}
