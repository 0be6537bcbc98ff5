package com.pribenix.taipinghuihui.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.mmkv.MMKV;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The base application: keeps the application context, the stack of running activities (pushed
 * and popped by the lifecycle callbacks, top = the visible one) and the list of activities the
 * base screens register with addActivity/removeActivity, and sets up the shared parts (local
 * stores, image loading, network).
 */
public class YanweiApplication extends Application implements YanweiFunction {

    public static Context appContext;

    public static YanweiApplication yanweiApp;

    /** Every created activity, last created on top. */
    public Stack<Activity> activityStack = new Stack<>();

    /** The activities the base screens added with addActivity; activities is the same list. */
    public List<Activity> activityList = new ArrayList<>();

    public List<Activity> activities = activityList;

    public static YanweiApplication getInstance() {
        return yanweiApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        yanweiApp = this;
        appContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new StackCallbacks());
        initRealm();
        initImageLoader();
        initYanweiOther();
    }

    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Nothing to build ahead: HttpUtil creates its clients on first use, from the URL config
     * (TaipingApplication.getAppConfig()), which the application has set by then.
     */
    @Override
    public void initHttp() {
    }

    @Override
    public void initRealm() {
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("taiping.realm")
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .build());
    }

    @Override
    public void initImageLoader() {
        Fresco.initialize(this);
    }

    @Override
    public void initYanweiOther() {
        Utils.init(this);
        MMKV.initialize(this);
    }

    /** Keeps activityStack in step with the activities' lives. */
    public class StackCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            activityStack.push(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // the resumed activity is the top one
            if (activityStack.remove(activity)) {
                activityStack.push(activity);
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            activityStack.remove(activity);
            activityList.remove(activity);
        }
    }
}
