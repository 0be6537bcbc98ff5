/*
 * One read-detail row for a shared article; every field, counts included, is a String, while
 * ShareArticleBean keeps readCount and shareCount as ints.
 */
package com.pribenix.taipinghuihui.bean.home_bean.share;

public class UseScanBean {
    public String linkId;
    public String readCount;
    public String readTime;
    public String lastOpenTime;
    public String articleId;
    public String columnName;
    public String shareTime;
    public String articleImgUrl;
    public String articleName;
    public String shareCount;
    public String selfShareCount;
    public String selfReadCount;
}
