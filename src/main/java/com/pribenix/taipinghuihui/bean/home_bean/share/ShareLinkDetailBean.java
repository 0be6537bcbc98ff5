/*
 * One open record of a shared link with who opened it, when, and read and share counts; most
 * counts are Strings while readCount is an int.
 */
package com.pribenix.taipinghuihui.bean.home_bean.share;

public class ShareLinkDetailBean {
    public String openTimeInMill;
    public String readTime;
    public String lastOpenTime;
    public String linkId;
    public String nickName;
    public String photoUrl;
    public int readCount;
    public String shareCount;
    public String selfShareCount;
    public String selfReadCount;
    public String unionId;
}
