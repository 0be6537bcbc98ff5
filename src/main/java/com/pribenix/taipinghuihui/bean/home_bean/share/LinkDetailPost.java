/*
 * Request body for paging through the open records of one shared link by a time cursor and page
 * size.
 */
package com.pribenix.taipinghuihui.bean.home_bean.share;

public class LinkDetailPost {

    public String userId;   //当前查询者的个人标志
    public String linkId;   //链接id(分享链接时返回的linkId)
    public String previousOpenTimeInMill;  //  查询上一页的最早的打开时间，单位毫秒
    public int pageSize;   //分页大小
}
