/*
 * Handler base that checks whether its host Activity or Fragment is still usable before
 * dispatching. When the host is not usable, it passes -100 instead of msg.what. Subclasses
 * implement the two-argument handleMessage and branch on the value they receive.
 */
package com.pribenix.taipinghuihui.bean;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public abstract class BaseHandler extends Handler {
    /**
     * Weak, so a queued message does not keep the host from being collected.
     */
    public WeakReference<Activity> activityWeakReference;
    public WeakReference<Fragment> fragmentWeakReference;

    public BaseHandler() {
        super();
    }

    public BaseHandler(Activity activity) {
        super();
        activityWeakReference = new WeakReference<>(activity);
    }

    public BaseHandler(Fragment fragment) {
        super();
        fragmentWeakReference = new WeakReference<>(fragment);
    }


    @Override
    public void handleMessage(Message msg) {

        // -100 is passed when an Activity was given but has been collected or is finishing, or
        // when no Activity was given and the Fragment is absent, collected or being removed. A
        // handler made with the no-arg constructor therefore always receives -100.
        if (activityWeakReference != null && (activityWeakReference.get() == null || activityWeakReference.get().isFinishing())) {
            handleMessage(msg, -100);
        } else if (activityWeakReference == null && (fragmentWeakReference == null || fragmentWeakReference.get() == null || fragmentWeakReference.get().isRemoving())) {
            handleMessage(msg, -100);
        } else {
            handleMessage(msg, msg.what);
        }
    }

    public abstract void handleMessage(Message msg, int what);
}
