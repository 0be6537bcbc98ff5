package com.pribenix.taipinghuihui.bean.login_bean;

/**
 * Login data for the third-party (tptb) pages: user id, token, device and platform, appended to
 * their URL. The type parameter is only named by IMessageCenterView.
 */
public class LoginSxBean<T> {

    public String uid;
    public String userToken;
    public String deviceInfo;
    public String platform;

    public String getUid() {
        return uid;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getPlatform() {
        return platform;
    }
}
