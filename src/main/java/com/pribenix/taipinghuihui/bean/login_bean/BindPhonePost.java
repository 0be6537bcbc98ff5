/*
 * Request body pairing a mobile number with its captcha, both set once in the constructor.
 */
package com.pribenix.taipinghuihui.bean.login_bean;

/**
 * 功能: 绑定手机号用的实体类
 */

public class BindPhonePost {
    public String mobile;
    public String captcha;

    public BindPhonePost(String mobile, String captcha) {
        this.mobile = mobile;
        this.captcha = captcha;
    }
}
