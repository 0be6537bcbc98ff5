/*
 * Carries the mobile number, captcha and captcha-request lifecycle value for a mall login post,
 * all filled by its single constructor.
 */
package com.pribenix.taipinghuihui.bean.login_bean.malllogin;

public class LoginMallPost {
    public String mobile;  // 手机号
    public String captcha;  // 验证码
    public String lifecycle; //	验证码申请时的生命周期

    public LoginMallPost(String mobile, String captcha, String lifecycle) {
        this.mobile = mobile;
        this.captcha = captcha;
        this.lifecycle = lifecycle;
    }
}
