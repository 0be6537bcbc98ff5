// Stand-in for yaoxiaowen download's FileInfo (library not served): progress of one download as broadcast to the app
// (bytes so far, total size, status, and the MD5 of the finished file).
package com.yaoxiaowen.download;

import java.io.Serializable;

public class FileInfo implements Serializable {
    private String downloadUrl;
    private String filePath;
    private long size;
    private long downloadLocation;
    private int downloadStatus = DownloadStatus.WAIT;
    private String md5Content = "";

    public FileInfo(String downloadUrl, String filePath) {
        this.downloadUrl = downloadUrl;
        this.filePath = filePath;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDownloadLocation() {
        return downloadLocation;
    }

    public void setDownloadLocation(long downloadLocation) {
        this.downloadLocation = downloadLocation;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getMd5Content() {
        return md5Content;
    }

    public void setMd5Content(String md5Content) {
        this.md5Content = md5Content;
    }
}
