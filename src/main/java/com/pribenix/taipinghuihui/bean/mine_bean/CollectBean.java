/*
 * Flat set of public fields, mostly strings; only article_id and format are ints.
 */
package com.pribenix.taipinghuihui.bean.mine_bean;

public class CollectBean {

    /**
     * article_id is an int, while collect_id and special_id are strings, so comparisons between
     * them need a type conversion.
     */
    public int article_id;
    public String article_img;
    public String article_thumb;
    public String article_type;
    public String author;
    public String collect_id;
    public String comment_num;
    public int format;
    public String intro;
    public String is_special;
    public String isad;
    public String original_img;
    public String pic1;
    public String pic2;
    public String pic3;
    public String pic_carousel;
    /**
     * publish_time, read_num and comment_num are strings, so any sorting or arithmetic on them
     * needs parsing first.
     */
    public String publish_time;
    public String read_num;
    public String source;
    public String source_avatar;
    public String special_id;
    public String special_name;
    public String special_pic;
    public String special_remark;
    public String title;

}
