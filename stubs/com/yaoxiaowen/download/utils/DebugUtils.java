// Stand-in for yaoxiaowen download's DebugUtils (library not served): a readable name for a download status.
package com.yaoxiaowen.download.utils;

import com.yaoxiaowen.download.DownloadStatus;

public class DebugUtils {
    public static String getStatusDesc(int status) {
        switch (status) {
            case DownloadStatus.WAIT:
                return "等待";
            case DownloadStatus.LOADING:
                return "下载中";
            case DownloadStatus.COMPLETE:
                return "下载完成";
            case DownloadStatus.FAIL:
                return "下载失败";
            case DownloadStatus.PAUSE:
                return "暂停";
            default:
                return "未知状态";
        }
    }
}
