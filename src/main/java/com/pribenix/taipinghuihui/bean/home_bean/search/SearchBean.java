/*
 * Row model for search lists. Each of its three constructors fills a different subset of fields:
 * one for an article row, one for a history entry and one for a list of authors. Fields a
 * constructor does not set keep Java defaults (null, 0 or false).
 */
package com.pribenix.taipinghuihui.bean.home_bean.search;

import com.pribenix.taipinghuihui.bean.home_bean.AuthorBean;

import java.util.List;

/**
 * 功能描述：    搜索的列表数据
 */

public class SearchBean {
    public int article_id;
    public String title;
    public String author;
    public String author_avatar;
    public String source;

    public String source_name;
    public String source_avatar;
    public String intro;
    public int read_num;
    /**
     * comment_num is a String while read_num is an int, so the two counts need different handling
     * when shown or compared.
     */
    public String comment_num;
    public int format;
    public String article_thumb;
    public String article_img;
    public int is_subscrible;
    public String pic1;
    public String pic2;
    public String pic3;
    public int isad;
    /**
     * No constructor sets isCollectChoose, so it starts false.
     */
    public boolean isCollectChoose;
    public String historyContent;
    public String publish_time;
    public List<AuthorBean> authorList;
    public String article_type;
    public int collect_id;
    public int author_id;

    /**
     * Article constructor; source_name, source_avatar, intro, article_img, publish_time and the
     * other fields not passed stay null or 0.
     */
    public SearchBean(int article_id, String title, String author, String author_avatar, String source,
                      int read_num, String comment_num, int format, String article_thumb, String pic1,
                      String pic2, String pic3, int isad) {
        this.article_id = article_id;
        this.title = title;
        this.author = author;
        this.author_avatar = author_avatar;
        this.source = source;
        this.read_num = read_num;
        this.comment_num = comment_num;
        this.format = format;
        this.article_thumb = article_thumb;
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.pic3 = pic3;
        this.isad = isad;
    }

    /**
     * Sets only historyContent; every article field stays null or zero, so code reading a history
     * row must not expect article data.
     */
    public SearchBean(String historyContent) {
        this.historyContent = historyContent;
    }



    /**
     * Stores the given list reference as is, so later changes to that list show through this bean.
     */
    public SearchBean(List<AuthorBean> authorList) {
        this.authorList = authorList;
    }
}
