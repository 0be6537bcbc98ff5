/*
 * Keeps gesture-lock settings for the signed-in user. A serialisable GestureUser is stored in
 * ACache, keyed by the user sid that TaipingApplication reports. One gesture timestamp sits in
 * SharedPreferences under a single key shared by all users. getGestureUser falls back to a new
 * GestureUser carrying only that sid, and saveGestureUser writes such a blank entry when given
 * null. The sid must therefore already be available before any read or write, because it is the
 * only key.
 */
package com.pribenix.taipinghuihui.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.minenew.lock.ACache;

import java.io.Serializable;

/**
 * 保存格式：
 userSid用来检索，其他的值由当前的用户存，在查询的时候取，取不到就是默认的，需要注意，登陆之后才调用
 */
public class GestureManager {

    /**
     * Holder class for lazy initialisation: the JVM creates the GestureManager when getInstance()
     * first touches this class.
     */
    public static class GestureManagerHelper {
        public static GestureManager mInstance = new GestureManager();
    }

    public static GestureManager getInstance() {
        return GestureManagerHelper.mInstance;
    }

    /**
     * 记录手势登录的时间
     *
     * @param loginTime 设置的登录时间
     */
    public void setGestureTime(long loginTime) {
        // Written with an asynchronous apply under the global "gesture_time" key, not per user
        // sid.
        SharedPreferenceUtil.getInstance().putLongApply("gesture_time", loginTime);
    }

    /**
     * 手势登陆是否开启
     */
    public boolean isGestureEnabled() {
        GestureUser gestureUser = getGestureUser();
        // True only when isGesture is set and gesturePass is non-empty; isSetGesture plays no
        // part. For example, isGesture true with gesturePass "" returns false.
        return gestureUser != null && gestureUser.isGesture && !TextUtils.isEmpty(gestureUser.gesturePass);
    }


    public GestureUser getGestureUser() {
        ACache aCache = ACache.get(Utils.getApp());
        GestureUser gestureUser;

        // The cache is read twice under the current sid. On a miss, a new GestureUser with only
        // userSid set is returned, meaning isGesture is false and gesturePass is null. That
        // fallback is not written back to the cache.
        if (aCache.getAsObject(TaipingApplication.instance.getUserSid()) != null) {
            gestureUser = (GestureUser) aCache.getAsObject(TaipingApplication.instance.getUserSid());
        } else {
            gestureUser = new GestureUser(TaipingApplication.instance.getUserSid());
        }
        return gestureUser;
    }

    /**
     * 获取记录的手势登录时间
     */
    public long getGestureTime() {
        // Returns 0 when no time has ever been recorded.
        return SharedPreferenceUtil.getInstance().getLong("gesture_time", 0L);
    }

    public void saveGestureUser(GestureUser gestureUser) {
        ACache aCache = ACache.get(Utils.getApp());
        // A null argument overwrites the current user's entry with a blank GestureUser, which
        // clears the gesture settings.
        if (gestureUser != null) {
            aCache.put(TaipingApplication.instance.getUserSid(), gestureUser);
        } else {
            aCache.put(TaipingApplication.instance.getUserSid(), new GestureUser(TaipingApplication.instance.getUserSid()));
        }
    }


    /**
     * Serializable so that ACache can store it as an object. The fields are public and can also be
     * reached through the getters and setters.
     */
    public static class GestureUser implements Serializable {
        /**
         * 是否开启手势密码,默认false
         */
        public boolean isGesture;
        /**
         * 是否设置手势密码
         */
        public boolean isSetGesture;
        /**
         * 手势密码,默认null
         */
        public String  gesturePass;
        /**
         * Holds the same sid that is used as the cache key.
         */
        public String  userSid;

        public GestureUser() {
        }

        public GestureUser(String userSid) {
            this.userSid = userSid;
        }

        public String getGesturePass() {
            return gesturePass;
        }

        public String getUserSid() {
            return userSid;
        }

        /**
         * 是否开启手势密码,默认false
         */
        public boolean isGesture() {
            return isGesture;
        }

        public boolean isSetGesture() {
            return isSetGesture;
        }

        public void setGesture(boolean gesture) {
            isGesture = gesture;
        }

        public void setGesturePass(String gesturePass) {
            this.gesturePass = gesturePass;
        }

        public void setSetGesture(boolean setGesture) {
            isSetGesture = setGesture;
        }

        public void setUserSid(String userSid) {
            this.userSid = userSid;
        }
    }
}
