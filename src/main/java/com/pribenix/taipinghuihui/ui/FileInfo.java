/*
 * Stores a downloaded file's name, address, type, total size and bytes written so far, each set
 * through its own setter.
 */
package com.pribenix.taipinghuihui.ui;

/**
 * 下载文件的信息：大小、类型、文件名、地址，以及已写入的长度（FileDownLoader 在下载过程中更新）
 */
public class FileInfo {

    private String fileName;
    private String fileUrl;
    private String fileType;
    private long fileSize;
    /**
     * Both sizes are long, so values above 2 GB fit.
     */
    private long currentSize;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }
}
