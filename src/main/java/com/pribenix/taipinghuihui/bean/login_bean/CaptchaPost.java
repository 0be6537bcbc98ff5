/*
 * Request body holding only the captcha string given to the constructor.
 */
package com.pribenix.taipinghuihui.bean.login_bean;

/**
 * 功能: 获取验证码的Post实体类
 */

public class CaptchaPost {
    public String captcha;

    public CaptchaPost(String captcha) {
        this.captcha = captcha;
    }
}
