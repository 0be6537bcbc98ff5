/*
 * Carries an update-check result: a content string, a download address, two version strings
 * (version and master_version) and the int upgrade. Each field is public and is mirrored by a
 * plain getter and setter with no checks, so the field and its accessors always hold the same
 * value.
 */
package com.pribenix.taipinghuihui.bean.base_bean;

public class CheckUpdateBean {

    public String content;

    public String download_addr;

    public String master_version;

    /**
     * As an int, upgrade is 0 until something assigns it.
     */
    public int upgrade;

    public String version;

    public String getContent() {
        return content;
    }

    public String getDownload_addr() {
        return download_addr;
    }

    public String getMaster_version() {
        return master_version;
    }

    public int getUpgrade() {
        return upgrade;
    }

    public String getVersion() {
        return version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownload_addr(String download_addr) {
        this.download_addr = download_addr;
    }

    public void setMaster_version(String master_version) {
        this.master_version = master_version;
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
