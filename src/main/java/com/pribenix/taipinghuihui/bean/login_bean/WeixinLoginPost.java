/*
 * Request body holding a WeChat access token, unionid and openid.
 */
package com.pribenix.taipinghuihui.bean.login_bean;

/**
 * 功能: 微信登录参数实体类
 */

public class WeixinLoginPost {

    /**
     * accessToken : <ACCESS_TOKEN>
     * unionid : <UNIONID>
     * openid : <OPENID>
     */

    public String accessToken;
    public String unionid;
    public String openid;

    /**
     * The arguments come in the order accessToken, unionid, openid; swapping the two id strings
     * still compiles but puts each value in the other field.
     */
    public WeixinLoginPost(String accessToken, String unionid, String openid) {
        this.accessToken = accessToken;
        this.unionid = unionid;
        this.openid = openid;
    }
}
