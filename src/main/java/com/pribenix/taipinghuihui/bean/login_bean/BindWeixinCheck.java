package com.pribenix.taipinghuihui.bean.login_bean;

/**
 * 功能: 微信登录的时候检查用户是否绑定手机号的实体类
 */

public class BindWeixinCheck {
    /**
     * code : 0
     * data : {"bindStatus":1}
     * message : 操作成功
     */

    public int code;
    /**
     * data is null when the response omits it, so read bindStatus only after a null check.
     */
    public Data data;
    public String message;

    public static class Data {
        /**
         * bindStatus : 1
         */

        public int bindStatus;
    }
}
