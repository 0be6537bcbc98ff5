/*
 * Runs posted runnables one at a time on a single background HandlerThread, which is created and
 * started when the holder class first builds the only instance. Each post first cancels every task
 * still pending, so only the most recently posted runnable is left waiting to run.
 */
package com.galretix.analytics.android.sdk.visual.util;

import android.os.Handler;
import android.os.HandlerThread;

public class Dispatch {

    public static String TAG = "Dispatch";
    public HandlerThread mHandlerThread;
    public Handler mHandler;

    public static class DispatchHolder {
        public static final Dispatch INSTANCE = new Dispatch();
    }

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static Dispatch getInstance() {
        return DispatchHolder.INSTANCE;
    }


    public void post(Runnable runable) {
        postDelayed(runable, 0);
    }

    public void postDelayed(Runnable r, long delayMillis) {
        // Clearing the queue first means a burst of posts within the delay collapses to the last
        // one; earlier runnables are dropped, not run.
        removeCallbacksAndMessages();
        mHandler.postDelayed(r, delayMillis);
    }

    public void removeCallbacksAndMessages() {
        mHandler.removeCallbacksAndMessages(null);
    }

    private Dispatch() {
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
    }
}
