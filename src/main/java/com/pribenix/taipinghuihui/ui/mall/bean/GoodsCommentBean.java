/*
 * Carries one page of product comments: data lists the comments and pagination holds the paging
 * state, on top of what BaseBean carries. Each DataBean is one comment with its author, float
 * score, date, an int isEssence flag, text, pictures, an audit reply and a positive rate. The
 * fields are public and the getters return them unchanged.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.Pagination;
import java.io.Serializable;
import java.util.List;

public class GoodsCommentBean extends BaseBean implements Serializable {
    public List<DataBean> data;
    public Pagination pagination;

    public List<DataBean> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public static class DataBean implements Serializable {
        public String userAvatar;
        public String userName;
        public float productScore;
        public String createDate;
        public int isEssence;
        public String content;
        public java.util.List<java.lang.String> commentPic;
        public java.lang.CharSequence auditContent;
        public String positiveCommentRate;

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getUserName() {
            return userName;
        }

        public float getProductScore() {
            return productScore;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getIsEssence() {
            return isEssence;
        }

        public String getContent() {
            return content;
        }

        public java.util.List<java.lang.String> getCommentPic() {
            return commentPic;
        }

        public java.lang.CharSequence getAuditContent() {
            return auditContent;
        }

        /**
         * Returns the String field typed as CharSequence, so it can go straight to
         * TextView.setText but needs toString() wherever a String is required.
         */
        public java.lang.CharSequence getPositiveCommentRate() {
            return positiveCommentRate;
        }

    }
}
