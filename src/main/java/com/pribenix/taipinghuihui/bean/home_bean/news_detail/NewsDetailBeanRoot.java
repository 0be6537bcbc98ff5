/*
 * Response root for an article page: one ArticleBean and two AdBeans of the same shape, adstart
 * and adend. Each part is null until assigned.
 */
package com.pribenix.taipinghuihui.bean.home_bean.news_detail;

public class NewsDetailBeanRoot {

  public ArticleBean article;
  public AdBean adstart;
  public AdBean adend;

  public static class ArticleBean {

    public int consumerId;

    public int article_id;
    public String title;
    public String author;
    public String author_avatar;
    public int author_id;
    public long publish_time;
    public String content;
    public int comment_num;
    public int is_collect;
    public String intro;
    public String article_thumb;
    public int read_num;
    public int is_subscribe;
    public int tipScore;
    public String shareImage;
    public String source_name;
    public int source;
    public String shopSid;
    public int is_sub_editor;
    public int score_num;
    public String pic1;
    public int article_type;
    /**
     * Defaults to true; only an explicit write turns sharing off.
     */
    public boolean canShare = true;

  }

  public static class AdBean {

    /**
     * isAdStart is an int here, while NewsDetailBean keeps it as a boolean.
     */
    public int isAdStart;
    public String sid;
    public String title;
    public String pic;
    public String out_addr;
    public int ad_id;
    public int type;
    public String ad_phone;


  }
  }
