/*
 * Request body with a username, a password and an optional lifecycle value, filled through one of
 * three constructors.
 */
package com.pribenix.taipinghuihui.bean.login_bean;

/**
 * 功能: 登录请求参数实体类
 */

public class LoginPost {
    public String password;
    public String username;
    /**
     * 登录态
     */
    public String lifecycle;

    //-------------------------------------------------------构造函数--------------------------------------------------------//

    public LoginPost() {

    }

    /**
     * Takes username before password, although the fields are declared the other way round. This
     * form leaves lifecycle null; the three-argument form sets it.
     */
    public LoginPost(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public LoginPost(String username, String password, String lifecycle) {
        this.username = username;
        this.password = password;
        this.lifecycle = lifecycle;
    }
}
