package com.pribenix.taipinghuihui.bean.home_bean;

import java.util.List;

public class NewsBeanRoot {

    /**
     * 从大图 文章中开始   服务器返回的
     */
    public int bigStart;
    /**
     * 从单章节中开始   服务器返回的
     */
    public int singleStart;
    /**
     * 文章详情
     */
    public List<NewsBean> clArticle;

}
