/*
 * One comment's record: ids, parent, author display data, counts, and create_time as a long.
 */
package com.pribenix.taipinghuihui.bean.home_bean.comment;

public class CommentBean {

    public int comment_id;
    public int parent;
    public int consumer_id;
    public long create_time;
    public int top_total;
    public int reply_num;
    public String content;
    public String nick_name;
    public String area;
    public String avatar;
    public int good;
    public int article_id;
}
