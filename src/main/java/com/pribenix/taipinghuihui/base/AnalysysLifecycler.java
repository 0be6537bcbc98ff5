/*
 * Reports page views and time on page for a bound activity. bindWithProperties stores the page
 * name and optional properties and registers this object as a lifecycle observer. After that, each
 * resume sends a page event and stamps the start time, and each pause sends the elapsed time.
 * Until binding, pageType stays -1 and both callbacks do nothing.
 */
package com.pribenix.taipinghuihui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.util.EventTracker;

import java.util.Map;

public class AnalysysLifecycler implements LifecycleObserver {
    public FragmentActivity activity;
    public Fragment fragment;
    public String pageName;
    public Map<String, Object> properties;
    public long resumeTime;
    public long pauseTime;
    /**
     * 1 selects activity reporting and 2 selects fragment reporting; any other value turns
     * reporting off.
     */
    public int pageType = -1;

    public static AnalysysLifecycler create() {
        return new AnalysysLifecycler();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        this.pauseTime = System.currentTimeMillis();
        int i = this.pageType;
        if (i == 1) {
            // Stay time is pause time minus resume time: resumed at 10,000 ms and paused at 13,500
            // ms reports 3,500 ms.
            EventTracker.trackPageStayWithProps(this.activity, this.pageName, this.pauseTime - this.resumeTime, this.properties);
        } else if (i == 2) {
            EventTracker.trackPageStayWithProps(this.fragment.getContext(), this.pageName, this.pauseTime - this.resumeTime, this.properties);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        this.resumeTime = System.currentTimeMillis();
        int i = this.pageType;
        if (i == 1) {
            EventTracker.trackPageWithProps(this.activity, this.pageName, this.properties);
        } else if (i == 2) {
            EventTracker.trackPageWithProps(this.fragment.getContext(), this.pageName, this.properties);
        }
    }

    public void bind(FragmentActivity activity, String alias) {
        // Same as bindWithProperties with null properties.
        bindWithProperties(activity, alias, null);
    }

    /**
     * The fields are set before addObserver because a new observer is brought up to the current
     * lifecycle state at once. Binding an already resumed activity therefore calls onResume
     * immediately, and that call needs the page name ready.
     */
    public void bindWithProperties(FragmentActivity activity, String alias, Map<String, Object> props) {
        this.pageType = 1;
        this.activity = activity;
        this.pageName = alias;
        this.properties = props;
        activity.getLifecycle().addObserver(this);
    }
}
