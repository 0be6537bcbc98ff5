/*
 * Request body holding only the password given to the constructor.
 */
package com.pribenix.taipinghuihui.bean.login_bean;

/**
 * 功能: 首次登录填充密码的实体类
 */

public class FirstSetPasswordPost {
    public String password;

    public FirstSetPasswordPost(String password) {
        this.password = password;
    }
}
