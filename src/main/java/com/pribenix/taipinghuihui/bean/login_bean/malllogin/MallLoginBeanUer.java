/*
 * Holds one logged-in user's fields as public strings plus a label list, each read through a plain
 * getter. The class is Serializable, so a whole user can be passed with Java serialization. Only
 * getLabels guards against a missing value, so every other getter may return null.
 */
package com.pribenix.taipinghuihui.bean.login_bean.malllogin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user a login answers with: session token, ids, names and the labels ("Employee" …).
 */
public class MallLoginBeanUer implements Serializable {

    public String token;
    public String taipingToken;
    public String userSid;
    public String userId;
    public String mobile;
    public String name;
    public String nickname;
    public String avatarUrl;
    public String employeeType;
    public String userType;
    public List<String> labels;

    public String getToken() {
        return token;
    }

    public String getTaipingToken() {
        return taipingToken;
    }

    public String getUserSid() {
        return userSid;
    }

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getEmployeeType() {
        return employeeType;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * When labels is null this returns a new empty ArrayList, so callers can iterate without a
     * null check. Items added to that empty list are not stored back on this object.
     */
    public List<String> getLabels() {
        return labels == null ? new ArrayList<>() : labels;
    }
}
