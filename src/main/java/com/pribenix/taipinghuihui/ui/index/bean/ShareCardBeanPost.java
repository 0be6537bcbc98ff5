/*
 * Carries the sharer id and type, platform, target, content type, group flag, group id and link
 * id.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

/**
 * 分享记录
 */
public class ShareCardBeanPost {
    public String sharerId;
    public int sharerType;
    public String wxPlatform;
    public String shareTo;
    public String contentType;
    public int shareGroup;
    public String groupId;
    public String linkId;
}
