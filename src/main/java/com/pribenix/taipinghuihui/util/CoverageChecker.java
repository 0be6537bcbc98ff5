package com.pribenix.taipinghuihui.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Process-wide singleton that shows a reminder toast when an activity whose class name matches a
 * keyword list has not been followed by stopCoverage within 500 ms.
 */
public class CoverageChecker {
    public static CoverageChecker instance;

    public Context appContext;
    public Handler handler;
    public boolean pending = false;
    public Runnable checkTask;

    public CoverageChecker(Context context) {
        // Keeps only the application context, so the singleton does not retain the activity passed
        // in.
        this.appContext = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        checkTask = new Runnable() {
            @Override
            public void run() {
                // Re-checks the flag when the delayed task runs, so a stopCoverage that lands just
                // before this still suppresses the toast.
                if (isPending()) {
                    //弹出后台提醒的Toast
                    showBackgroundToast();
                }
            }
        };
    }

    public static CoverageChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (CoverageChecker.class) {
                if (instance == null) {
                    instance = new CoverageChecker(context);
                }
            }
        }
        // The instance is created once; later context arguments are used only if appContext has
        // become null.
        if (instance.appContext == null) {
            instance.appContext = context.getApplicationContext();
        }
        return instance;
    }

    public synchronized void stopCoverage() {
        if (isPending()) {
            setPending(false);
            //移除后台提醒任务
            handler.removeCallbacks(checkTask);
        }
    }

    public void showBackgroundToast() {
        if (appContext == null) {
            return;
        }
        Toast.makeText(appContext, "温馨提示：星河优选已切换到后台", Toast.LENGTH_SHORT)
                .show();
    }

    public synchronized boolean isSensitiveActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        String activityName = activity.getClass().getName();
        if (TextUtils.isEmpty(activityName)) {
            return false;
        }
        // The match is a case-insensitive substring test on the fully qualified class name, so
        // package names containing a keyword also match.
        return activityName.toLowerCase().contains("login") ||
                activityName.toLowerCase().contains("bankcard") ||
                activityName.toLowerCase().contains("passmanger") ||
                activityName.toLowerCase().contains("newpass") ||
                activityName.toLowerCase().contains("wallet") ||
                activityName.toLowerCase().contains("realname");
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public synchronized void startCoverage(Activity activity) {
        if(!isSensitiveActivity(activity)){
            return;
        }
        setPending(true);
        // Removing before posting keeps at most one pending task, so repeated calls restart the
        // 500 ms window instead of stacking toasts.
        handler.removeCallbacks(checkTask);
        handler.postDelayed(checkTask, 500);
    }

}
