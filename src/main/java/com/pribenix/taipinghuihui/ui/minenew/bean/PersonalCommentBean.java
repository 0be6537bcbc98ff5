/*
 * Holds one page of comments: code, message, the comment list and a Pagination object from the
 * shared bean package. Each comment carries its id, text, an agree count, a short time text, image
 * and tag lists, its author as a nested FromUser, and an open flag. Both nested classes implement
 * Serializable, so a comment and its author can be passed whole, while the outer holder cannot.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean;

import com.pribenix.taipinghuihui.bean.Pagination;
import java.io.Serializable;
import java.util.List;

/**
 * Customer comments on the user's personal page (the list is in data, paging in pagination).
 */
public class PersonalCommentBean {

    public int code;
    public String message;
    public List<Data> data;
    public Pagination pagination;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public static class Data implements Serializable {

        public String sid;
        public String content;
        /**
         * The agree count is text, not a number.
         */
        public String agrreNum;
        public String shortCreatedTime;
        public List<String> images;
        public List<String> tag;
        public FromUser fromUser;
        /**
         * open starts false and is the one value with a setter, so a list can flip it for each
         * comment.
         */
        public boolean open;

        public String getSid() {
            return sid;
        }

        public String getContent() {
            return content;
        }

        public String getAgrreNum() {
            return agrreNum;
        }

        public String getShortCreatedTime() {
            return shortCreatedTime;
        }

        public List<String> getImages() {
            return images;
        }

        public List<String> getTag() {
            return tag;
        }

        public FromUser getFromUser() {
            return fromUser;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

    }

    /**
     * Keeps name and nickname as separate fields; nothing here chooses between them when one is
     * null.
     */
    public static class FromUser implements Serializable {

        public String name;
        public String nickname;
        public String avatar;

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

    }

}
