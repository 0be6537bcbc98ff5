package com.pribenix.taipinghuihui.bean;

/**
 * Reply to the homepage (article) share link request; data carries the link id.
 */
public class ArticleLinkBean {

    public int code;
    public String message;
    public Data data;

    public static class Data {

        public String homePageLinkId;
    }
}
