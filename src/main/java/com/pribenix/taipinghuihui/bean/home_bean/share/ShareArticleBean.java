/*
 * Summary of one shared article with its link id and read and share counts; Serializable, so any
 * field type added must also be serializable.
 */
package com.pribenix.taipinghuihui.bean.home_bean.share;

import java.io.Serializable;

public class ShareArticleBean implements Serializable {
    public String linkId;
    public int readCount;
    public String articleId;
    public String columnName;
    public String articleImgUrl;
    public String articleName;
    public int shareCount;
    public String shareTime;
}
