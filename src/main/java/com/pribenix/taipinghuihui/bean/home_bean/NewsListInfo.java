package com.pribenix.taipinghuihui.bean.home_bean;

/**
 * Every field is a String, including the numeric ones such as read_num, so callers must parse them
 * before doing any arithmetic.
 */
public class NewsListInfo {
    /**
     * {
     * article_id: 文章id
     * title: 文章标题
     * original_img: 原vr视频图
     * pic1: 原轮播图1
     * pic2: 原轮播图2
     * pic3: 原轮播图3
     * intro: 描述
     * format: 输出格式
     * comment_num: 评论数
     * is_special: 是否是有专题封面
     * read_num: 阅读数
     * source: 来源
     * author: 作者
     * article_thumb: 文章封面
     * publish_time: 发布时间
     * pic_carousel:  轮播图
     * isad: 是否广告展示
     * article_type:  文章类型
     * special_id: 专题id
     * special_name: 专题名称
     * special_pic: 专题封面
     * special_remark: 专题描述
     * }
     */

    public String article_id;
    public String title;
    public String original_img;
    public String pic1;
    public String pic2;
    public String pic3;
    public String intro;
    public String format;
    public String comment_num;
    public String is_special;
    public String read_num;
    public String source;
    public String source_avatar;
    public String author;
    public String article_thumb;
    public String article_img;
    public String publish_time;
    public String pic_carousel;
    public String isad;
    public String article_type;
    public String special_id;
    public String special_name;
    public String special_pic;
    public String special_remark;


}
