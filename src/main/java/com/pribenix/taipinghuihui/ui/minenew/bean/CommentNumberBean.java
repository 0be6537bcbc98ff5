/*
 * Reply envelope with code and message plus a nested Data holding the count. data is null unless
 * something sets it, so check getData before reading notCommentNum.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean;

/**
 * How many orders wait for a comment.
 */
public class CommentNumberBean {

    public int code;
    public String message;
    public Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        public int notCommentNum;

        public int getNotCommentNum() {
            return notCommentNum;
        }

    }

}
