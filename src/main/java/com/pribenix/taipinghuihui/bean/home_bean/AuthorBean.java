/*
 * Holds one author's id, name, avatar and subscription flag as an int; the constructor copies each
 * argument unchanged.
 */
package com.pribenix.taipinghuihui.bean.home_bean;

public class AuthorBean {
    public int author_id;
    public String author;
    public String author_avatar;
    public int is_subscrible;

    public AuthorBean(int author_id, String author, String author_avatar,int is_subscrible) {
        this.author_id = author_id;
        this.author = author;
        this.author_avatar = author_avatar;
        this.is_subscrible = is_subscrible;
    }
}
