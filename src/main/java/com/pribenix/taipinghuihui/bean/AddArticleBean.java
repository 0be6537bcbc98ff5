package com.pribenix.taipinghuihui.bean;

/**
 * Reply to adding or removing an article on the personal homepage; data is the text to show.
 */
public class AddArticleBean {

    public int code;
    public String message;
    public String data;
}
