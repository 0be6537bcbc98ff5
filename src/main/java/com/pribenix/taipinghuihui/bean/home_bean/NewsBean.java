/*
 * Flat record for one article in a list: ids, title, author and source, up to three pictures,
 * thumbnails, counts and an ad flag. comment_num is a string while read_num is an int, and
 * actionType and error sit beside the article data.
 */
package com.pribenix.taipinghuihui.bean.home_bean;

public class NewsBean {

    public int actionType;
    public String error;
    public int article_id;
    public String path;
    public int collect_id;
    public int column_id ;
    public int author_id;
    public String title;
    public String author;
    public String source;
    public String pic1;
    public String pic2;
    public String pic3;
    public int format;
    public String article_thumb;
    public String article_img;

    public int read_num;
    public String comment_num;
    public String top_img;
    public String intro;
    public int isad ;
    public String source_name;
    public String author_avatar;

    public boolean isCollectChoose;  //是否选择收藏

}
