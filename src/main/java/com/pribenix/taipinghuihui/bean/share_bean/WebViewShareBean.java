/*
 * Describes one share request from a web page. type chooses between sharing an image (SHARE_IMAGE,
 * 1) and a link (SHARE_URL, 2), and the remaining fields carry the path, URL, title and message.
 * Every accessor is pass-through.
 */
package com.pribenix.taipinghuihui.bean.share_bean;

public class WebViewShareBean {

    /**
     * Values for type. A fresh instance has type 0, which matches neither constant.
     */
    public static final int SHARE_IMAGE=1;
    public static final int SHARE_URL=2;

    /**
     * 1 代表分享图片 ,2代表分享 url
      */
    public int type;

    /**
     * 分享类型
     */
    public int shareType;
    /**
     *分享的图片路径
     */
    public String shareImagePath;
    /**
     *分享的链接地址
     */
    public String shareLinkUrl;

    /**
     * 分享标题描述
     */
    public String shareContent;

    /**
     * 分享描述
     */
    public String shareMessage;

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    /**
     * shareType is a separate int from type, and no constants for it are defined here.
     */
    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShareImagePath() {
        return shareImagePath;
    }

    public void setShareImagePath(String shareImagePath) {
        this.shareImagePath = shareImagePath;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        this.shareLinkUrl = shareLinkUrl;
    }
}
