/*
 * Holds a token and a session id as a request body with plain getters and setters; the fields are
 * public, so callers can also set them directly.
 */
package com.pribenix.taipinghuihui.bean.login_bean;

/**
 * 功能: 请求参数实体类
 */

public class BenchiPost {
    public String token;
    public String taipingSid;

    public String getTaipingSid() {
        return taipingSid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTaipingSid(String taipingSid) {
        this.taipingSid = taipingSid;
    }
}
