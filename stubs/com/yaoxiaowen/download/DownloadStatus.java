// Stand-in for yaoxiaowen download's DownloadStatus (library not served): the states a download reports.
package com.yaoxiaowen.download;

public final class DownloadStatus {
    public static final int WAIT = 44;
    public static final int LOADING = 45;
    public static final int COMPLETE = 46;
    public static final int FAIL = 47;
    public static final int PAUSE = 48;

    private DownloadStatus() {
    }
}
