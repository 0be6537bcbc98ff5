/*
 * Starts the analytics agent once, and only in the process whose name equals the package name.
 * init gets the current process name through ActivityManager and returns early in any other
 * process or after a first pass. It then builds the agent config, sets the upload address, starts
 * the agent and registers a channel super property. getInstance hands out one shared instance held
 * by a nested holder class.
 */
package com.pribenix.taipinghuihui.base;

import android.app.ActivityManager;
import android.content.Context;

import com.analysys.AnalysysAgent;
import com.analysys.AnalysysConfig;
import com.analysys.EncryptEnum;

import app.util.StubUtil;

import java.util.List;

public class AnalysysAgentManager {
    /**
     * Set before the agent starts, so a repeat init in the same process returns early even if a
     * later step threw.
     */
    public boolean initialized = false;

    public static AnalysysAgentManager getInstance() {
        return Helper.sInstance;
    }

    public void init(Context application) {
        String processName = getProcessName(application);
        // A null name, returned when this process is not found, also fails this check, so init
        // does nothing in that case.
        if (!"com.pribenix.taipinghuihui".equals(processName)) {
            return;
        }
        StubUtil.emptyAction("AnalysysAgentManager", "isInit:" + this.initialized);
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        AnalysysConfig config = new AnalysysConfig();
        // Only profile collection is on. Installation tracking, heat-map collection and automatic
        // page-view, fragment page-view and click tracking are all off.
        config.setAutoProfile(true);
        config.setAutoInstallation(false);
        config.setEncryptType(EncryptEnum.AES_CBC);
        config.setAllowTimeCheck(true);
        config.setMaxDiffTimeInterval(300L);
        config.setAutoHeatMap(false);
        config.setAutoTrackPageView(false);
        config.setAutoTrackFragmentPageView(false);
        config.setAutoTrackClick(false);
        AnalysysAgent.setDebugMode(application, 0);
        config.setAppKey("YOUR_APP_KEY");
        AnalysysAgent.setUploadURL(application, "https://collector.example");
        // The key and the upload address are set before init, so the agent starts with them.
        AnalysysAgent.init(application, config);
        // Registered after init; a super property is attached to every later event.
        AnalysysAgent.registerSuperProperty(application, "$channel_sid", "ooo6we");
        StubUtil.emptyAction("AnalysysAgentManager", "alias");
    }

    /**
     * Scans the running processes for the entry whose pid matches this process's pid. Returns null
     * when the service, the process list or a matching named entry is missing.
     */
    public final String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps != null) {
            for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
                if (proInfo.pid == android.os.Process.myPid() && proInfo.processName != null) {
                    return proInfo.processName;
                }
            }
            return null;
        }
        return null;
    }

    public static class Helper {
        public static AnalysysAgentManager sInstance = new AnalysysAgentManager();
    }
}
