/*
 * Wraps a code, a message and the list of the user's own comments. Each item joins the comment
 * text and suggestion with its order, product and variant, four integer scores, an audit reply, a
 * status number, a date and a list of picture addresses. Only the picture list can be replaced
 * through a setter.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean;

import java.util.List;

/**
 * The user's product comments.
 */
public class MyCommentsBena {

    public int code;
    public String message;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String commentId;
        public String productId;
        public String productAttrCode;
        public String orderNum;
        public String title;
        public String mainImagePath;
        public String content;
        public String suggestContent;
        /**
         * The four scores are plain ints with no range check here, and an unset score reads as
         * zero.
         */
        public int productScore;
        public int packingScore;
        public int sendScore;
        public int afterScore;
        /**
         * auditContent is separate from content and suggestContent, and each of the three strings
         * may be null on its own.
         */
        public String auditContent;
        /**
         * commentStatus is a raw integer; no constant in this class names its values.
         */
        public int commentStatus;
        public String createDate;
        /**
         * Null when unset, so code that iterates it must check first. The setter stores the given
         * list itself rather than a copy.
         */
        public List<String> commentPic;

        public String getCommentId() {
            return commentId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductAttrCode() {
            return productAttrCode;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getTitle() {
            return title;
        }

        public String getMainImagePath() {
            return mainImagePath;
        }

        public String getContent() {
            return content;
        }

        public String getSuggestContent() {
            return suggestContent;
        }

        public int getProductScore() {
            return productScore;
        }

        public int getPackingScore() {
            return packingScore;
        }

        public int getSendScore() {
            return sendScore;
        }

        public int getAfterScore() {
            return afterScore;
        }

        public String getAuditContent() {
            return auditContent;
        }

        public int getCommentStatus() {
            return commentStatus;
        }

        public String getCreateDate() {
            return createDate;
        }

        public List<String> getCommentPic() {
            return commentPic;
        }

        public void setCommentPic(List<String> commentPic) {
            this.commentPic = commentPic;
        }

    }

}
